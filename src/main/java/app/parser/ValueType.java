package app.parser;

/**
 * The kinds of value ValueReader turns text into.
 */
public enum ValueType {
    TEXT, INTEGER, DECIMAL, BOOLEAN
}
