/*
 * Binder stub base for the account accessor interface. asInterface turns an IBinder into an
 * AccountAccessor, returning the in-process implementation when the binder is local and a new
 * proxy otherwise.
 */
package common.internal;

import android.os.IBinder;
import android.os.IInterface;

import base.binder.BinderStubBase;

public abstract class AccountAccessorStub extends BinderStubBase implements AccountAccessor {
    protected AccountAccessorStub() {
        super(null);
    }

    public static AccountAccessor asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
        if (queryLocalInterface instanceof AccountAccessor) {
            return (AccountAccessor) queryLocalInterface;
        }
        return new AccountAccessorProxy(iBinder);
    }
}
