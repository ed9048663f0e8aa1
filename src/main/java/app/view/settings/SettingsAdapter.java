/*
 * Shows the settings labels as rows and holds the shared state that the settings click listeners
 * read. onBindViewHolder sets each row's title and icon from its label and
 * AppApplication.useNewSettingsLayout. It also stores the row position as the container's tag and
 * attaches a SettingsItemClickListener, which reads items, emails and context back from this
 * adapter. The static logout ends the sign-out flows in LogoutClickListener.
 */
package app.view.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;
import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;
import app.util.Preferences;
import app.util.SessionPrefs;
import app.util2.CalorieCalculator;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder> {

    /**
     * Contact addresses; SettingsItemClickListener shows a picker when there is more than one.
     */
    public List<String> emails;
    public List<String> items;
    /**
     * Starts the settings screens; logout casts it to Activity, so it must be one there.
     */
    public Context context;

    /**
     * Dismisses the wait dialog first, since LogoutClickListener may have shown one. It then
     * clears preferences except settings, restores the API key when needed, opens sign-in and
     * finishes the current activity.
     */
    public static void logout(SettingsAdapter adapter) {
        AppUtils.dismissProgressDialog(adapter.context);

        //reset preferences
        Preferences.getInstance().resetPreservingSettings();

        // Initialize api key on signout
        if (AppApplication.useDefaultApiKey || AppApplication.packageName.equals("com.zaldeto.arccustomerapp")) {
            // Runs when useDefaultApiKey is set or the package name matches; otherwise
            // SessionPrefs is not changed here.
            SessionPrefs.getInstance().setApiKey(adapter.context.getResources().getString(R.string.YDL_API_KEY));
        }

        // Sign-in starts before finish, so the settings activity drops off the back stack behind
        // the new screen.
        Intent signInIntent = new Intent(adapter.context, ArcSignIn.class);
        signInIntent.putExtra("isSignIn", true);
        adapter.context.startActivity(signInIntent);

        ((Activity) adapter.context).finish();
    }

    @Override
    public void onBindViewHolder(SettingsViewHolder holder, int position) {
        // The label is both the shown title and the key for the icon switch and for
        // SettingsItemClickListener, so it must match those case strings exactly.
        holder.titleView.setText(items.get(position));
        String label = items.get(position);
        switch (label) {
            case "View My Trainer":
            case "View My Instructor":
                // With the new layout, both trainer labels use notification_icon, the same as
                // Notifications; the old layout shows the chevron for every label.
                if (!AppApplication.useNewSettingsLayout)
                    holder.iconView.setImageResource(R.drawable.chevron_right_gray);
                else
                    holder.iconView.setImageResource(R.drawable.notification_icon);
                break;
            case "Notifications":
                if (!AppApplication.useNewSettingsLayout)
                    holder.iconView.setImageResource(R.drawable.chevron_right_gray);
                else
                    holder.iconView.setImageResource(R.drawable.notification_icon);
                break;
            case "My Subscriptions":
                if (!AppApplication.useNewSettingsLayout)
                    holder.iconView.setImageResource(R.drawable.chevron_right_gray);
                else
                    holder.iconView.setImageResource(R.drawable.transparent_memership_icon);
                break;
            case "Contact":
            case "Contact Us":
                if (AppApplication.useNewSettingsLayout)
                    holder.iconView.setImageResource(R.drawable.new_contactus_icon);
                else
                    holder.iconView.setImageResource(R.drawable.chevron_right_gray);
                break;
            case "Feedback or Complaints":
            case "Write Us":
                if (AppApplication.useNewSettingsLayout)
                    holder.iconView.setImageResource(R.drawable.new_writeus_icon);
                else
                    holder.iconView.setImageResource(R.drawable.chevron_right_gray);
                break;
            case "About Us":
                if (AppApplication.useNewSettingsLayout)
                    holder.iconView.setImageResource(R.drawable.new_aboutus_icon);
                else
                    holder.iconView.setImageResource(R.drawable.chevron_right_gray);
                break;
            case "Logout":
                if (AppApplication.useNewSettingsLayout)
                    holder.iconView.setImageResource(R.drawable.new_logout_icon);
                else
                    holder.iconView.setImageResource(R.drawable.chevron_right_gray);
                break;
            // Labels without a dedicated icon get the chevron in both layouts.
            default:
                holder.iconView.setImageResource(R.drawable.chevron_right_gray);
                break;
        }

        // SettingsItemClickListener casts this tag back to int to find the label, so it is set on
        // every bind as holders are reused.
        holder.containerView.setTag(position);
        // Clears any icon listener so only the container handles taps.
        holder.iconView.setOnClickListener(null);
        holder.containerView.setOnClickListener(new SettingsItemClickListener(this));
    }

    @Override
    public SettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CalorieCalculator.inflate(parent, R.layout.settings_list_item, parent, false);
        return new SettingsViewHolder(view);
    }

    /**
     * Both lists are kept as given and read on each bind and click.
     */
    public SettingsAdapter(List<String> items, Context context, SettingsFragment.OnFragmentInteractionListener mListener, List<String> emails) {
        this.items = items;
        this.context = context;
        this.emails = emails;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SettingsViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView iconView;
        public RelativeLayout containerView;

        public SettingsViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.txtTitle);
            iconView = view.findViewById(R.id.img);
            // Row container that receives the position tag and the click listener.
            containerView = view.findViewById(sdk.chat.ui.R.id.container);
            // An inner class, so it uses the adapter's context set in the constructor.
            AppUtils.applyRegularTypeface(context, titleView);
        }
    }
}
