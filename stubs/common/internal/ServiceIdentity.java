// Stands in for Google Play services' service-connection key (action or component, package, bind
// flags) used by the bundled common.internal.ServiceConnectionRecord.
package common.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class ServiceIdentity {
    public final String action;
    public final String packageName;
    public final ComponentName componentName;
    public final int bindFlags;

    public ServiceIdentity(String action, String packageName, int bindFlags) {
        this.action = action;
        this.packageName = packageName;
        this.componentName = null;
        this.bindFlags = bindFlags;
    }

    public ServiceIdentity(ComponentName componentName, int bindFlags) {
        this.action = null;
        this.packageName = null;
        this.componentName = componentName;
        this.bindFlags = bindFlags;
    }

    public Intent toIntent(Context context) {
        if (action != null) {
            return new Intent(action).setPackage(packageName);
        }
        return new Intent().setComponent(componentName);
    }
}
