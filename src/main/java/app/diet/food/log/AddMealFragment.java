/*
 * A bottom sheet that prefills three text fields from static fields, rejects a blank name on Save
 * and passes the trimmed values to a host found at attach time. The statics and isEditMode must be
 * set before the sheet is shown because onViewCreated reads them, and they keep their values
 * across instances until changed. The listener is held only between onAttach and onDetach.
 */
package app.diet.food.log;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.hnw.dancity.R;

import app.util.AppUtils;

/**
 * Bottom sheet for adding a meal to the day plan (or editing one, with isEditMode). The static
 * fields hold the starting values and are set by the caller before show(); Save hands name, time
 * and note to the host's Listener.
 */
public class AddMealFragment extends BottomSheetDialogFragment {

    public static String mealName = "", mealTime = "", mealNote = "";
    public static boolean isEditMode = false;

    public Listener listener;
    public TextView headingText, cancelText, saveText;
    public EditText etMealName, etMealTime, etMealNote;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment is used when the sheet is shown from a child fragment manager, else
        // the activity; a host that does not implement Listener makes the cast throw
        // ClassCastException.
        Fragment parent = getParentFragment();
        if (parent != null) {
            listener = (Listener) parent;
        } else {
            listener = (Listener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_add_meal_sheet, container, false);
        headingText = v.findViewById(R.id.txtScreenHeading);
        etMealName = v.findViewById(R.id.etMealName);
        etMealTime = v.findViewById(R.id.etMealTime);
        etMealNote = v.findViewById(R.id.etMealNote);
        cancelText = v.findViewById(R.id.txtCancel);
        saveText = v.findViewById(R.id.txtSubmit);
        AppUtils.applyBoldTypeface(getContext(), headingText, saveText, cancelText);
        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Worked case: with isEditMode true and mealName "Lunch", the heading reads Edit meal and
        // the name field starts as Lunch.
        headingText.setText(isEditMode ? "Edit meal" : "Add meal");
        etMealName.setText(mealName);
        etMealTime.setText(mealTime);
        etMealNote.setText(mealNote);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A name of only spaces counts as empty; the sheet stays open with an error and
                // nothing is sent.
                if (etMealName.getText().toString().trim().isEmpty()) {
                    etMealName.setError("Enter meal name");
                    return;
                }
                // isEditMode is passed back unchanged, and the sheet dismisses only after the
                // listener returns.
                listener.onMealSubmitted(etMealName.getText().toString().trim(), etMealTime.getText().toString().trim(),
                        etMealNote.getText().toString().trim(), isEditMode);
                dismiss();
            }
        });
    }

    @Override
    public void onDetach() {
        // Cleared so the detached sheet holds no reference to its host.
        listener = null;
        super.onDetach();
    }

    public interface Listener {
        void onMealSubmitted(String mealName, String mealTime, String mealNote, boolean isEditMode);
    }
}
