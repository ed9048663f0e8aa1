package app.text;

/**
 * Takes a piece of text.
 */
public interface TextConsumer {
    void accept(String text);
}
