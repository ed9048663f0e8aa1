/*
 * Binds a list of notifications into card rows with a background colour, an icon and text, and
 * hands taps to NotificationClickListener. Each bind stores the row's position as the card's tag
 * so the listener can find the same entry in the notifications list. The listener also reads this
 * adapter's context and navigator fields.
 */
package app.dashboard.home.listeners.blog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.Notifications;
import com.hnw.dancity.R;

import app.util.AppUtils;
import app.util.Logger;
import app.util.ResultCallback;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Notifications> notifications;
    public ResultCallback navigator;

    public NotificationListAdapter(Context context, List<Notifications> notifications, int trainerId, ResultCallback navigator) {
        this.context = context;
        this.notifications = notifications;
        this.navigator = navigator;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
        try {
            Notifications listItem = this.notifications.get(position);
            // A null colour code throws here, and one that Color.parseColor cannot read throws
            // there; both are caught below, leaving that row without text or a click listener. An
            // empty code gives black.
            if (!listItem.getColorCode().equalsIgnoreCase(""))
                viewHolder.linearMain.setBackgroundColor(Color.parseColor(listItem.getColorCode()));
            else
                viewHolder.linearMain.setBackgroundColor(Color.parseColor("#000000"));

            // This runs after the per-item colour, so when the resource is "1", every row gets the
            // shared notification colour instead.
            if (this.context.getResources().getString(R.string.NOTIFICATION_PRIMARY_BG).equalsIgnoreCase("1"))
                viewHolder.linearMain.setBackgroundColor(context.getResources().getColor(R.color.notification_bg_color));

            // A non-empty icon address is loaded remotely; otherwise the bundled notification icon
            // is used.
            if (listItem.getIcon() != null && !listItem.getIcon().equalsIgnoreCase(""))
                AppUtils.loadImage(this.context, viewHolder.image, listItem.getIcon());
            else
                viewHolder.image.setImageResource(R.drawable.notification_icon);

            viewHolder.text.setText(listItem.getText());

            // Only when the running package name matches this fixed value are two texts (case
            // ignored) replaced with longer captions; inside this branch a null text throws and is
            // caught below.
            if (AppApplication.packageName.equalsIgnoreCase("com.zaldeto.arccustomerapp")) {
                if (listItem.getText().equalsIgnoreCase("Free workout"))
                    viewHolder.text.setText("Get A Free Workout Plan");

                if (listItem.getText().equalsIgnoreCase("Free diet"))
                    viewHolder.text.setText("Get A Free Diet Plan");
            }

            // The position at bind time is kept as the tag, and NotificationClickListener casts it
            // back to int.
            viewHolder.container.setTag(position);
            viewHolder.container.setOnClickListener(new NotificationClickListener(this));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the view type.
        View v = LayoutInflater.from(this.context).inflate(R.layout.home_notification_list_raw, parent, false);
        RecyclerView.ViewHolder rcv = new NotificationViewHolder(v);
        return rcv;
    }

    @Override
    public int getItemCount() {
        return this.notifications.size();
    }

    /**
     * Inner class so that its constructor can use the adapter's context to apply the regular
     * typeface to the text once per inflated row.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        public CardView container;
        public LinearLayout linearMain;
        public ImageView image;
        public TextView text;

        public NotificationViewHolder(View view) {
            super(view);
            this.container = view.findViewById(sdk.chat.ui.R.id.container);
            this.linearMain = view.findViewById(R.id.linearMain);
            this.image = view.findViewById(R.id.notificationImg);
            this.text = view.findViewById(R.id.txtNotification);
            AppUtils.applyRegularTypeface(context, this.text);
        }

    }
}
