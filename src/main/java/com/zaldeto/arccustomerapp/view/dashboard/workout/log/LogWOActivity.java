/*
 * Shows the saved sets of one exercise log and sends saves and deletions through ExerciseApi,
 * handling the results as EventBus events. onCreate reads the ids from the intent extras, wires
 * the back and save buttons, attaches SetLogAdapter to the shared sets list and calls fetchLog.
 * onLogLoaded refills that same list in place and notifies the adapter. onResponse follows a save
 * or delete: it clears selectedRecordId, hides the form and reloads. Events are received only
 * between onStart and onStop, so a result posted while the screen is stopped is not handled here.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout.log;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;
import com.rd.PageIndicatorView;
import com.zaldeto.arccustomerapp.model.workout.logs.ExercisesLogDO;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.network.workout.ExerciseApi;
import app.util.AppUtils;
import app.workout.listeners.SetLogDeleteClickListener;
import app.workout.listeners.SetLogRowClickListener;

/**
 * The older set log of one exercise (extras excerciseId, checkInID, customerWorkoutId): the saved
 * sets, a tapped set shown in the edit form (reps, weight, time) and saved again, and delete.
 * ExerciseLogActivity does the same with every set type.
 */
public class LogWOActivity extends AppCompatActivity {

    /**
     * The saved sets, one row each; tapping a row edits it, the bin deletes it.
     */
    public static class SetLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The same instance as context, kept with its own type so code given this adapter can
         * reach the activity.
         */
        public final LogWOActivity activity;
        public final Context context;
        public List<SetLogDO> sets;

