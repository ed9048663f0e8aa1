package app.input;

import java.io.IOException;

/**
 * Supplies the text of one value.
 */
public interface InputSource {
    String readText() throws IOException;
}
