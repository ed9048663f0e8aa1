// Stands in for the missing creator of the bundled auth.credential.PlayGamesAuthCredential: reads
// back field 1 (the player id).
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import common.parcel.ParcelWriter;

public final class PlayGamesAuthCredentialCreator implements Parcelable.Creator<PlayGamesAuthCredential> {
    @Override
    public PlayGamesAuthCredential createFromParcel(Parcel parcel) {
        int end = ParcelWriter.readHeader(parcel);
        String playerId = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((header & 0xFFFF) == 1) {
                playerId = ParcelWriter.readString(parcel, header);
            } else {
                ParcelWriter.skipField(parcel, header);
            }
        }
        ParcelWriter.validateEnd(parcel, end);
        return new PlayGamesAuthCredential(playerId);
    }

    @Override
    public PlayGamesAuthCredential[] newArray(int size) {
        return new PlayGamesAuthCredential[size];
    }
}
