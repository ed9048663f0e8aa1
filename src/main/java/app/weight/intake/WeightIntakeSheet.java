/*
 * Bottom sheet that asks for a quantity and a unit and reports the amount to its host. newInstance
 * builds the static unit list that onCreateView loads into the spinner. SubmitClickListener and
 * CancelClickListener hold the sheet and read its fields and listener directly. The host, either a
 * parent fragment or the activity, must implement QuantityListener.
 */
package app.weight.intake;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hnw.dancity.R;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.util.Logger;

public class WeightIntakeSheet extends BottomSheetDialogFragment {

    public interface QuantityListener {
        void onQuantityChosen(String quantity);
    }

    /**
     * Static, so the list is shared by every instance, and each newInstance call replaces it with
     * a fresh three-entry list.
     */
    public static List<String> units;
    public QuantityListener listener;

    public EditText quantityField;
    public Spinner unitSpinner;
    public Button submitButton;
    public Button cancelButton;

    public static WeightIntakeSheet newInstance() {
        units = new ArrayList<>();
        // The placeholder sits at index 0, so it is selected first. SubmitClickListener rejects it
        // by this exact label, and it matches "litre" the same way.
        units.add("Select Unit");
        units.add("millilitres");
        units.add("litre");
        return new WeightIntakeSheet();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent != null) {
            listener = (QuantityListener) parent;
        } else {
            listener = (QuantityListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_weight_intake_sheet, container, false);
        // Any exception during lookup or wiring is logged, and the view is still returned,
        // possibly without working buttons.
        try {
            quantityField = view.findViewById(R.id.etQty);
            unitSpinner = view.findViewById(R.id.spQtyUnit);
            submitButton = view.findViewById(R.id.btnSubmit);
            cancelButton = view.findViewById(R.id.btnCancel);

            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, units);
            unitSpinner.setAdapter(adapter);

            submitButton.setOnClickListener(new SubmitClickListener(this));
            cancelButton.setOnClickListener(new CancelClickListener(this));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
        return view;
    }

    @Override
    public void onDetach() {
        // Clearing the listener releases the host after detach.
        listener = null;
        super.onDetach();
    }

}
