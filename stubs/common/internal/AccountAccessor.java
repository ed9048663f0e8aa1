// Stands in for Google Play services' IAccountAccessor binder interface (the bundled common/ code
// names it common.internal.AccountAccessor).
package common.internal;

import android.os.IInterface;

public interface AccountAccessor extends IInterface {
}
