/*
 * Shows a bottom sheet with a person-name field and a contact-number field, pre-filling each from
 * the static presets when they hold text. Taps on submit and cancel are handled by separate
 * listener objects that receive this sheet. The ContactListener is found in onAttach: the parent
 * fragment when the sheet was shown from a fragment, otherwise the hosting context. It is held
 * only between attach and detach.
 */
package app.ecommerce.sheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hnw.dancity.R;

import app.util.Logger;

public class AddContactSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    /**
     * The presets are static, so a value set before showing stays in effect for later instances
     * until reassigned. A null or empty preset leaves its field blank.
     */
    public static String presetName;
    public static String presetNumber;
    public EditText etPersonName, etContactNo;
    public TextView txtSubmit, txtCancel;
    public ContactListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Try getting listener from parent fragment first
        Fragment parent = getParentFragment();
        if (parent != null) {
            // Whichever host is chosen must implement ContactListener, or this cast throws
            // ClassCastException during attach.
            listener = (ContactListener) parent;
        } else {
            // fallback to the host context
            listener = (ContactListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_add_contact, container, false);
        try {
            // ID Collections
            etPersonName = (EditText) view.findViewById(R.id.etPersonName);
            etContactNo = (EditText) view.findViewById(R.id.etContactNo);
            txtSubmit = (TextView) view.findViewById(R.id.txtSubmit);
            txtCancel = (TextView) view.findViewById(R.id.txtCancel);

            if (presetName != null && !presetName.equalsIgnoreCase("")) {
                etPersonName.setText(presetName);
            }
            if (presetNumber != null && !presetNumber.equalsIgnoreCase("")) {
                etContactNo.setText(presetNumber);
            }

            txtSubmit.setOnClickListener(new SaveAddressClickListener(this));
            txtCancel.setOnClickListener(new CancelClickListener(this));
        } catch (Exception e) {
            // If wiring fails, for example because an id is missing from the layout, the error is
            // only logged. The inflated view is still returned, possibly without its click
            // handlers.
            Logger.logError(e.getLocalizedMessage());
        }
        return view;
    }

    @Override
    public void onDetach() {
        // Cleared on detach so the sheet drops its reference to the host; onAttach sets it again
        // the next time the sheet is attached.
        listener = null;
        super.onDetach();
    }

    public interface ContactListener {
        void onContactSubmitted(String name, String contact);
    }
}
