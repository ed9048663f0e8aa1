/*
 * Handles the choice made in a diary card's popup menu. Edit opens AddDiaryActivity in edit mode
 * with the whole Diary attached. Delete shows a confirmation dialog whose answer is handled by
 * DiaryMenuDeleteConfirmListener.
 */
package diary.list;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zaldeto.arccustomerapp.model.diary.Diary;
import com.zaldeto.arccustomerapp.view.dashboard.diary.AddDiaryActivity;
import com.hnw.dancity.R;

import app.util.AppUtils;

public class DiaryMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final MoreButtonClickListener clickListener;
    public final Diary diary;

    public DiaryMenuItemClickListener(MoreButtonClickListener clickListener, Diary diary) {
        this.clickListener = clickListener;
        this.diary = diary;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Diary is passed as an extra, so it must be Serializable or Parcelable for this
            // putExtra call to compile.
            case R.id.edit:
                Intent intent = new Intent(clickListener.adapter.context, AddDiaryActivity.class);
                intent.putExtra("mode", "Edit");
                intent.putExtra("diaryData", diary);
                clickListener.adapter.context.startActivity(intent);
                break;
            case R.id.delete:
                // The dialog receives this listener, so on confirm the delete path can reach both
                // the diary and the adapter.
                AppUtils.showConfirmDialogCancelable(clickListener.adapter.context, clickListener.adapter.context.getResources().getString(R.string.lbl_delete_diary_msg),
                        "Delete", "Yes", "No", new DiaryMenuDeleteConfirmListener(this), true, true);
                break;
        }
        // Returns false for every item, including ones that match neither case.
        return false;
    }
}
