// Stands in for Google Play services' PendingResultUtil status listener: when the pending result
// completes, it completes the task with the transformed result, or fails it with the status.
package common.internal;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.TimeUnit;

public class ResultCallbackAdapter<R extends Result, T> implements PendingResult.StatusListener {
    private final PendingResult<R> pendingResult;
    private final TaskCompletionSource<T> source;
    private final ResultTransformer<R, T> transformer;
    private final DefaultResultAdapter adapter;

    public ResultCallbackAdapter(PendingResult<R> pendingResult, TaskCompletionSource<T> source,
                                 ResultTransformer<R, T> transformer, DefaultResultAdapter adapter) {
        this.pendingResult = pendingResult;
        this.source = source;
        this.transformer = transformer;
        this.adapter = adapter;
    }

    @Override
    public void onComplete(Status status) {
        if (status.isSuccess()) {
            R result = pendingResult.await(0, TimeUnit.MILLISECONDS);
            source.setResult(transformer.apply(result));
        } else {
            source.setException(adapter.convert(status));
        }
    }
}
