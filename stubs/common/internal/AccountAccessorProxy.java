// Stands in for Google Play services' IAccountAccessor proxy: the AccountAccessor of a remote
// binder.
package common.internal;

import android.os.IBinder;

public class AccountAccessorProxy implements AccountAccessor {
    private final IBinder remote;

    public AccountAccessorProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AccountAccessorProxy && ((AccountAccessorProxy) o).remote == remote;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(remote);
    }
}
