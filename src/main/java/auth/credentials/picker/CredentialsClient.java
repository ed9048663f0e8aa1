/*
 * Client over the credentials API: save() hands a SaveCredentialCall to the API client and turns
 * its pending result into a Task, while getHintPickerIntent() makes no call and only builds a
 * PendingIntent. That intent carries the calling package and session id taken from the options
 * given to a constructor.
 */
package auth.credentials.picker;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import common.internal.PendingResultUtils;
import com.google.android.gms.auth.api.credentials.CredentialsApi;
import lib.play.services.core.impl.credentials.SaveCredentialCall;
import lib.play.services.core.impl.credentials.SessionIdGenerator;
import com.google.android.gms.tasks.Task;

import common.parcel.ParcelWriter;

/**
 * Saves credentials and builds the hint picker intent. Both constructors use Auth.CREDENTIALS_API
 * with a StatusExceptionMapper.
 */
public class CredentialsClient extends GoogleApi<CredentialsOptions> {

    /**
     * Returns a Task that completes with the save call's result; client and credential are checked
     * before the call is built.
     */
    public Task<Void> save(Credential credential) {
        final CredentialsApi credentialsApi = Auth.CredentialsApi;
        final GoogleApiClient client = this.apiClient;
        if (credentialsApi != null) {
            ParcelWriter.checkNotNull(client, "client must not be null");
            ParcelWriter.checkNotNull(credential, "credential must not be null");
            return PendingResultUtils.toTask(client.execute(new SaveCredentialCall(client, credential)));
        }
        // Reached only when Auth.CredentialsApi is null, and throwing null raises a
        // NullPointerException.
        throw null;
    }

    public PendingIntent getHintPickerIntent(HintRequest hintRequest) {
        final Context context = this.context;
        final CredentialsOptions options = (CredentialsOptions) this.options;
        final String logSessionId = ((CredentialsOptions) this.options).logSessionId;
        ParcelWriter.checkNotNull(context, "context must not be null");
        ParcelWriter.checkNotNull(hintRequest, "request must not be null");
        String callingPackage = null;
        if (options != null) {
            callingPackage = options.callingPackage;
        }
        // A null or empty logSessionId is replaced by a newly generated id, so the intent always
        // carries a session id.
        String sessionId = logSessionId;
        if (TextUtils.isEmpty(logSessionId)) {
            sessionId = SessionIdGenerator.generate();
        } else {
            ParcelWriter.checkNotNull((Object) logSessionId);
        }
        // The package extra is null when the client was built without options.
        final Intent intent = new Intent("com.google.android.gms.auth.api.credentials.PICKER").putExtra("claimedCallingPackage", callingPackage);
        intent.putExtra("logSessionId", sessionId);
        // The hint request goes into the intent under this key. Request code 2000 is fixed, so a
        // later call gets back the same PendingIntent with its extras replaced by this intent's,
        // because Android matches pending intents by action and request code but not by extras.
        ParcelWriter.writeToIntent(hintRequest, intent, "com.google.android.gms.credentials.HintRequest");
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT
        return PendingIntent.getActivity(context, 2000, intent, 134217728);
    }

    public CredentialsClient(Activity activity, CredentialsOptions options) {
        super(activity, Auth.CREDENTIALS_API, options, new StatusExceptionMapper());
    }

    public CredentialsClient(Context context, CredentialsOptions options) {
        super(context, Auth.CREDENTIALS_API, options, new StatusExceptionMapper());
    }
}
