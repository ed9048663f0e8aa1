/*
 * Toggles an item's selection when its medical history row is tapped. The position stored in the
 * view tag picks the item, and its id is added to or removed from the adapter's shared
 * selectedIds. The indicator icon and tint are updated in place without rebinding the row. The
 * whole selection is then sent to the adapter's listener as a comma-joined string.
 */
package app.profile.list;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.zaldeto.arccustomerapp.model.profile.MedicalHistoryDO;
import com.hnw.dancity.R;

public class MedicalHistoryClickListener implements View.OnClickListener {

    public final MedicalHistoryAdapter adapter;
    public final MedicalHistoryAdapter.MedicalHistoryViewHolder holder;

    public MedicalHistoryClickListener(MedicalHistoryAdapter adapter, MedicalHistoryAdapter.MedicalHistoryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        MedicalHistoryDO.MedicalHistoryPointer history = adapter.pointers.get(position);
        // This indicator is looked up under the tapped container, so the icon change is skipped if
        // it is not found there; the tint goes to the holder's indicator directly.
        ImageView disclosureIndicator2 = (ImageView) v.findViewById(R.id.disclosureIndicator);
        if (adapter.selectedIds.contains(history.getId())) {
            // Removing by index deletes the first matching id.
            adapter.selectedIds.remove(adapter.selectedIds.indexOf(history.getId()));
            if (disclosureIndicator2 != null) {
                disclosureIndicator2.setImageResource(R.drawable.circle_outline);
            }
            ImageViewCompat.setImageTintList(holder.disclosureIndicator, ColorStateList.valueOf(ContextCompat.getColor(adapter.context, R.color.lightBgGray)));
        } else {
            adapter.selectedIds.add(history.getId());
            if (disclosureIndicator2 != null) {
                disclosureIndicator2.setImageResource(R.drawable.checkin_success);
            }
            ImageViewCompat.setImageTintList(holder.disclosureIndicator, ColorStateList.valueOf(ContextCompat.getColor(adapter.context, R.color.colorPrimary)));
        }
        adapter.listener.onSelect(TextUtils.join(",", adapter.selectedIds).trim());
    }
}
