/*
 * Bottom sheet that lists either the fitness goals or the fitness levels of a workout plan and
 * reports the row the user picks. newInstance stores the plan and the mode in static fields, and
 * onCreateView reads them into parallel name and id lists. onViewCreated then hands those lists to
 * a StringListAdapter, whose row clicks call back through the listener found in onAttach.
 * newInstance must run before the view is created, or mode and plan are read unset.
 */
package app.member.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.profile.GoalLevelWorkoutPlanDO;
import com.hnw.dancity.R;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.util.AppUtils;

public class GoalLevelSheet extends BottomSheetDialogFragment {

    /**
     * Implemented by the host. The sheet passes the picked name, that row's id and the mode as the
     * three arguments.
     */
    public interface SelectionListener {
        void onItemSelected(String title, String description, String type);
    }

    public RecyclerView recycler;
    public Button submitButton;

    /**
     * Set in onAttach and cleared in onDetach. Row clicks read it through the adapter.
     */
    public SelectionListener listener;
    /**
     * Kept parallel with ids: index i of each list describes the same row.
     */
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> ids = new ArrayList<>();

    /**
     * Static, so these are shared by every instance, and each newInstance call overwrites them for
     * all sheets.
     */
    public static String mode;
    public static GoalLevelWorkoutPlanDO plan;

    public static GoalLevelSheet newInstance(GoalLevelWorkoutPlanDO plan, String mode) {
        GoalLevelSheet.mode = mode;
        GoalLevelSheet.plan = plan;
        return new GoalLevelSheet();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent != null) {
            listener = (SelectionListener) parent;
        } else {
            listener = (SelectionListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.days_bottom_sheet_view, container, false);

        recycler = view.findViewById(R.id.list);
        submitButton = view.findViewById(R.id.btnSubmit);
        submitButton = view.findViewById(R.id.btnSubmit);

        TextView titleTxt = view.findViewById(R.id.titleTxt);

        // The lists are cleared so that a recreated view does not add the rows a second time.
        names.clear();
        ids.clear();

        // Any mode other than "goal", in any case, falls through to the level branch.
        if (mode.equalsIgnoreCase("goal")) {
            titleTxt.setText("Select fitness goal");
            // With zero or one goal, the lists stay empty and no rows appear.
            if (plan.getWorkoutGoals().size() > 1) {
                for (int i = 0; i < plan.getWorkoutGoals().size(); i++) {
                    // Names that are blank after trimming are skipped along with their ids, so the
                    // two lists stay aligned. For example, " Fat loss " is listed as "Fat loss".
                    if (!plan.getWorkoutGoals().get(i).getWorkoutGoalName().trim().equalsIgnoreCase("")) {
                        names.add(plan.getWorkoutGoals().get(i).getWorkoutGoalName().trim());
                        ids.add(plan.getWorkoutGoals().get(i).getWorkoutGoalId().trim());
                    }
                }
            }
        } else {
            titleTxt.setText("Select fitness level");
            // The level list shows when there are two or more levels.
            if (plan.getWorkoutLevels().size() > 1) {
                for (int i = 0; i < plan.getWorkoutLevels().size(); i++) {
                    if (!plan.getWorkoutLevels().get(i).getWorkoutLevelName().trim().equalsIgnoreCase("")) {
                        names.add(plan.getWorkoutLevels().get(i).getWorkoutLevelName().trim());
                        ids.add(plan.getWorkoutLevels().get(i).getWorkoutLevelId().trim());
                    }
                }
            }
        }

        // The submit button goes to AppUtils.hideViews. A row tap, not a submit, delivers the
        // choice.
        AppUtils.hideViews(submitButton);
        return view;
    }

    @Override
    public void onDetach() {
        // Dropping the listener releases the host once the sheet is detached.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(new StringListAdapter(this, names, ids, mode));
    }

}
