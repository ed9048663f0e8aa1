/*
 * A bottom sheet where the user types a note for a diary. The host, which is the parent fragment
 * or otherwise the activity, must implement NoteListener. The static selectedDiary must be set
 * before Submit is tapped, because SaveDiaryClickListener reads the diary's fields from it. Submit
 * checks the text, calls saveNote and closes the sheet; Cancel just closes it.
 */
package diary.listeners;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zaldeto.arccustomerapp.model.diary.Diary;
import com.google.android.material.textfield.TextInputLayout;
import com.hnw.dancity.R;

import app.util.AppUtils;
import app.util.Logger;

public class AddNoteFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    /**
     * Static, so it is shared by every instance and outlives the sheet. It must not be null when
     * Submit is tapped, or SaveDiaryClickListener throws.
     */
    public static Diary selectedDiary;

    public TextView title;
    public TextInputLayout inputLayout;
    public EditText noteInput;
    public TextView cancelButton;
    public TextView submitButton;

    public interface NoteListener {

        void saveNote(String diaryId, String note, String imagePath, String videoPath, String time, String uploadedOn, String level, String checkingId);
    }

    /**
     * Set in onAttach and called by SaveDiaryClickListener, so it must not be used before the
     * sheet is attached.
     */
    public NoteListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A parent fragment is preferred as the callback. A host that does not implement
        // NoteListener makes this cast throw ClassCastException when the sheet attaches.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            // Call back to fragment.
            listener = (NoteListener) parentFragment;
        } else {
            // Call back to activity.
            listener = (NoteListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_add_custom_option, container, false);
        // A failure while setting up the views is logged, and the inflated view is still returned
        // in whatever state it reached.
        try {
            title = view.findViewById(R.id.txtScreenHeading);
            inputLayout = view.findViewById(R.id.txtInputLayout);
            noteInput = view.findViewById(R.id.etOptionName);
            cancelButton = view.findViewById(R.id.txtCancel);
            submitButton = view.findViewById(R.id.txtSubmit);

            title.setText(getContext().getResources().getString(R.string.lbl_add_note));
            inputLayout.setHint(getContext().getResources().getString(R.string.lbl_enter_note));

            // Both listeners hold this fragment so they can read noteInput and listener, or
            // dismiss it.
            submitButton.setOnClickListener(new SaveDiaryClickListener(this));
            cancelButton.setOnClickListener(new CancelNoteClickListener(this));

            AppUtils.applyBoldTypeface(getContext(), title,
                    cancelButton, submitButton);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
