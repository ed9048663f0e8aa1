package common.internal;

import common.ConnectionResult;

public interface ConnectionFailureCallback {
    void onFailure(ConnectionResult connectionResult);
}
