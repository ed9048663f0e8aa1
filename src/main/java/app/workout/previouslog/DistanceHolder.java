/*
 * Caches the views of a one-value list row so an adapter can fill them without repeated lookups;
 * the constructor finds each view once, by id, inside the row view passed to it.
 */
package app.workout.previouslog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

public class DistanceHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout header;
    public TextView tvDistanceTitle;
    public TextView tvDistance;

    public DistanceHolder (View v) {
        super(v);

        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        // Distance reuses the time-only ids, so the row must contain onlyTimeHeader, timeHeaderL
        // and timeL.
        header = (LinearLayout) v.findViewById(R.id.onlyTimeHeader);
        tvDistanceTitle = (TextView) v.findViewById(R.id.timeHeaderL);
        tvDistance = (TextView) v.findViewById(R.id.timeL);

    }

}
