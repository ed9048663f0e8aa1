/*
 * Lists medical history items as selectable RecyclerView rows, each with a title, a description
 * and a check indicator. The selectedIds list passed in is kept by reference and shared with
 * MedicalHistoryClickListener. On each tap that listener adds or removes an id and reports the
 * selection to the OnSelectionListener, while onBindViewHolder reads the same list to draw each
 * row's indicator. Each row stores its position as a tag on its container so the click listener
 * can find the tapped item. Binding errors are caught and only logged.
 */
package app.profile.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.profile.MedicalHistoryDO;
import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;
import app.util.Logger;

public class MedicalHistoryAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<MedicalHistoryDO.MedicalHistoryPointer> pointers;
    /**
     * Holds the ids of the selected items; MedicalHistoryClickListener changes this list in place,
     * and membership in it decides each row's indicator on bind.
     */
    public List<String> selectedIds;
    public OnSelectionListener listener;

    public interface OnSelectionListener {
        /**
         * Receives the selected ids joined by commas, for example "3,7", or an empty string once
         * nothing is selected.
         */
        void onSelect(String ids);
    }

    public MedicalHistoryAdapter(Context context, List<MedicalHistoryDO.MedicalHistoryPointer> pointers, List<String> selectedIds, OnSelectionListener listener) {

        this.context = context;
        this.pointers = pointers;
        this.selectedIds = selectedIds;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The layout is inflated with the parent's context, while colors and typefaces use the
        // context given to the constructor.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.medical_history_list_item, parent, false);
        return new MedicalHistoryViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder view, int position) {

        MedicalHistoryViewHolder holder = (MedicalHistoryViewHolder) view;
        try {
            MedicalHistoryDO.MedicalHistoryPointer history = pointers.get(position);
            if (history.getTitle() != null && !history.getTitle().equalsIgnoreCase("")) {
                // Only the first character is upper-cased and the rest is kept as is, so "high
                // blood pressure" shows as "High blood pressure".
                holder.title.setText(history.getTitle().substring(0, 1).toUpperCase() + history.getTitle().substring(1));
            } else {
                holder.title.setVisibility(View.GONE);
            }

            if (history.getDescription() != null && !history.getDescription().equalsIgnoreCase("")) {
                holder.description.setText(history.getDescription().substring(0, 1).toUpperCase() + history.getDescription().substring(1));
            } else {
                holder.description.setVisibility(View.GONE);
            }
            if (history.getIsSelected() != null && history.getIsSelected().equalsIgnoreCase("1")) {
                holder.disclosureIndicator.setImageResource(R.drawable.checkin_success);
                ImageViewCompat.setImageTintList(holder.disclosureIndicator, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
            } else {
                holder.disclosureIndicator.setImageResource(R.drawable.circle_outline);
                ImageViewCompat.setImageTintList(holder.disclosureIndicator, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.lightBgGray)));
            }
            // This check runs last, so a row's final indicator icon and tint are set by whether
            // its id is in selectedIds.
            if (selectedIds.contains(history.getId())) {
                holder.disclosureIndicator.setImageResource(R.drawable.checkin_success);
                ImageViewCompat.setImageTintList(holder.disclosureIndicator, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
            } else {
                holder.disclosureIndicator.setImageResource(R.drawable.circle_outline);
                ImageViewCompat.setImageTintList(holder.disclosureIndicator, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.lightBgGray)));
            }
            // The position tag and a fresh click listener are set on every bind, so a recycled row
            // reports its current position.
            holder.container.setTag(position);
            holder.container.setOnClickListener(new MedicalHistoryClickListener(MedicalHistoryAdapter.this, holder));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public int getItemCount() {
        return pointers.size();
    }

    public class MedicalHistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView title, description;
        public ImageView disclosureIndicator;
        public RelativeLayout container;

        public MedicalHistoryViewHolder(View itemview) {
            super(itemview);
            disclosureIndicator = (ImageView) itemview.findViewById(R.id.disclosureIndicator);
            description = (TextView) itemview.findViewById(R.id.descriptionTxt);
            title = (TextView) itemview.findViewById(R.id.titleTxt);
            // The container id comes from the sdk.chat.ui R class, and it is cast to
            // RelativeLayout, so the layout must use that type for this id.
            container = (RelativeLayout) itemview.findViewById(sdk.chat.ui.R.id.container);
            AppUtils.applyRegularTypeface(MedicalHistoryAdapter.this.context, description);
            AppUtils.applyBoldTypeface(MedicalHistoryAdapter.this.context, title);
        }

    }

}
