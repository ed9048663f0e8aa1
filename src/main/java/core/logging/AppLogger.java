package core.logging;

/**
 * A named log source; its text form is the name.
 */
public class AppLogger {
    public final String name;

    public AppLogger(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
