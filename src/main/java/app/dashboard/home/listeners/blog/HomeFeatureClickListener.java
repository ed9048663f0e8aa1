/*
 * Routes a tap on a home feature tile to the matching screen in two steps. First, the tile label's
 * trimmed text is mapped to a numeric feature id. Then that id picks an Intent, which is stored in
 * the host adapter's shared intent field and started from the host's context. Several labels share
 * an id group and so one screen, and some screens depend on static flags in AppApplication or on
 * the user id saved in Preferences. Unknown labels start nothing, and plan labels show a dialog
 * instead of a screen until the child form is filled.
 */
package app.dashboard.home.listeners.blog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.appointments.AppointmentsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.classes.ClassesListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.community.TimelinePostActivity;
import com.zaldeto.arccustomerapp.view.dashboard.course.CourseListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.course.VfnProgramActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diary.DiaryListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.CalorieGoalActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietAnalysisActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.MyRecipesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.PelsaNiaListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.ClientTestimonials;
import com.zaldeto.arccustomerapp.view.dashboard.home.BodyPartAnalysisActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.ExerciseGraphActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.GoalListsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.OffersActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.logweight.WeightListsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.personalRecords.PersonalRecordsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.physiotherapy.PhysiotherapyAssessmentActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.MeasurementsListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.ProfileStatisticsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.waterintake.WaterIntakeActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.hnw.dancity.R;

import app.util.AppUtils;
import app.util.Preferences;

public class HomeFeatureClickListener implements View.OnClickListener {

    /**
     * Adapter that supplies the context used to build and start intents; its intent field holds
     * the intent built by the latest click.
     */
    public final FeatureListAdapter host;
    /**
     * Row holder whose label is read only when the tap happens, so the id follows the text the row
     * shows at that moment, even after the holder is rebound to another feature.
     */
    public final FeatureListAdapter.FeatureViewHolder holder;

