package app.lifecycle;

import android.app.Application;
import android.content.Intent;

import com.zaldeto.arccustomerapp.application.AppApplication;

/**
 * Runs when no activity resumed within the delay after a pause: marks the app as in the background
 * and announces it, the counterpart of the foreground broadcast in AppApplication.
 */
public class BackgroundNotifier implements Runnable {

    public final Application.ActivityLifecycleCallbacks callbacks;

    public BackgroundNotifier(Application.ActivityLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        //Put app in background state
        AppApplication.appState = 0;
        AppApplication.appContext.sendBroadcast(new Intent("com.xxx.appstate.BACKGROUND"));
    }
}
