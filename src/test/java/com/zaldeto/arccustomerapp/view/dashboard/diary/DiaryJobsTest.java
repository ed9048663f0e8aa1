/*
 * Robolectric tests for the diary screens run against the in-memory backend from Ui.backend().
 * They cover listing diaries, opening their media, adding notes, the row and detail menus, and
 * creating an entry with a picked photo. Each test signs in first; list() and details() build a
 * screen, block until its data arrives, then settle so rows exist for position-based lookups.
 * Stored results are read back with last(), which relies on a save appending its row at the end of
 * the collection. writeNote and confirm drive the note sheet and the confirmation dialog in the
 * same way from both the list screen and the detail screen.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietAnalysisJobsTest.Tap;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ZoomImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import diary.listeners.AddNoteFragment;
import testing.Ui;

/** Jobs of the diary: the list (DiaryListActivity), adding an entry (AddDiaryActivity), one diary (DiaryDetailsActivity). */
@RunWith(RobolectricTestRunner.class)
public class DiaryJobsTest {

    /**
     * Every test starts signed in as member 101, the id that stored notes and restored customers
     * are checked against.
     */
    @Before
    public void signIn() {
        Ui.signIn();
    }

    /**
     * Waits for both seeded diaries, then settles so the RecyclerView has laid out its rows,
     * because the tests pick rows with getChildAt, which finds nothing before layout.
     */
    private static DiaryListActivity list() {
        DiaryListActivity a = Robolectric.buildActivity(DiaryListActivity.class, new Intent()).setup().get();
        Ui.waitFor(() -> a.diaries.size() == 2);
        Ui.settle();
        return a;
    }

    /**
     * Loads the diary named by the diaryId extra and waits until diary is set; an unknown id never
     * sets it, so detailsErrorAndMedia builds that case without this helper.
     */
    private static DiaryDetailsActivity details(String id) {
        DiaryDetailsActivity a = Robolectric.buildActivity(DiaryDetailsActivity.class, new Intent().putExtra("diaryId", id)).setup().get();
        Ui.waitFor(() -> a.diary != null);
        Ui.settle();
        return a;
    }

    /**
     * Returns the newest row of a backend collection; on an empty collection the index is -1 and
     * the lookup throws.
     */
    private static JsonObject last(String coll) {
        JsonArray a = Ui.backend().coll(coll);
        return a.get(a.size() - 1).getAsJsonObject();
    }