    public HomeFeatureClickListener(FeatureListAdapter featureListAdapter, FeatureListAdapter.FeatureViewHolder holder) {
        this.host=featureListAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        // featureId is assigned on every path of the label switch, including the default, so it
        // needs no initial value.
        int featureId ;
        // This default screen tag is passed on by the measurement and workout-plan groups; the
        // analysis, diet and weight branches replace it before use.
        String screenType = "homeFeatureAdapter";
        String textMsg;
        // Labels are matched exactly and case-sensitively after only surrounding whitespace is
        // trimmed. So "Workout Plan" (14) and "Workout plan" (17) are separate cases, and a label
        // that differs by case or inner spacing falls to -1.
        switch (holder.label.getText().toString().trim()) {
            case "Check-In Reports":
                featureId = 0;
                break;
            case "Weight Training Analysis":
                featureId = 1;
                break;
            case "Workout Analysis":
                featureId = 2;
                break;
            case "Acting Analysis":
                featureId = 3;
                break;
            case "Exercise Analysis":
                featureId = 4;
                break;
            case "Running Analysis":
                featureId = 5;
                break;
            case "Cardio Analysis":
                featureId = 6;
                break;
            case "Personal Records":
                featureId = 7;
                break;
            case "Exercise Volume Graphs":
                featureId = 8;
                break;
            case "Exercise Volume Analysis":
                featureId = 9;
                break;
            case "Measurement":
                featureId = 10;
                break;
            case "Body Measurement":
                featureId = 11;
                break;
            case "Physique Logger":
                featureId = 12;
                break;
            case "Progress":
                featureId = 13;
                break;
            case "Workout Plan":
                featureId = 14;
                break;
            case "Acting Plan":
                featureId = 15;
                break;
            case "Structural Workout Plan":
                featureId = 16;
                break;
            case "Workout plan":
                featureId = 17;
                break;
            case "My Exercise Plan":
                featureId = 18;
                break;
            case "Yoga Plan":
                featureId = 19;
                break;
            case "Exercise Plan":
                featureId = 20;
                break;
            case "Classes":
                featureId = 21;
                break;
            case "Yoga Classes":
                featureId = 22;
                break;
            case "My Running Program":
                featureId = 23;
                break;
            case "Fitness and Recipes":
                featureId = 24;
                break;
            case "Exercise Library":
                featureId = 25;
                break;
            case "Diet Plan":
                featureId = 26;
                break;
            case "Quantified Diet Plan":
                featureId = 27;
                break;
            case "Meal Plan":
                featureId = 28;
                break;
            case "Meal Planning":
                featureId = 29;
                break;
            case "Meal Planner":
                featureId = 30;
                break;
            case "Calorie Counter":
                featureId = 31;
                break;
            case "Diet Plan Analysis":
                featureId = 32;
                break;
            case "Weekly Diet Analysis":
                featureId = 33;
                break;
            case "Meal Analysis":
                featureId = 34;
                break;
            case "Offers":
                featureId = 35;
                break;
            case "Subscription":
                featureId = 36;
                break;
            case "Subscriptions":
                featureId = 37;
                break;
            case "My Subscriptions":
                featureId = 38;
                break;
            case "My Plans":
                featureId = 39;
                break;
            case "Membership":
                featureId = 40;
                break;
            case "Diet Packages":
                featureId = 41;
                break;
            case "Fitness Goals":
                featureId = 42;
                break;
            case "Log Weight":
                featureId = 43;
                break;
            case "Weight Logger":
                featureId = 44;
                break;
            // "Goals" opens the goal list, as "Fitness Goals" (42) does.
            case "Goals":
                featureId = 45;
                break;
            case "Fitness Tools":
                featureId = 46;
                break;
            case "Tools":
                featureId = 47;
                break;
            case "Acting & Fitness":
                featureId = 48;
                break;
            case "My Timeline":
                featureId = 49;
                break;
            case "Form":
                featureId = 50;
                break;
            case "Recipes":
                featureId = 51;
                break;
            case "Vegan Recipes":
                featureId = 52;
                break;
            case "Healthy Delicasies":
                featureId = 53;
                break;
            case "Courses":
                featureId = 54;
                break;
            case "Programs":
                featureId = 55;
                break;
            case "Workout Routines":
                featureId = 56;
                break;
            case "Timetable":
                featureId = 57;
                break;
            case "My Appointments":
                featureId = 58;
                break;
            case "Appointments":
                featureId = 59;
                break;
            case "Browse Classes":
                featureId = 60;
                break;
            case "Diary":
                featureId = 61;
                break;
            case "Hydration":
                featureId = 62;
                break;
            case "Our Transformations":
                featureId = 63;
                break;
            case "Success Story":
                featureId = 64;
                break;
            case "My Profile":
                featureId = 65;
                break;
            case "Facebook":
                featureId = 66;
                break;
            case "Instagram":
                featureId = 67;
                break;
            case "Website":
                featureId = 68;
                break;
            case "Linkedin":
                featureId = 69;
                break;
            default:
                // -1 marks an unknown label; it reaches the default branch of the second switch,
                // and nothing opens.
                featureId = -1;
                break;
        }

        // The ids mean nothing beyond this method: each one only selects a branch below, where
        // runs of ids share a screen.
        switch (featureId) {
            case 0:
                // Check-in reports open profile statistics with BodyPartsOnly set to false, the
                // only branch that sets that extra to false.
                host.intent = new Intent(host.context, ProfileStatisticsActivity.class);
                this.host.intent.putExtra("BodyPartsOnly",false);
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                // Weight training, workout, acting and exercise analysis all open the same
                // body-part analysis for the saved user, tagged wtAnalysis. Running (5) and cardio
                // (6) build the same intent and differ only in that tag.
                host.intent = new Intent(host.context, BodyPartAnalysisActivity.class);
                // Preferences returns the empty string when no user id is stored, and the screen
                // then receives an empty customerUserId.
                this.host.intent.putExtra("customerUserId", Preferences.getInstance().getString( Preferences.userId, ""));
                this.host.intent.putExtra("BodyPartsOnly",true);
                screenType="wtAnalysis";
                host.intent.putExtra("screen", screenType);
                break;
            case 5:
                host.intent = new Intent(host.context, BodyPartAnalysisActivity.class);
                this.host.intent.putExtra("customerUserId", Preferences.getInstance().getString( Preferences.userId, ""));
                this.host.intent.putExtra("BodyPartsOnly",true);
                screenType="runningAnalysis";
                host.intent.putExtra("screen", screenType);
                break;
            case 6:
                host.intent = new Intent(host.context, BodyPartAnalysisActivity.class);
                this.host.intent.putExtra("customerUserId", Preferences.getInstance().getString( Preferences.userId, ""));
                this.host.intent.putExtra("BodyPartsOnly",true);
                screenType="cardioAnalysis";
                host.intent.putExtra("screen", screenType);
                break;
            case 7:
                host.intent = new Intent(host.context, PersonalRecordsActivity.class);
                break;
            case 8:
            case 9:
                // Volume graph and volume analysis labels (8 and 9) both open the exercise graph
                // screen without extras.
                host.intent = new Intent(host.context, ExerciseGraphActivity.class);
                break;
            case 10:
            case 11:
            case 12:
            case 13:
                // All four measurement labels open the measurement list with the default tag
                // homeFeatureAdapter under the key screen.
                host.intent = new Intent(host.context, MeasurementsListActivity.class);
                host.intent.putExtra("screen", screenType);
                break;
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                // The eleven plan and class labels, 14 to 24, share the workout days screen. It
                // receives the check-in id held statically in AppApplication, a silent-call flag,
                // and the default tag under the key screenType rather than screen.
                host.intent = new Intent(host.context, WorkoutDaysActivity.class);
                host.intent.putExtra("checkInID", AppApplication.checkInId);
                host.intent.putExtra("makeSilentCall",true);
                host.intent.putExtra("screenType", screenType);
                break;
            case 25:
                host.intent = new Intent(host.context, WorkoutActivity.class);
                // The exercise library opens the workout screen with the category id passed as the
                // string "1", not as a number.
                host.intent.putExtra("categoryId", "1");
                break;
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
                // Diet and meal plan labels, 26 to 31, open the diet days screen tagged home.
                host.intent = new Intent(host.context, DietDaysActivity.class);
                screenType="home";
                host.intent.putExtra("screen", screenType);
                break;
            case 32:
            case 33:
            case 34:
                host.intent = new Intent(host.context, DietAnalysisActivity.class);
                break;
            case 35:
                host.intent = new Intent(host.context, OffersActivity.class);
                break;
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
                // Plan and subscription labels, 36 to 41, depend on the static childFormFilled
                // flag. When it is set, the subscriptions screen opens; otherwise a confirm dialog
                // is shown, and its positive button leads to the child form through
                // AddChildDialogListener.
                if (AppApplication.childFormFilled) {
                    host.intent = new Intent(host.context, UserSubscriptionsActivity.class);
                } else {
                    textMsg = "Please add your child information before browsing plans";
                    AppUtils.showConfirmDialog(
                            host.context, textMsg,"Alert", "Ok", "",
                            new AddChildDialogListener( this)
                      );
                    // Returning here skips the startActivity at the end, which would otherwise
                    // launch whatever host.intent still holds from an earlier click.
                    return;
                }
                break;
            case 42:
            case 45:
                host.intent = new Intent(host.context, GoalListsActivity.class);
                break;
            case 43:
            case 44:
                // Both weight labels open the weight list, tagged weight under the key screenType.
                host.intent = new Intent(host.context, WeightListsActivity.class);
                screenType="weight";
                host.intent.putExtra("screenType", screenType);
                break;
            case 46:
            case 47:
            case 48:
                // Tool labels 46 to 48 open the calorie goal calculator with saveApiCall false
                // when the static showCalorieGoalTool flag is set; otherwise they open
                // PelsaNiaListActivity.
                if (AppApplication.showCalorieGoalTool) {
                    host.intent = new Intent(host.context, CalorieGoalActivity.class);
                    this.host.intent.putExtra("screenType", "homeCalculate");
                    this.host.intent.putExtra("saveApiCall",false);
                } else {
                    host.intent = new Intent(host.context, PelsaNiaListActivity.class);
                }
                break;
            case 49:
                host.intent = new Intent(host.context, TimelinePostActivity.class);
                break;
            case 50:
                host.intent = new Intent(host.context, PhysiotherapyAssessmentActivity.class);
                break;
            case 51:
            case 52:
            case 53:
                host.intent = new Intent(host.context, MyRecipesActivity.class);
                break;
            case 54:
            case 55:
            case 56:
                // The SHOW_OWN_PROGRAM string resource chooses the screen: the value "0" gives the
                // course list, and any other value gives VfnProgramActivity.
                if (host.context.getResources().getString(R.string.SHOW_OWN_PROGRAM).equalsIgnoreCase("0")) {
                    host.intent = new Intent(host.context, CourseListActivity.class);
                    // A null or empty selected service id is sent as an empty category id, so the
                    // course list always receives the extra.
                    if (AppApplication.selectedServiceId != null && !AppApplication.selectedServiceId.equalsIgnoreCase("")) {
                        host.intent.putExtra("categoryId", AppApplication.selectedServiceId);
                    } else {
                        host.intent.putExtra("categoryId", "");
                    }

                }
                else
                {
                    host.intent = new Intent(host.context, VfnProgramActivity.class);
                }
                break;
            case 57:
                host.intent = new Intent(host.context, TotalCheckInsActivity.class);
                // The timetable label opens total check-ins as TOTAL_CHECKINS, asking it to go to
                // the last record date.
                this.host.intent.putExtra("type","TOTAL_CHECKINS");
                this.host.intent.putExtra("goToLastRecordDate",true);
                break;
            case 58:
            case 59:
                host.intent = new Intent(host.context, AppointmentsActivity.class);
                break;
            case 60:
                // Browse Classes opens the class list; the Classes label (21) instead joins the
                // workout days group.
                host.intent = new Intent(host.context, ClassesListActivity.class);
                break;
            case 61:
                host.intent = new Intent(host.context, DiaryListActivity.class);
                break;
            case 62:
                host.intent = new Intent(host.context, WaterIntakeActivity.class);
                break;
            case 63:
            case 64:
                // Transformation and success-story labels share the testimonials screen.
                host.intent = new Intent(host.context, ClientTestimonials.class);
                break;
            case 65:
                // My Profile reuses the community profile screen with the saved user id and the
                // fixed user type Customer; these are the same extra keys that ClientClickListener
                // sends for other clients.
                host.intent = new Intent(host.context, CommunityProfileActivity.class);
                this.host.intent.putExtra("profileUserId", Preferences.getInstance().getString( Preferences.userId, ""));
                this.host.intent.putExtra("profileUserType", "Customer");
                break;
            case 66:
                // Social and website labels open a URL from a string resource with the platform's
                // VIEW action, so another app handles it. If no app can, startActivity throws
                // ActivityNotFoundException.
                host.intent = new Intent("android.intent.action.VIEW", Uri.parse(host.context.getResources().getString(R.string.facebook_url)));
                break;
            case 67:
                host.intent = new Intent("android.intent.action.VIEW", Uri.parse(host.context.getResources().getString(R.string.instagram_url)));
                break;
            case 68:
                host.intent = new Intent("android.intent.action.VIEW", Uri.parse(host.context.getResources().getString(R.string.website_url)));
                break;
            case 69:
                host.intent = new Intent("android.intent.action.VIEW", Uri.parse(host.context.getResources().getString(R.string.linkedin_url)));
                break;
            default:
                // Labels without a screen (including "Goals") open nothing
                return;

        }

        // Only branches that built a new intent reach this line, and host.intent keeps that intent
        // after the start.
        host.context.startActivity(host.intent);

    }

}
