/*
 * Bottom-sheet dialog that lists the seven weekdays and reports the one the user taps. newInstance
 * rebuilds the shared static allDays list and stores maxCount in the arguments; onCreateView
 * inflates the layout, sets the title and hides the submit button; onViewCreated then gives
 * allDays to a DayFilterAdapter. The result goes to a DaysSelectedListener found in onAttach, from
 * the parent fragment or else the host context, and cleared in onDetach.
 */
package app.dashboard.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.generic.AppFilterDO;
import com.hnw.dancity.R;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.util.AppUtils;

public class DaysBottomSheet extends BottomSheetDialogFragment {

    /**
     * Static, so each newInstance call replaces the list seen by every sheet; a sheet made without
     * newInstance gets whatever list was built last, or null if none was.
     */
    public static List<AppFilterDO> allDays;
    public RecyclerView daysList;
    public Button submitButton;
    public DaysSelectedListener listener;

    public static DaysBottomSheet newInstance(int maxCount) {
        allDays = new ArrayList<>();

        allDays.add(new AppFilterDO("Monday", false));
        allDays.add(new AppFilterDO("Tuesday", false));
        allDays.add(new AppFilterDO("Wednesday", false));
        allDays.add(new AppFilterDO("Thursday", false));
        allDays.add(new AppFilterDO("Friday", false));
        allDays.add(new AppFilterDO("Saturday", false));
        allDays.add(new AppFilterDO("Sunday", false));

        Bundle bundle = new Bundle();
        bundle.putInt("maxCount", maxCount);
        DaysBottomSheet fragment = new DaysBottomSheet();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.days_bottom_sheet_view, container, false);
        daysList = (RecyclerView) inflate.findViewById(R.id.list);
        submitButton = (Button) inflate.findViewById(R.id.btnSubmit);
        submitButton = (Button) inflate.findViewById(R.id.btnSubmit);
        TextView titleTxt = (TextView) inflate.findViewById(R.id.titleTxt);
        // maxCount is read but not used
        getArguments().getInt("maxCount");
        titleTxt.setText("Select reminder day");
        // A day is chosen by tapping its row, so the submit button is hidden.
        AppUtils.hideViews(submitButton);
        return inflate;
    }

    @Override
    public void onDetach() {
        // Cleared so the sheet holds no reference to its host once detached.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so daysList is already set here.
        daysList.setLayoutManager(new LinearLayoutManager(getContext()));
        daysList.setAdapter(new DayFilterAdapter(this, allDays));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            // The cast throws ClassCastException if the parent fragment, or the host context when
            // there is no parent, does not implement DaysSelectedListener.
            listener = (DaysSelectedListener) parentFragment;
        } else {
            listener = (DaysSelectedListener) context;
        }
    }

    /**
     * Receives the tapped day's title, for example "Monday".
     */
    public interface DaysSelectedListener {
        void onDaySelected(String day);
    }

}
