/*
 * Handles a second tappable view of a note row on the diary details screen with the same profile
 * routing. A customer-type note opens the signed-in user's profile from Preferences. Any other
 * non-empty type opens the note author's profile as a trainer. A null or empty user type leaves
 * the tap with no effect.
 */
package diary.listeners;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diary.DiaryDetailsActivity;

import app.util.Preferences;

public class DiaryDetailsNoteProfileTapListener implements View.OnClickListener {

    public final DiaryDetailsActivity.NotesAdapter adapter;
    public final int position;

    public DiaryDetailsNoteProfileTapListener(DiaryDetailsActivity.NotesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.diary.getNotes().get(position).getUserType() != null && !adapter.diary.getNotes().get(position).getUserType().equalsIgnoreCase("")) {
            // The same case-insensitive check as the avatar listener, so both views route every
            // note the same way.
            if (adapter.diary.getNotes().get(position).getUserType().toUpperCase().equalsIgnoreCase("CUSTOMER")) {
                adapter.intent = new Intent(adapter.context, CommunityProfileActivity.class);
                adapter.intent.putExtra("profileUserId", Preferences.getInstance().getString(Preferences.userId, ""));
                adapter.intent.putExtra("profileUserType", "Customer");
            } else {
                adapter.intent = new Intent(adapter.context, CommunityProfileActivity.class);
                adapter.intent.putExtra("profileUserId", adapter.diary.getNotes().get(position).getUserId());
                adapter.intent.putExtra("profileUserType", "Trainer");
            }
            // The adapter's context starts the activity, and the intent stays on the adapter's
            // intent field afterwards.
            adapter.context.startActivity(adapter.intent);
        }
    }
}
