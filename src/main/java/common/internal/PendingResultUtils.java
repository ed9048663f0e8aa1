/*
 * Converts PendingResult objects into Tasks. A TaskCompletionSource's task is returned at once,
 * and a status listener registered on the pending result completes it later, passing the result
 * through a transformer and the shared default adapter. toTask supplies a VoidTransform and
 * toTaskWithResult a ReleasableTransform built around the given Response.
 */
package common.internal;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class PendingResultUtils {
    public static final DefaultResultAdapter DEFAULT_ADAPTER = new DefaultResultAdapter();

    public static <R extends Result, T> Task<T> toTaskWithTransform(PendingResult<R> pendingResult, ResultTransformer<R, T> resultTransformer) {
        DefaultResultAdapter defaultResultAdapter = DEFAULT_ADAPTER;
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        // This method does not wait: the returned task completes only when the pending result's
        // status listener fires.
        pendingResult.addStatusListener(new ResultCallbackAdapter(pendingResult, taskCompletionSource, resultTransformer, defaultResultAdapter));
        return taskCompletionSource.getTask();
    }

    public static <R extends Result> Task<Void> toTask(PendingResult<R> pendingResult) {
        return toTaskWithTransform(pendingResult, new VoidTransform());
    }

    public static <R extends Result, T extends Response<R>> Task<T> toTaskWithResult(PendingResult<R> pendingResult, T t) {
        return toTaskWithTransform(pendingResult, new ReleasableTransform(t));
    }
}
