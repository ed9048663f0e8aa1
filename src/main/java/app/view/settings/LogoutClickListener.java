/*
 * Runs the logout confirmed in the settings dialog. It signs out of FirebaseAuth and, when
 * AppApplication.canChat is set, also logs out of the chat SDK before SettingsAdapter.logout
 * clears preferences and returns to sign-in.
 */
package app.view.settings;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.google.firebase.auth.FirebaseAuth;

import sdk.chat.core.session.ChatSDK;

import app.util.AppUtils;
import app.util.Logger;

public class LogoutClickListener implements DialogInterface.OnClickListener {
    public final SettingsItemClickListener owner;

    public LogoutClickListener(SettingsItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            FirebaseAuth.getInstance().signOut();

            if (AppApplication.canChat) {
                AppUtils.showPleaseWait(owner.adapter.context);
                try {
                    // Completion and error both end in SettingsAdapter.logout, which dismisses the
                    // wait dialog shown above; a failure only adds a toast.
                    ChatSDK.auth().logout().subscribe(
                            () -> SettingsAdapter.logout(owner.adapter),
                            throwable -> {
                                Logger.logError(throwable.getLocalizedMessage());
                                AppUtils.showErrorToast(owner.adapter.context, "Failed to log out");
                                SettingsAdapter.logout(owner.adapter);
                            }
                    );
                    // Returning leaves the logout to the subscription, so it is not run twice.
                    return;
                } catch (Exception e) {
                    // A throw while subscribing is logged and falls through to the plain logout
                    // below.
                    Logger.logError(e.getLocalizedMessage());
                }
            }

            SettingsAdapter.logout(owner.adapter);
        }
    }
}
