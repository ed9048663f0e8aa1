/*
 * Shows a list of earlier set logs in a RecyclerView, with one of eighteen row layouts chosen by a
 * single logType string that applies to the whole list. getItemViewType turns logType into an
 * integer. onCreateViewHolder uses that integer to inflate a layout and wrap it in a matching
 * holder class. onBindViewHolder sends each row to the bind method for that type, which fills the
 * views from one SetLogDO. Every bind method shows the column header only on row 0, writes "--"
 * for a missing value, and logs any exception instead of letting it escape.
 */
package app.workout.previouslog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.Logger;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.hnw.dancity.R;

import java.util.List;

/**
 * The adapter is typed on the base RecyclerView.ViewHolder, so each bind method must cast the
 * holder to the class that onCreateViewHolder built for the same view type; a wrong pairing would
 * throw ClassCastException.
 */
public class PreviousSetLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used by onCreateViewHolder to get a LayoutInflater and by every bind method when it applies
     * the semibold typeface.
     */
    public Context context;
    /**
     * Kept as the caller passed it, with no copy. getItemCount and onBindViewHolder read it
     * directly, so it must not be null, and any change the caller makes shows only after the
     * adapter is notified.
     */
    public List<SetLogDO> setLogs;
    // selects the row layout, see getItemViewType
    public String logType;

    /**
     * Stores the three arguments without checking them. A null logType is accepted and makes every
     * row the reps-and-weight type.
     */
    public PreviousSetLogAdapter(Context context, List<SetLogDO> setLogs, String logType) {
        this.context = context;
        this.setLogs = setLogs;
        this.logType = logType;
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size. An empty list gives no rows, and so no header either,
        // because headers are drawn only on the row at position 0.
        return setLogs.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position is never read, so every row in one adapter gets the same type. For example,
        // logType "12" returns 12, which builds a DistancePaceSetsHolder and binds with
        // bindDistancePaceSets. The strings are digits, so equalsIgnoreCase acts like equals here.
        // Any text not listed, including "8" or " 12" with a space, reaches the final else and
        // returns 1.
        if (logType != null) {
            if (logType.equalsIgnoreCase("1"))
                return 1;
            else if (logType.equalsIgnoreCase("2"))
                return 2;
            else if (logType.equalsIgnoreCase("3"))
                return 3;
            else if (logType.equalsIgnoreCase("4"))
                return 4;
            else if (logType.equalsIgnoreCase("5"))
                return 5;
            else if (logType.equalsIgnoreCase("6"))
                return 6;
            else if (logType.equalsIgnoreCase("7"))
                return 7;
            else if (logType.equalsIgnoreCase("9"))
                return 9;
            else if (logType.equalsIgnoreCase("10"))
                return 10;
            else if (logType.equalsIgnoreCase("11"))
                return 11;
            else if (logType.equalsIgnoreCase("12"))
                return 12;
            else if (logType.equalsIgnoreCase("13"))
                return 13;
            else if (logType.equalsIgnoreCase("14"))
                return 14;
            else if (logType.equalsIgnoreCase("15"))
                return 15;
            else if (logType.equalsIgnoreCase("16"))
                return 16;
            else if (logType.equalsIgnoreCase("17"))
                return 17;
            else if (logType.equalsIgnoreCase("18"))
                return 18;
            else if (logType.equalsIgnoreCase("19"))
                return 19;
            else return 1;
        }
        // A null logType skips the whole chain and also gives type 1, the reps-and-weight row.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each layout is inflated against parent with attachToRoot false, which gives correct
        // layout params and leaves attaching to RecyclerView. Several types share one layout file
        // and differ only in holder class: 1 and 12 share the reps-weight layout, 5, 14, 15 and 16
        // share the name-reps layout, 7, 9, 17 and 18 share the name-reps-time layout, 10, 11 and
        // 13 share the time-time-speed layout, and 4 and 19 share the only-time layout.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.show_reps_weight_previous_log, parent, false);
            return new RepsWeightHolder(itemView);
        } else if (viewType == 2) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.show_time_distance_set_previous_log, parent, false);
            return new TimeDistanceCaloriesHolder(itemView);
        } else if (viewType == 3) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.show_only_reps_set_previous_log, parent, false);
            return new RepsHolder(itemView);
        } else if (viewType == 4) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.show_only_time_set_previous_log, parent, false);
            return new TimeHolder(itemView);
        } else if (viewType == 5) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.show_name_reps_set_previous_log, parent, false);
            return new NameRepsHolder(itemView);
        } else if (viewType == 6) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.show_name_time_set_previous_log, parent, false);
            return new NameTimeHolder(itemView);
        } else if (viewType == 7) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.show_name_reps_time_set_previous_log, parent, false);
            return new NameRepsTimeHolder(itemView);
        } else if (viewType == 9) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.show_name_reps_time_set_previous_log, parent, false);
            return new DistanceSpeedSetsHolder(itemView);
        } else if (viewType == 10) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.show_time_time_speed_set_previous_log, parent, false);
            return new DistanceTimeSecondaryRepsHolder(itemView);
        } else if (viewType == 11) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.show_time_time_speed_set_previous_log, parent, false);
            return new DistanceTimeSpeedSetsHolder(itemView);
        } else if (viewType == 12) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.show_reps_weight_previous_log, parent, false);
            return new DistancePaceSetsHolder(itemView);
        } else if (viewType == 13) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.show_time_time_speed_set_previous_log, parent, false);
            return new TimeDistancePaceSetsHolder(itemView);
        } else if (viewType == 14) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.show_name_reps_set_previous_log, parent, false);
            return new DistanceSpeedHolder(itemView);
        } else if (viewType == 15) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.show_name_reps_set_previous_log, parent, false);
            return new DistanceTimeHolder(itemView);
        } else if (viewType == 16) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.show_name_reps_set_previous_log, parent, false);
            return new DistancePaceHolder(itemView);
        } else if (viewType == 17) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.show_name_reps_time_set_previous_log, parent, false);
            return new DistanceTimePaceHolder(itemView);
        } else if (viewType == 18) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.show_name_reps_time_set_previous_log, parent, false);
            return new DistanceTimeSpeedHolder(itemView);
        } else if (viewType == 19) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.show_only_time_set_previous_log, parent, false);
            return new DistanceHolder(itemView);
        } else {
            // Reached only for a type not listed above. getItemViewType never returns such a
            // value, and this fallback matches its default of 1.
            View itemView = LayoutInflater.from(context).inflate(R.layout.show_reps_weight_previous_log, parent, false);
            return new RepsWeightHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception here is logged and the row is left as the recycled holder last showed it.
        // Each bind method has its own try as well, so this catch mostly sees failures from
        // reading the list.
        try {
            // Throws IndexOutOfBoundsException if the list shrank and the adapter was not
            // notified. The catch below handles it.
            SetLogDO set = setLogs.get(position);
            // Switches on the holder's own view type rather than reading logType again. That type
            // is the one onCreateViewHolder used, so the cast inside each bind method matches the
            // holder class even if the public logType field changes later.
            switch (holder.getItemViewType()) {
                case 1:
                    bindRepsWeight(holder, position, set);
                    break;
                case 2:
                    bindTimeDistanceCalories(holder, position, set);
                    break;
                case 3:
                    bindReps(holder, position, set);
                    break;
                case 4:
                    bindTime(holder, position, set);
                    break;
                case 5:
                    bindNameReps(holder, position, set);
                    break;
                case 6:
                    bindNameTime(holder, position, set);
                    break;
                case 7:
                    bindNameRepsTime(holder, position, set);
                    break;
                // There is no case 8, and no default is needed: getItemViewType returns only 1 to
                // 7 and 9 to 19, and each of those has a case.
                case 9:
                    bindDistanceSpeedSets(holder, position, set);
                    break;
                case 10:
                    bindDistanceTimeSecondaryReps(holder, position, set);
                    break;
                case 11:
                    bindDistanceTimeSpeedSets(holder, position, set);
                    break;
                case 12:
                    bindDistancePaceSets(holder, position, set);
                    break;
                case 13:
                    bindTimeDistancePaceSets(holder, position, set);
                    break;
                case 14:
                    bindDistanceSpeed(holder, position, set);
                    break;
                case 15:
                    bindDistanceTime(holder, position, set);
                    break;
                case 16:
                    bindDistancePace(holder, position, set);
                    break;
                case 17:
                    bindDistanceTimePace(holder, position, set);
                    break;
                case 18:
                    bindDistanceTimeSpeed(holder, position, set);
                    break;
                case 19:
                    bindDistance(holder, position, set);
                    break;
            }
        } catch (Exception e) {
            // Only the exception message is logged. The stack trace is not passed on.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * set Distance only
     */
    public final void bindDistance(RecyclerView.ViewHolder holder, int position, SetLogDO set) {
        // Fills a single distance column. The title text is written on every bind, not taken from
        // the layout.
        try {
            // Stays as the placeholder unless both the distance and its unit are non-empty.
            String distance = "--";

            // the column header is shown on the first row only
            if (position == 0) {
                // The hide branch is needed because holders are recycled: a holder first bound at
                // position 0 and later reused further down would otherwise keep its header
                // visible.
                AppUtils.showViews(((DistanceHolder) holder).header);
            } else {
                AppUtils.hideViews(((DistanceHolder) holder).header);
            }
            AppUtils.applySemiboldTypeface(context, ((DistanceHolder) holder).tvDistanceTitle);
            ((DistanceHolder) holder).tvDistanceTitle.setText("Distance");

            // Both the value and the unit must be non-null and non-empty. For example, distance
            // "5" with unit "km" shows "5 km", while "5" with an empty unit shows "--", not a bare
            // number.
            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("")
                    && set.getDistanceUnit() != null && !set.getDistanceUnit().equalsIgnoreCase("")) {
                distance = set.getDistance() + " " + set.getDistanceUnit();
            }

            ((DistanceHolder) holder).tvDistance.setText(distance);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * set Reps only
     */
    public final void bindReps(RecyclerView.ViewHolder holder, int position, SetLogDO set) {
        // Fills the reps column. The set number comes from the row position, not from the log.
        try {
            if (position == 0) {
                AppUtils.showViews(((RepsHolder) holder).header);
            } else {
                AppUtils.hideViews(((RepsHolder) holder).header);
            }
            // Styles the set and reps titles but leaves their text as the layout defines it.
            AppUtils.applySemiboldTypeface(context, ((RepsHolder) holder).tvSetTitle, ((RepsHolder) holder).tvRepsTitle);

            String reps = "--";
            // The set number (position + 1) is written inside this check, so it is set only on
            // rows whose reps value is present. The reps text itself is written in every case, as
            // either the value or "--".
            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("") ) {
                ((RepsHolder) holder).tvSetIndex.setText(String.valueOf(position + 1));
                reps = set.getReps();
            }
            ((RepsHolder) holder).tvReps.setText(reps);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    /**
     * set time only
     */
    public final void bindTime(RecyclerView.ViewHolder holder, int position, SetLogDO set) {
        // Fills one time column made from the time value and its unit.
        try {
            if (position == 0) {
                AppUtils.showViews(((TimeHolder) holder).header);
            } else {
                AppUtils.hideViews(((TimeHolder) holder).header);
            }
            AppUtils.applySemiboldTypeface(context, ((TimeHolder) holder).tvTimeTitle);

            String time = "--";
            // Both branches write the same field. Time "30" with unit "sec" shows "30 sec", and a
            // missing unit shows "--".
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("") && set.getTimeUnit() != null
                    && !set.getTimeUnit().equalsIgnoreCase("")) {
                time = set.getTime() + " " + set.getTimeUnit();
                ((TimeHolder) holder).tvTime.setText(time);

            } else {
                ((TimeHolder) holder).tvTime.setText(time);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * set name, reps only
     */
    public final void bindNameReps(RecyclerView.ViewHolder holder, int position, SetLogDO set) {
        // Fills the exercise-name and reps columns. Each column falls back to "--" on its own, so
        // a row can show a name with "--" reps.
        try {
            if (position == 0) {
                AppUtils.showViews(((NameRepsHolder) holder).header);
            } else {
                AppUtils.hideViews(((NameRepsHolder) holder).header);
            }
            AppUtils.applySemiboldTypeface(context, ((NameRepsHolder) holder).tvNameTitle, ((NameRepsHolder) holder).tvRepsTitle);

            // Both start as the placeholder, so a null or empty field from the log never reaches
            // the TextView.
            String name = "--", reps = "--";

            if (set.getExerciseName() != null && !set.getExerciseName().equalsIgnoreCase("")) {
                name = set.getExerciseName();
            }

            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("")) {
                reps = set.getReps();
            }

            ((NameRepsHolder) holder).tvName.setText(name);
            ((NameRepsHolder) holder).tvReps.setText(reps);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * set name, time only
     */
    public final void bindNameTime(RecyclerView.ViewHolder holder, int position, SetLogDO set) {
        // Fills the exercise-name and time columns. The time column needs both value and unit to
        // be present.
        try {
            if (position == 0) {
                AppUtils.showViews(((NameTimeHolder) holder).header);
            } else {
                AppUtils.hideViews(((NameTimeHolder) holder).header);
            }
            AppUtils.applySemiboldTypeface(context, ((NameTimeHolder) holder).tvNameTitle, ((NameTimeHolder) holder).tvTimeTitle);

            String name = "--", time = "--";

            if (set.getExerciseName() != null && !set.getExerciseName().equalsIgnoreCase("")) {
                name = set.getExerciseName();
            }

            // Time is shown only with its unit. For example, "2" and "min" give "2 min".
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("") && set.getTimeUnit() != null
                    && !set.getTimeUnit().equalsIgnoreCase("")) {
                time = set.getTime() + " " + set.getTimeUnit();
            }
            ((NameTimeHolder) holder).tvName.setText(name);
            ((NameTimeHolder) holder).tvTime.setText(time);


        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * set name, reps and time only
     */
    public final void bindNameRepsTime(RecyclerView.ViewHolder holder, int position, SetLogDO set) {
        // Fills the name, reps and time columns. The three checks are independent and their order
        // does not matter, since all texts are written only after all three are decided.
        try {
            if (position == 0) {
                AppUtils.showViews(((NameRepsTimeHolder) holder).header);
            } else {
                AppUtils.hideViews(((NameRepsTimeHolder) holder).header);
            }
            AppUtils.applySemiboldTypeface(context, ((NameRepsTimeHolder) holder).tvNameTitle, ((NameRepsTimeHolder) holder).tvRepsTitle, ((NameRepsTimeHolder) holder).tvTimeTitle);

            // Every column starts as "--" and is replaced only when its source field is present.
            String name = "--", reps = "--", time = "--";

            if (set.getExerciseName() != null && !set.getExerciseName().equalsIgnoreCase("")) {
                name = set.getExerciseName();
            }

            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("")) {
                reps = set.getReps();
            }

            // Unlike name and reps, time needs both the value and the unit to be non-empty.
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("") && set.getTimeUnit() != null && !set.getTimeUnit().equalsIgnoreCase("")) {
                time = set.getTime() + " " + set.getTimeUnit();
            }

            ((NameRepsTimeHolder) holder).tvName.setText(name);
            ((NameRepsTimeHolder) holder).tvReps.setText(reps);
            ((NameRepsTimeHolder) holder).tvTime.setText(time);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    /**
     * set reps and weight only
     */
    public final void bindRepsWeight(RecyclerView.ViewHolder holder, int position, SetLogDO set) {
        // Fills the set number, weight and reps columns. This is also the type used for unknown or
        // missing logType values.
        try {
            // Makes the set-index view visible on every bind, whatever visibility the layout gave
            // it.
            AppUtils.showViews(((RepsWeightHolder) holder).tvSetIndex);
            AppUtils.applySemiboldTypeface(context, ((RepsWeightHolder) holder).tvSetTitle, ((RepsWeightHolder) holder).tvWeightTitle, ((RepsWeightHolder) holder).tvRepsTitle);
            // The title typefaces are applied before the header visibility is set, so styling
            // happens even on rows whose header will be hidden.
            if (position == 0) {
                AppUtils.showViews(((RepsWeightHolder) holder).header);
            } else {
                AppUtils.hideViews(((RepsWeightHolder) holder).header);
            }

            ((RepsWeightHolder) holder).tvSetIndex.setText(String.valueOf(position + 1));

            // Weight is built from the poundage value and its unit. For example, "60" with "kg"
            // gives "60 kg". If either part is null or empty, "--" is shown.
            String weight = "--";
            if (set.getPoundage() != null && !set.getPoundage().equalsIgnoreCase("") && set.getPoundageUnit() != null
                    && !set.getPoundageUnit().equalsIgnoreCase("")) {
                weight = set.getPoundage() + " " + set.getPoundageUnit();
            }

            ((RepsWeightHolder) holder).tvWeight.setText(weight);

            // Reps is shown as stored, with no unit.
            String reps = "--";
            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("")) {
                reps = set.getReps();
            }

            ((RepsWeightHolder) holder).tvReps.setText(reps);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * set time, distance and calories only
     */
    public final void bindTimeDistanceCalories(RecyclerView.ViewHolder holder, int position, SetLogDO set) {
        // Fills the time, distance and calories columns. Each one is shown only when its value and
        // unit are both present.
        try {
            if (position == 0) {
                AppUtils.showViews(((TimeDistanceCaloriesHolder) holder).header);
            } else {
                AppUtils.hideViews(((TimeDistanceCaloriesHolder) holder).header);
            }
            AppUtils.applySemiboldTypeface(context, ((TimeDistanceCaloriesHolder) holder).tvTimeTitle, ((TimeDistanceCaloriesHolder) holder).tvDistanceTitle,
                    ((TimeDistanceCaloriesHolder) holder).tvCaloriesTitle);

            // The variable named reps holds the calories text in this method and is written to
            // tvCalories below.
            String time = "--", reps = "--", distance = "--";

            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("") && set.getTimeUnit() != null && !set.getTimeUnit().equalsIgnoreCase("")) {
                time = set.getTime() + " " + set.getTimeUnit();
            }

            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("") && set.getDistanceUnit() != null && !set.getDistanceUnit().equalsIgnoreCase("")) {
                distance = set.getDistance() + " " + set.getDistanceUnit();
            }

            // Calories "250" with unit "kcal" becomes "250 kcal". A missing unit leaves "--".
            if (set.getCalories() != null && !set.getCalories().equalsIgnoreCase("") && set.getCaloriesUnit() != null && !set.getCaloriesUnit().equalsIgnoreCase("")) {
                reps = set.getCalories() + " " + set.getCaloriesUnit();
            }

            ((TimeDistanceCaloriesHolder) holder).tvTime.setText(time);
            ((TimeDistanceCaloriesHolder) holder).tvDistance.setText(distance);
            ((TimeDistanceCaloriesHolder) holder).tvCalories.setText(reps);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    /**
     * set distance, secondary distance and sets, with the speed in the titles
     */
    public final void bindDistanceSpeedSets(RecyclerView.ViewHolder holder, int position, SetLogDO set) {
        // Fills distance, secondary distance and the sets count. The log's speed value appears
        // only in the second column title.
        try {
            AppUtils.applySemiboldTypeface(context, ((DistanceSpeedSetsHolder) holder).tvDistanceTitle, ((DistanceSpeedSetsHolder) holder).tvSecondaryDistanceTitle,
                    ((DistanceSpeedSetsHolder) holder).tvSetsTitle);

            // The first title always says Fast. Only the secondary distance title takes the log's
            // speed value, and it falls back to "Fast" when that value is empty.
            String speed = "Fast";
            String distance = "--", secondaryDistance = "--";

            ((DistanceSpeedSetsHolder) holder).tvDistanceTitle.setText("Distance \nSpeed (Fast)");
            // For example, speed "Slow" gives the title "Distance \nSpeed(Slow)". Unlike the first
            // title, there is no space before the parenthesis.
            if (set.getSpeedValue() != null && !set.getSpeedValue().equalsIgnoreCase("")) {
                speed = set.getSpeedValue();
            }
            ((DistanceSpeedSetsHolder) holder).tvSecondaryDistanceTitle.setText("Distance \nSpeed(" + speed + ")");

            ((DistanceSpeedSetsHolder) holder).tvSetsTitle.setText("Sets");

            // Titles are set before the header visibility is decided, so the titles are up to date
            // whenever a recycled holder lands on row 0.
            if (position == 0) {
                AppUtils.showViews(((DistanceSpeedSetsHolder) holder).header);
            } else {
                AppUtils.hideViews(((DistanceSpeedSetsHolder) holder).header);
            }

            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("") && set.getDistanceUnit() != null && !set.getDistanceUnit().equalsIgnoreCase("")) {
                distance = set.getDistance() + " " + set.getDistanceUnit();
            }

            // The secondary distance needs both getSecondaryDistance and getSecondaryDistanceUnits
            // to be non-empty. For example, "200" with "m" gives "200 m".
            if (set.getSecondaryDistance() != null && !set.getSecondaryDistance().equalsIgnoreCase("") && set.getSecondaryDistanceUnits() != null && !set.getSecondaryDistanceUnits().equalsIgnoreCase("")) {
                secondaryDistance = set.getSecondaryDistance() + " " + set.getSecondaryDistanceUnits();
            }

            ((DistanceSpeedSetsHolder) holder).tvDistance.setText(distance);
            ((DistanceSpeedSetsHolder) holder).tvSecondaryDistance.setText(secondaryDistance);

            // The reps value fills the column titled Sets.
            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("")) {
                ((DistanceSpeedSetsHolder) holder).tvReps.setText(set.getReps());
            } else {
                ((DistanceSpeedSetsHolder) holder).tvReps.setText("--");
            }


        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * set Distance, Pace and sets(reps) only
     */
    public final void bindDistancePaceSets(RecyclerView.ViewHolder holder, int position, SetLogDO set) {
        // Fills the distance, pace and set columns, setting all three titles in code.
        try {
            // Makes tvDistance visible on every bind, whatever visibility the reps-weight layout
            // that this type shares gives it.
            AppUtils.showViews(((DistancePaceSetsHolder) holder).tvDistance);
            AppUtils.applySemiboldTypeface(context, ((DistancePaceSetsHolder) holder).tvDistanceTitle, ((DistancePaceSetsHolder) holder).tvPaceTitle,
                    ((DistancePaceSetsHolder) holder).tvSetTitle);

            // The title above the reps value reads Set, singular, in this type.
            String distance = "--", pace = "--", reps = "--";

            ((DistancePaceSetsHolder) holder).tvDistanceTitle.setText("Distance");
            ((DistancePaceSetsHolder) holder).tvPaceTitle.setText("Pace");
            ((DistancePaceSetsHolder) holder).tvSetTitle.setText("Set");

            if (position == 0) {
                AppUtils.showViews(((DistancePaceSetsHolder) holder).header);
            } else {
                AppUtils.hideViews(((DistancePaceSetsHolder) holder).header);
            }

            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("") && set.getDistanceUnit() != null && !set.getDistanceUnit().equalsIgnoreCase("")) {
                distance = set.getDistance() + " " + set.getDistanceUnit();
            }

            // Pace is shown exactly as stored, with no unit added, unlike distance.
            if (set.getPace() != null && !set.getPace().equalsIgnoreCase("")) {
                pace = set.getPace();
            }

            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("")) {
                reps = set.getReps();
            }

            ((DistancePaceSetsHolder) holder).tvDistance.setText(distance);
            ((DistancePaceSetsHolder) holder).tvPace.setText(pace);
            ((DistancePaceSetsHolder) holder).tvReps.setText(reps);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * set distance, time and speed only
     */
    public final void bindDistanceTimeSpeed(RecyclerView.ViewHolder holder, int position, SetLogDO set) {
        // Fills the distance, time and speed columns. Speed here is a plain value column, not part
        // of a title.
        try {
            AppUtils.applySemiboldTypeface(context, ((DistanceTimeSpeedHolder) holder).tvDistanceTitle, ((DistanceTimeSpeedHolder) holder).tvTimeTitle,
                    ((DistanceTimeSpeedHolder) holder).tvSpeedTitle);

            // Speed defaults to "--" here, while the titled variants default their speed to
            // "Fast".
            String distance = "--", time = "--", speed = "--";

            ((DistanceTimeSpeedHolder) holder).tvDistanceTitle.setText("Distance");
            ((DistanceTimeSpeedHolder) holder).tvTimeTitle.setText("Time");
            ((DistanceTimeSpeedHolder) holder).tvSpeedTitle.setText("Speed");

            if (position == 0) {
                AppUtils.showViews(((DistanceTimeSpeedHolder) holder).header);
            } else {
                AppUtils.hideViews(((DistanceTimeSpeedHolder) holder).header);
            }

            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("") && set.getDistanceUnit() != null && !set.getDistanceUnit().equalsIgnoreCase("")) {
                distance = set.getDistance() + " " + set.getDistanceUnit();
            }

            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("") && set.getTimeUnit() != null && !set.getTimeUnit().equalsIgnoreCase("")) {
                time = set.getTime() + " " + set.getTimeUnit();
            }

            // The raw speed value is shown with no unit. For example, "Fast" or "12" appear as
            // stored.
            if (set.getSpeedValue() != null && !set.getSpeedValue().equalsIgnoreCase("")) {
                speed = set.getSpeedValue();
            }

            ((DistanceTimeSpeedHolder) holder).tvDistance.setText(distance);
            ((DistanceTimeSpeedHolder) holder).tvTime.setText(time);
            ((DistanceTimeSpeedHolder) holder).tvSpeed.setText(speed);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * set distance, time, pace and sets
     */
    public final void bindTimeDistancePaceSets(RecyclerView.ViewHolder holder, int position, SetLogDO set) {
        // Fills four columns: time, distance, pace and sets. Time and distance need a unit, while
        // pace and reps are shown as stored.
        try {
            AppUtils.applySemiboldTypeface(context, ((TimeDistancePaceSetsHolder) holder).tvDistanceTitle, ((TimeDistancePaceSetsHolder) holder).tvTimeTitle,
                    ((TimeDistancePaceSetsHolder) holder).tvPaceTitle, ((TimeDistancePaceSetsHolder) holder).tvSetsTitle);

            // All four texts start as "--", so a log with only a distance shows "--" in the other
            // three.
            String distance = "--", pace = "--", time = "--", reps = "--";

            ((TimeDistancePaceSetsHolder) holder).tvDistanceTitle.setText("Distance");
            ((TimeDistancePaceSetsHolder) holder).tvTimeTitle.setText("Time");
            ((TimeDistancePaceSetsHolder) holder).tvPaceTitle.setText("Pace");
            ((TimeDistancePaceSetsHolder) holder).tvSetsTitle.setText("Sets");

            if (position == 0) {
                AppUtils.showViews(((TimeDistancePaceSetsHolder) holder).header);
            } else {
                AppUtils.hideViews(((TimeDistancePaceSetsHolder) holder).header);
            }

            // Time is checked before distance here, but each column is decided on its own, so the
            // order has no effect on the output.
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("") && set.getTimeUnit() != null && !set.getTimeUnit().equalsIgnoreCase("")) {
                time = set.getTime() + " " + set.getTimeUnit();
            }

            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("") && set.getDistanceUnit() != null && !set.getDistanceUnit().equalsIgnoreCase("")) {
                distance = set.getDistance() + " " + set.getDistanceUnit();
            }

            if (set.getPace() != null && !set.getPace().equalsIgnoreCase("")) {
                pace = set.getPace();
            }

            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("")) {
                reps = set.getReps();
            }

            ((TimeDistancePaceSetsHolder) holder).tvTime.setText(time);
            ((TimeDistancePaceSetsHolder) holder).tvDistance.setText(distance);
            ((TimeDistancePaceSetsHolder) holder).tvPace.setText(pace);
            ((TimeDistancePaceSetsHolder) holder).tvReps.setText(reps);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * set distance, time, secondary time and sets
     */
    public final void bindDistanceTimeSecondaryReps(RecyclerView.ViewHolder holder, int position, SetLogDO set) {
        // Fills the distance, time, secondary time and sets columns. The speed value appears only
        // in the secondary time title.
        try {

            AppUtils.applySemiboldTypeface(context, ((DistanceTimeSecondaryRepsHolder) holder).tvDistanceTitle, ((DistanceTimeSecondaryRepsHolder) holder).tvTimeTitle,
                    ((DistanceTimeSecondaryRepsHolder) holder).tvSecondaryTimeTitle, ((DistanceTimeSecondaryRepsHolder) holder).tvSetsTitle);

            // The distance and time titles always say Fast. Only the secondary time title uses the
            // log's speed value, and it falls back to "Fast".
            String distance = "--", speedStart = "Fast", time = "--", secondaryTime = "--";

            ((DistanceTimeSecondaryRepsHolder) holder).tvDistanceTitle.setText("Distance \nSpeed (Fast)");
            ((DistanceTimeSecondaryRepsHolder) holder).tvTimeTitle.setText("Time \nSpeed (Fast)");

            // For example, speed "Slow" makes the third title "Time \nSpeed (Slow)", with a space
            // before the parenthesis here.
            if (set.getSpeedValue() != null && !set.getSpeedValue().equalsIgnoreCase("")) {
                speedStart = set.getSpeedValue();
            }
            ((DistanceTimeSecondaryRepsHolder) holder).tvSecondaryTimeTitle.setText("Time \nSpeed (" + speedStart + ")");
            ((DistanceTimeSecondaryRepsHolder) holder).tvSetsTitle.setText("Sets");

            // Header visibility is decided after the titles are set, so a reused holder that
            // reaches row 0 shows titles for its current log.
            if (position == 0) {
                AppUtils.showViews(((DistanceTimeSecondaryRepsHolder) holder).header);
            } else {
                AppUtils.hideViews(((DistanceTimeSecondaryRepsHolder) holder).header);
            }

            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("") && set.getDistanceUnit() != null && !set.getDistanceUnit().equalsIgnoreCase("")) {
                distance = set.getDistance() + " " + set.getDistanceUnit();
            }

            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("") && set.getTimeUnit() != null && !set.getTimeUnit().equalsIgnoreCase("")) {
                time = set.getTime() + " " + set.getTimeUnit();
            }

            // The secondary time is read through getSecondayTime and getSecondayTimeUnits. For
            // example, "45" with "sec" gives "45 sec", and otherwise "--".
            if (set.getSecondayTime() != null && !set.getSecondayTime().equalsIgnoreCase("") && set.getSecondayTimeUnits() != null && !set.getSecondayTimeUnits().equalsIgnoreCase("")) {
                secondaryTime = set.getSecondayTime() + " " + set.getSecondayTimeUnits();
            }

            ((DistanceTimeSecondaryRepsHolder) holder).tvDistance.setText(distance);
            ((DistanceTimeSecondaryRepsHolder) holder).tvTime.setText(time);
            ((DistanceTimeSecondaryRepsHolder) holder).tvSecondaryTime.setText(secondaryTime);

            // The reps value goes under the Sets title, and an empty or null value shows "--".
            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("")) {
                ((DistanceTimeSecondaryRepsHolder) holder).tvReps.setText(set.getReps());
            } else {
                ((DistanceTimeSecondaryRepsHolder) holder).tvReps.setText("--");
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * set distance, secondary distance, time and sets, with the speed in the titles
     */
    public final void bindDistanceTimeSpeedSets(RecyclerView.ViewHolder holder, int position, SetLogDO set) {
        // Fills distance, secondary distance, time and sets. The speed value is shown in the
        // secondary distance and time titles.
        try {

            AppUtils.applySemiboldTypeface(context, ((DistanceTimeSpeedSetsHolder) holder).tvDistanceTitle, ((DistanceTimeSpeedSetsHolder) holder).tvSecondaryDistanceTitle,
                    ((DistanceTimeSpeedSetsHolder) holder).tvTimeTitle, ((DistanceTimeSpeedSetsHolder) holder).tvSetsTitle);

            // speedDistance and speedTime both start as "Fast" and are filled from the same
            // getSpeedValue call, so the two titles always show the same speed.
            String distance = "--", secondaryDistance = "--", speedDistance = "Fast", speedTime = "Fast", time = "--";

            ((DistanceTimeSpeedSetsHolder) holder).tvDistanceTitle.setText("Distance \nSpeed (Fast)");

            // For example, speed "Slow" gives "Distance \nSpeed (Slow)" and, from the next check,
            // "Time \nSpeed (Slow)". The first title stays "Fast".
            if (set.getSpeedValue() != null && !set.getSpeedValue().equalsIgnoreCase("")) {
                speedDistance = set.getSpeedValue();
            }

            ((DistanceTimeSpeedSetsHolder) holder).tvSecondaryDistanceTitle.setText("Distance \nSpeed (" + speedDistance + ")");

            if (set.getSpeedValue() != null && !set.getSpeedValue().equalsIgnoreCase("")) {
                speedTime = set.getSpeedValue();
            }

            ((DistanceTimeSpeedSetsHolder) holder).tvTimeTitle.setText("Time \nSpeed (" + speedTime + ")");
            ((DistanceTimeSpeedSetsHolder) holder).tvSetsTitle.setText("Sets");

            // Shows the header on row 0 and hides it elsewhere. Set on every bind, so a recycled
            // holder never keeps a stale header.
            if (position == 0) {
                AppUtils.showViews(((DistanceTimeSpeedSetsHolder) holder).header);
            } else {
                AppUtils.hideViews(((DistanceTimeSpeedSetsHolder) holder).header);
            }

            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("") && set.getDistanceUnit() != null && !set.getDistanceUnit().equalsIgnoreCase("")) {
                distance = set.getDistance() + " " + set.getDistanceUnit();
            }

            // Needs both the secondary distance and its units to be present. For example, "400"
            // with "m" shows "400 m".
            if (set.getSecondaryDistance() != null && !set.getSecondaryDistance().equalsIgnoreCase("") && set.getSecondaryDistanceUnits() != null && !set.getSecondaryDistanceUnits().equalsIgnoreCase("")) {
                secondaryDistance = set.getSecondaryDistance() + " " + set.getSecondaryDistanceUnits();
            }

            // Time needs both value and unit. For example, "90" with "sec" shows "90 sec".
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("") && set.getTimeUnit() != null && !set.getTimeUnit().equalsIgnoreCase("")) {
                time = set.getTime() + " " + set.getTimeUnit();
            }

            ((DistanceTimeSpeedSetsHolder) holder).tvDistance.setText(distance);
            ((DistanceTimeSpeedSetsHolder) holder).tvSecondaryDistance.setText(secondaryDistance);
            ((DistanceTimeSpeedSetsHolder) holder).tvTime.setText(time);

            // The reps text is written directly to tvReps, with "--" when it is null or empty.
            if (set.getReps() != null && !set.getReps().equalsIgnoreCase("")) {
                ((DistanceTimeSpeedSetsHolder) holder).tvReps.setText(set.getReps());
            } else {
                ((DistanceTimeSpeedSetsHolder) holder).tvReps.setText("--");
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * set distance with speed only
     */
    public final void bindDistanceSpeed(RecyclerView.ViewHolder holder, int position, SetLogDO set) {
        // Fills the distance and speed columns, setting both title texts in code on every bind.
        try {

            AppUtils.applySemiboldTypeface(context, ((DistanceSpeedHolder) holder).tvDistanceTitle, ((DistanceSpeedHolder) holder).tvSpeedTitle);

            // Speed falls back to "--", not "Fast", in this plain-column variant.
            String distance = "--", speed = "--";

            ((DistanceSpeedHolder) holder).tvDistanceTitle.setText("Distance");
            ((DistanceSpeedHolder) holder).tvSpeedTitle.setText("Speed");

            if (position == 0) {
                AppUtils.showViews(((DistanceSpeedHolder) holder).header);
            } else {
                AppUtils.hideViews(((DistanceSpeedHolder) holder).header);
            }

            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("") && set.getDistanceUnit() != null && !set.getDistanceUnit().equalsIgnoreCase("")) {
                distance = set.getDistance() + " " + set.getDistanceUnit();
            }

            // Speed is shown as stored, with no unit, while distance needs its unit.
            if (set.getSpeedValue() != null && !set.getSpeedValue().equalsIgnoreCase("")) {
                speed = set.getSpeedValue();
            }

            ((DistanceSpeedHolder) holder).tvDistance.setText(distance);
            ((DistanceSpeedHolder) holder).tvSpeed.setText(speed);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * set distance with time only
     */
    public final void bindDistanceTime(RecyclerView.ViewHolder holder, int position, SetLogDO set) {
        // Fills the distance and time columns. Both titles are fixed strings set here.
        try {

            AppUtils.applySemiboldTypeface(context, ((DistanceTimeHolder) holder).tvDistanceTitle, ((DistanceTimeHolder) holder).tvTimeTitle);

            // Each column starts as "--" and is replaced only when both its value and unit are
            // present.
            String distance = "--", time = "--";

            ((DistanceTimeHolder) holder).tvDistanceTitle.setText("Distance");
            ((DistanceTimeHolder) holder).tvTimeTitle.setText("Time");

            if (position == 0) {
                AppUtils.showViews(((DistanceTimeHolder) holder).header);
            } else {
                AppUtils.hideViews(((DistanceTimeHolder) holder).header);
            }

            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("") && set.getDistanceUnit() != null && !set.getDistanceUnit().equalsIgnoreCase("")) {
                distance = set.getDistance() + " " + set.getDistanceUnit();
            }

            // Time "10" with unit "min" shows "10 min". Time without a unit shows "--".
            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("") && set.getTimeUnit() != null && !set.getTimeUnit().equalsIgnoreCase("")) {
                time = set.getTime() + " " + set.getTimeUnit();
            }

            ((DistanceTimeHolder) holder).tvDistance.setText(distance);
            ((DistanceTimeHolder) holder).tvTime.setText(time);


        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * set distance with pace only
     */
    public final void bindDistancePace(RecyclerView.ViewHolder holder, int position, SetLogDO set) {
        // Fills the distance and pace columns, with the titles set in code on every bind.
        try {

            AppUtils.applySemiboldTypeface(context, ((DistancePaceHolder) holder).tvDistanceTitle, ((DistancePaceHolder) holder).tvPaceTitle);

            // Pace has no unit field, so only its own presence is checked, while distance also
            // needs a unit.
            String distance = "--", pace = "--";

            ((DistancePaceHolder) holder).tvDistanceTitle.setText("Distance");
            ((DistancePaceHolder) holder).tvPaceTitle.setText("Pace");

            if (position == 0) {
                AppUtils.showViews(((DistancePaceHolder) holder).header);
            } else {
                AppUtils.hideViews(((DistancePaceHolder) holder).header);
            }

            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("") && set.getDistanceUnit() != null && !set.getDistanceUnit().equalsIgnoreCase("")) {
                distance = set.getDistance() + " " + set.getDistanceUnit();
            }

            // Pace is shown exactly as stored. For example, "5:30" appears unchanged.
            if (set.getPace() != null && !set.getPace().equalsIgnoreCase("")) {
                pace = set.getPace();
            }

            ((DistancePaceHolder) holder).tvDistance.setText(distance);
            ((DistancePaceHolder) holder).tvPace.setText(pace);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * set distance, time and pace only
     */
    public final void bindDistanceTimePace(RecyclerView.ViewHolder holder, int position, SetLogDO set) {
        // Fills the distance, time and pace columns. Distance and time need a unit, and pace does
        // not.
        try {

            AppUtils.applySemiboldTypeface(context, ((DistanceTimePaceHolder) holder).tvDistanceTitle, ((DistanceTimePaceHolder) holder).tvTimeTitle,
                    ((DistanceTimePaceHolder) holder).tvPaceTitle);

            // All three texts start as "--" and are written together after every check, so a
            // missing field affects only its own column.
            String distance = "--", pace = "--", time = "--";

            ((DistanceTimePaceHolder) holder).tvDistanceTitle.setText("Distance");
            ((DistanceTimePaceHolder) holder).tvTimeTitle.setText("Time");
            ((DistanceTimePaceHolder) holder).tvPaceTitle.setText("Pace");

            if (position == 0) {
                AppUtils.showViews(((DistanceTimePaceHolder) holder).header);
            } else {
                AppUtils.hideViews(((DistanceTimePaceHolder) holder).header);
            }

            if (set.getDistance() != null && !set.getDistance().equalsIgnoreCase("") && set.getDistanceUnit() != null && !set.getDistanceUnit().equalsIgnoreCase("")) {
                distance = set.getDistance() + " " + set.getDistanceUnit();
            }

            if (set.getTime() != null && !set.getTime().equalsIgnoreCase("") && set.getTimeUnit() != null && !set.getTimeUnit().equalsIgnoreCase("")) {
                time = set.getTime() + " " + set.getTimeUnit();
            }

            // Pace is taken as stored with no unit, the same way bindDistancePace does.
            if (set.getPace() != null && !set.getPace().equalsIgnoreCase("")) {
                pace = set.getPace();
            }

            ((DistanceTimePaceHolder) holder).tvDistance.setText(distance);
            ((DistanceTimePaceHolder) holder).tvTime.setText(time);
            ((DistanceTimePaceHolder) holder).tvPace.setText(pace);

        } catch (Exception e) {
            // Failures here, such as a holder of another class, are logged and the row keeps its
            // earlier content.
            Logger.logError(e.getLocalizedMessage());
        }
    }

}
