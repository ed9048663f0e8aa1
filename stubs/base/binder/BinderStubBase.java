// Stands in for Google Play services' binder stub base (the bundled common/ code extends it under
// this name): a local Binder that is its own IInterface under a descriptor.
package base.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BinderStubBase extends Binder implements IInterface {

    protected BinderStubBase(String descriptor) {
        if (descriptor != null) {
            attachInterface(this, descriptor);
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
