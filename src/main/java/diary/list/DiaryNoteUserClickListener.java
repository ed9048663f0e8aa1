/*
 * Handles taps on a note's user name in the diary list and follows the same profile rules as the
 * avatar listener. A customer-type note opens the signed-in user's profile from Preferences. Any
 * other non-empty type opens the note's userId as a trainer profile. A null or empty user type
 * leaves the tap with no effect.
 */
package diary.list;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

import app.util.Preferences;

public class DiaryNoteUserClickListener implements View.OnClickListener {

    public final DiaryListAdapter.DiaryNotesAdapter notesAdapter;
    public final int position;

    public DiaryNoteUserClickListener(DiaryListAdapter.DiaryNotesAdapter notesAdapter, int position) {
        this.notesAdapter = notesAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (notesAdapter.diary.getNotes().get(position).getUserType() != null && !notesAdapter.diary.getNotes().get(position).getUserType().equalsIgnoreCase("")) {
            // Uppercasing before a case-insensitive compare makes any casing of "customer" match.
            if (notesAdapter.diary.getNotes().get(position).getUserType().toUpperCase().equalsIgnoreCase("CUSTOMER")) {
                notesAdapter.intent = new Intent(notesAdapter.context, CommunityProfileActivity.class);
                notesAdapter.intent.putExtra("profileUserId", Preferences.getInstance().getString(Preferences.userId, ""));
                notesAdapter.intent.putExtra("profileUserType", "Customer");
            } else {
                notesAdapter.intent = new Intent(notesAdapter.context, CommunityProfileActivity.class);
                notesAdapter.intent.putExtra("profileUserId", notesAdapter.diary.getNotes().get(position).getUserId());
                notesAdapter.intent.putExtra("profileUserType", "Trainer");
            }
            // The intent is stored on the notes adapter's public field and then started from that
            // adapter's context.
            notesAdapter.context.startActivity(notesAdapter.intent);
        }
    }
}
