/*
 * Turns a tap on a settings row into navigation. The row's position tag, set by
 * SettingsAdapter.onBindViewHolder, selects a label from adapter.items, and the label alone picks
 * the destination. Most cases that build an explicit intent break to the single startActivity at
 * the end. Cases that open a chooser, a dialog, an external viewer or the logout confirmation
 * start or show it themselves and return early.
 */
package app.view.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.community.TimelinePostActivity;
import com.zaldeto.arccustomerapp.view.dashboard.course.CourseListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.course.VfnProgramActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.zaldeto.arccustomerapp.view.dashboard.ecommerce.OrderHistoryListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCRulesNoticesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.MeasurementsListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.MedicalHistoryActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.NotificationsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.ChangePasswordActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.ContactActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.FeedbackActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.zaldeto.arccustomerapp.view.starter.FCListingActivity;
import com.hnw.dancity.R;

import androidx.appcompat.app.AlertDialog;

import app.util.AppUtils;

public class SettingsItemClickListener implements View.OnClickListener {
    /**
     * Supplies items, emails and context; EmailChooserClickListener and LogoutClickListener reach
     * the context through it.
     */
    public final SettingsAdapter adapter;

    public SettingsItemClickListener(SettingsAdapter settingsAdapter) {
        adapter = settingsAdapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set in onBindViewHolder; for example, a tap on the fourth row
        // gives 3 and the label items.get(3).
        int position = (int) v.getTag();
        String label = adapter.items.get(position);
        Intent intent;

        // A String switch compares with equals, so labels are case-sensitive; a label with no case
        // here, including Logout, reaches default.
        switch (label) {
            case "View My Trainer":
            case "View My Instructor":
                intent = new Intent(adapter.context, TrainerProfileActivity.class);
                // The trainer id comes from the global AppApplication.defaultTrainerId, not from
                // the row.
                intent.putExtra("TrainerId", AppApplication.defaultTrainerId);
                break;
            case "Notifications":
                intent = new Intent(adapter.context, NotificationsActivity.class);
                break;
            case "My Courses":
                // Only a SHOW_OWN_PROGRAM value of "0" opens CourseListActivity; any other value,
                // such as "1", opens VfnProgramActivity.
                if (adapter.context.getResources().getString(R.string.SHOW_OWN_PROGRAM).equalsIgnoreCase("0"))
                    intent = new Intent(adapter.context, CourseListActivity.class);
                else
                    intent = new Intent(adapter.context, VfnProgramActivity.class);
                break;
            case "My Subscriptions":
                intent = new Intent(adapter.context, UserSubscriptionsActivity.class);
                intent.putExtra("from", "Settings");
                break;
            case "My Timeline":
                intent = new Intent(adapter.context, TimelinePostActivity.class);
                break;
            case "My Workout Plan":
                intent = new Intent(adapter.context, WorkoutDaysActivity.class);
                // Passes the check-in id that ScannerFragment.onSuccessEvent stores, with
                // makeSilentCall true, unlike the false used when the scanner opens
                // ExercisesActivity.
                intent.putExtra("checkInID", AppApplication.checkInId);
                intent.putExtra("makeSilentCall", true);
                intent.putExtra("screenType", "settingAdapter");
                break;
            case "My Diet Plan":
                intent = new Intent(adapter.context, DietDaysActivity.class);
                intent.putExtra("screen", "settingAdapter");
                break;
            case "Body Measurements":
                intent = new Intent(adapter.context, MeasurementsListActivity.class);
                intent.putExtra("screen", "settingAdapter");
                break;
            case "Acting Details":
            case "Medical History":
                // Both labels open MedicalHistoryActivity with the same Type extra.
                intent = new Intent(adapter.context, MedicalHistoryActivity.class);
                intent.putExtra("Type", "");
                break;
            case "Fitness Center Info":
                intent = new Intent(adapter.context, FCInfoActivity.class);
                break;
            case "Contact":
            case "Contact Us":
                // Only the new layout sends mail directly; the old layout opens ContactActivity
                // through the common start at the end.
                if (AppApplication.useNewSettingsLayout) {
                    // With more than one address, a dialog lists them and the click ends there;
                    // EmailChooserClickListener handles the pick.
                    if (adapter.emails.size() > 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                        builder.setTitle("Email");
                        // toArray fills the presized array and returns it, so the array keeps the
                        // list's order and a dialog index maps to the same address.
                        String[] emails = (String[]) adapter.emails.toArray(new String[adapter.emails.size()]);
                        builder.setItems(emails, new EmailChooserClickListener(this, emails));
                        builder.show();
                        return;
                    } else {
                        // With a single address no dialog is shown, and emails[0] goes straight
                        // into the mail chooser.
                        String[] emails = (String[]) adapter.emails.toArray(new String[adapter.emails.size()]);
                        intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:"));
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emails[0]});
                        adapter.context.startActivity(Intent.createChooser(intent, "Send mail"));
                        return;
                    }
                } else
                    intent = new Intent(adapter.context, ContactActivity.class);
                break;
            case "Rules":
                intent = new Intent(adapter.context, FCRulesNoticesActivity.class);
                // Rules and Notices share FCRulesNoticesActivity and differ only in the type
                // extra.
                intent.putExtra("type", "RULES");
                break;
            case "Notices":
                intent = new Intent(adapter.context, FCRulesNoticesActivity.class);
                intent.putExtra("type", "NOTICES");
                break;
            case "Change Password":
                intent = new Intent(adapter.context, ChangePasswordActivity.class);
                break;
            case "Change Trainer":
                intent = new Intent(adapter.context, FCListingActivity.class);
                intent.putExtra("goToHome", true);
                break;
            case "Write Us":
            case "Feedback or Complaints":
                intent = new Intent(adapter.context, FeedbackActivity.class);
                break;
            case "About Us":
                // About Us opens the same FCInfoActivity as Fitness Center Info, without extras.
                intent = new Intent(adapter.context, FCInfoActivity.class);
                break;
            case "Order History":
                intent = new Intent(adapter.context, OrderHistoryListActivity.class);
                // Starts and returns here instead of breaking; the effect matches the common start
                // below.
                adapter.context.startActivity(intent);
                return;
            case "Share this App":
                String appLink = adapter.context.getResources().getString(R.string.lbl_share_app_link);
                // An empty share-link resource falls back to a store web page built from this
                // package name.
                if (appLink.equals(""))
                    appLink = "https://play.google.com/store/apps/details?id=" + adapter.context.getPackageName();
                // The app name fills the share message's format argument, and the link is appended
                // after one space.
                String shareText = adapter.context.getString(R.string.lbl_share_app_msg, adapter.context.getResources().getString(R.string.app_name));
                shareText = shareText + " " + appLink;
                intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
                adapter.context.startActivity(Intent.createChooser(intent, "Share App"));
                return;
            case "Review this App":
                String appPackageName = adapter.context.getPackageName();
                try {
                    // Tries the market: scheme first; if no app handles it,
                    // ActivityNotFoundException switches to the web store page.
                    adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                return;
            //logout case
            default:
                // Any label that matches no case above opens this confirmation, whose button
                // clicks go to LogoutClickListener.
                AppUtils.showConfirmDialog(adapter.context, "Are you sure?",
                        "Logout", "YES", "NO", new LogoutClickListener(this));
                return;
        }
        // Common start for every case that breaks out of the switch with an explicit intent.
        adapter.context.startActivity(intent);
    }
}
