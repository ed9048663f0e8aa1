/*
 * Shows one row per name in Constants.weekDayNames. Each row gets a success icon if that name
 * appears in selectedDays and a cross icon otherwise. The general flag only chooses which row
 * layout is inflated.
 */
package app.profile.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

import java.util.Arrays;
import java.util.List;

import app.util.AppUtils;
import app.util.Constants;

public class StatsAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * This is read only in onCreateViewHolder, so changing it later affects only holders created
     * afterwards.
     */
    public boolean general;
    public List<String> selectedDays;

    public StatsAdapter(Context context, boolean general, List<String> selectedDays) {
        this.context = context;
        this.general = general;
        this.selectedDays = selectedDays;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(general ? R.layout.stats_wo_day_item_general : R.layout.stats_wo_day_item, parent, false);
        StatsViewHolder vh = new StatsViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vew, int position) {
        StatsViewHolder holder = (StatsViewHolder) vew;
        // The row position indexes weekDayNames directly, which works because getItemCount returns
        // that array's length.
        holder.dayText.setText(Constants.weekDayNames[position]);

        String day = Constants.weekDayNames[position];
        // Matching uses equals on the exact day string, so case and spelling must match
        // weekDayNames; there is no catch, so a null selectedDays throws from onBindViewHolder.
        if (Arrays.asList(selectedDays.toArray()).contains(day))
            holder.doneImage.setImageResource(R.drawable.checkin_success);
        else
            holder.doneImage.setImageResource(R.drawable.check_cross_filled_round);
    }

    @Override
    public int getItemCount() {
        return Constants.weekDayNames.length;
    }

    public class StatsViewHolder extends RecyclerView.ViewHolder {

        public TextView dayText;
        public ImageView doneImage;

        public StatsViewHolder(View itemView) {
            super(itemView);
            dayText = (TextView) itemView.findViewById(R.id.dayTxt);
            doneImage = (ImageView) itemView.findViewById(R.id.isDoneImg);
            AppUtils.applyRegularTypeface(StatsAdapter.this.context, dayText);

        }
    }

}
