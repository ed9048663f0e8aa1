/*
 * Email credential holding a password or an email link, plus a tenant and a same-device flag; the
 * constructor requires one of the two to be present. writeToParcel writes fields 1 to 5 for
 * EmailAuthCredentialCreator, and copy rebuilds through the same constructor, so the check runs
 * again.
 */
package auth.credential;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import common.parcel.ParcelWriter;

public class EmailAuthCredential extends AuthCredential {
    public static final Parcelable.Creator<EmailAuthCredential> CREATOR = new EmailAuthCredentialCreator();
    public String email;
    public String password;
    public final String emailLink;
    public String tenantId;
    public boolean forceSameDevice;

    /**
     * Returns true only when the link parses as an ActionCodeUrl whose mode maps to 4 in
     * modeCodes. An empty link, a link that fails to parse, or a mode missing from the map (which
     * defaults to 3) all give false.
     */
    public static boolean isEmailLink(String link) {
        if (TextUtils.isEmpty(link)) {
            return false;
        }

        ActionCodeUrl actionCodeUrl = ActionCodeUrl.parse(link);
        if (actionCodeUrl == null) {
            return false;
        } else {
            int operation = ActionCodeUrl.modeCodes.getOrDefault(
                    actionCodeUrl.mode, Integer.valueOf(3)
            );
            return operation == 4;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeString(dest, 1, this.email, false);
        ParcelWriter.writeString(dest, 2, password, false);
        ParcelWriter.writeString(dest, 3, this.emailLink, false);
        ParcelWriter.writeString(dest, 4, this.tenantId, false);
        ParcelWriter.writeBoolean(dest, 5, this.forceSameDevice);
        ParcelWriter.finishHeader(dest, header);
    }

    @Override
    public String getProviderId() {
        return "password";
    }

    @Override
    public final AuthCredential copy() {
        return new EmailAuthCredential(this.email, this.password, this.emailLink, this.tenantId, this.forceSameDevice);
    }

    public EmailAuthCredential(String email, String password, String emailLink, String tenantId, boolean forceSameDevice) {
        ParcelWriter.checkNotEmpty(email);
        this.email = email;
        // Password and emailLink may both be set; the exception is thrown only when both are null
        // or empty, and by then email has already been checked and assigned.
        if (!TextUtils.isEmpty(password) || !TextUtils.isEmpty(emailLink)) {
            this.password = password;
            this.emailLink = emailLink;
            this.tenantId = tenantId;
            this.forceSameDevice = forceSameDevice;
        } else {
            throw new IllegalArgumentException("Cannot create an EmailAuthCredential without a password or emailLink.");
        }
    }
}
