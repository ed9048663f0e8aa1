// Stands in for Google Play services' com.google.android.gms.fitness.FitnessOptions: the fitness
// data types an app wants, and the scopes they imply.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FitnessOptions {
    private final Set<DataType> dataTypes;

    private FitnessOptions(Set<DataType> dataTypes) {
        this.dataTypes = dataTypes;
    }

    public static Builder builder() {
        return new Builder();
    }

    public List<Scope> getImpliedScopes() {
        Set<Scope> scopes = new LinkedHashSet<>();
        for (DataType type : dataTypes) {
            scopes.add(new Scope(type.getScope()));
        }
        return new ArrayList<>(scopes);
    }

    public static final class Builder {
        private final Set<DataType> dataTypes = new LinkedHashSet<>();

        /**
         * Takes one argument, whereas the Google Play services builder's addDataType also takes an
         * access mode, read or write.
         */
        public Builder addDataType(DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        public FitnessOptions build() {
            return new FitnessOptions(new LinkedHashSet<>(dataTypes));
        }
    }
}
