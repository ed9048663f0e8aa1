/*
 * Closes the add-note bottom sheet without saving anything.
 */
package diary.listeners;

import android.view.View;

public class CancelNoteClickListener implements View.OnClickListener {

    public final AddNoteFragment fragment;

    public CancelNoteClickListener(AddNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}
