/*
 * Shows a list of notices, each with a bold title, a regular description and a light-weight date,
 * using the same row layout as the rules list. onCreateViewHolder inflates each row and sets its
 * fonts once per holder; onBindViewHolder fills in the text for each position.
 */
package app.promo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.CalorieCalculator;
import app.util.AppUtils;
import app.util.Logger;

import com.zaldeto.arccustomerapp.model.fitnesscenter.FCNoticesDO;
import com.hnw.dancity.R;

import java.util.List;

public class NoticesAdapter extends RecyclerView.Adapter {

    public List<FCNoticesDO> notices;
    public Context context;

    public NoticesAdapter(Context context, List<FCNoticesDO> notices) {
        this.notices = notices;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CalorieCalculator.inflate(parent, R.layout.fc_rules_item, parent, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoticeViewHolder viewHolder = (NoticeViewHolder) holder;
        try {
            FCNoticesDO notice = notices.get(position);
            viewHolder.title.setText(notice.getNoticeTitle());
            viewHolder.description.setText(notice.getNoticeDescription());
            // The date row is shown only for a non-null, non-blank date. The else branch must hide
            // it again, because a recycled holder may still show a date from an earlier notice.
            if (!(notice.getNoticeDate() == null) && !notice.getNoticeDate().trim().equalsIgnoreCase("")) {
                AppUtils.showViews(viewHolder.date);
                viewHolder.date.setText(notice.getNoticeDate());
            } else {
                AppUtils.hideViews(viewHolder.date);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // The notices list must not be null; an empty list shows no rows.
        return notices.size();
    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView description;
        public TextView date;

        public NoticeViewHolder(View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.txtDescription);
            title = itemView.findViewById(R.id.txtTitle);
            date = itemView.findViewById(R.id.txtDate);
            // Fonts are applied once, when the holder is created, not on every bind.
            AppUtils.applyRegularTypeface(context, description);
            AppUtils.applyBoldTypeface(context, title);
            AppUtils.applyLightTypeface(context, date);
        }

    }


}
