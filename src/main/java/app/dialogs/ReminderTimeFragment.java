/*
 * Bottom-sheet dialog for picking a reminder time, plus a date for measurement reminders.
 * newInstance records the type in a static field, and onCreateView binds the views. onViewCreated
 * runs after it, sets the title, hides the date input for time-only types and attaches the picker,
 * submit and cancel listeners. Those listeners reach back through the public fields and call the
 * host through ReminderListener.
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

import com.google.android.material.textfield.TextInputLayout;

import app.util.AppUtils;
import com.hnw.dancity.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ReminderTimeFragment extends BottomSheetDialogFragment {

    public Button submitButton;
    public Button cancelButton;
    /**
     * Static, so every instance shares it and a later newInstance call replaces it for any dialog
     * already open; it is not stored in the fragment's arguments.
     */
    public static String reminderType;
    public TextInputLayout dateInputLayout;
    public EditText dateEditText;
    public TextInputLayout timeInputLayout;
    public EditText timeEditText;
    public View rootView;
    public RelativeLayout container;
    public TextView titleText;

    public ReminderListener listener;


    public static ReminderTimeFragment newInstance(String type) {
        ReminderTimeFragment fragment = new ReminderTimeFragment();
        ReminderTimeFragment.reminderType = type;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment f = getParentFragment();
        if (f != null) {
            listener = (ReminderListener) f;
        } else {
            listener = (ReminderListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.select_reminder_time, container, false);
        this.container = rootView.findViewById(sdk.chat.ui.R.id.container);
        titleText = rootView.findViewById(R.id.titleTxt);
        dateInputLayout = rootView.findViewById(R.id.selectedDateInput);
        dateEditText = rootView.findViewById(R.id.selectDateEt);
        timeInputLayout = rootView.findViewById(R.id.selectedTimeInput);
        timeEditText = rootView.findViewById(R.id.selectTimeEt);
        submitButton = rootView.findViewById(R.id.btnSubmit);
        cancelButton = rootView.findViewById(R.id.btnCancel);
        AppUtils.applyBoldTypeface(getContext(),titleText,cancelButton,submitButton);
        return rootView;
    }


    @Override
    public void onDetach() {
        // Cleared so the dialog holds no reference to its host after it detaches.
        listener = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An unlisted type keeps the layout's own title and leaves the date input visible.
        if (reminderType.equalsIgnoreCase("workoutReminder")) {
            titleText.setText("Add Time");
            AppUtils.hideViews(dateInputLayout, dateEditText);
        } else if (reminderType.equalsIgnoreCase("measurementReminder")) {
            titleText.setText("Add Date and Time");
        } else if (reminderType.equalsIgnoreCase("logWeightReminder")) {
            titleText.setText("Add Time");
            AppUtils.hideViews(dateInputLayout, dateEditText);
        }
        dateEditText.setOnClickListener(new OpenDatePickerClickListener(this));
        timeEditText.setOnClickListener(new OpenTimePickerClickListener(this));
        submitButton.setOnClickListener(new ReminderSubmitClickListener(this));
        // The cancel button gets ReminderToggleClickListener, which writes the reminder preference
        // and then calls onReminderUpdated.
        cancelButton.setOnClickListener(new ReminderToggleClickListener(this));
    }

    /**
     * onReminderSet receives the formatted time and, for measurement reminders, the date text,
     * otherwise an empty string.
     */
    public interface ReminderListener {
        void onReminderSet(String time, String date);

        void onReminderUpdated();

    }
}