    /**
     * A note sheet must already be open: the method settles so the fragment is attached, then
     * keeps the last AddNoteFragment among the activity's fragments. It submits once empty to
     * check the refusal, then types the text and submits again; the caller waits for the result.
     */
    private static void writeNote(Activity a, String text) {
        Ui.settle();
        AddNoteFragment sheet = null;
        for (androidx.fragment.app.Fragment f : ((androidx.appcompat.app.AppCompatActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof AddNoteFragment) sheet = (AddNoteFragment) f;
        }
        sheet.submitButton.performClick();
        // String.valueOf turns a missing error into "null", so the assertion fails with a readable
        // value instead of throwing.
        assertEquals("Enter valid note", String.valueOf(sheet.noteInput.getError()));
        sheet.noteInput.setText(text);
        sheet.submitButton.performClick();
    }

    /**
     * Presses the positive button of the most recent alert, which is the delete confirmation in
     * these tests.
     */
    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** J26: the member's diaries show name, upload date and notes; the photo opens zoomed, the video in the web view, a note's author their profile. */
    @Test
    public void listShowsDiariesAndOpensMedia() {
        DiaryListActivity a = list();
        String shown = Ui.texts(a);
        assertTrue(shown, shown.contains("Salsa footwork") && shown.contains("Hip-hop combo"));
        assertTrue(shown, shown.contains("Uploaded on 08-12-2026"));
        assertTrue(shown, shown.contains("Keep the weight on the balls of the feet"));
        RecyclerView rows = a.recyclerView;
        // Row 0 holds a photo and row 1 a video, so the same media layout opens the zoom screen
        // for one and the web view for the other.
        rows.getChildAt(0).findViewById(R.id.layoutDiaryImg).performClick();
        Intent next = Ui.nextScreen(a);
        assertEquals(ZoomImageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/salsa.jpg", next.getStringExtra("url"));
        rows.getChildAt(1).findViewById(R.id.layoutDiaryImg).performClick();
        next = Ui.nextScreen(a);
        assertEquals(ArcWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/combo.mp4", next.getStringExtra("url"));
        // Each diary row holds its notes in a nested RecyclerView; the first note's author name
        // opens that user's profile with id and user type extras.
        RecyclerView notes = rows.getChildAt(0).findViewById(R.id.rvNotes);
        notes.getChildAt(0).findViewById(R.id.lblUserName).performClick();
        next = Ui.nextScreen(a);
        assertEquals(CommunityProfileActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("profileUserId"));
        assertEquals("Trainer", next.getStringExtra("profileUserType"));
    }

    /** J26: a failing load offers RETRY, which loads the diaries. */
    @Test
    public void listFailureRetries() {
        // The customer object is changed in place, so no diary matches the signed-in member and
        // the load fails until the id is set back to 101 before RETRY.
        JsonObject me = Ui.backend().coll("Customers").get(0).getAsJsonObject();
        me.addProperty("CustomerUserId", "gone");
        DiaryListActivity a = Robolectric.buildActivity(DiaryListActivity.class, new Intent()).setup().get();
        Ui.waitFor(() -> Ui.texts(a).contains("RETRY"));
        me.addProperty("CustomerUserId", "101");
        Tap.click(a, "RETRY");
        Ui.waitFor(() -> a.diaries.size() == 2);
    }

    /** J27: tapping a diary's text opens the note sheet; an empty note is refused; a note is stored on that diary and shown after the reload. */
    @Test
    public void addNoteFromList() {
        DiaryListActivity a = list();
        // Row 1 is the second diary, so the stored note must point at diary 862.
        a.recyclerView.getChildAt(1).findViewById(R.id.lblNote).performClick();
        writeNote(a, "Slow down the second eight");
        // Waits for the reloaded list to show the note before checking the stored row.
        Ui.waitFor(() -> Ui.texts(a).contains("Slow down the second eight"));
        JsonObject n = last("DiaryNotes");
        assertEquals("862", n.get("DiaryId").getAsString());
        assertEquals("Slow down the second eight", n.get("Note").getAsString());
        assertEquals("101", n.get("CustomerUserId").getAsString());
    }

    /** J28: the row menu's edit opens the entry for editing; delete, confirmed, removes the diary and reloads the list. */
    @Test
    public void rowMenuEditAndDelete() {
        DiaryListActivity a = list();
        // The popup's listener is called directly with the item from its menu, without clicking a
        // shown popup.
        a.recyclerView.getChildAt(0).findViewById(R.id.imgMore).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.edit));
        Intent next = Ui.nextScreen(a);
        assertEquals(AddDiaryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Edit", next.getStringExtra("mode"));
        // The list stays open after starting the editor, so the same row's menu is used again for
        // delete.
        a.recyclerView.getChildAt(0).findViewById(R.id.imgMore).performClick();
        menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        confirm();
        // After the confirmed delete, the reload leaves one diary on screen and one in the
        // backend, the second seeded diary.
        Ui.waitFor(() -> a.diaries.size() == 1);
        assertEquals(1, Ui.backend().coll("Diaries").size());
        assertEquals("Hip-hop combo", a.diaries.get(0).getName());
    }

    /** J29: the add button opens a new entry for the check-in; with the storage permission granted the picker opens, and the picked photo is saved with the name. */
    @Test
    public void addEntryWithPhoto() {
        // The checkInId given to the list must reach the editor and end up stored on the new
        // diary.
        DiaryListActivity a = Robolectric.buildActivity(DiaryListActivity.class, new Intent().putExtra("checkInId", "55")).setup().get();
        a.addButton.performClick();
        Intent next = Ui.nextScreen(a);
        assertEquals(AddDiaryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("55", next.getStringExtra("checkInId"));

        // Granting read storage before the editor is built lets the add-media tap open the picker
        // directly, as permissionGranted confirms.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AddDiaryActivity add = Robolectric.buildActivity(AddDiaryActivity.class, next).setup().get();
        add.addMediaText.performClick();
        assertTrue(add.permissionGranted);
        Intent chooser = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The picker result is delivered by hand with a file Uri, which the editor stores as the
        // diary's ImageLink.
        shadowOf(add).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/DCIM/photo7.jpg")));
        // The first submit has no name and must show the name error; the second submit, after the
        // name is set, saves and finishes the editor.
        add.submitButton.performClick();
        assertEquals("Enter diary name", String.valueOf(add.nameInput.getError()));
        add.nameInput.setText("Bachata turns");
        add.submitButton.performClick();
        Ui.waitFor(add::isFinishing);
        JsonObject d = last("Diaries");
        assertEquals("Bachata turns", d.get("Name").getAsString());
        assertEquals("file:///sdcard/DCIM/photo7.jpg", d.get("ImageLink").getAsString());
        assertEquals("55", d.get("CheckInId").getAsString());
    }

    /** J30: one diary shows its name and notes; a note added there is stored and shown; the menu's delete removes it and closes. */
    @Test
    public void detailsNoteAndDelete() {
        // Diary 861 starts with one note, so a successful add brings the count to two.
        DiaryDetailsActivity a = details("861");
        assertEquals("Salsa footwork", a.diaryNameLabel.getText().toString());
        assertEquals(1, a.notesList.getAdapter().getItemCount());
        a.noteLabel.performClick();
        writeNote(a, "Practise with music at 90 bpm");
        Ui.waitFor(() -> a.notesList.getAdapter().getItemCount() == 2);
        assertEquals("861", last("DiaryNotes").get("DiaryId").getAsString());
        // The detail screen's own menu; a confirmed delete closes the screen and leaves one diary
        // in the backend.
        a.moreButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        confirm();
        Ui.waitFor(a::isFinishing);
        assertEquals(1, Ui.backend().coll("Diaries").size());
    }

    /** J30: an unknown diary gives RETRY; the photo of a loaded one opens zoomed. */
    @Test
    public void detailsErrorAndMedia() {
        // Id 999 is not in the seed, so the screen shows RETRY instead of a diary.
        DiaryDetailsActivity bad = Robolectric.buildActivity(DiaryDetailsActivity.class, new Intent().putExtra("diaryId", "999")).setup().get();
        Ui.waitFor(() -> Ui.texts(bad).contains("RETRY"));
        DiaryDetailsActivity a = details("861");
        a.diaryImageLayout.performClick();
        assertEquals(ZoomImageActivity.class.getName(), Ui.nextScreen(a).getComponent().getClassName());
    }
}
