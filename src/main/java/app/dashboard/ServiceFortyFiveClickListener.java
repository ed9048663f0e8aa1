/*
 * Click handler that restarts the home screen for one service: it finishes the given
 * AppHomePageActitvity and starts a fresh one carrying a serviceId extra.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;

public class ServiceFortyFiveClickListener implements View.OnClickListener {
    public final AppHomePageActitvity activity;

    public ServiceFortyFiveClickListener(AppHomePageActitvity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The old screen is finished before the new one starts, so only one instance stays. The
        // extra is the String "45", so the receiver must read it as a string, not an int.
        activity.finish();
        Intent intent=new Intent(activity.getApplicationContext(), AppHomePageActitvity.class);
        intent.putExtra("serviceId", "45");
        activity.startActivity(intent);

    }
}
