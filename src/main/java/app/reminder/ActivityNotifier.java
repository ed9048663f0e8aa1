/*
 * Runnable that checks DemoActivity's isResumed flag when it runs. It shows a notification while
 * the activity is not resumed, and an in-app alert otherwise.
 */
package app.reminder;

import com.zaldeto.arccustomerapp.view.DemoActivity;

import app.util.AppUtils;

public class ActivityNotifier implements Runnable{

    public final DemoActivity activity;

    public ActivityNotifier(DemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

            // The flag is read at run time, not when the runnable is created, so a delayed post
            // sees the current state.
            if(!activity.isResumed) {
                activity.displayNotification();
            }else {
                AppUtils.showAlert(activity, "", "Activty Active");
            }

    }
}
