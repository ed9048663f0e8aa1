// Stands in for Chat SDK v5's sdk.chat.ui.activities.SplashScreenActivity, the screen a chat
// notification opens: with a signed-in chat user it goes on to the chat home screen, otherwise to
// the app's launch screen, passing the notification's extras along.
package sdk.chat.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import sdk.chat.core.session.ChatSDK;

public class SplashScreenActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent next = null;
        if (ChatSDK.currentUser() != null && ChatSDK.ui().getMainActivity() != null) {
            next = new Intent(this, ChatSDK.ui().getMainActivity());
        } else {
            next = getPackageManager().getLaunchIntentForPackage(getPackageName());
        }
        if (next != null) {
            if (getIntent().getExtras() != null) {
                next.putExtras(getIntent().getExtras());
            }
            startActivity(next);
        }
        finish();
    }
}
