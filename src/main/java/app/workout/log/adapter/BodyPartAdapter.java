/*
 * Shows body parts as rows that can be toggled on and off, each with a check or an empty-circle
 * indicator and its male and female check-in counts. The selection lives in the two parallel lists
 * selectedIds and selectedNames. onBindViewHolder reads them to draw each row, and
 * BodyPartToggleListener changes them on a tap, then sends both lists, comma-joined, to the
 * OnSelectionChangedListener. Each row's position is stored as the card's tag so the toggle
 * listener can find its BodyPartDO. The traffic area and the total line are hidden when the
 * app-wide flags say check-in counts must not show.
 */
package app.workout.log.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.workout.BodyPartDO;
import com.hnw.dancity.R;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.util.Logger;
import app.util2.CalorieCalculator;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

public class BodyPartAdapter extends RecyclerView.Adapter {

    /**
     * The backing list is read by position both here and in the toggle listener. It is held as
     * passed in, so changing it from outside needs a matching notify call on this adapter.
     */
    public List<BodyPartDO> bodyParts;
    public Context context;
    public OnSelectionChangedListener listener;

    /**
     * Kept in step with selectedNames: the toggle listener always adds to both or removes from
     * both, so their orders match.
     */
    public List<String> selectedIds = new ArrayList<>();
    public List<String> selectedNames = new ArrayList<>();

    public BodyPartAdapter(List<BodyPartDO> bodyParts, Context context, OnSelectionChangedListener listener) {
        this.bodyParts = bodyParts;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Called after every toggle with the whole current selection. For example, tapping Chest then
     * Legs gives ids such as "3,7" and names "Chest,Legs". Both strings are empty when nothing is
     * selected.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(String selectedIds, String selectedNames);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = CalorieCalculator.inflate(parent, R.layout.body_part_wo_list_item, parent, false);
        return new BodyPartViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BodyPartViewHolder viewHolder = (BodyPartViewHolder) holder;

        try {
            BodyPartDO bpdo = this.bodyParts.get(position);
            viewHolder.dayNameLabel.setText(bpdo.getBodyPartName());

            // BodyPartToggleListener reads this tag back as the list index, so it must be reset on
            // every bind because views are recycled.
            viewHolder.dayCard.setTag(Integer.valueOf(position));

            // The indicator is redrawn from selectedIds on each bind, so a recycled view never
            // shows an earlier row's selection.
            if (this.selectedIds.contains(bpdo.getBodyPartId())){
                viewHolder.disclosureIndicator.setImageResource(R.drawable.checkin_success);
                ImageViewCompat.setImageTintList(viewHolder.disclosureIndicator, ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.colorPrimary)));
            } else {
                viewHolder.disclosureIndicator.setImageResource(R.drawable.circle_outline);
                ImageViewCompat.setImageTintList(viewHolder.disclosureIndicator, ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.lightBgGray)));
            }

            viewHolder.dayCard.setOnClickListener(new BodyPartToggleListener(this, viewHolder));

            // Both views are shown first and narrowed below: the total line is hidden when there
            // are no check-ins, and both views are hidden by the app flags.
            AppUtils.showViews(viewHolder.currentTrafficLayout, viewHolder.totalInfoLabel);
            viewHolder.malePercentLabel.setText(bpdo.getMaleCheckins());
            viewHolder.femalePercentLabel.setText(bpdo.getFemaleCheckins());

            // Counts arrive as strings; "4" and "6" give a total of 10 and the text "Total 10 are
            // doing Chest workout". A non-numeric count throws NumberFormatException, which the
            // catch logs, leaving the row with only what was set before it.
            int total = Integer.parseInt(bpdo.getMaleCheckins()) + Integer.parseInt(bpdo.getFemaleCheckins());
            if (total > 0) {
                // The string resources pick the activity word: yoga when IS_YOGA is "1", else
                // exercise when IS_PHYSIO_THERAPHY is "1", else workout.
                if (this.context.getResources().getString(R.string.IS_YOGA).equalsIgnoreCase("1")) {
                    viewHolder.totalInfoLabel.setText("Total " + total + " are doing " + bpdo.getBodyPartName() + " yoga");
                    AppUtils.showViews(viewHolder.totalInfoLabel);
                } else if (this.context.getResources().getString(R.string.IS_PHYSIO_THERAPHY).equalsIgnoreCase("1")) {
                    viewHolder.totalInfoLabel.setText("Total " + total + " are doing " + bpdo.getBodyPartName() + " exercise");
                    AppUtils.showViews(viewHolder.totalInfoLabel);
                } else {
                    viewHolder.totalInfoLabel.setText("Total " + total + " are doing " + bpdo.getBodyPartName() + " workout");
                    AppUtils.showViews(viewHolder.totalInfoLabel);
                }
            } else {
                AppUtils.hideViews(viewHolder.totalInfoLabel);
            }

            // Runs last so that it overrides the showing done above whenever traffic is off or
            // counts are hidden.
            if (!AppApplication.allowTraffic || AppApplication.isCheckinCountHidden) {
                AppUtils.hideViews(viewHolder.currentTrafficLayout, viewHolder.totalInfoLabel);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return bodyParts.size();
    }

    /**
     * Every child view is found in a field initializer. These run after super(itemView) has set
     * itemView and before the typeface call in the constructor body.
     */
    public class BodyPartViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout dayCard = itemView.findViewById(R.id.dayCard);
        public TextView dayNameLabel = (TextView) itemView.findViewById(R.id.workoutDayNameLabel);
        public ImageView disclosureIndicator = (ImageView) itemView.findViewById(R.id.disclosureIndicator);
        public RelativeLayout currentTrafficLayout = (RelativeLayout) itemView.findViewById(R.id.currentTrafficLayout);
        public TextView femalePercentLabel = (TextView) itemView.findViewById(R.id.femalePercent);
        public ImageView femaleIcon = (ImageView) itemView.findViewById(R.id.femaleIcon);
        public TextView malePercentLabel = (TextView) itemView.findViewById(R.id.malePercent);
        public ImageView maleIcon = (ImageView) itemView.findViewById(R.id.maleIcon);
        public TextView totalInfoLabel = (TextView) itemView.findViewById(R.id.totalInfo);

        public BodyPartViewHolder(View itemView) {
            super(itemView);
            AppUtils.applyRegularTypeface(BodyPartAdapter.this.context, this.dayNameLabel, null, this.malePercentLabel, this.femalePercentLabel, this.totalInfoLabel);
        }
    }
}
