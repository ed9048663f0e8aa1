/*
 * Restarts the home page with a service id extra. The current activity is finished, and
 * AppHomePageActitvity is started with serviceId "10".
 */
package app.dashboard.home.listeners;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;

public class FirstCategoryClick implements View.OnClickListener {
    public final HomeFragment fragment;
    
    @Override
    public void onClick(View view) {
        // finish() only schedules the close, so the fragment can still start the new activity
        // afterwards.
        fragment.getActivity().finish();
        Intent homeIntent = new Intent(fragment.getContext(), AppHomePageActitvity.class);
        homeIntent.putExtra("serviceId", "10");
        fragment.startActivity(homeIntent);
    }
    
    public FirstCategoryClick(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
