package auth.credentials.picker;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;

import lib.play.services.core.auth.credentials.CredentialsApis;
import lib.play.services.core.auth.credentials.CredentialsOptions;
import lib.play.services.core.common.api.ApiClient;
import lib.play.services.core.common.api.AppLogger;
import lib.play.services.core.common.api.internal.StatusExceptionMapper;
import common.internal.PendingResultUtils;
import lib.play.services.core.impl.credentials.CredentialsApi;
import lib.play.services.core.impl.credentials.SaveCredentialCall;
import lib.play.services.core.impl.credentials.SessionIdGenerator;
import lib.play.services.core.tasks.Task;

import lib.shared.support.util.ParcelWriter;

/**
 * Saves credentials and builds the hint picker intent. Both constructors use CredentialsApis.API
 * with a StatusExceptionMapper.
 */
public class CredentialsClient extends AppLogger<CredentialsOptions> {

    /**
     * The client and the credential are both null-checked before the save call is executed. The
     * returned task follows its pending result.
     */
    public Task<Void> save(Credential credential) {
        final CredentialsApi credentialsApi = CredentialsApis.CREDENTIALS_API;
        final ApiClient client = this.apiClient;
        if (credentialsApi != null) {
            ParcelWriter.checkNotNull(client, "client must not be null");
            ParcelWriter.checkNotNull(credential, "credential must not be null");
            return PendingResultUtils.toTask(client.execute(new SaveCredentialCall(client, credential)));
        }
        throw null;
    }

    /**
     * The hint request travels as an intent extra, along with the claimed calling package and a
     * log session id.
     */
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
        // TextUtils.isEmpty treats null and "" alike. Either one is replaced by a generated id, so
        // the session extra always holds a value.
        String sessionId = logSessionId;
        if (TextUtils.isEmpty(logSessionId)) {
            sessionId = SessionIdGenerator.generate();
        } else {
            ParcelWriter.checkNotNull((Object) logSessionId);
        }
        // The claimed calling package stays null when there are no options.
        final Intent intent = new Intent("com.google.android.gms.auth.api.credentials.PICKER").putExtra("claimedCallingPackage", callingPackage);
        intent.putExtra("logSessionId", sessionId);
        ParcelWriter.writeToIntent(hintRequest, intent, "com.google.android.gms.credentials.HintRequest");
        // 134217728 is PendingIntent.FLAG_UPDATE_CURRENT
        return PendingIntent.getActivity(context, 2000, intent, 134217728);
    }

    public CredentialsClient(Activity activity, CredentialsOptions options) {
        super(activity, CredentialsApis.API, options, new StatusExceptionMapper());
    }

    public CredentialsClient(Context context, CredentialsOptions options) {
        super(context, CredentialsApis.API, options, new StatusExceptionMapper());
    }
}
