// Stands in for Google Play services' com.google.android.gms.fitness.data.DataType: the kinds of
// fitness data the app reads (step counts).
package com.google.android.gms.fitness.data;

import java.util.Collections;
import java.util.List;

public final class DataType {
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", "https://www.googleapis.com/auth/fitness.activity.read");
    public static final DataType TYPE_STEP_COUNT_CUMULATIVE = new DataType("com.google.step_count.cumulative", "https://www.googleapis.com/auth/fitness.activity.read");
    public static final DataType AGGREGATE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta", "https://www.googleapis.com/auth/fitness.activity.read");

    private final String name;
    private final String scope;

    private DataType(String name, String scope) {
        this.name = name;
        this.scope = scope;
    }

    public String getName() {
        return name;
    }

    public List<Field> getFields() {
        return Collections.singletonList(Field.FIELD_STEPS);
    }

    /** The OAuth scope reading this type needs. */
    public String getScope() {
        return scope;
    }

    @Override
    public String toString() {
        return "DataType{" + name + getFields() + "}";
    }
}
