/*
 * Opens a community profile when a note's avatar on the diary details screen is tapped. A
 * customer-type note opens the signed-in user's profile, using the id from Preferences. Any other
 * non-empty type opens the note's userId as a trainer. A null or empty type does nothing.
 */
package diary.listeners;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diary.DiaryDetailsActivity;

import app.util.Preferences;

public class DiaryDetailsNoteProfileClickListener implements View.OnClickListener {

    public final DiaryDetailsActivity.NotesAdapter adapter;
    public final int position;

    public DiaryDetailsNoteProfileClickListener(DiaryDetailsActivity.NotesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.diary.getNotes().get(position).getUserType() != null && !adapter.diary.getNotes().get(position).getUserType().equalsIgnoreCase("")) {
            // Uppercasing and then comparing ignoring case makes any casing of "customer" match.
            if (adapter.diary.getNotes().get(position).getUserType().toUpperCase().equalsIgnoreCase("CUSTOMER")) {
                adapter.intent = new Intent(adapter.context, CommunityProfileActivity.class);
                adapter.intent.putExtra("profileUserId", Preferences.getInstance().getString(Preferences.userId, ""));
                adapter.intent.putExtra("profileUserType", "Customer");
            } else {
                adapter.intent = new Intent(adapter.context, CommunityProfileActivity.class);
                adapter.intent.putExtra("profileUserId", adapter.diary.getNotes().get(position).getUserId());
                adapter.intent.putExtra("profileUserType", "Trainer");
            }
            // The intent is stored on the adapter's public field before it starts.
            adapter.context.startActivity(adapter.intent);
        }
    }
}
