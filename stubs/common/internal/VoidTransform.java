// Stands in for Google Play services' PendingResultUtil transform that drops the result.
package common.internal;

import com.google.android.gms.common.api.Result;

public class VoidTransform<R extends Result> implements ResultTransformer<R, Void> {
    @Override
    public Void apply(R result) {
        return null;
    }
}
