/*
 * Opens the screen that matches a menu action when its row is tapped. The position comes from the
 * view tag and selects the ActionsDO in the adapter. Its link string picks the target activity and
 * the extras that screen needs. The built intent is stored on the adapter and started from the
 * adapter's context. Links that no case matches are ignored.
 */
package app.member.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.newMember.ActionsDO;
import com.zaldeto.arccustomerapp.view.dashboard.community.TimelinePostActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.PelsaNiaListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.FCInfoActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.BodyPartAnalysisActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.GoalListsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.OffersActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.logweight.WeightListsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.personalRecords.PersonalRecordsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.MeasurementsListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.ProfileStatisticsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.settings.ContactActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionCategoryActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.zaldeto.arccustomerapp.view.newMember.CompleteProfileActivity;
import com.hnw.dancity.R;

import app.util.Preferences;

public class MenuClickListener implements View.OnClickListener {

    public final MenuAdapter adapter;

    public MenuClickListener(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        ActionsDO action = adapter.items.get(position);
        // The link is matched as sent, so both the all-capitals codes and the mixed-case labels
        // below are reached.
        switch (action.getLink()) {
            case "FITNESS_CENTER": {
                adapter.intent = new Intent(adapter.context, FCInfoActivity.class);
                adapter.intent.putExtra("showMembershipBtn", true);
                break;
            }
            case "OTHER_APPS": {
                // This opens the action's linkId as a URI with ACTION_VIEW. The system picks the
                // handling app, so no activity class is named.
                adapter.intent = new Intent(Intent.ACTION_VIEW, Uri.parse(action.getLinkId()));
                break;
            }
            case "CONTACT": {
                adapter.intent = new Intent(adapter.context, ContactActivity.class);
                break;
            }
            case "MEMBERSHIP": {
                adapter.intent = new Intent(adapter.context, SubscriptionCategoryActivity.class);
                // Both extras tell the subscription screen that it was opened from the signup
                // flow.
                adapter.intent.putExtra("from", "signup");
                adapter.intent.putExtra("isFromSignUp", true);
                break;
            }

            case "COMPLETE_PROFILE": {
                adapter.intent = new Intent(adapter.context, CompleteProfileActivity.class);
                break;
            }

            case "Check-In Reports": {
                adapter.intent = new Intent(adapter.context, ProfileStatisticsActivity.class);
                // This opens the statistics screen with BodyPartsOnly set to false, while the
                // analysis entries below set it to true.
                adapter.intent.putExtra("BodyPartsOnly", false);
                break;
            }

            case "Workout Analysis":
            case "Weight Training Analysis": {
                adapter.intent = new Intent(adapter.context, BodyPartAnalysisActivity.class);
                // The user id is read from preferences and is empty if none is stored.
                adapter.intent.putExtra("customerUserId", Preferences.getInstance().getString(Preferences.userId, ""));
                adapter.intent.putExtra("BodyPartsOnly", true);
                // The IS_RUNNING string resource chooses the analysis type. "1", in any case,
                // opens runningAnalysis, and any other value opens wtAnalysis.
                if (adapter.context.getResources().getString(R.string.IS_RUNNING).equalsIgnoreCase("1")) {
                    adapter.intent.putExtra("screen", "runningAnalysis");
                } else {
                    adapter.intent.putExtra("screen", "wtAnalysis");
                }
                break;
            }

            case "Cardio Analysis": {
                adapter.intent = new Intent(adapter.context, BodyPartAnalysisActivity.class);
                adapter.intent.putExtra("customerUserId", Preferences.getInstance().getString(Preferences.userId, ""));
                adapter.intent.putExtra("BodyPartsOnly", true);
                adapter.intent.putExtra("screen", "cardioAnalysis");
                break;
            }

            case "Personal Report": {
                adapter.intent = new Intent(adapter.context, PersonalRecordsActivity.class);
                break;
            }

            // The two labels are aliases that open the same list screen with the same extra.
            case "Body Measurement":
            case "Measurements": {
                adapter.intent = new Intent(adapter.context, MeasurementsListActivity.class);
                adapter.intent.putExtra("screen", "homeFeatureAdapter");
                break;
            }

            case "Workout Plan": {
                adapter.intent = new Intent(adapter.context, WorkoutDaysActivity.class);
                // The current check-in id is read from the static field on AppApplication at the
                // moment of the tap.
                adapter.intent.putExtra("checkInID", AppApplication.checkInId);
                adapter.intent.putExtra("makeSilentCall", true);
                adapter.intent.putExtra("screenType", "homeFeatureAdapter");
                break;
            }

            case "Diet Plan": {
                adapter.intent = new Intent(adapter.context, DietDaysActivity.class);
                adapter.intent.putExtra("screen", "home");
                break;
            }

            // Singular and plural labels both lead to the user's subscriptions.
            case "Subscription":
            case "Subscriptions": {
                adapter.intent = new Intent(adapter.context, UserSubscriptionsActivity.class);
                break;
            }

            case "Offers": {
                adapter.intent = new Intent(adapter.context, OffersActivity.class);
                break;
            }

            case "Fitness Goals": {
                adapter.intent = new Intent(adapter.context, GoalListsActivity.class);
                break;
            }

            case "Log Weight": {
                adapter.intent = new Intent(adapter.context, WeightListsActivity.class);
                adapter.intent.putExtra("screenType", "weight");
                break;
            }

            case "Fitness Tools": {
                adapter.intent = new Intent(adapter.context, PelsaNiaListActivity.class);
                break;
            }

            case "My Timeline": {
                adapter.intent = new Intent(adapter.context, TimelinePostActivity.class);
                break;
            }

            default: {
                // Returning here skips startActivity, so an unknown link leaves adapter.intent
                // unchanged and opens nothing.
                return;
            }
        }
        adapter.context.startActivity(adapter.intent);
    }

}
