/*
 * Closes the hosting activity and starts the home page activity with serviceId "45" as a string
 * extra, so the tap replaces the current screen with the home page.
 */
package app.dashboard.home.listeners;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;

public class HomeNavClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public HomeNavClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
        Intent intent1 = new Intent(fragment.getContext(), AppHomePageActitvity.class);
        intent1.putExtra("serviceId", "45");
        fragment.startActivity(intent1);
    }
}
