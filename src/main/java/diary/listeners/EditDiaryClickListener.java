/*
 * Opens AddDiaryActivity in edit mode from the diary details screen, passing the adapter's Diary
 * under "diaryData".
 */
package diary.listeners;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.diary.AddDiaryActivity;
import com.zaldeto.arccustomerapp.view.dashboard.diary.DiaryDetailsActivity;

public class EditDiaryClickListener implements View.OnClickListener {

    public final DiaryDetailsActivity.NotesAdapter adapter;

    public EditDiaryClickListener(DiaryDetailsActivity.NotesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The new intent replaces whatever the adapter's intent field held before, such as one
        // left by a profile tap.
        adapter.intent = new Intent(adapter.context, AddDiaryActivity.class);
        adapter.intent.putExtra("mode", "Edit");
        adapter.intent.putExtra("diaryData", adapter.diary);
        adapter.context.startActivity(adapter.intent);
    }
}