        public SetLogAdapter(LogWOActivity activity, List<SetLogDO> sets) {
            this.activity = activity;
            this.context = activity;
            // The activity's own list object, not a copy: onLogLoaded clears and refills it, and
            // the adapter sees the new rows after notifyDataSetChanged.
            this.sets = sets;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.show_reps_weight_previous_log, parent, false);
            // An anonymous subclass, since RecyclerView.ViewHolder is abstract; row views are
            // looked up again on every bind instead of being cached in the holder.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SetLogDO set = sets.get(position);
            View row = holder.itemView;
            // The row layout carries a header, and it is hidden on every bind so each row shows
            // only its values.
            AppUtils.hideViews(row.findViewById(R.id.weightRepsHeader));
            ((TextView) row.findViewById(R.id.setNoL)).setText(String.valueOf(position + 1));
            ((TextView) row.findViewById(R.id.weightL)).setText(set.getPoundage());
            ((TextView) row.findViewById(R.id.repsL)).setText(set.getReps());
            // The position tag is how the click and delete listeners find the set. It is rewritten
            // on each bind because rows are recycled. The set number shown is position + 1, so the
            // first row reads 1.
            View container = row.findViewById(R.id.mainContainer);
            container.setTag(position);
            container.setOnClickListener(new SetLogRowClickListener(this));
            container.setLongClickable(true);
            // A long press runs SetLogDeleteClickListener on the row view, whose tag holds the
            // position. Returning true marks the long press as handled, so it does not also count
            // as a click.
            container.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    new SetLogDeleteClickListener(SetLogAdapter.this).onClick(v);
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return sets.size();
        }
    }

    /**
     * Ids start as empty strings rather than null, so the API calls always receive strings.
     * selectedRecordId is sent with every save and is reset to empty after each successful reply.
     */
    public String exerciseId = "", checkInId = "", customerWorkoutId = "", selectedRecordId = "";
    public RecyclerView recyclerView, setsRecyclerView;
    public PageIndicatorView pageIndicator;
    /**
     * Anything posted to this handler is dropped in onDestroy, so none of it runs after the screen
     * is gone.
     */
    public Handler handler = new Handler();
    public Runnable scrollRunnable;
    public int currentPosition = 0;
    public LinearLayout setLayout;
    public EditText repsInput, weightInput, timeInput;
    public TextView saveButton, navBarTitle;
    public ImageButton backButton;
    /**
     * The one list shared with SetLogAdapter. It must be changed in place, never reassigned, or
     * the adapter keeps showing the old list.
     */
    public List<SetLogDO> sets = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_wo);
        recyclerView = findViewById(R.id.horizontalRV);
        pageIndicator = findViewById(R.id.pageIndicator);
        setsRecyclerView = findViewById(R.id.currentLogRV);
        setLayout = findViewById(R.id.setsLayout);
        repsInput = findViewById(R.id.repsL);
        weightInput = findViewById(R.id.weightL);
        timeInput = findViewById(R.id.timeL);
        saveButton = findViewById(R.id.btnSubmit);
        navBarTitle = findViewById(R.id.navBarTitle);
        backButton = findViewById(R.id.backBtn);

        // A missing extra becomes an empty string, so the later API calls never get null.
        exerciseId = getIntent().getStringExtra("excerciseId") != null ? getIntent().getStringExtra("excerciseId") : "";
        checkInId = getIntent().getStringExtra("checkInID") != null ? getIntent().getStringExtra("checkInID") : "";
        customerWorkoutId = getIntent().getStringExtra("customerWorkoutId") != null ? getIntent().getStringExtra("customerWorkoutId") : "";
        // Without a title extra the toolbar keeps the layout's own text.
        if (getIntent().getStringExtra("title") != null) {
            navBarTitle.setText(getIntent().getStringExtra("title"));
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the three trimmed form values, with selectedRecordId naming the record.
                // Every other parameter is sent empty. The wait dialog shown next is dismissed by
                // onResponse or onError.
                new ExerciseApi(LogWOActivity.this, LogWOActivity.class.getName()).saveExerciseLog(exerciseId,
                        ExerciseApi.userId(), "", "", selectedRecordId, checkInId, repsInput.getText().toString().trim(),
                        weightInput.getText().toString().trim(), "", "", timeInput.getText().toString().trim(), "", "", "",
                        "", "", "", "", "", "", "", "");
                AppUtils.showPleaseWait(LogWOActivity.this);
            }
        });

        // The edit form and page indicator start hidden; onResponse hides the form again after
        // each reply.
        AppUtils.hideViews(setLayout, pageIndicator);
        setsRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        setsRecyclerView.setAdapter(new SetLogAdapter(this, sets));
        // Runs before onStart registers with EventBus, so the result is handled only if it is
        // posted after that registration.
        fetchLog();
    }

    public final void fetchLog() {
        // Argument order is check-in id, exercise id, then customer workout id.
        new ExerciseApi(this, LogWOActivity.class.getName()).loadExerciseLog(checkInId, exerciseId, customerWorkoutId);
        AppUtils.showPleaseWait(this);
    }

    /**
     * Deletes a saved set; the reply reloads the log.
     */
    public static void deleteSet(LogWOActivity activity, String recordId) {
        // Static, taking the activity explicitly. The wait dialog it shows is dismissed by
        // onResponse or onError.
        new ExerciseApi(activity, LogWOActivity.class.getName()).startLog(recordId);
        AppUtils.showPleaseWait(activity);
    }

    @Subscribe
    public void onLogLoaded(ExercisesLogDO exercisesLogDO) {
        AppUtils.dismissProgressDialog(this);
        // The list is cleared first so a reload replaces the rows rather than appending to them. A
        // null record list leaves the list empty.
        sets.clear();
        if (exercisesLogDO.getCurrentRecordLogs() != null) {
            sets.addAll(exercisesLogDO.getCurrentRecordLogs());
        }
        // This is the SetLogAdapter from onCreate, over this same list.
        setsRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Subscribe
    public void onResponse(BaseResponseDO response) {
        AppUtils.dismissProgressDialog(this);
        // Any BaseResponseDO lands here, whether it follows a save or a delete. Resetting the id
        // keeps the next save from carrying the previous record.
        selectedRecordId = "";
        AppUtils.hideViews(setLayout);
        fetchLog();
    }

    @Subscribe
    public void onError(ErrorResponse errorResponse) {
        // Only the dialog is closed; the form and list keep their state and no message is shown.
        AppUtils.dismissProgressDialog(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop; registering again without unregistering would throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        // Dismissing here keeps the dialog from outliving the activity.
        AppUtils.dismissProgressDialog(this);
    }
}
