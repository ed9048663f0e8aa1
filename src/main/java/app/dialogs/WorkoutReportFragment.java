/*
 * Bottom-sheet dialog for choosing a start date and an end date for a workout report. onCreateView
 * inflates the layout and binds the inputs and buttons. onViewCreated sets the title and hands
 * each input and button to its own listener class, each of which is given this fragment. Results
 * go to the host through WorkoutReportListener.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.util.AppUtils;
import com.hnw.dancity.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class WorkoutReportFragment extends BottomSheetDialogFragment {

    public Button submitButton;
    public Button cancelButton;
    public EditText startDateInput;
    public EditText endDateInput;
    public View rootView;
    public RelativeLayout container;
    public TextView titleText;

    public WorkoutReportListener listener;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment f = getParentFragment();
        if (f != null) {
            listener = (WorkoutReportListener) f;
        } else {
            listener = (WorkoutReportListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.app_bottom_workoutreport, container, false);
        this.container = rootView.findViewById(sdk.chat.ui.R.id.container);
        titleText = rootView.findViewById(R.id.titleTxt);
        startDateInput = rootView.findViewById(R.id.selectStartDateEt);
        endDateInput = rootView.findViewById(R.id.selectEndDateTxt);
        submitButton = rootView.findViewById(R.id.btnSubmit);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        AppUtils.applyBoldTypeface(getContext(),titleText,cancelButton,submitButton);
        return rootView;
    }


    @Override
    public void onDetach() {
        // Cleared so the dialog keeps no reference to its host once it detaches.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Sets the title in code, replacing whatever text the layout holds.
        titleText.setText("Select Date");
        startDateInput.setOnClickListener(new StartDateClickListener(this));
        endDateInput.setOnClickListener(new EndDateClickListener(this));
        submitButton.setOnClickListener(new DateRangeSubmitListener(this));
        cancelButton.setOnClickListener(new DateRangeCancelListener(this));

    }

    /**
     * Implemented by the parent fragment or the host activity, as onAttach requires.
     */
    public interface WorkoutReportListener {
        void submit(String startDate, String endDate, boolean all);

    }
}
