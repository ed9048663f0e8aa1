// Stands in for Google Play services' com.google.android.gms.fitness.data.Field: a named value of
// a fitness data point.
package com.google.android.gms.fitness.data;

public final class Field {
    public static final Field FIELD_STEPS = new Field("steps");

    private final String name;

    private Field(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name + "(i)";
    }
}
