/*
 * Holds the views of a two-column row for a name and a time, with matching header titles. Each
 * view is found once in the constructor and stored for binding.
 */
package app.workout.previouslog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

public class NameTimeHolder extends RecyclerView.ViewHolder {

    public LinearLayout mainContainer;
    public LinearLayout header;
    public TextView tvNameTitle;
    public TextView tvTimeTitle;
    public TextView tvName;
    public TextView tvTime;

    public NameTimeHolder (View v) {
        super(v);

        mainContainer = (LinearLayout) v.findViewById(R.id.mainContainer);
        header = (LinearLayout) v.findViewById(R.id.exerciseTimeHeader);
        tvNameTitle = (TextView) v.findViewById(R.id.nameHeaderL);
        // This holder alone uses exerciseTimeHeader and nameTimeHeaderL, yet the time value still
        // comes from timeL, the id TimeHolder also reads.
        tvTimeTitle = (TextView) v.findViewById(R.id.nameTimeHeaderL);
        tvName = (TextView) v.findViewById(R.id.nameL);
        tvTime = (TextView) v.findViewById(R.id.timeL);

    }

}
