/*
 * Caches the title and value views of a single time row, looked up once by id in the constructor.
 */
package app.workout.previouslog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

public class TimeHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout header;
    public TextView tvTimeTitle;
    public TextView tvTime;

    public TimeHolder (View v) {
        super(v);

        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        // DistanceHolder reads the same three ids, so one row tree can back either holder.
        header = (LinearLayout) v.findViewById(R.id.onlyTimeHeader);
        tvTimeTitle = (TextView) v.findViewById(R.id.timeHeaderL);
        tvTime = (TextView) v.findViewById(R.id.timeL);

    }

}
