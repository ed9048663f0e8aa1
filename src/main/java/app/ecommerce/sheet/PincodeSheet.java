/*
 * Shows a bottom sheet with a pincode field, pre-filled with the pincode saved in Preferences
 * under productCartPincode when one is stored. Submit and cancel are handled by
 * PincodeSubmitListener and PincodeCancelListener, and both first hide the keyboard via
 * mainContainer. Submit then passes the field's raw text to the PincodeListener. The listener is
 * taken in onAttach from the parent fragment or, if there is none, from the host context, and it
 * is cleared on detach.
 */
package app.ecommerce.sheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.hnw.dancity.R;

import app.util.Logger;
import app.util.Preferences;

public class PincodeSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public PincodeListener listener;
    /**
     * Both button handlers pass this view to AppUtils.hideKeyboard, so it must be found in the
     * layout before either button is tapped.
     */
    public LinearLayout mainContainer;
    public EditText pincodeInput;
    public Button btnSubmit, btnCancel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Try getting listener from parent fragment first
        Fragment parent = getParentFragment();
        if (parent != null) {
            listener = (PincodeListener) parent;
        } else {
            // fallback to the host context
            listener = (PincodeListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_pincode_sheet, container, false);
        try {
            mainContainer = (LinearLayout) view.findViewById(R.id.mainContainer);
            pincodeInput = (EditText) view.findViewById(R.id.etPincode);
            btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
            btnCancel = (Button) view.findViewById(R.id.btnCancel);

            // Only a non-empty stored value is written into the field. This sheet reads the
            // preference but never stores to it.
            String previousPincode = Preferences.getInstance().getString(Preferences.productCartPincode, "");
            if (!previousPincode.equalsIgnoreCase("")) {
                pincodeInput.setText(Preferences.getInstance().getString(Preferences.productCartPincode, ""));
            }

            btnSubmit.setOnClickListener(new PincodeSubmitListener(this));
            btnCancel.setOnClickListener(new PincodeCancelListener(this));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
        return view;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    public interface PincodeListener {
        void onPincodeEntered(String pincode);
    }
}
