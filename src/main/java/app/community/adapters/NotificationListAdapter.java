/*
 * A RecyclerView adapter for community notifications. Each bind shows or hides the title,
 * description, date, link marker and image depending on whether the item's field is non-empty. It
 * highlights the first newItemCount rows and tags the row container with its position for
 * NotificationLinkClickListener. The list is held as passed in, and its size is the row count.
 */
package app.community.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.community.CommunityNotificationDO;
import com.hnw.dancity.R;

import java.util.ArrayList;

import app.util.AppUtils;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NotificationViewHolder> {
    public ArrayList<CommunityNotificationDO.NotificationList> notifications;
    public Context context;
    /**
     * Number of leading rows drawn as new; zero or a negative value turns the highlight off. For
     * example, 3 highlights positions 0, 1 and 2.
     */
    public int newItemCount = 0;

    public NotificationListAdapter(Context context, ArrayList<CommunityNotificationDO.NotificationList> notifications, int newItemCount) {
        this.context = context;
        this.notifications = notifications;
        this.newItemCount = newItemCount;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.community_notif_item, parent, false);
        return new NotificationViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        // Every optional view is shown or hidden on both branches, so a recycled holder never
        // keeps the previous item's visibility.
        CommunityNotificationDO.NotificationList item = notifications.get(position);
        // Set data
        if (item.getNotificationTitle() != null && !item.getNotificationTitle().equals("")) {
            AppUtils.showViews(holder.titleView);
            holder.titleView.setText(item.getNotificationTitle());
        } else {
            AppUtils.hideViews(holder.titleView);
        }

        if (item.getNotificationDescription() != null && !item.getNotificationDescription().equalsIgnoreCase("")) {
            holder.descriptionView.setText(item.getNotificationDescription());
            AppUtils.showViews(holder.descriptionView);
        } else {
            AppUtils.hideViews(holder.descriptionView);
        }

        if (item.getCreatedAt() != null && !item.getCreatedAt().equalsIgnoreCase("")) {
            holder.dateView.setText(item.getCreatedAt());
            AppUtils.showViews(holder.dateView);
        } else {
            AppUtils.hideViews(holder.dateView);
        }

        // This check only toggles the marker. The click listener is attached to every row anyway,
        // and a tap on a row without a link does nothing there.
        if (item.getLink() != null && !item.getLink().equals("")) {
            AppUtils.showViews(holder.linkIndicator);
        } else {
            AppUtils.hideViews(holder.linkIndicator);
        }

        // The image view is shown and loaded only for a non-empty URL; otherwise it is hidden,
        // with no placeholder.
        if (item.getImageUrl() != null && !item.getImageUrl().equals("")) {
            AppUtils.showViews(holder.imageView);
            AppUtils.loadImage(context, holder.imageView, item.getImageUrl());
        } else {
            AppUtils.hideViews(holder.imageView);
        }

        // The first newItemCount items get a highlighted background
        if (newItemCount > 0 && position < newItemCount) {
            // The highlight colour comes from the newlighbg resource. Every other row is reset to
            // white, so a recycled holder loses an old highlight.
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.newlighbg));
        } else {
            holder.container.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }

        // The tag carries the position that the listener reads. A new listener is attached on each
        // bind, and it holds only the adapter.
        holder.container.setTag(position);
        holder.container.setOnClickListener(new NotificationLinkClickListener(this));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * A non-static inner class, so it can use the adapter's context for typefaces.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descriptionView;
        public TextView dateView;
        public ImageView linkIndicator;
        public ImageView imageView;
        public RelativeLayout container;

        public NotificationViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.txtTitle);
            descriptionView = view.findViewById(R.id.txtDescription);
            dateView = view.findViewById(R.id.txtDate);
            linkIndicator = view.findViewById(R.id.disclosureIndicator);
            imageView = view.findViewById(R.id.image);
            // The container id comes from a resource class outside this app's own R, so
            // community_notif_item must declare a view with that id, or this field is null.
            container = view.findViewById(sdk.chat.ui.R.id.container);

            AppUtils.applyRegularTypeface(context, descriptionView);
            AppUtils.applyLightTypeface(context, dateView);
            AppUtils.applySemiboldTypeface(context, titleView);
        }
    }
}
