/*
 * Opens the fragment's notification for a tapped view, using the position read from the view's
 * tag, which must hold an Integer.
 */
package app.dashboard.dancehome;

import android.view.View;

public class TagClickListener implements View.OnClickListener {

    public final DanceHomeFragment fragment;

    public TagClickListener(DanceHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        this.fragment.openNotification(position);
    }
}
