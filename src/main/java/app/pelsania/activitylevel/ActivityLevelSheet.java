/*
 * Shows a bottom sheet with five fixed activity levels and sends the picked one to a callback.
 * newInstance fills a static list of levels, each with a title, a description and a multiplier,
 * before it creates the sheet. onViewCreated later hands that list to the adapter, so the sheet
 * has to be made through newInstance for the list to be filled. The callback is the parent
 * fragment if there is one, otherwise the host activity, and it is cleared on detach.
 */
package app.pelsania.activitylevel;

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

import com.zaldeto.arccustomerapp.model.pelsania.ActivityLevelDO;
import com.hnw.dancity.R;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ActivityLevelSheet extends BottomSheetDialogFragment {

    public ActivityLevelSelectedListener adapterListener;

    public RecyclerView recyclerView;
    public Button submitButton;

    /**
     * Static, so every sheet shares it, and each newInstance call replaces it.
     */
    public static List<ActivityLevelDO> activityLevels;

    public static ActivityLevelSheet newInstance() {
        activityLevels = new ArrayList<>();
        // Multipliers rise with activity, from 1.200 for sedentary to 1.900 for extra active.
        activityLevels.add(new ActivityLevelDO("Sedentary", "little or no exercise", 1.200));
        activityLevels.add(new ActivityLevelDO("Lightly active", "light exercise/sports 1-3 days/week", 1.375));
        activityLevels.add(new ActivityLevelDO("Moderately active", "moderate exercise/sports 3-5 days/week", 1.550));
        activityLevels.add(new ActivityLevelDO("Very active", "hard exercise/sports 6-7 days a week", 1.725));
        activityLevels.add(new ActivityLevelDO("Extra active", "very high intensity exercise/sports & a physical job", 1.900));
        return new ActivityLevelSheet();

    }

    public ActivityLevelSheet() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        // The cast throws ClassCastException if the parent or host does not implement
        // ActivityLevelSelectedListener, so misuse fails on attach rather than on selection.
        if (parent != null)
            adapterListener = (ActivityLevelSelectedListener) parent;
        else
            adapterListener = (ActivityLevelSelectedListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuses the days bottom sheet layout with a new title and the submit button hidden,
        // because tapping a row makes the selection directly.
        View view = inflater.inflate(R.layout.days_bottom_sheet_view, container, false);
        recyclerView = view.findViewById(R.id.list);
        submitButton = view.findViewById(R.id.btnSubmit);
        submitButton = view.findViewById(R.id.btnSubmit);

        TextView titleTxt = view.findViewById(R.id.titleTxt);
        titleTxt.setText("Select your activity level");
        AppUtils.hideViews(submitButton);
        return view;
    }

    public interface ActivityLevelSelectedListener {
        /**
         * The click listener passes a multiplier from the static level list as the first argument,
         * then the item's title and multiplier.
         */
        void onActivityLevelSelected(double time, String activityLevel, double multiplier);
    }

    @Override
    public void onDetach() {
        // Cleared so the sheet keeps no reference to its parent or activity after detaching.
        adapterListener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView has found the list, so recyclerView is already set.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ActivityLevelAdapter(this, activityLevels));
    }
}
