// Stands in for Google Play services' safe-parcelable base class (the bundled Play-services and
// Firebase-Auth code in common/, auth/ and app/parcel/ extends it under this name): a Parcelable
// whose subclasses write their fields with ParcelWriter.
package common.internal.safeparcel;

import android.os.Parcelable;

public abstract class SafeParcelBase implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }
}
