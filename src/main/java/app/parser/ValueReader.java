/*
 * Turns the whole text of an InputSource into a value of the ValueType fixed at construction.
 */
package app.parser;

import java.io.IOException;

import app.input.InputSource;

/**
 * Reads one value of its type from an input's text.
 */
public class ValueReader {
    public final ValueType type;

    public ValueReader(ValueType type) {
        this.type = type;
    }

    public Object read(InputSource input) throws IOException {
        // Trimming first matters for Integer.parseInt, which rejects surrounding spaces. For
        // example, " 42 " becomes "42" and reads as 42 instead of throwing.
        String text = input.readText().trim();
        switch (type) {
            case INTEGER:
                // Text that is not a whole number in int range, such as "4.5" or "3000000000",
                // throws NumberFormatException to the caller.
                return Integer.parseInt(text);
            case DECIMAL:
                return Double.parseDouble(text);
            case BOOLEAN:
                // This never throws. It gives true only for "true" in any letter case, so "yes" or
                // "1" read as false.
                return Boolean.parseBoolean(text);
            default:
                // TEXT, and any other constant, returns the trimmed text unchanged.
                return text;
        }
    }
}
