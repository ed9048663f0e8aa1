/*
 * Supplies a RecyclerView with one tile per feature title, each showing an icon, the title text
 * and a loading indicator. One horizontal flag, set at construction, picks a horizontal or a
 * vertical row layout for every tile, and the view holder looks up the four child views once per
 * inflated row. On each bind the title is matched against a fixed set of strings to choose the
 * icon. The enabledItems list decides whether the indicator is shown, often under a key that
 * differs from the title itself. Taps on a tile go to HomeFeatureClickListener, which is given
 * this adapter and the holder.
 */
package app.dashboard.home.listeners.blog;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.hnw.dancity.R;

import app.util.AppUtils;
import app.util.Logger;
import app.util.Preferences;

import java.util.List;

public class FeatureListAdapter extends RecyclerView.Adapter<FeatureListAdapter.FeatureViewHolder> {

    public Intent intent;
    public List<String> titles;
    /**
     * Keys that switch on a tile's loading indicator; when the list is null, no tile shows it.
     * Keys are matched exactly and case-sensitively by List.contains, and are often not the tile's
     * own title: "Meal Plan", for example, looks for "Diet Plan".
     */
    public List<String> enabledItems;
    public Context context;
    /**
     * true gives every tile view type 1 and the horizontal layout; false gives type 2 and the
     * vertical layout.
     */
    public boolean horizontal;

    public FeatureListAdapter(Context context, List<String> titles, List<String> enabledItems, boolean horizontal) {
        this.context = context;
        this.titles = titles;
        this.enabledItems = enabledItems;
        this.horizontal = horizontal;
    }

    @NonNull
    @Override
    public FeatureListAdapter.FeatureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        FeatureViewHolder rcv;

