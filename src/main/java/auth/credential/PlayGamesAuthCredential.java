/*
 * Credential holding one non-empty player ID under a fixed provider ID. writeToParcel writes the
 * ID as field 1, copy rebuilds through the checking constructor, and toWebCredential builds a
 * Profile.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.Profile;
import common.parcel.ParcelWriter;

public class PlayGamesAuthCredential extends AuthCredential {
    public static final Parcelable.Creator<PlayGamesAuthCredential> CREATOR = new PlayGamesAuthCredentialCreator();
    public final String playerId;

    /**
     * The player ID goes in the fifth Profile argument, not the second as for the token-based
     * credentials. The provider ID goes third, tenantId goes sixth and everything else is null.
     */
    public static Profile toWebCredential(PlayGamesAuthCredential credential, String tenantId) {
        ParcelWriter.checkNotNull(credential);
        return new Profile(null,
                null,
                "playgames.google.com",
                null,
                credential.playerId,
                tenantId,
                null,
                null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeString(dest, 1, this.playerId, false);
        ParcelWriter.finishHeader(dest, header);
    }

    @Override
    public String getProviderId() {
        return "playgames.google.com";
    }

    @Override
    public final AuthCredential copy() {
        return new PlayGamesAuthCredential(this.playerId);
    }

    public PlayGamesAuthCredential(String playerId) {
        ParcelWriter.checkNotEmpty(playerId);
        this.playerId = playerId;
    }
}
