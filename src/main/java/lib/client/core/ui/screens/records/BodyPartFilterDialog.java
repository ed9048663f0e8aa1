/*
 * Shows one checkbox for each entry of the shared static body part list. On Apply it writes each
 * box's state back into that list, then reports the checked entries; Cancel closes without
 * touching the list. Because the list is static, the flags written on Apply are what the next
 * opening of the dialog starts from.
 */
package lib.client.core.ui.screens.records;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.workout.BodyPartDO;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the body parts to filter the personal records by. The list is set in bodyParts before the
 * dialog is shown; Apply hands the chosen ids (joined by ",") and names to the host's
 * BodyPartFilterListener and keeps each body part's selected flag.
 */
public class BodyPartFilterDialog extends DialogFragment {

    public interface BodyPartFilterListener {
        /**
         * filter is the ids joined by commas: checking ids "3" and "7" gives "3,7". With nothing
         * checked it is "" and both lists are empty. ids and names are parallel and follow the
         * order of bodyParts.
         */
        void applyFilter(String filter, ArrayList<String> bodyPartIds, ArrayList<String> bodyPartNames);
    }

    /**
     * Static, so shared by every instance. It must not change while the dialog is open, because
     * Apply matches checkboxes to entries by index.
     */
    public static List<BodyPartDO> bodyParts = new ArrayList<>();
    public BodyPartFilterListener listener;
    public LinearLayout bodyPartsLayout;
    public Button submitButton, cancelButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement BodyPartFilterListener; otherwise this cast throws
        // ClassCastException as soon as the dialog attaches.
        listener = (BodyPartFilterListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_body_part_filter, container, false);
        bodyPartsLayout = rootView.findViewById(R.id.bodyPartListLayout);
        submitButton = rootView.findViewById(R.id.btnSubmit);
        cancelButton = rootView.findViewById(R.id.btnCancel);

        // Filled in the same order as bodyParts, so Apply can pair box i with body part i.
        final List<CheckBox> checkBoxes = new ArrayList<>();
        for (BodyPartDO bodyPart : bodyParts) {
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setText(bodyPart.getBodyPartName());
            checkBox.setChecked(bodyPart.isBodyPartSelected());
            bodyPartsLayout.addView(checkBox);
            checkBoxes.add(checkBox);
        }

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> ids = new ArrayList<>();
                ArrayList<String> names = new ArrayList<>();
                for (int i = 0; i < bodyParts.size(); i++) {
                    bodyParts.get(i).setBodyPartSelected(checkBoxes.get(i).isChecked());
                    if (checkBoxes.get(i).isChecked()) {
                        ids.add(bodyParts.get(i).getBodyPartId());
                        names.add(bodyParts.get(i).getBodyPartName());
                    }
                }
                listener.applyFilter(android.text.TextUtils.join(",", ids), ids, names);
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return rootView;
    }
}
