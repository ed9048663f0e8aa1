/*
 * Bottom sheet for entering a body weight. onCreateView inflates the form, applies bold typefaces
 * and wires WeightSaveListener and WeightCancelListener to the buttons. The save listener
 * validates weightEdit and reports through listener. onAttach takes the listener from the parent
 * fragment or the activity, and onDetach clears it.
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

import androidx.fragment.app.Fragment;

import app.util.AppUtils;
import sdk.chat.ui.R;

public class WeightAddDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

	public interface WeightListener {
		/**
		 * weight is the trimmed text of the field; selectedDate is today's date formatted as
		 * dd/MM/yyyy by WeightSaveListener.
		 */
		public void onWeightAdded(String weight, String selectedDate);
	}

	public View rootView;
	public EditText weightEdit;
	public Button btnSubmit, btnCancel;
	public TextView titleText, weightTxt;
	public WeightListener listener;
	public RelativeLayout container;  

	@Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent != null) {
            listener = (WeightListener) parent;
        } else {
            listener = (WeightListener) context;
        }        
    }

	@Override	
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(com.hnw.dancity.R.layout.app_weight_add, container, false);
        // The container id comes from sdk.chat.ui.R, while the layout and the other ids come from
        // the app's own R class.
        this.container = rootView.findViewById(R.id.container);
        titleText = rootView.findViewById(com.hnw.dancity.R.id.titleTxt);        

		weightEdit = rootView.findViewById(com.hnw.dancity.R.id.etWeight);
		weightTxt = rootView.findViewById(com.hnw.dancity.R.id.weightUnitL);
		btnCancel = rootView.findViewById(com.hnw.dancity.R.id.btnCancel);
		btnSubmit = rootView.findViewById(com.hnw.dancity.R.id.btnSubmit);
		AppUtils.applyBoldTypeface(getContext(), titleText,weightTxt,btnCancel, btnSubmit);       
        
        // Validation and reporting happen in the save listener; this class only supplies the views
        // and the listener it reads.
        btnSubmit.setOnClickListener(new WeightSaveListener(this));
        
        btnCancel.setOnClickListener(new WeightCancelListener(this));
        return rootView;
    }

	@Override
    public void onDetach() {
		listener = null;
        super.onDetach();
    }
	
}
