/*
 * Opens a community profile when a note's avatar in the diary list is tapped, choosing the target
 * from the note's user type. A customer-type note opens the signed-in user's profile, using the id
 * stored in Preferences. Any other non-empty type opens the note author's profile as a trainer. A
 * null or empty type does nothing.
 */
package diary.list;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;

import app.util.Preferences;

public class DiaryNoteProfileClickListener implements View.OnClickListener {

    public final DiaryListAdapter.DiaryNotesAdapter notesAdapter;
    public final int position;

    public DiaryNoteProfileClickListener(DiaryListAdapter.DiaryNotesAdapter notesAdapter, int position) {
        this.notesAdapter = notesAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (notesAdapter.diary.getNotes().get(position).getUserType() != null && !notesAdapter.diary.getNotes().get(position).getUserType().equalsIgnoreCase("")) {
            // The value is uppercased and then compared ignoring case, so "customer", "Customer"
            // and "CUSTOMER" all match.
            if (notesAdapter.diary.getNotes().get(position).getUserType().toUpperCase().equalsIgnoreCase("CUSTOMER")) {
                notesAdapter.intent = new Intent(notesAdapter.context, CommunityProfileActivity.class);
                // Falls back to an empty id when Preferences has no stored user id.
                notesAdapter.intent.putExtra("profileUserId", Preferences.getInstance().getString(Preferences.userId, ""));
                notesAdapter.intent.putExtra("profileUserType", "Customer");
            } else {
                notesAdapter.intent = new Intent(notesAdapter.context, CommunityProfileActivity.class);
                notesAdapter.intent.putExtra("profileUserId", notesAdapter.diary.getNotes().get(position).getUserId());
                notesAdapter.intent.putExtra("profileUserType", "Trainer");
            }
            // The intent is kept on the shared notes adapter field before it starts.
            notesAdapter.context.startActivity(notesAdapter.intent);
        }
    }
}
