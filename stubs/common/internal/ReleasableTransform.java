// Stands in for Google Play services' PendingResultUtil transform that puts the result into a
// Response.
package common.internal;

import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Result;

public class ReleasableTransform<R extends Result, T extends Response<R>> implements ResultTransformer<R, T> {
    private final T response;

    public ReleasableTransform(T response) {
        this.response = response;
    }

    @Override
    public T apply(R result) {
        response.setResult(result);
        return response;
    }
}
