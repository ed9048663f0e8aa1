/*
 * Shows a bottom sheet with three spinners for time, distance and calorie units and reports the
 * chosen texts to a host listener. The unit lists are static and shared by every instance, so they
 * must be assigned before any sheet's view is created. onCreateView binds the views and wires the
 * cancel and submit listeners, and onViewCreated fills the spinners. UnitSubmitClickListener then
 * copies the selections into the selected fields before calling onUnitsSelected.
 */
package app.workout.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hnw.dancity.R;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.util.AppUtils;

public class SelectUnitSheet extends BottomSheetDialogFragment {

    public TextView headingText, timeLabel, distanceLabel, caloriesLabel;
    public Button submitButton, cancelButton;
    public Spinner timeSpinner, distanceSpinner, caloriesSpinner;
    /**
     * These start empty and stay empty for any spinner left on the prompt text checked by the
     * submit listener, so the host can receive empty strings.
     */
    public String selectedTime = "", selectedDistance = "", selectedCalories = "";
    public UnitSelectedListener listener;
    /**
     * Static, so lists assigned for one sheet are also used by every later sheet until reassigned.
     */
    public static ArrayList<String> timeUnits;
    public static ArrayList<String> distanceUnits;
    public static ArrayList<String> caloriesUnits;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment wins over the host context; the chosen one must implement
        // UnitSelectedListener or the cast throws ClassCastException.
        Fragment lifecycle = getParentFragment();
        if (lifecycle != null) {
            listener = (UnitSelectedListener) lifecycle;
        } else {
            listener = (UnitSelectedListener) context;
        }
    }

    @Override
    public void onDetach() {
        // Cleared so a detached sheet holds no reference to its host.
        listener = null;
        super.onDetach();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cardio_select_unit_sheet, container, false);
        headingText = view.findViewById(R.id.txtHeading);
        timeLabel = view.findViewById(R.id.timeLbl);
        timeSpinner = view.findViewById(R.id.spinnerTime);
        caloriesLabel = view.findViewById(R.id.caloriesLbl);
        caloriesSpinner = view.findViewById(R.id.spinnerCalories);
        distanceLabel = view.findViewById(R.id.distanceLbl);
        distanceSpinner = view.findViewById(R.id.spinnerDistance);
        cancelButton = view.findViewById(R.id.btnCancel);
        submitButton = view.findViewById(R.id.btnSubmit);

        AppUtils.applyBoldTypeface(getContext(), headingText, submitButton, cancelButton);
        AppUtils.applySemiboldTypeface(getContext(), timeLabel, caloriesLabel, distanceLabel);

        cancelButton.setOnClickListener(new CancelClickListener(this));

        submitButton.setOnClickListener(new UnitSubmitClickListener(this));

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_dropdown_item, timeUnits);
        timeSpinner.setAdapter(adapter);
        // Each spinner starts on its second entry rather than its first.
        timeSpinner.setSelection(1);

        ArrayAdapter<String> cAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_dropdown_item, caloriesUnits);
        caloriesSpinner.setAdapter(cAdapter);
        caloriesSpinner.setSelection(1);

        ArrayAdapter<String> dAdapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_spinner_dropdown_item, distanceUnits);
        distanceSpinner.setAdapter(dAdapter);
        distanceSpinner.setSelection(1);
    }

    public interface UnitSelectedListener {
        void onUnitsSelected(String time, String distance, String calories);
    }
}
