/*
 * Callbacks for a connection coming up with a bundle or being suspended with an int code.
 */
package common.internal;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnected(Bundle bundle);

    void onConnectionSuspended(int i);
}
