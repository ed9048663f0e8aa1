/*
 * Bottom-sheet dialog that asks for a distance and hands the entered text to a
 * DistanceSelectedListener, taken from the parent fragment or else from the host. newInstance
 * stores the prefill value in a static field that onCreateView reads. The submit listener
 * validates the input and calls back, and the cancel listener just dismisses.
 */
package app.dashboard.workout;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.hnw.dancity.R;

import app.util.AppUtils;
import app.util.Logger;

public class DistanceInputDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    /**
     * Static, so it is shared by all instances: the value from the latest newInstance call
     * prefills every dialog created afterwards.
     */
    public static String initialDistance;

    // Sub views
    public RelativeLayout container;
    public TextView titleText;
    public TextInputLayout weightInput;
    public EditText distanceInput;
    public Button cancelButton;
    public Button submitButton;

    // Listener
    public DistanceSelectedListener listener;

    public interface DistanceSelectedListener {
        void onDistanceEntered(String distance);
    }

    public DistanceInputDialog() {
    }

    public static DistanceInputDialog newInstance(String distance) {
        initialDistance = distance;
        return new DistanceInputDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A parent fragment takes priority over the host activity; whichever is used must
        // implement DistanceSelectedListener, or the cast throws ClassCastException.
        Fragment parent = getParentFragment();
        if (parent != null) {
            listener = (DistanceSelectedListener) parent;
        } else {
            listener = (DistanceSelectedListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_weight_add, container, false);

        // Lookup or setup failures are only logged and the view is still returned, possibly with
        // its buttons left unwired.
        try {
            this.container = view.findViewById(sdk.chat.ui.R.id.container);
            this.titleText = view.findViewById(R.id.titleTxt);
            this.weightInput = view.findViewById(R.id.weightTextInput);
            this.distanceInput = view.findViewById(R.id.etWeight);
            this.cancelButton = view.findViewById(R.id.btnCancel);
            this.submitButton = view.findViewById(R.id.btnSubmit);

            AppUtils.applyBoldTypeface(getContext(), titleText, cancelButton, submitButton);

            // The title and hint are set in code rather than taken from the layout.
            titleText.setText("Distance");
            weightInput.setHint("Enter distance");
            // Prefills only for a non-null, non-empty value; otherwise the field keeps the
            // layout's default.
            if (initialDistance != null && !initialDistance.equalsIgnoreCase("")) {
                distanceInput.setText(initialDistance);
            }

            submitButton.setOnClickListener(new WeightSubmitListener(DistanceInputDialog.this));
            cancelButton.setOnClickListener(new CancelClickListener(DistanceInputDialog.this));

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }

        return view;
    }

    @Override
    public void onDetach() {
        // Cleared before detaching so the dialog keeps no reference to the host afterwards.
        listener = null;
        super.onDetach();
    }

}
