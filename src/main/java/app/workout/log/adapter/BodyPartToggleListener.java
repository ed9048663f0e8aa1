/*
 * Toggles a body part in or out of BodyPartAdapter's selection when its row card is tapped, then
 * reports the whole selection. It finds the body part through the position tag set during binding
 * and updates selectedIds and selectedNames together. It redraws the indicator as a check tinted
 * with the primary color or as a gray-tinted outline, and passes both lists, comma-joined, to the
 * adapter's listener.
 */
package app.workout.log.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zaldeto.arccustomerapp.model.workout.BodyPartDO;
import com.hnw.dancity.R;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

public class BodyPartToggleListener implements View.OnClickListener {
    public final BodyPartAdapter adapter;
    public final BodyPartAdapter.BodyPartViewHolder holder;

    public BodyPartToggleListener(BodyPartAdapter adapter, BodyPartAdapter.BodyPartViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the row's list index; the cast needs the card to have had an Integer tag
        // set.
        int position = (Integer) v.getTag();
        BodyPartDO bpdo = this.adapter.bodyParts.get(position);
        ImageView disclosureIndicator = (ImageView) v.findViewById(R.id.disclosureIndicator);

        if (this.adapter.selectedIds.contains(bpdo.getBodyPartId())) {
            int id_pos = this.adapter.selectedIds.indexOf(bpdo.getBodyPartId());
            this.adapter.selectedIds.remove(id_pos);

            // The name's index is looked up on its own rather than reusing id_pos. Both lists are
            // appended together, so they hold entries in the same order.
            int name_pos = this.adapter.selectedNames.indexOf(bpdo.getBodyPartName());
            this.adapter.selectedNames.remove(name_pos);
            
            if (disclosureIndicator != null) {
                disclosureIndicator.setImageResource(R.drawable.circle_outline);
            }
            ImageViewCompat.setImageTintList(this.holder.disclosureIndicator, ColorStateList.valueOf(ContextCompat.getColor(this.adapter.context, R.color.lightBgGray)));
        } else {
            this.adapter.selectedIds.add(bpdo.getBodyPartId());
            this.adapter.selectedNames.add(bpdo.getBodyPartName());
            
            if (disclosureIndicator != null) {
                disclosureIndicator.setImageResource(R.drawable.checkin_success);
            }
            ImageViewCompat.setImageTintList(this.holder.disclosureIndicator, ColorStateList.valueOf(ContextCompat.getColor(this.adapter.context, R.color.colorPrimary)));
        }

        // Runs after either branch, so the listener always gets the state after the toggle; an
        // empty selection joins to empty strings.
        this.adapter.listener.onSelectionChanged(
            TextUtils.join(",", this.adapter.selectedIds), 
            TextUtils.join(",", this.adapter.selectedNames)
        );
    }
}
