/*
 * Callback receiving the ConnectionResult of a failed connection attempt.
 */
package common.internal;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailureCallback {
    void onFailure(ConnectionResult connectionResult);
}
