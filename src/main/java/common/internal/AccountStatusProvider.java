/*
 * Binder interface exposing a wrapped account object and a session id through remote calls.
 */
package common.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public interface AccountStatusProvider extends IInterface {
    ObjectWrapper getAccountWrapper() throws RemoteException;

    int getSessionId() throws RemoteException;
}
