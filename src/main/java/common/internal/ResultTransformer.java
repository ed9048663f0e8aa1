/*
 * Function converting a Result of type R into a value of type T.
 */
package common.internal;

import com.google.android.gms.common.api.Result;

public interface ResultTransformer<R extends Result, T> {
    T apply(R r);
}