        // Type 1 comes only from a horizontal adapter; any other type, including 2, gets the
        // vertical layout.
        if (viewType == 1) {
            v = LayoutInflater.from(context).inflate(R.layout.home_feature_horz_list, parent, false);
            rcv = new FeatureViewHolder(v);
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.home_feature_list, parent, false);
            rcv = new FeatureViewHolder(v);
        }

        return rcv;
    }

    @Override
    public void onBindViewHolder(@NonNull FeatureListAdapter.FeatureViewHolder holder, int position) {
        try {
            // Rows are recycled, so the indicator is hidden first and only the matching case below
            // turns it back on; otherwise a row could keep the indicator from the title it showed
            // before.
            AppUtils.hideViews(holder.loader);
            // The tint is applied only when this string resource is "1" (case ignored); SRC_IN
            // repaints the icon's visible pixels in the quick_action_bg colour and keeps its
            // shape.
            if (context.getResources().getString(R.string.QUICK_ACTION_BG_PRIMARY_COLOR).equalsIgnoreCase("1")) {
                holder.image.setColorFilter(ContextCompat.getColor(context, R.color.quick_action_bg), PorterDuff.Mode.SRC_IN);
            }

            // Titles are matched exactly and case-sensitively. A title that matches no case gets
            // no icon set and no indicator, but its label and click listener are still applied
            // below. For example, "Calorie Counter" with enabledItems ["Diet Plan"] gets the diet
            // plan icon and a visible indicator.
            switch (titles.get(position)) {
                case "Meal Plan":
                case "Diet Plan":
                case "Meal Planning":
                case "Meal Planner":
                    holder.image.setImageResource(R.drawable.new_diet_plan_icon);

                    // All four meal titles share one icon and test the "Diet Plan" key, not their
                    // own title.
                    if (enabledItems != null && enabledItems.contains("Diet Plan")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                case "Quantified Diet Plan":
                    holder.image.setImageResource(R.drawable.new_diet_plan_icon);

                    if (enabledItems != null && enabledItems.contains("Diet Plan")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                case "Recipes":
                case "Vegan Recipes":
                case "Healthy Delicasies":
                    holder.image.setImageResource(R.drawable.new_recipe_icon);

                    if (enabledItems != null && enabledItems.contains("Recipes")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                case "Weekly Diet Analysis":
                case "Meal Analysis":
                case "Diet Plan Analysis":
                    holder.image.setImageResource(R.drawable.new_diet_plan_analysis_icon);

                    if (enabledItems != null && enabledItems.contains("Weekly Diet Analysis")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                case "Calorie Counter":
                    holder.image.setImageResource(R.drawable.new_diet_plan_icon);

                    if (enabledItems != null && enabledItems.contains("Diet Plan")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                // There is no break here: "Body Measurement" first checks its own key and then
                // runs the shared measurement code. With ["Measurements"] it shows the indicator
                // through the later check. With ["Body Measurement"] the indicator stays visible,
                // because the later check can only show it, never hide it.
                case "Body Measurement":
                    if (enabledItems != null && enabledItems.contains("Body Measurement")) {
                        AppUtils.showViews(holder.loader);
                    }
                    // falls through to the shared measurement handling
                case "Measurement":
                case "Physique Logger":
                case "Progress":
                    holder.image.setImageResource(R.drawable.new_measurement_icon);
                    if (enabledItems != null && enabledItems.contains("Measurements")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                case "Personal Records":
                    holder.image.setImageResource(R.drawable.new_exercise_graph_icon);

                    if (enabledItems != null && enabledItems.contains("Personal Record")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                case "Workout Plan":
                case "Structural Workout Plan":
                case "My Exercise Plan":
                case "My Running Program":
                case "Exercise Library":
                case "Fitness and Recipes":
                    holder.image.setImageResource(R.drawable.new_workout_plan_icon);

                    if (enabledItems != null && enabledItems.contains("Workout Plan")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                case "Acting Plan":
                    holder.image.setImageResource(R.drawable.new_workout_plan_icon);

                    if (enabledItems != null && enabledItems.contains("Workout Plan")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                case "Yoga Plan":
                case "Exercise Plan":
                case "Yoga Classes":
                case "Classes":
                    holder.image.setImageResource(R.drawable.new_yoga_icon);

                    if (enabledItems != null && enabledItems.contains("Workout Plan")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                case "Exercise Analysis":
                case "Acting Analysis":
                case "Workout Analysis":
                case "Weight Training Analysis":
                    holder.image.setImageResource(R.drawable.new_workout_analysis_icon);

                    // Any one of the three analysis keys is enough to show the indicator for all
                    // four analysis titles.
                    if (enabledItems != null && (enabledItems.contains("Weight Training Analysis") || enabledItems.contains("Workout Analysis") || enabledItems.contains("Exercise Analysis"))) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                case "Exercise Volume Analysis":
                case "Exercise Volume Graphs":
                    holder.image.setImageResource(R.drawable.new_exercise_graph_icon);

                    if (enabledItems != null && enabledItems.contains("Exercise Graphs")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                case "Running Analysis":
                    holder.image.setImageResource(R.drawable.new_running_analysis_icon);

                    if (enabledItems != null && enabledItems.contains("Running Analysis")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                case "Cardio Analysis":
                    holder.image.setImageResource(R.drawable.new_cardio_analysis_icon);

                    if (enabledItems != null && enabledItems.contains("Cardio Analysis")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                // There is no break here: "Subscription" checks its own key and then falls into
                // the shared code, which can also show the indicator for the "Subscriptions" key;
                // either key is enough.
                case "Subscription":
                    if (enabledItems != null && enabledItems.contains("Subscription")) {
                        AppUtils.showViews(holder.loader);
                    }
                    // falls through to the shared subscriptions handling
                case "Subscriptions":
                case "My Subscriptions":
                case "My Plans":
                case "Membership":
                case "Diet Packages":
                    holder.image.setImageResource(R.drawable.new_subscriptions_icon);

                    if (enabledItems != null && enabledItems.contains("Subscriptions")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                // Success story tiles only set an icon; they have no key and never show the
                // indicator.
                case "Our Transformations":
                case "Success Story":
                    holder.image.setImageResource(R.drawable.new_success_story_icon);
                    break;

                case "Goals":
                    if (enabledItems != null && enabledItems.contains("Goals")) {
                        AppUtils.showViews(holder.loader);
                    }

                    AppUtils.loadImageResource(context, holder.image, R.drawable.goals);
                    holder.image.setImageResource(R.drawable.new_log_weight_icon);
                    break;

                case "Offers":
                    holder.image.setImageResource(R.drawable.new_offers_icon);

                    if (enabledItems != null && enabledItems.contains("Offers")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                // The profile tile shows the user's stored picture address instead of a fixed
                // icon, and it never shows the indicator.
                case "My Profile":

                    // The stored address is used only when, after trimming, it is non-empty and
                    // differs (case ignored) from a fixed base address; an empty value or that
                    // base address falls back to the bundled user drawable.
                    if (!Preferences.getInstance().getString(Preferences.userDpUrl, "").trim().equalsIgnoreCase("") && !Preferences.getInstance().getString(Preferences.userDpUrl, "").trim().equalsIgnoreCase("https://www.media-host.example/static/")) {
                        AppUtils.loadImageFlagged(context, holder.image, Preferences.getInstance().getString(Preferences.userDpUrl, ""), false);
                    } else {
                        AppUtils.loadImageResource(context, holder.image, R.drawable.ic_user_color);
                    }

                    break;

                case "Programs":
                case "Courses":
                case "Workout Routines":
                    holder.image.setImageResource(R.drawable.new_courses_icon);

                    if (enabledItems != null && enabledItems.contains("Courses")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                case "Log Weight":
                case "Weight Logger":
                    holder.image.setImageResource(R.drawable.new_log_weight_icon);

                    if (enabledItems != null && enabledItems.contains("Log Weight")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                case "Timetable":
                    holder.image.setImageResource(R.drawable.new_timetable_icon);

                    if (enabledItems != null && enabledItems.contains("Timetable")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                case "Appointments":
                case "My Appointments":
                    holder.image.setImageResource(R.drawable.new_timetable_icon);

                    if (enabledItems != null && enabledItems.contains("My Appointments")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                case "Browse Classes":
                    holder.image.setImageResource(R.drawable.new_timetable_icon);

                    // "Browse Classes" is tied to the "Classes" key, while the "Classes" title
                    // itself, in the yoga group above, checks "Workout Plan".
                    if (enabledItems != null && enabledItems.contains("Classes")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                case "Diary":
                    holder.image.setImageResource(R.drawable.diary_icon);

                    if (enabledItems != null && enabledItems.contains("Diary")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                case "My Timeline":
                    holder.image.setImageResource(R.drawable.new_my_timeline_icon);

                    if (enabledItems != null && enabledItems.contains("My Timeline")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                // "Form" shares the "My Timeline" key but uses a different icon.
                case "Form":
                    holder.image.setImageResource(R.drawable.timeline_icon);

                    if (enabledItems != null && enabledItems.contains("My Timeline")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                case "Hydration":
                    holder.image.setImageResource(R.drawable.new_water_intake_icon);

                    if (enabledItems != null && enabledItems.contains("Hydration")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                case "Acting & Fitness":
                case "Tools":
                case "Fitness Tools":
                    holder.image.setImageResource(R.drawable.new_fitness_tools_icon);

                    if (enabledItems != null && enabledItems.contains("Fitness Tools")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                case "Fitness Goals":
                    holder.image.setImageResource(R.drawable.fitness_goals);
                    if (enabledItems != null && enabledItems.contains("Fitness Goals")) {
                        AppUtils.showViews(holder.loader);
                    }
                    break;

                // Social link tiles and the check-in report tile set only an icon and never show
                // the indicator.
                case "Facebook":

                    holder.image.setImageResource(R.drawable.new_facebook_icon);

                    break;

                case "Instagram":
                    holder.image.setImageResource(R.drawable.new_instagram_icon);

                    break;

                case "Website":

                    holder.image.setImageResource(R.drawable.new_website_icon);

                    break;

                case "Linkedin":
                    holder.image.setImageResource(R.drawable.new_linkedin_icon);

                    break;

                case "Check-In Reports":
                    holder.image.setImageResource(R.drawable.workout_report);

                    break;
            }

            // The label always shows the raw title, even for titles that matched no case.
            holder.label.setText(titles.get(position));
            // A new listener is attached on every bind and replaces the one a recycled row had; it
            // gets this adapter and the holder so it can resolve the tapped tile.
            holder.container.setOnClickListener(new HomeFeatureClickListener(this, holder));

        } catch (Exception e) {
            // Any exception is logged and swallowed, so a failure stops binding at that step and
            // never reaches the label or the click listener.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the titles list directly, so that list must be non-null.
        return titles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, so all rows of one adapter share one layout.
        if (this.horizontal)
            return 1;
        else
            return 2;
    }

    /**
     * Non-static inner class holding the four views of one row, which are looked up once when the
     * row is inflated.
     */
    public class FeatureViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView image;
        public TextView label;
        public SpinKitView loader;

        public FeatureViewHolder(View view) {
            super(view);
            // Both row layouts are expected to supply these ids with these view classes; a view of
            // another class makes its cast throw ClassCastException while the holder is built.
            container = (LinearLayout) view.findViewById(R.id.mainContainer);
            image = (ImageView) view.findViewById(R.id.featureImg);
            // The view behind the notificationFeatureImg id is the spinner used as each tile's
            // indicator.
            loader = (SpinKitView) view.findViewById(R.id.notificationFeatureImg);
            label = (TextView) view.findViewById(R.id.featureLbl);
        }
    }
}
