/*
 * Validates and submits the note typed in AddNoteFragment. It builds a year-month-day date from
 * the static selectedDiary, rejects a note that is blank after trimming, and otherwise passes the
 * diary's fields and the note text to the host's saveNote before closing the sheet.
 */
package diary.listeners;

import android.view.View;

import java.util.Date;

import app.util.AppUtils;
import app.util2.CalorieCalculator;

public class SaveDiaryClickListener implements View.OnClickListener {

    public final AddNoteFragment fragment;

    public SaveDiaryClickListener(AddNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String date;

        // A null or empty diary date falls back to today's date.
        if (AddNoteFragment.selectedDiary.getDate() == null || AddNoteFragment.selectedDiary.getDate().equalsIgnoreCase("")) {
            date = AppUtils.formatDate(new Date(), "yyyy-MM-dd");
        } else {
            try {
                // The stored date is read as day-month-year and rewritten as year-month-day, so
                // only the field order and separators change. Text that does not parse falls back
                // to today instead of failing the save.
                date = AppUtils.formatDate(AppUtils.parseDate(AddNoteFragment.selectedDiary.getDate(), "dd-MM-yyyy"), "yyyy-MM-dd");
            } catch (Exception e) {
                date = AppUtils.formatDate(new Date(), "yyyy-MM-dd");
            }
        }

        // Blank or whitespace-only input puts an error on the field and leaves the sheet open, so
        // saveNote is not called.
        if (CalorieCalculator.isTrimmedEmpty(fragment.noteInput)) {
            fragment.noteInput.setError("Enter valid note");
        } else {

            // Null diary fields are sent as empty strings and the level is always "1", so the host
            // never receives a null string argument.
            fragment.listener.saveNote(AddNoteFragment.selectedDiary.getDiaryId() == null ? "" : AddNoteFragment.selectedDiary.getDiaryId(),
                    fragment.noteInput.getText().toString(),
                    AddNoteFragment.selectedDiary.getImageLink() == null ? "" : AddNoteFragment.selectedDiary.getImageLink(),
                    AddNoteFragment.selectedDiary.getVideoLink() == null ? "" : AddNoteFragment.selectedDiary.getVideoLink(),
                    AddNoteFragment.selectedDiary.getName() == null ? "" : AddNoteFragment.selectedDiary.getName(),
                    date, "1",
                    AddNoteFragment.selectedDiary.getCheckInId() == null ? "" : AddNoteFragment.selectedDiary.getCheckInId());

            // The sheet closes only after saveNote returns; an exception thrown there would leave
            // it open.
            fragment.dismiss();
        }
    }
}
