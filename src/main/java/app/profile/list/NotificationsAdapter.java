/*
 * Lists notifications in RecyclerView rows, each with a title, a description, an optional
 * disclosure arrow, and a highlight background for leading entries. Positions below newItemCount
 * get the highlight background. Each row carries its position as a tag for
 * NotificationClickListener, which opens the notification's link.
 */
package app.profile.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.profile.NotificationsDO;
import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;
import app.util.Logger;

public class NotificationsAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<NotificationsDO> notifications;
    /**
     * This is the number of leading rows to highlight; zero or less highlights none.
     */
    public int newItemCount = 0;

    public NotificationsAdapter(Context context, List<NotificationsDO> notifications, int newCount) {
        this.notifications = notifications;
        this.context = context;
        newItemCount = newCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated layout must provide all four ids that NotificationViewHolder looks up.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fc_rules_item, parent, false);
        return new NotificationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vew, int position) {
        NotificationViewHolder holder = (NotificationViewHolder) vew;

        try {
            NotificationsDO item = notifications.get(position);
            holder.description.setText(item.getDescription());
            // Without a title, the date takes the title slot and the description stands alone;
            // with a title, the date is added to the description after a blank line.
            if (item.getTitle().equals("")) {
                holder.title.setText(item.getDate());
            } else {
                holder.title.setText(item.getTitle());
                holder.description.setText(item.getDescription() + "\n\n" + item.getDate());
            }
            // The arrow appears only for rows with a non-empty link; a null title or link throws
            // here, and the catch only logs it, leaving the row partly bound.
            if (item.getLink().equals("")) {
                AppUtils.hideViews(holder.disclosureIndicator);
            } else {
                AppUtils.showViews(holder.disclosureIndicator);
            }
            holder.container.setTag(position);
            holder.container.setOnClickListener(new NotificationClickListener(NotificationsAdapter.this));

            // Both branches set a color so a recycled row never keeps an old highlight; with
            // newItemCount 3, positions 0, 1 and 2 are highlighted.
            if (newItemCount > 0 && position < newItemCount) {
                holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.newlighbg));
            } else {
                holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        public TextView description, title;
        public RelativeLayout container;
        public ImageView disclosureIndicator;

        public NotificationViewHolder(View itemview) {
            super(itemview);
            description = (TextView) itemview.findViewById(R.id.txtDescription);
            title = (TextView) itemview.findViewById(R.id.txtTitle);
            container = (RelativeLayout) itemview.findViewById(sdk.chat.ui.R.id.container);
            disclosureIndicator = (ImageView) itemview.findViewById(R.id.disclosureIndicator);
            AppUtils.applyRegularTypeface(NotificationsAdapter.this.context, description);
            AppUtils.applyBoldTypeface(NotificationsAdapter.this.context, title);
        }

    }

}
