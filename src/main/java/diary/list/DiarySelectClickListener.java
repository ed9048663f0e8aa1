/*
 * Turns a tap on a card's note text into listener.onDiarySelected, using the position tag set
 * during binding to find the diary.
 */
package diary.list;

import android.view.View;

import com.zaldeto.arccustomerapp.model.diary.Diary;

public class DiarySelectClickListener implements View.OnClickListener {

    public final DiaryListAdapter adapter;

    public DiarySelectClickListener(DiaryListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        Diary diary = adapter.diaries.get(position);
        // Diaries with a null or empty id are ignored.
        if (diary.getDiaryId() != null && !diary.getDiaryId().equalsIgnoreCase("")) {
            adapter.listener.onDiarySelected(diary);
        }

    }
}
