/*
 * Binds a list of workout set records to a RecyclerView. Each kind of log gets its own row layout,
 * and typed values flow back through a text watcher on each field. The view type comes from the
 * adapter-wide logType string, so every row in one adapter gets the same layout.
 * onCreateViewHolder inflates the holder for that type, and onBindViewHolder dispatches to the
 * matching bind method, which casts the holder back to the class created for it. Each bind method
 * refills the row from the SetLogDO at its position, picks the button look from a resource flag
 * and the set's record id, and attaches fresh watchers and click listeners, which share this
 * adapter's public fields.
 */
package app.workout.log.adapter;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.Logger;
import app.workout.log.repository.SetLogRepository;

import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.hnw.dancity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Beyond the spinner adapters, this class keeps no per-row state: what a row shows comes from the
 * SetLogDO at its position, read again on every bind. The helper watchers and listeners all
 * receive this adapter instance, so they can read and change any of the public fields below.
 */
public class SetLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row data, stored exactly as passed to the constructor. getItemCount and every bind read this
     * same list, so a change the caller makes to it shows up on the next bind. Items are looked up
     * by adapter position, so the list order is the row order.
     */
    public List<SetLogDO> sets;
    /**
     * Used to inflate row layouts, resolve colors and read the log-icon resource flag on every
     * bind.
     */
    public Context context;
    /**
     * Reference units. The shown code compares timeUnit, distanceUnit and caloriesUnit,
     * case-insensitively, against each set's own unit fields in bindExerciseRepsTime,
     * bindExerciseNameTime and bindTimeDistance; a mismatch reapplies the log icon for that row.
     */
    public String paceUnit, distanceUnit, timeUnit, weightUnit, speedUnit, caloriesUnit;
    /**
     * Unit lists given by the caller. poundageUnits and timeUnits back the spinners built in
     * bindWeightReps and bindTimeSpinner. A stored unit selects the spinner entry only when its
     * trimmed text is an exact, case-sensitive element of the list.
     */
    public ArrayList<String> poundageUnits, distanceUnits, timeUnits, secondaryUnits;
    /**
     * Rebuilt on each bind of a row that has a spinner, so these fields hold the adapter from the
     * most recent such bind, not one adapter shared by all rows.
     */
    public ArrayAdapter<String> poundageAdapter, timeUnitAdapter, speedAdapter;
    /**
     * Single log-kind code for the whole list; getItemViewType maps it to the same view type for
     * every position.
     */
    public String logType;
    /**
     * Entries of the speed spinner in bindDistanceSpinner and bindTimeSpeed. A set's stored speed
     * value is located here by index after trimming.
     */
    public ArrayList<String> speedValues;
    /**
     * Callback object from the constructor. It is public, so the helper listeners that receive
     * this adapter can reach it through the adapter reference.
     */
    public SetLogRepository listener;

    /**
     * Parameter order differs from the field declarations: after logType and the unused-by-field
     * typeOfMeasurement, callers pass timeUnit, weightUnit, distanceUnit, paceUnits, caloriesUnits
     * and speedUnit, in that order. All references, the lists included, are stored as given, not
     * copied.
     */
    public SetLogAdapter(
            Context context, List<SetLogDO> setList,
            ArrayList<String> poundageUnits, ArrayList<String> distanceUnits,
            ArrayList<String> timeUnits, ArrayList<String> secondaryUnits,
            String logType,
            String typeOfMeasurement, String timeUnit, String weightUnit, String distanceUnit,
            String paceUnits, String caloriesUnits, String speedUnit,
            SetLogRepository listener, ArrayList<String> speedVals) {
        this.context = context;
        this.sets = setList;
        this.poundageUnits = poundageUnits;
        this.distanceUnits = distanceUnits;
        this.timeUnits = timeUnits;
        this.secondaryUnits = secondaryUnits;
        this.logType = logType;
        this.distanceUnit = distanceUnit;
        // The plural parameter names map to singular fields here and for calories below; swapping
        // two string arguments compiles fine but mixes the units.
        this.paceUnit = paceUnits;
        this.timeUnit = timeUnit;
        this.weightUnit = weightUnit;
        this.caloriesUnit = caloriesUnits;
        this.speedUnit = speedUnit;
        this.listener = listener;
        this.speedValues = speedVals;
    }

    /**
     * Overrides the log button's icon and tint from two inputs: whether recordId is null or empty,
     * and whether the EXERCISE_TICKER_LOG_ICON string resource equals "1" (ignoring case). With
     * the flag "1", both cases give checkin_success tinted gray. Without the flag, a set with no
     * record id gets new_add_set_icon tinted black, and one with a record id gets new_log_icon
     * tinted gray. Example: recordId "" and flag "0" give new_add_set_icon in black.
     */
    public final void applyLogIcon(ImageView logButton, String recordId) {
        try {
            // An empty string counts as no record id, the same test the bind methods use before
            // choosing their own branch.
            if (recordId == null || recordId.equalsIgnoreCase("")) {
                if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                    logButton.setImageResource(R.drawable.checkin_success);
                    logButton.setColorFilter(ContextCompat.getColor(context, sdk.chat.ui.R.color.gray));
                } else {
                    logButton.setImageResource(R.drawable.new_add_set_icon);
                    logButton.setColorFilter(ContextCompat.getColor(context, sdk.chat.ui.R.color.black));
                }
            } else {
                if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                    logButton.setImageResource(R.drawable.checkin_success);
                    logButton.setColorFilter(ContextCompat.getColor(context, sdk.chat.ui.R.color.gray));
                } else {
                    logButton.setImageResource(R.drawable.new_log_icon);
                    logButton.setColorFilter(ContextCompat.getColor(context, sdk.chat.ui.R.color.gray));
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Rows are recycled, so the watcher added at the last bind is removed (it is kept in the
     * view's tag) before the new one, which knows the row's current position, is added.
     */
    public final void setWatcher(TextView view, TextWatcher watcher) {
        // The tag slot of each edit view is reserved for its watcher. If other code stores a
        // different object in this tag, the instanceof check fails and the earlier watcher stays
        // attached next to the new one.
        if (view.getTag() instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) view.getTag());
        }
        view.addTextChangedListener(watcher);
        // Storing the watcher last means the next bind of this recycled view finds exactly this
        // instance to remove.
        view.setTag(watcher);
    }

    /**
     * Binds view type 9 (DistanceSpeedHolder, distance_distance_speed layout): distance, secondary
     * distance and reps. Field text is set before setWatcher swaps the listeners, so these setText
     * calls still reach the watchers attached at this row's previous bind, which carry that bind's
     * position. The same ordering holds in every bind method.
     */
    public final void bindDistanceDistanceSpeed(final RecyclerView.ViewHolder viewHolder, final int pos, final SetLogDO SetLogDO) {
        try {
            final DistanceSpeedHolder distanceDistanceHolder = (DistanceSpeedHolder) viewHolder;

            // Clearing first matters because holders are recycled. Without it, a set with a null
            // or empty value would show the text left by whichever set this view displayed before.
            distanceDistanceHolder.distanceEdit.setText("");
            if (SetLogDO.getDistance() != null &&
                    !SetLogDO.getDistance().equalsIgnoreCase("")) {
                distanceDistanceHolder.distanceEdit.setText(SetLogDO.getDistance());
            }

            distanceDistanceHolder.secondaryDistanceEdit.setText("");
            if (SetLogDO.getSecondaryDistance() != null &&
                    !SetLogDO.getSecondaryDistance().equalsIgnoreCase("")) {
                distanceDistanceHolder.secondaryDistanceEdit.setText(SetLogDO.getSecondaryDistance());
            }

            distanceDistanceHolder.repsEdit.setText("");
            if (SetLogDO.getReps() != null &&
                    !SetLogDO.getReps().equalsIgnoreCase("")) {
                distanceDistanceHolder.repsEdit.setText(SetLogDO.getReps());
            }

            // Default log icon for every row, chosen only by the resource flag. It is overridden
            // below when the set has no record id.
            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                distanceDistanceHolder.logButton.setImageResource(R.drawable.checkin_success);
                distanceDistanceHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.log_diet_plan));
            } else {
                distanceDistanceHolder.logButton.setImageResource(R.drawable.new_log_icon);
                distanceDistanceHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.default_log_workout_plan));
            }

            // A set with a record id shows the delete button with its icon. Without one,
            // applyLogIcon replaces the log icon and the delete button gets R.color.white as its
            // image, which draws a white fill instead of an icon. This type never hides the
            // button.
            if (SetLogDO.getRecordId() != null && !SetLogDO.getRecordId().equalsIgnoreCase("")) {
                AppUtils.showViews(distanceDistanceHolder.deleteButton);
                distanceDistanceHolder.deleteButton.setImageResource(R.drawable.new_delete_icon);
            } else {
                // sets.get(pos) is the same item passed in as SetLogDO, because onBindViewHolder
                // fetched it with the same position. So recordId here is null or empty, and
                // applyLogIcon takes its no-record branch.
                applyLogIcon(distanceDistanceHolder.logButton, sets.get(pos).getRecordId());
                distanceDistanceHolder.deleteButton.setImageResource(R.color.white);
            }

            // Each watcher gets this bind's holder and position, so edits are applied to the set
            // at pos, not to the set the recycled view showed before.
            setWatcher(distanceDistanceHolder.distanceEdit, new DistanceSpeedDistanceWatcher(SetLogAdapter.this, distanceDistanceHolder, pos));

            setWatcher(distanceDistanceHolder.secondaryDistanceEdit, new DistanceSpeedSecondaryWatcher(SetLogAdapter.this, distanceDistanceHolder, pos));

            setWatcher(distanceDistanceHolder.repsEdit, new DistanceSpeedRepsWatcher(SetLogAdapter.this, distanceDistanceHolder, pos));

            // The click listener receives the holder but not the position; the position travels in
            // the button's tag, which is rewritten on every bind.
            distanceDistanceHolder.logButton.setTag(pos);
            distanceDistanceHolder.logButton.setOnClickListener(new DistanceSpeedLogClickListener(SetLogAdapter.this, distanceDistanceHolder));

            distanceDistanceHolder.deleteButton.setTag(pos);
            // The delete listener captures this bind's SetLogDO object directly, besides the
            // position left in the tag.
            distanceDistanceHolder.deleteButton.setOnClickListener(new SetDeleteRequestClickListener(SetLogAdapter.this, SetLogDO));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds view type 12 (DistanceTimeHolder, distance_time_pace layout): distance, pace and reps.
     * The pace field's hint and input type are set on every bind, so it always shows the "00:00"
     * hint before any stored pace is written.
     */
    public final void bindDistanceTimePace(final RecyclerView.ViewHolder viewHolder, final int pos, final SetLogDO SetLogDO) {
        try {
            final DistanceTimeHolder distanceTimeHolder = (DistanceTimeHolder) viewHolder;

            distanceTimeHolder.distanceEdit.setText("");
            if (SetLogDO.getDistance() != null &&
                    !SetLogDO.getDistance().equalsIgnoreCase("")) {
                distanceTimeHolder.distanceEdit.setText(SetLogDO.getDistance());
            }

            distanceTimeHolder.paceEdit.setText("");
            distanceTimeHolder.paceEdit.setHint("00:00");
            // The two input type flags are combined with a bitwise OR and applied before the
            // stored text is set.
            distanceTimeHolder.paceEdit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_DATETIME_VARIATION_TIME);
            if (SetLogDO.getPace() != null &&
                    !SetLogDO.getPace().equalsIgnoreCase("")) {
                distanceTimeHolder.paceEdit.setText(SetLogDO.getPace());
            }

            distanceTimeHolder.repsEdit.setText("");
            if (SetLogDO.getReps() != null &&
                    !SetLogDO.getReps().equalsIgnoreCase("")) {
                distanceTimeHolder.repsEdit.setText(SetLogDO.getReps());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                distanceTimeHolder.logButton.setImageResource(R.drawable.checkin_success);
                distanceTimeHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.log_diet_plan));
            } else {
                distanceTimeHolder.logButton.setImageResource(R.drawable.new_log_icon);
                distanceTimeHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.default_log_workout_plan));
            }

            // With a record id, only the delete icon is assigned and the button's visibility is
            // left as the holder has it. Without one, the log icon is overridden and the delete
            // button hidden, so a recycled holder that was hidden stays hidden when bound to a
            // saved set.
            if (SetLogDO.getRecordId() != null && !SetLogDO.getRecordId().equalsIgnoreCase("")) {

                ((DistanceTimeHolder) viewHolder).deleteButton.setImageResource(R.drawable.new_delete_icon);
            } else {
                // Same lookup as the SetLogDO argument, so applyLogIcon sees no record id here.
                applyLogIcon(distanceTimeHolder.logButton, sets.get(pos).getRecordId());
                AppUtils.hideViews(((DistanceTimeHolder) viewHolder).deleteButton);
            }

            setWatcher(distanceTimeHolder.distanceEdit, new DistanceTimePaceDistanceWatcher(SetLogAdapter.this, distanceTimeHolder, pos));

            setWatcher(distanceTimeHolder.paceEdit, new DistanceTimePaceTimeWatcher(SetLogAdapter.this, distanceTimeHolder, pos));

            setWatcher(distanceTimeHolder.repsEdit, new DistanceTimePaceRepsWatcher(SetLogAdapter.this, distanceTimeHolder, pos));

            distanceTimeHolder.logButton.setTag(pos);
            distanceTimeHolder.logButton.setOnClickListener(new DistanceTimePaceLogButtonListener(SetLogAdapter.this, distanceTimeHolder));

            distanceTimeHolder.deleteButton.setTag(pos);
            // This delete listener receives the SetLogDO captured at bind time as well as the
            // adapter.
            distanceTimeHolder.deleteButton.setOnClickListener(new DistanceTimePaceDeleteListener(SetLogAdapter.this, SetLogDO));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds view type 16 (TimeDistanceViewHolder, distance_time layout). The view names do not
     * match the values: timeEdit is filled with the set's distance and distanceEdit with its pace.
     * The watchers attached at the end follow the same pairing.
     */
    public final void bindDistanceTimeSpeed(final RecyclerView.ViewHolder viewHolder, final int pos, final SetLogDO SetLogDO) {
        try {
            final TimeDistanceViewHolder timeDistanceHolder = (TimeDistanceViewHolder) viewHolder;

            // These hints and the "0.0" text are only a first pass. timeEdit keeps the "0.0" hint,
            // but distanceEdit's text is cleared and its hint replaced by "00:00" further down.
            timeDistanceHolder.timeEdit.setHint("0.0");
            timeDistanceHolder.distanceEdit.setHint("0.0");

            timeDistanceHolder.timeEdit.setHint("0.0");
            timeDistanceHolder.distanceEdit.setText("0.0");

            timeDistanceHolder.timeEdit.setText("");
            if (SetLogDO.getDistance() != null &&
                    !SetLogDO.getDistance().equalsIgnoreCase("")) {
                // timeEdit receives getDistance, not getTime; an empty or null distance leaves it
                // blank with the "0.0" hint.
                timeDistanceHolder.timeEdit.setText(SetLogDO.getDistance());
            }

            timeDistanceHolder.distanceEdit.setText("");
            timeDistanceHolder.distanceEdit.setHint("00:00");
            // distanceEdit takes the pace-style hint and input type, because it displays the set's
            // pace below.
            timeDistanceHolder.distanceEdit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_DATETIME_VARIATION_TIME);
            if (SetLogDO.getPace() != null &&
                    !SetLogDO.getPace().equalsIgnoreCase("")) {
                timeDistanceHolder.distanceEdit.setText(SetLogDO.getPace());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                timeDistanceHolder.logButton.setImageResource(R.drawable.checkin_success);
                timeDistanceHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.log_diet_plan));
            } else {
                timeDistanceHolder.logButton.setImageResource(R.drawable.new_log_icon);
                timeDistanceHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.default_log_workout_plan));
            }

            // A saved set only makes the delete button visible, without changing its image. An
            // unsaved one gets the applyLogIcon override and a hidden delete button.
            if (SetLogDO.getRecordId() != null && !SetLogDO.getRecordId().equalsIgnoreCase("")) {

                AppUtils.showViews(timeDistanceHolder.deleteButton);
            } else {
                applyLogIcon(timeDistanceHolder.logButton, sets.get(pos).getRecordId());
                AppUtils.hideViews(timeDistanceHolder.deleteButton);
            }

            // TimeDistanceDistanceWatcher sits on timeEdit and TimeDistancePaceWatcher on
            // distanceEdit, matching the values those views were filled with above.
            setWatcher(timeDistanceHolder.timeEdit, new TimeDistanceDistanceWatcher(SetLogAdapter.this, timeDistanceHolder, pos));
            setWatcher(timeDistanceHolder.distanceEdit, new TimeDistancePaceWatcher(SetLogAdapter.this, timeDistanceHolder, pos));

            timeDistanceHolder.logButton.setTag(pos);
            timeDistanceHolder.logButton.setOnClickListener(new TimeDistanceLogButtonListener(SetLogAdapter.this, timeDistanceHolder));

            timeDistanceHolder.deleteButton.setTag(pos);
            // This delete listener receives only the adapter; the row's position is available from
            // the tag set just before.
            timeDistanceHolder.deleteButton.setOnClickListener(new TimeDistanceDeleteListener(SetLogAdapter.this));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds view type 14 (SpeedViewHolder, reusing the only_time layout): a distance shown in
     * timeEdit plus a speed spinner over speedValues. A new ArrayAdapter is built on every bind of
     * this row type and replaces the speedAdapter field.
     */
    public final void bindDistanceSpinner(final RecyclerView.ViewHolder viewHolder, final int pos, final SetLogDO SetLogDO) {
        try {
            final SpeedViewHolder distanceHolder = (SpeedViewHolder) viewHolder;
            distanceHolder.timeEdit.setHint("0.0");

            speedAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, speedValues);
            distanceHolder.speedSpinner.setAdapter(speedAdapter);

            distanceHolder.timeEdit.setText("");
            if (SetLogDO.getDistance() != null &&
                    !SetLogDO.getDistance().equalsIgnoreCase("")) {
                // timeEdit receives the set's distance, not its time.
                distanceHolder.timeEdit.setText(SetLogDO.getDistance());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                distanceHolder.logButton.setImageResource(R.drawable.checkin_success);
                distanceHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.log_diet_plan));
            } else {
                distanceHolder.logButton.setImageResource(R.drawable.new_log_icon);
                distanceHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.default_log_workout_plan));
            }

            if (SetLogDO.getRecordId() != null && !SetLogDO.getRecordId().equalsIgnoreCase("")) {

                AppUtils.showViews(distanceHolder.deleteButton);
            } else {
                // For a set with no record id, the spinner first jumps to index 1, the second
                // entry of speedValues.
                applyLogIcon(distanceHolder.logButton, sets.get(pos).getRecordId());
                distanceHolder.speedSpinner.setSelection(1);
                AppUtils.hideViews(distanceHolder.deleteButton);
            }

            // The stored speed value is applied after that default, so for any set whose trimmed
            // value appears in speedValues it wins. Example: speedValues ["A","B","C"] and a
            // stored "C " give trimmed "C", index 2, so the spinner shows "C" even for an unsaved
            // set. A value not in the list leaves index 1 for an unsaved set, or the adapter's
            // initial selection for a saved one.
            if (SetLogDO.getSpeedValue() != null &&
                    !SetLogDO.getSpeedValue().equalsIgnoreCase("") &&
                    speedValues.contains(SetLogDO.getSpeedValue().trim())) {
                int pos1 = speedValues.indexOf(SetLogDO.getSpeedValue().trim());

                distanceHolder.speedSpinner.setSelection(pos1);
            }
            // The selection listener is attached after the selection is made. It holds this bind's
            // SetLogDO, holder and position.
            distanceHolder.speedSpinner.setOnItemSelectedListener(new SpeedSelectionListener(SetLogAdapter.this, SetLogDO, distanceHolder, pos));

            setWatcher(distanceHolder.timeEdit, new SpeedDistanceWatcher(SetLogAdapter.this, distanceHolder, pos));

            distanceHolder.logButton.setTag(pos);
            // Log click listener for this speed row; the position it needs is in the button tag
            // set just above.
            distanceHolder.logButton.setOnClickListener(new DistanceSpeedSaveListener(SetLogAdapter.this, distanceHolder));

            distanceHolder.deleteButton.setTag(pos);
            distanceHolder.deleteButton.setOnClickListener(new DeleteSetPromptListener(SetLogAdapter.this));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds view type 11 (DistanceTimePaceHolder, distance_time_pace layout): distance, time and
     * reps. Its no-record-id branch repeats applyLogIcon's logic inline instead of calling it.
     */
    public final void bindDistanceTimeSet(final RecyclerView.ViewHolder viewHolder, final int pos, final SetLogDO SetLogDO) {
        try {
            final DistanceTimePaceHolder distanceTimePaceHolder = (DistanceTimePaceHolder) viewHolder;

            distanceTimePaceHolder.distanceEdit.setText("");
            if (SetLogDO.getDistance() != null &&
                    !SetLogDO.getDistance().equalsIgnoreCase("")) {
                distanceTimePaceHolder.distanceEdit.setText(SetLogDO.getDistance());
            }

            distanceTimePaceHolder.timeEdit.setText("");
            if (SetLogDO.getTime() != null &&
                    !SetLogDO.getTime().equalsIgnoreCase("")) {
                distanceTimePaceHolder.timeEdit.setText(SetLogDO.getTime());
            }

            distanceTimePaceHolder.repsEdit.setText("");
            if (SetLogDO.getReps() != null &&
                    !SetLogDO.getReps().equalsIgnoreCase("")) {
                distanceTimePaceHolder.repsEdit.setText(SetLogDO.getReps());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                distanceTimePaceHolder.logButton.setImageResource(R.drawable.checkin_success);
                distanceTimePaceHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.log_diet_plan));
            } else {
                distanceTimePaceHolder.logButton.setImageResource(R.drawable.new_log_icon);
                distanceTimePaceHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.default_log_workout_plan));
            }

            // With a record id, only the delete icon changes and visibility is not touched, so a
            // holder hidden at an earlier bind stays hidden.
            if (SetLogDO.getRecordId() != null && !SetLogDO.getRecordId().equalsIgnoreCase("")) {
                ((DistanceTimePaceHolder) viewHolder).deleteButton.setImageResource(R.drawable.new_delete_icon);
            } else {
                // Inline version of applyLogIcon's no-record case, except that the non-flag branch
                // sets no tint. Example: flag "0" gives new_add_set_icon with the
                // default_log_workout_plan tint set earlier in this method, not black.
                if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                    distanceTimePaceHolder.logButton.setImageResource(R.drawable.checkin_success);
                    distanceTimePaceHolder.logButton.setColorFilter(ContextCompat.getColor(context, sdk.chat.ui.R.color.gray));
                } else {
                    distanceTimePaceHolder.logButton.setImageResource(R.drawable.new_add_set_icon);
                }
                AppUtils.hideViews(((DistanceTimePaceHolder) viewHolder).deleteButton);
            }

            // These three watchers are built without a position, unlike most other row types; only
            // the holder and the adapter are passed.
            setWatcher(distanceTimePaceHolder.distanceEdit, new DistanceTimeSetDistanceWatcher(SetLogAdapter.this, distanceTimePaceHolder));

            setWatcher(distanceTimePaceHolder.timeEdit, new SetIconWatcher(SetLogAdapter.this, distanceTimePaceHolder));

            setWatcher(distanceTimePaceHolder.repsEdit, new SetIconUpdater(SetLogAdapter.this, distanceTimePaceHolder));

            distanceTimePaceHolder.logButton.setTag(pos);
            // The position is available to this listener only through the button tag.
            distanceTimePaceHolder.logButton.setOnClickListener(new FullLogClickListener(SetLogAdapter.this, distanceTimePaceHolder));

            distanceTimePaceHolder.deleteButton.setTag(pos);
            distanceTimePaceHolder.deleteButton.setOnClickListener(new DistanceTimeSetDeleteListener(SetLogAdapter.this, SetLogDO));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds view type 15 (DistanceTimeHolder2, distance_time layout): distance and time, both with
     * a "0.0" hint. A saved set shows the delete button; an unsaved one hides it and gets the
     * applyLogIcon override.
     */
    public final void bindDistanceTimeInput(final RecyclerView.ViewHolder viewHolder, final int pos, final SetLogDO SetLogDO) {
        try {
            final DistanceTimeHolder2 distanceTimeHolder = (DistanceTimeHolder2) viewHolder;
            distanceTimeHolder.distanceEdit.setHint("0.0");
            distanceTimeHolder.timeEdit.setHint("0.0");
            distanceTimeHolder.distanceEdit.setText("");
            if (SetLogDO.getDistance() != null &&
                    !SetLogDO.getDistance().equalsIgnoreCase("")) {
                distanceTimeHolder.distanceEdit.setText(SetLogDO.getDistance());
            }

            distanceTimeHolder.timeEdit.setText("");
            // Time is read from getTime here, so unlike type 16 the time view holds the time
            // value.
            if (SetLogDO.getTime() != null &&
                    !SetLogDO.getTime().equalsIgnoreCase("")) {
                distanceTimeHolder.timeEdit.setText(SetLogDO.getTime());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                distanceTimeHolder.logButton.setImageResource(R.drawable.checkin_success);
                distanceTimeHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.log_diet_plan));
            } else {
                distanceTimeHolder.logButton.setImageResource(R.drawable.new_log_icon);
                distanceTimeHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.default_log_workout_plan));
            }

            if (SetLogDO.getRecordId() != null && !SetLogDO.getRecordId().equalsIgnoreCase("")) {

                AppUtils.showViews(distanceTimeHolder.deleteButton);
            } else {
                applyLogIcon(distanceTimeHolder.logButton, sets.get(pos).getRecordId());
                AppUtils.hideViews(distanceTimeHolder.deleteButton);
            }

            // Watchers get the current position, so typed distance and time go to the set at pos.
            setWatcher(distanceTimeHolder.distanceEdit, new DistanceInputDistanceWatcher(SetLogAdapter.this, distanceTimeHolder, pos));
            setWatcher(distanceTimeHolder.timeEdit, new DistanceInputTimeWatcher(SetLogAdapter.this, distanceTimeHolder, pos));

            distanceTimeHolder.logButton.setTag(pos);
            distanceTimeHolder.logButton.setOnClickListener(new DistanceTimeLogClickListener(SetLogAdapter.this, distanceTimeHolder));

            distanceTimeHolder.deleteButton.setTag(pos);
            // The delete listener is given the adapter alone; the position comes from the tag.
            distanceTimeHolder.deleteButton.setOnClickListener(new SetDeleteOwner(SetLogAdapter.this));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds view type 7 (TimedSetLogHolder): exercise name, reps and time. Unlike type 5, the
     * exercise name field also gets a watcher, so edits to it are tracked.
     */
    public final void bindExerciseRepsTime(final RecyclerView.ViewHolder viewHolder, final int pos, final SetLogDO SetLogDO) {
        try {
            final TimedSetLogHolder repsHolder = (TimedSetLogHolder) viewHolder;

            repsHolder.exerciseName.setText("");
            if (SetLogDO.getExerciseName() != null &&
                    !SetLogDO.getExerciseName().equalsIgnoreCase("")) {
                repsHolder.exerciseName.setText(SetLogDO.getExerciseName());
            }

            repsHolder.repsInput.setText("");
            if (SetLogDO.getReps() != null &&
                    !SetLogDO.getReps().equalsIgnoreCase("")) {
                repsHolder.repsInput.setText(SetLogDO.getReps());
            }

            repsHolder.timeInput.setText("");
            if (SetLogDO.getTime() != null &&
                    !SetLogDO.getTime().equalsIgnoreCase("")) {
                repsHolder.timeInput.setText(SetLogDO.getTime());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                repsHolder.logButton.setImageResource(R.drawable.checkin_success);
                repsHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.log_diet_plan));
            } else {
                repsHolder.logButton.setImageResource(R.drawable.new_log_icon);
                repsHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.default_log_workout_plan));
            }

            // This holder names its delete button logDeleteButton; saved sets show it and unsaved
            // ones hide it.
            if (SetLogDO.getRecordId() != null && !SetLogDO.getRecordId().equalsIgnoreCase("")) {

                AppUtils.showViews(repsHolder.logDeleteButton);
            } else {
                applyLogIcon(repsHolder.logButton, sets.get(pos).getRecordId());
                AppUtils.hideViews(repsHolder.logDeleteButton);
            }
            // A set whose own time unit differs, ignoring case, from the adapter's timeUnit gets
            // applyLogIcon again, this time possibly with a real record id. Example: a saved set
            // with flag "0" ends with new_log_icon tinted gray instead of the default tint. A null
            // unit skips this check.
            if (SetLogDO.getTimeUnit() != null && !SetLogDO.getTimeUnit().equalsIgnoreCase(timeUnit)) {
                applyLogIcon(repsHolder.logButton, sets.get(pos).getRecordId());
            }

            // exerciseName is passed to setWatcher like the numeric inputs, so its tag is also
            // reserved for the watcher.
            setWatcher(repsHolder.exerciseName, new ExerciseNameWatcher(SetLogAdapter.this, repsHolder, pos));

            setWatcher(repsHolder.repsInput, new ExerciseRepsWatcher(SetLogAdapter.this, repsHolder, pos));

            setWatcher(repsHolder.timeInput, new ExerciseTimeWatcher(SetLogAdapter.this, repsHolder, pos));

            repsHolder.logButton.setTag(pos);
            repsHolder.logButton.setOnClickListener(new ExerciseLogClickListener(SetLogAdapter.this, repsHolder));

            repsHolder.logDeleteButton.setTag(pos);
            // Delete listener built with the adapter only; the position is read from the tag set
            // above.
            repsHolder.logDeleteButton.setOnClickListener(new ExerciseDeleteListener(SetLogAdapter.this));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Row count equals the size of the shared sets list, read on each call.
     */
    @Override
    public int getItemCount() {
        return sets.size();
    }

    /**
     * Ignores position and maps the adapter-wide logType to a view type, so every row shares one
     * type. A match on "1" through "7" or "9" through "19" returns that number. Any other non-null
     * string, "8" included, returns 1, the weight and reps row. Example: logType "14" gives 14,
     * which onCreateViewHolder turns into a SpeedViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        // The null check guards only this first comparison; the later branches call
        // equalsIgnoreCase on logType directly.
        if (logType != null && logType.equalsIgnoreCase("1"))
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
        else
            return 1;
    }

    /**
     * Binds view type 5 (RepsLogHolder): exercise name and reps. Only the reps input gets a
     * watcher, so the name is display-only as far as this adapter is concerned.
     */
    public final void bindExerciseNameReps(final RecyclerView.ViewHolder viewHolder, final int pos, final SetLogDO SetLogDO) {
        try {
            final RepsLogHolder repsHolder = (RepsLogHolder) viewHolder;

            repsHolder.exerciseName.setText("");
            if (SetLogDO.getExerciseName() != null &&
                    !SetLogDO.getExerciseName().equalsIgnoreCase("")) {
                repsHolder.exerciseName.setText(SetLogDO.getExerciseName());
            }

            repsHolder.repsInput.setText("");
            if (SetLogDO.getReps() != null &&
                    !SetLogDO.getReps().equalsIgnoreCase("")) {
                repsHolder.repsInput.setText(SetLogDO.getReps());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                repsHolder.logButton.setImageResource(R.drawable.checkin_success);
                repsHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.log_diet_plan));
            } else {
                repsHolder.logButton.setImageResource(R.drawable.new_log_icon);
                repsHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.default_log_workout_plan));
            }

            // Saved sets show logDeleteButton; unsaved sets hide it and receive the applyLogIcon
            // override.
            if (SetLogDO.getRecordId() != null && !SetLogDO.getRecordId().equalsIgnoreCase("")) {

                AppUtils.showViews(repsHolder.logDeleteButton);
            } else {
                applyLogIcon(repsHolder.logButton, sets.get(pos).getRecordId());
                AppUtils.hideViews(repsHolder.logDeleteButton);
            }

            // The single watcher on the reps field carries the current position.
            setWatcher(repsHolder.repsInput, new LogTextWatcher(SetLogAdapter.this, repsHolder, pos));

            repsHolder.logButton.setTag(pos);
            // The save listener reads the position from the tag set just before.
            repsHolder.logButton.setOnClickListener(new RepsSaveListener(SetLogAdapter.this, repsHolder));

            repsHolder.logDeleteButton.setTag(pos);
            repsHolder.logDeleteButton.setOnClickListener(new DeleteSetListener(SetLogAdapter.this));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds view type 6 (TimeLogHolder): exercise name and time. Only the time input is watched.
     */
    public final void bindExerciseNameTime(final RecyclerView.ViewHolder viewHolder, final int pos, final SetLogDO SetLogDO) {
        try {
            final TimeLogHolder timeHolder = (TimeLogHolder) viewHolder;

            timeHolder.exerciseName.setText("");
            if (SetLogDO.getExerciseName() != null &&
                    !SetLogDO.getExerciseName().equalsIgnoreCase("")) {
                timeHolder.exerciseName.setText(SetLogDO.getExerciseName());
            }

            timeHolder.timeInput.setText("");
            if (SetLogDO.getTime() != null &&
                    !SetLogDO.getTime().equalsIgnoreCase("")) {
                timeHolder.timeInput.setText(SetLogDO.getTime());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                timeHolder.logButton.setImageResource(R.drawable.checkin_success);
                timeHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.log_diet_plan));
            } else {
                timeHolder.logButton.setImageResource(R.drawable.new_log_icon);
                timeHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.default_log_workout_plan));
            }

            // Saved sets show the delete button; unsaved ones hide it after the log icon override.
            if (SetLogDO.getRecordId() != null && !SetLogDO.getRecordId().equalsIgnoreCase("")) {

                AppUtils.showViews(timeHolder.logDeleteButton);
            } else {
                applyLogIcon(timeHolder.logButton, sets.get(pos).getRecordId());

                AppUtils.hideViews(timeHolder.logDeleteButton);
            }
            // As in type 7, a mismatch between the set's time unit and the adapter's timeUnit
            // reapplies the log icon using the set's record id. A saved set with flag "1"
            // therefore ends with checkin_success tinted gray instead of log_diet_plan.
            if (SetLogDO.getTimeUnit() != null && !SetLogDO.getTimeUnit().equalsIgnoreCase(timeUnit)) {
                applyLogIcon(timeHolder.logButton, sets.get(pos).getRecordId());
            }
            // The time field's watcher gets this bind's position.
            setWatcher(timeHolder.timeInput, new RepsLogButtonWatcher(SetLogAdapter.this, timeHolder, pos));

            timeHolder.logButton.setTag(pos);
            timeHolder.logButton.setOnClickListener(new TimeOnlyLogClickListener(SetLogAdapter.this, timeHolder));

            timeHolder.logDeleteButton.setTag(pos);
            // The delete listener has only the adapter; the position is in the tag.
            timeHolder.logDeleteButton.setOnClickListener(new WorkoutSetDeleteOwner(SetLogAdapter.this));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds view type 19 (DistanceOnlyHolder, only_distance layout): a single distance field.
     */
    public final void bindDistanceOnly(final RecyclerView.ViewHolder viewHolder, final int pos, final SetLogDO SetLogDO) {
        try {
            final DistanceOnlyHolder distanceOnlyHolder = (DistanceOnlyHolder) viewHolder;

            distanceOnlyHolder.distanceEdit.setText("");
            if (SetLogDO.getDistance() != null &&
                    !SetLogDO.getDistance().equalsIgnoreCase("")) {
                distanceOnlyHolder.distanceEdit.setText(SetLogDO.getDistance());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                distanceOnlyHolder.logButton.setImageResource(R.drawable.checkin_success);
                distanceOnlyHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.log_diet_plan));
            } else {
                distanceOnlyHolder.logButton.setImageResource(R.drawable.new_log_icon);
                distanceOnlyHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.default_log_workout_plan));
            }

            // Saved sets show the delete button; unsaved sets hide it and take the applyLogIcon
            // look.
            if (SetLogDO.getRecordId() != null && !SetLogDO.getRecordId().equalsIgnoreCase("")) {

                AppUtils.showViews(distanceOnlyHolder.deleteButton);
            } else {
                applyLogIcon(distanceOnlyHolder.logButton, sets.get(pos).getRecordId());
                AppUtils.hideViews(distanceOnlyHolder.deleteButton);
            }

            // The only watcher on this row, bound to the current position.
            setWatcher(distanceOnlyHolder.distanceEdit, new DistanceOnlyDistanceWatcher(SetLogAdapter.this, distanceOnlyHolder, pos));

            distanceOnlyHolder.logButton.setTag(pos);
            distanceOnlyHolder.logButton.setOnClickListener(new DistanceSaveListener(SetLogAdapter.this, distanceOnlyHolder));

            distanceOnlyHolder.deleteButton.setTag(pos);
            // The delete listener gets the adapter; the row position comes from the tag.
            distanceOnlyHolder.deleteButton.setOnClickListener(new DeleteSetPromptAltListener(SetLogAdapter.this));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds view type 3 (RepsOnlyHolder): a set number and a reps field.
     */
    public final void bindRepsOnly(final RecyclerView.ViewHolder viewHolder, final int pos, final SetLogDO SetLogDO) {
        try {
            final RepsOnlyHolder onlyRepsHolder = (RepsOnlyHolder) viewHolder;

            // The set number is the one-based position. Example: the first row, pos 0, shows "1".
            // It is recomputed on every bind, so it follows the row order after inserts or
            // removals once those rows are bound again.
            onlyRepsHolder.setNumber.setText(String.valueOf(pos + 1));

            onlyRepsHolder.repsEdit.setText("");
            if (SetLogDO.getReps() != null &&
                    !SetLogDO.getReps().equalsIgnoreCase("")) {
                onlyRepsHolder.repsEdit.setText(SetLogDO.getReps());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                onlyRepsHolder.logButton.setImageResource(R.drawable.checkin_success);
                onlyRepsHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.log_diet_plan));
            } else {
                onlyRepsHolder.logButton.setImageResource(R.drawable.new_log_icon);
                onlyRepsHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.default_log_workout_plan));
            }

            // Saved sets show the delete button; unsaved sets hide it after the log icon override.
            if (SetLogDO.getRecordId() != null && !SetLogDO.getRecordId().equalsIgnoreCase("")) {

                AppUtils.showViews(onlyRepsHolder.deleteButton);
            } else {
                applyLogIcon(onlyRepsHolder.logButton, sets.get(pos).getRecordId());
                AppUtils.hideViews(onlyRepsHolder.deleteButton);
            }

            // The reps watcher carries this bind's position.
            setWatcher(onlyRepsHolder.repsEdit, new RepsOnlyRepsWatcher(SetLogAdapter.this, onlyRepsHolder, pos));

            onlyRepsHolder.logButton.setTag(pos);
            onlyRepsHolder.logButton.setOnClickListener(new RepsOnlyLogClickListener(SetLogAdapter.this, onlyRepsHolder));

            onlyRepsHolder.deleteButton.setTag(pos);
            // The delete listener is built from the adapter alone.
            onlyRepsHolder.deleteButton.setOnClickListener(new SetDeleteClickListener(SetLogAdapter.this));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds view type 4 (TimeSpinnerHolder, only_time layout): a time value plus a time-unit
     * spinner over timeUnits. A fresh ArrayAdapter replaces timeUnitAdapter on every bind of this
     * type.
     */
    public final void bindTimeSpinner(final RecyclerView.ViewHolder viewHolder, final int pos, final SetLogDO SetLogDO) {
        try {
            final TimeSpinnerHolder timeUnitSpinnerHolder = (TimeSpinnerHolder) viewHolder;

            timeUnitAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, timeUnits);
            timeUnitSpinnerHolder.timeUnitSpinner.setAdapter(timeUnitAdapter);

            timeUnitSpinnerHolder.timeEdit.setText("");
            if (SetLogDO.getTime() != null &&
                    !SetLogDO.getTime().equalsIgnoreCase("")) {
                timeUnitSpinnerHolder.timeEdit.setText(SetLogDO.getTime());
            }

            // The stored time unit is applied before the new-set default below, so for a set with
            // no record id the default overrides it. Example: an unsaved set whose unit matches
            // timeUnits index 0 still ends on index 1. A saved set keeps its stored unit.
            if (SetLogDO.getTimeUnit() != null &&
                    !SetLogDO.getTimeUnit().equalsIgnoreCase("") &&
                    timeUnits.contains(SetLogDO.getTimeUnit().trim())) {
                // indexOf finds the first exact match of the trimmed unit; contains has already
                // confirmed it exists, so this is never -1 here.
                int pos1 = timeUnits.indexOf(SetLogDO.getTimeUnit().trim());
                timeUnitSpinnerHolder.timeUnitSpinner.setSelection(pos1);
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                timeUnitSpinnerHolder.logButton.setImageResource(R.drawable.checkin_success);
                timeUnitSpinnerHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.log_diet_plan));
            } else {
                timeUnitSpinnerHolder.logButton.setImageResource(R.drawable.new_log_icon);
                timeUnitSpinnerHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.default_log_workout_plan));
            }

            if (SetLogDO.getRecordId() != null && !SetLogDO.getRecordId().equalsIgnoreCase("")) {

                AppUtils.showViews(timeUnitSpinnerHolder.deleteButton);
            } else {
                applyLogIcon(timeUnitSpinnerHolder.logButton, sets.get(pos).getRecordId());
                // New sets default to the second entry of timeUnits, applied after the stored
                // unit, so it wins for sets with no record id.
                timeUnitSpinnerHolder.timeUnitSpinner.setSelection(1);
                AppUtils.hideViews(timeUnitSpinnerHolder.deleteButton);
            }

            // The listener is attached after both selections and keeps this bind's SetLogDO and
            // position.
            timeUnitSpinnerHolder.timeUnitSpinner.setOnItemSelectedListener(new TimeUnitSelectionListener(SetLogAdapter.this, SetLogDO, timeUnitSpinnerHolder, pos));

            // The time field's watcher gets the holder and position.
            setWatcher(timeUnitSpinnerHolder.timeEdit, new SetFieldWatcher(SetLogAdapter.this, timeUnitSpinnerHolder, pos));

            timeUnitSpinnerHolder.logButton.setTag(pos);
            timeUnitSpinnerHolder.logButton.setOnClickListener(new TimeSpinnerLogClickListener(SetLogAdapter.this, timeUnitSpinnerHolder));

            timeUnitSpinnerHolder.deleteButton.setTag(pos);
            // The delete listener receives only the adapter; the position is in the tag.
            timeUnitSpinnerHolder.deleteButton.setOnClickListener(new TimeSpinnerDeleteListener(SetLogAdapter.this));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds view type 2 (TimeDistanceCaloriesHolder): time, distance and calories. Up to three
     * unit checks can each reapply the log icon after the record-id branch. Since all of them pass
     * the same record id to applyLogIcon, applying it more than once gives the same result as
     * once.
     */
    public final void bindTimeDistance(final RecyclerView.ViewHolder viewHolder, final int pos, final SetLogDO SetLogDO) {
        try {
            final TimeDistanceCaloriesHolder timeDistanceHolder = (TimeDistanceCaloriesHolder) viewHolder;

            timeDistanceHolder.timeInput.setText("");
            if (SetLogDO.getTime() != null &&
                    !SetLogDO.getTime().equalsIgnoreCase("")) {
                timeDistanceHolder.timeInput.setText(SetLogDO.getTime());
            }

            timeDistanceHolder.distanceInput.setText("");
            if (SetLogDO.getDistance() != null &&
                    !SetLogDO.getDistance().equalsIgnoreCase("")) {
                timeDistanceHolder.distanceInput.setText(SetLogDO.getDistance());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                timeDistanceHolder.logButton.setImageResource(R.drawable.checkin_success);
                timeDistanceHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.log_diet_plan));
            } else {
                timeDistanceHolder.logButton.setImageResource(R.drawable.new_log_icon);
                timeDistanceHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.default_log_workout_plan));
            }

            // Saved sets show logDeleteButton; unsaved sets hide it and receive the applyLogIcon
            // override.
            if (SetLogDO.getRecordId() != null && !SetLogDO.getRecordId().equalsIgnoreCase("")) {

                AppUtils.showViews(timeDistanceHolder.logDeleteButton);
            } else {
                applyLogIcon(timeDistanceHolder.logButton, sets.get(pos).getRecordId());
                AppUtils.hideViews(timeDistanceHolder.logDeleteButton);
            }

            // Time unit mismatch against the adapter's timeUnit, compared ignoring case; a null
            // set unit skips it.
            if (SetLogDO.getTimeUnit() != null && !SetLogDO.getTimeUnit().equalsIgnoreCase(timeUnit)) {
                applyLogIcon(timeDistanceHolder.logButton, sets.get(pos).getRecordId());
            }

            // Distance unit mismatch against the adapter's distanceUnit, same rules as the time
            // check.
            if (SetLogDO.getDistanceUnit() != null && !SetLogDO.getDistanceUnit().equalsIgnoreCase(distanceUnit)) {
                applyLogIcon(timeDistanceHolder.logButton, sets.get(pos).getRecordId());
            }
            timeDistanceHolder.caloriesInput.setText("");
            // Calories are filled only when present. The calories unit is compared only inside
            // this branch, so a unit mismatch on a set with empty calories does not touch the
            // icon.
            if (SetLogDO.getCalories() != null &&
                    !SetLogDO.getCalories().equalsIgnoreCase("")) {
                timeDistanceHolder.caloriesInput.setText(SetLogDO.getCalories());
                if (SetLogDO.getCaloriesUnit() != null && !SetLogDO.getCaloriesUnit().equalsIgnoreCase(caloriesUnit)) {
                    applyLogIcon(timeDistanceHolder.logButton, sets.get(pos).getRecordId());
                }
            }

            // Three watchers, one per input, each given this bind's position.
            setWatcher(timeDistanceHolder.timeInput, new TimeDistanceTimeWatcher(SetLogAdapter.this, timeDistanceHolder, pos));
            setWatcher(timeDistanceHolder.distanceInput, new TimeDistanceDistanceWatcher2(SetLogAdapter.this, timeDistanceHolder, pos));
            setWatcher(timeDistanceHolder.caloriesInput, new SetTimeTextWatcher(SetLogAdapter.this, timeDistanceHolder, pos));

            timeDistanceHolder.logButton.setTag(pos);
            // The log listener reads the position from the tag.
            timeDistanceHolder.logButton.setOnClickListener(new TimeDistanceLogClickListener(SetLogAdapter.this, timeDistanceHolder));

            timeDistanceHolder.logDeleteButton.setTag(pos);
            // The delete listener receives only the adapter.
            timeDistanceHolder.logDeleteButton.setOnClickListener(new TimeDistanceCaloriesDeleteListener(SetLogAdapter.this));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds view type 13 (DistanceTimePaceSetHolder, distance_time_pace layout): time, pace and
     * reps. The pace field gets the "00:00" hint and the combined input type on every bind.
     */
    public final void bindTimeDistancePace(final RecyclerView.ViewHolder viewHolder, final int pos, final SetLogDO SetLogDO) {
        try {
            final DistanceTimePaceSetHolder distanceTimePaceSetHolder = (DistanceTimePaceSetHolder) viewHolder;

            distanceTimePaceSetHolder.timeEdit.setText("");
            if (SetLogDO.getTime() != null &&
                    !SetLogDO.getTime().equalsIgnoreCase("")) {
                distanceTimePaceSetHolder.timeEdit.setText(SetLogDO.getTime());
            }

            distanceTimePaceSetHolder.paceEdit.setText("");
            distanceTimePaceSetHolder.paceEdit.setHint("00:00");
            distanceTimePaceSetHolder.paceEdit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_DATETIME_VARIATION_TIME);
            if (SetLogDO.getPace() != null &&
                    !SetLogDO.getPace().equalsIgnoreCase("")) {
                distanceTimePaceSetHolder.paceEdit.setText(SetLogDO.getPace());
            }

            distanceTimePaceSetHolder.repsEdit.setText("");
            if (SetLogDO.getReps() != null &&
                    !SetLogDO.getReps().equalsIgnoreCase("")) {
                distanceTimePaceSetHolder.repsEdit.setText(SetLogDO.getReps());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                distanceTimePaceSetHolder.logButton.setImageResource(R.drawable.checkin_success);
                distanceTimePaceSetHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.log_diet_plan));
            } else {
                distanceTimePaceSetHolder.logButton.setImageResource(R.drawable.new_log_icon);
                distanceTimePaceSetHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.default_log_workout_plan));
            }

            // With a record id, only the delete icon is set and visibility is unchanged. Without
            // one, the log icon is overridden and the delete button hidden.
            if (SetLogDO.getRecordId() != null && !SetLogDO.getRecordId().equalsIgnoreCase("")) {

                ((DistanceTimePaceSetHolder) viewHolder).deleteButton.setImageResource(R.drawable.new_delete_icon);
            } else {
                applyLogIcon(distanceTimePaceSetHolder.logButton, sets.get(pos).getRecordId());
                AppUtils.hideViews(((DistanceTimePaceSetHolder) viewHolder).deleteButton);
            }

            // Each of the three watchers carries the current position.
            setWatcher(distanceTimePaceSetHolder.timeEdit, new TimePaceTimeWatcher(SetLogAdapter.this, distanceTimePaceSetHolder, pos));

            setWatcher(distanceTimePaceSetHolder.paceEdit, new TimePacePaceWatcher(SetLogAdapter.this, distanceTimePaceSetHolder, pos));

            setWatcher(distanceTimePaceSetHolder.repsEdit, new TimePaceRepsWatcher(SetLogAdapter.this, distanceTimePaceSetHolder, pos));

            distanceTimePaceSetHolder.logButton.setTag(pos);
            distanceTimePaceSetHolder.logButton.setOnClickListener(new SetSaveClickListener(SetLogAdapter.this, distanceTimePaceSetHolder));

            distanceTimePaceSetHolder.deleteButton.setTag(pos);
            // The delete listener captures this bind's SetLogDO as well as the adapter.
            distanceTimePaceSetHolder.deleteButton.setOnClickListener(new SetDeleteRecordClickListener(SetLogAdapter.this, SetLogDO));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds view type 17 (DistanceTimePaceInputHolder, distance_time layout): time and pace only,
     * with no reps field.
     */
    public final void bindDistanceTimePaceInput(final RecyclerView.ViewHolder viewHolder, final int pos, final SetLogDO SetLogDO) {
        try {
            final DistanceTimePaceInputHolder distanceTimePaceInputHolder = (DistanceTimePaceInputHolder) viewHolder;

            distanceTimePaceInputHolder.timeEdit.setHint("0.0");

            // This "0.0" hint is replaced with "00:00" a few steps later, so the pace field ends
            // with the colon-style hint.
            distanceTimePaceInputHolder.paceEdit.setHint("0.0");
            distanceTimePaceInputHolder.timeEdit.setText("");
            if (SetLogDO.getTime() != null &&
                    !SetLogDO.getTime().equalsIgnoreCase("")) {
                distanceTimePaceInputHolder.timeEdit.setText(SetLogDO.getTime());
            }

            distanceTimePaceInputHolder.paceEdit.setText("");
            distanceTimePaceInputHolder.paceEdit.setHint("00:00");
            // Input type is set before the stored pace text, on every bind.
            distanceTimePaceInputHolder.paceEdit.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_DATETIME_VARIATION_TIME);
            if (SetLogDO.getPace() != null &&
                    !SetLogDO.getPace().equalsIgnoreCase("")) {
                distanceTimePaceInputHolder.paceEdit.setText(SetLogDO.getPace());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                distanceTimePaceInputHolder.logButton.setImageResource(R.drawable.checkin_success);
                distanceTimePaceInputHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.log_diet_plan));
            } else {
                distanceTimePaceInputHolder.logButton.setImageResource(R.drawable.new_log_icon);
                distanceTimePaceInputHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.default_log_workout_plan));
            }

            // Saved sets show the delete button; unsaved ones hide it and get the applyLogIcon
            // look.
            if (SetLogDO.getRecordId() != null && !SetLogDO.getRecordId().equalsIgnoreCase("")) {

                AppUtils.showViews(distanceTimePaceInputHolder.deleteButton);
            } else {
                applyLogIcon(distanceTimePaceInputHolder.logButton, sets.get(pos).getRecordId());
                AppUtils.hideViews(distanceTimePaceInputHolder.deleteButton);
            }

            // Time and pace watchers both get this bind's position.
            setWatcher(distanceTimePaceInputHolder.timeEdit, new DistanceTimePaceInputTimeWatcher(SetLogAdapter.this, distanceTimePaceInputHolder, pos));
            setWatcher(distanceTimePaceInputHolder.paceEdit, new DistanceTimePaceInputPaceWatcher(SetLogAdapter.this, distanceTimePaceInputHolder, pos));

            distanceTimePaceInputHolder.logButton.setTag(pos);
            distanceTimePaceInputHolder.logButton.setOnClickListener(new DistanceTimePaceInputLogClickListener(SetLogAdapter.this, distanceTimePaceInputHolder));

            distanceTimePaceInputHolder.deleteButton.setTag(pos);
            // The delete listener is given only the adapter; the position is in the tag.
            distanceTimePaceInputHolder.deleteButton.setOnClickListener(new DistanceTimePaceInputDeleteListener(SetLogAdapter.this));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Dispatches on the holder's own view type, not on a fresh getItemViewType call. This is why
     * onCreateViewHolder and this switch must agree: each bind method casts to the holder class
     * created for its type, and a mismatch throws ClassCastException inside that method's try
     * block, leaving the row unbound apart from a log entry.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        try {
            // An out-of-range position fails here and is caught by the outer handler, so nothing
            // in the row is touched.
            final SetLogDO SetLogDO = sets.get(pos);
            switch (viewHolder.getItemViewType()) {
                case 1:
                    bindWeightReps(viewHolder, pos, SetLogDO);
                    break;
                case 2:
                    bindTimeDistance(viewHolder, pos, SetLogDO);
                    break;
                case 3:
                    bindRepsOnly(viewHolder, pos, SetLogDO);
                    break;

                case 4:
                    bindTimeSpinner(viewHolder, pos, SetLogDO);
                    break;

                case 5:
                    bindExerciseNameReps(viewHolder, pos, SetLogDO);
                    break;
                case 6:
                    bindExerciseNameTime(viewHolder, pos, SetLogDO);
                    break;
                case 7:
                    bindExerciseRepsTime(viewHolder, pos, SetLogDO);
                    break;
                case 9:
                    bindDistanceDistanceSpeed(viewHolder, pos, SetLogDO);
                    break;

                case 10:
                    bindTimeSecondaryTime(viewHolder, pos, SetLogDO);
                    break;

                case 11:
                    bindDistanceTimeSet(viewHolder, pos, SetLogDO);
                    break;
                case 12:
                    bindDistanceTimePace(viewHolder, pos, SetLogDO);
                    break;
                case 13:
                    bindTimeDistancePace(viewHolder, pos, SetLogDO);
                    break;
                case 14:
                    bindDistanceSpinner(viewHolder, pos, SetLogDO);
                    break;
                case 15:
                    bindDistanceTimeInput(viewHolder, pos, SetLogDO);
                    break;
                case 16:
                    bindDistanceTimeSpeed(viewHolder, pos, SetLogDO);
                    break;
                case 17:
                    bindDistanceTimePaceInput(viewHolder, pos, SetLogDO);
                    break;
                case 18:
                    bindTimeSpeed(viewHolder, pos, SetLogDO);
                    break;
                case 19:
                    bindDistanceOnly(viewHolder, pos, SetLogDO);
                    break;
                // Types without a case, which getItemViewType never returns, leave the freshly
                // inflated row as is.
                default:
                    break;

            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Builds one holder class per view type. Several types share a layout but wrap it in different
     * holders: 9 and 10 use distance_distance_speed; 11, 12 and 13 use distance_time_pace; 4, 14
     * and 18 use only_time; 15, 16 and 17 use distance_time. Type 1 and any unlisted type get the
     * weight row. Example: viewType 16 inflates distance_time into a TimeDistanceViewHolder, which
     * bindDistanceTimeSpeed then casts.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 1) {
            // Inflating with the parent but attachToRoot false lets the layout's parameters apply
            // while leaving attachment to RecyclerView.
            View itemView = LayoutInflater.from(context).inflate(R.layout.wt_add_set_item, viewGroup, false);
            viewHolder = new WeightAddSetHolder(itemView);
        } else if (viewType == 2) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.time_distance_set_def_type_raw, viewGroup, false);
            viewHolder = new TimeDistanceCaloriesHolder(itemView);
        } else if (viewType == 3) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.only_reps_set_def_type_raw, viewGroup, false);
            viewHolder = new RepsOnlyHolder(itemView);
        } else if (viewType == 4) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.only_time_set_def_type_raw, viewGroup, false);
            viewHolder = new TimeSpinnerHolder(itemView);
        } else if (viewType == 5) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.exercisename_reps_set_def_type_raw, viewGroup, false);
            viewHolder = new RepsLogHolder(itemView);
        } else if (viewType == 6) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.exercisename_time_set_def_type_raw, viewGroup, false);
            viewHolder = new TimeLogHolder(itemView);
        } else if (viewType == 7) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.exercisename_reps_time_set_def_type_raw, viewGroup, false);
            viewHolder = new TimedSetLogHolder(itemView);
        } else if (viewType == 9) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.distance_distance_speed_sets_def_type_raw, viewGroup, false);
            viewHolder = new DistanceSpeedHolder(itemView);
        } else if (viewType == 10) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.distance_distance_speed_sets_def_type_raw, viewGroup, false);
            viewHolder = new DistanceDistanceSpeedHolder(itemView);
        } else if (viewType == 11) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.distance_time_pace_set_def_type_raw, viewGroup, false);
            viewHolder = new DistanceTimePaceHolder(itemView);
        } else if (viewType == 12) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.distance_time_pace_set_def_type_raw, viewGroup, false);
            viewHolder = new DistanceTimeHolder(itemView);
        } else if (viewType == 13) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.distance_time_pace_set_def_type_raw, viewGroup, false);
            viewHolder = new DistanceTimePaceSetHolder(itemView);
        } else if (viewType == 14) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.only_time_set_def_type_raw, viewGroup, false);
            viewHolder = new SpeedViewHolder(itemView);
        } else if (viewType == 15) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.distance_time_def_type_raw, viewGroup, false);
            viewHolder = new DistanceTimeHolder2(itemView);
        } else if (viewType == 16) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.distance_time_def_type_raw, viewGroup, false);
            viewHolder = new TimeDistanceViewHolder(itemView);
        } else if (viewType == 17) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.distance_time_def_type_raw, viewGroup, false);
            viewHolder = new DistanceTimePaceInputHolder(itemView);
        } else if (viewType == 18) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.only_time_set_def_type_raw, viewGroup, false);
            viewHolder = new TimeSpeedHolder(itemView);
        } else if (viewType == 19) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.only_distance_set_def_type_raw, viewGroup, false);
            viewHolder = new DistanceOnlyHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.wt_add_set_item, viewGroup, false);
            viewHolder = new WeightAddSetHolder(itemView);
        }
        return viewHolder;
    }

    /**
     * Binds view type 18 (TimeSpeedHolder, only_time layout): time plus a speed spinner over
     * speedValues. The order differs from type 14: the stored speed value is applied first and the
     * new-set default afterwards, so for a set with no record id index 1 always wins. Example: an
     * unsaved set storing "C" from ["A","B","C"] ends on "B".
     */
    public final void bindTimeSpeed(final RecyclerView.ViewHolder viewHolder, final int pos, final SetLogDO SetLogDO) {
        try {
            final TimeSpeedHolder distanceHolder = (TimeSpeedHolder) viewHolder;
            distanceHolder.timeEdit.setHint("0.0");

            // A new adapter over speedValues is built on each bind and replaces the speedAdapter
            // field.
            speedAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, speedValues);
            distanceHolder.speedSpinner.setAdapter(speedAdapter);

            distanceHolder.timeEdit.setText("");
            if (SetLogDO.getTime() != null &&
                    !SetLogDO.getTime().equalsIgnoreCase("")) {
                // This view holds the set's time, unlike type 14, where the same layout's view
                // holds distance.
                distanceHolder.timeEdit.setText(SetLogDO.getTime());
            }

            if (SetLogDO.getSpeedValue() != null &&
                    !SetLogDO.getSpeedValue().equalsIgnoreCase("") &&
                    speedValues.contains(SetLogDO.getSpeedValue().trim())) {
                // The trimmed stored value is already known to be in the list, so the index found
                // is valid.
                int pos1 = speedValues.indexOf(SetLogDO.getSpeedValue().trim());
                distanceHolder.speedSpinner.setSelection(pos1);
            }


            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                distanceHolder.logButton.setImageResource(R.drawable.checkin_success);
                distanceHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.log_diet_plan));
            } else {
                distanceHolder.logButton.setImageResource(R.drawable.new_log_icon);
                distanceHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.default_log_workout_plan));
            }

            if (SetLogDO.getRecordId() != null && !SetLogDO.getRecordId().equalsIgnoreCase("")) {

                AppUtils.showViews(distanceHolder.deleteButton);
            } else {
                applyLogIcon(distanceHolder.logButton, sets.get(pos).getRecordId());
                // Runs after the stored-value selection, so unsaved sets always start at the
                // second speed entry.
                distanceHolder.speedSpinner.setSelection(1);
                AppUtils.hideViews(distanceHolder.deleteButton);
            }

            // The listener is attached after the selections and keeps this bind's SetLogDO and
            // position.
            distanceHolder.speedSpinner.setOnItemSelectedListener(new TimeSpeedSpeedListener(SetLogAdapter.this, SetLogDO, distanceHolder, pos));

            // The time field's watcher carries the current position.
            setWatcher(distanceHolder.timeEdit, new PrimaryFieldWatcher(SetLogAdapter.this, distanceHolder, pos));

            distanceHolder.logButton.setTag(pos);
            distanceHolder.logButton.setOnClickListener(new TimedSetSaveClickListener(SetLogAdapter.this, distanceHolder));

            distanceHolder.deleteButton.setTag(pos);
            // The delete listener is given only the adapter.
            distanceHolder.deleteButton.setOnClickListener(new TimeSpeedDeleteListener(SetLogAdapter.this));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds view type 10 (DistanceDistanceSpeedHolder, sharing type 9's layout): time, secondary
     * time and reps. Saved sets both show the delete button and set its icon. Unsaved sets keep
     * the button's visibility and get a white fill in place of the icon.
     */
    public final void bindTimeSecondaryTime(final RecyclerView.ViewHolder viewHolder, final int pos, final SetLogDO SetLogDO) {
        try {
            final DistanceDistanceSpeedHolder timeTimeHolder = (DistanceDistanceSpeedHolder) viewHolder;

            timeTimeHolder.timeEdit.setText("");
            if (SetLogDO.getTime() != null &&
                    !SetLogDO.getTime().equalsIgnoreCase("")) {
                timeTimeHolder.timeEdit.setText(SetLogDO.getTime());
            }

            timeTimeHolder.secondaryTimeEdit.setText("");
            // The secondary time comes from getSecondayTime, spelled as the model declares it.
            if (SetLogDO.getSecondayTime() != null &&
                    !SetLogDO.getSecondayTime().equalsIgnoreCase("")) {
                timeTimeHolder.secondaryTimeEdit.setText(SetLogDO.getSecondayTime());
            }

            timeTimeHolder.repsEdit.setText("");
            if (SetLogDO.getReps() != null &&
                    !SetLogDO.getReps().equalsIgnoreCase("")) {
                timeTimeHolder.repsEdit.setText(SetLogDO.getReps());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                timeTimeHolder.logButton.setImageResource(R.drawable.checkin_success);
                timeTimeHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.log_diet_plan));
            } else {
                timeTimeHolder.logButton.setImageResource(R.drawable.new_log_icon);

                timeTimeHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.default_log_workout_plan));
            }

            if (SetLogDO.getRecordId() != null && !SetLogDO.getRecordId().equalsIgnoreCase("")) {

                AppUtils.showViews(timeTimeHolder.deleteButton);
                ((DistanceDistanceSpeedHolder) viewHolder).deleteButton.setImageResource(R.drawable.new_delete_icon);
            } else {
                // As elsewhere, the record id looked up here is the one already found empty, so
                // applyLogIcon takes its no-record branch.
                applyLogIcon(timeTimeHolder.logButton, sets.get(pos).getRecordId());
                ((DistanceDistanceSpeedHolder) viewHolder).deleteButton.setImageResource(R.color.white);
            }

            // Three watchers, for time, secondary time and reps, each given the current position.
            setWatcher(timeTimeHolder.timeEdit, new SecondaryFieldWatcher(SetLogAdapter.this, timeTimeHolder, pos));
            setWatcher(timeTimeHolder.secondaryTimeEdit, new SecondaryTimeWatcher(SetLogAdapter.this, timeTimeHolder, pos));

            setWatcher(timeTimeHolder.repsEdit, new SecondaryRepsWatcher(SetLogAdapter.this, timeTimeHolder, pos));

            timeTimeHolder.logButton.setTag(pos);
            timeTimeHolder.logButton.setOnClickListener(new TimeSetSaveListener(SetLogAdapter.this, timeTimeHolder));

            timeTimeHolder.deleteButton.setTag(pos);
            // This delete listener captures the bound SetLogDO as well as the adapter.
            timeTimeHolder.deleteButton.setOnClickListener(new DeleteSetClickListener(SetLogAdapter.this, SetLogDO));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Binds view type 1, also used for any unmatched logType (WeightAddSetHolder): set number,
     * poundage with a unit spinner, and reps. The set number view is shown and filled with pos + 1
     * on every bind. A fresh ArrayAdapter over poundageUnits replaces poundageAdapter each time.
     */
    public final void bindWeightReps(final RecyclerView.ViewHolder viewHolder, final int pos, final SetLogDO SetLogDO) {
        try {
            final WeightAddSetHolder weightHolder = (WeightAddSetHolder) viewHolder;

            // Made visible explicitly on each bind, so a recycled holder shows its number whatever
            // its earlier visibility.
            AppUtils.showViews(((WeightAddSetHolder) viewHolder).setNumber);

            // One-based numbering, for example pos 2 shows "3".
            weightHolder.setNumber.setText(String.valueOf(pos + 1));

            poundageAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_dropdown_item, poundageUnits);
            weightHolder.poundageUnitSpinner.setAdapter(poundageAdapter);

            weightHolder.poundageEdit.setText("");
            if (SetLogDO.getPoundage() != null &&
                    !SetLogDO.getPoundage().equalsIgnoreCase("")) {
                weightHolder.poundageEdit.setText(SetLogDO.getPoundage());
            }

            weightHolder.repsEdit.setText("");
            if (SetLogDO.getReps() != null &&
                    !SetLogDO.getReps().equalsIgnoreCase("")) {
                weightHolder.repsEdit.setText(SetLogDO.getReps());
            }

            if (context.getResources().getString(R.string.EXERCISE_TICKER_LOG_ICON).equalsIgnoreCase("1")) {
                weightHolder.logButton.setImageResource(R.drawable.checkin_success);
                weightHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.log_diet_plan));
            } else {
                weightHolder.logButton.setImageResource(R.drawable.new_log_icon);
                weightHolder.logButton.setColorFilter(ContextCompat.getColor(context, R.color.default_log_workout_plan));
            }

            // Saved sets show the delete button; unsaved ones hide it, get the applyLogIcon look
            // and default the unit spinner to index 1.
            if (SetLogDO.getRecordId() != null && !SetLogDO.getRecordId().equalsIgnoreCase("")) {


                AppUtils.showViews(weightHolder.deleteButton);
            } else {
                applyLogIcon(weightHolder.logButton, sets.get(pos).getRecordId());
                weightHolder.poundageUnitSpinner.setSelection(1);
                AppUtils.hideViews(weightHolder.deleteButton);
            }

            // The stored poundage unit is applied after that default, so a trimmed exact match in
            // poundageUnits overrides it even for unsaved sets. Example: poundageUnits ["A","B"]
            // and a stored unit "A" end on index 0.
            if (SetLogDO.getPoundageUnit() != null &&
                    !SetLogDO.getPoundageUnit().equalsIgnoreCase("") &&
                    poundageUnits.contains(SetLogDO.getPoundageUnit().trim())) {
                int pos1 = poundageUnits.indexOf(SetLogDO.getPoundageUnit().trim());
                weightHolder.poundageUnitSpinner.setSelection(pos1);
            }
            // The listener is attached after the selection is final and keeps this bind's
            // SetLogDO, holder and position.
            weightHolder.poundageUnitSpinner.setOnItemSelectedListener(new WeightUnitSelectionListener(SetLogAdapter.this, SetLogDO, weightHolder, pos));

            // The poundage and reps watchers both get the current position, so typed weight and
            // reps go to the set at pos.
            setWatcher(weightHolder.poundageEdit, new WeightPoundageWatcher(SetLogAdapter.this, weightHolder, pos));

            setWatcher(weightHolder.repsEdit, new WeightRepsWatcher(SetLogAdapter.this, weightHolder, pos));

            weightHolder.logButton.setTag(pos);
            weightHolder.logButton.setOnClickListener(new WeightLogClickListener(SetLogAdapter.this, weightHolder));

            weightHolder.deleteButton.setTag(pos);
            // The delete listener is given only the adapter; the row's position is read from the
            // tag set just before.
            weightHolder.deleteButton.setOnClickListener(new DeleteSetClickListener2(SetLogAdapter.this));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
