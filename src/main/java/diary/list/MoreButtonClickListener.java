/*
 * Shows the edit/delete popup menu for a diary card when its more button is tapped. The diary is
 * found from the position tag, and the menu is handled by DiaryMenuItemClickListener, which
 * reaches back to the adapter through this object.
 */
package diary.list;

import android.view.View;
import android.widget.PopupMenu;

import com.zaldeto.arccustomerapp.model.diary.Diary;
import com.hnw.dancity.R;

public class MoreButtonClickListener implements View.OnClickListener {

    public final DiaryListAdapter adapter;
    public final DiaryListAdapter.DiaryViewHolder holder;

    public MoreButtonClickListener(DiaryListAdapter adapter, DiaryListAdapter.DiaryViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        Diary diary = adapter.diaries.get(position);
        // No menu appears for a diary with a null or empty id, since neither edit nor delete would
        // have an id to act on.
        if (diary.getDiaryId() != null && !diary.getDiaryId().equalsIgnoreCase("")) {
            // The popup is anchored to the holder's button rather than the tapped view v, even
            // though both refer to the same button.
            PopupMenu popup = new PopupMenu(adapter.context, holder.moreButton);
            //inflating menu from xml resource
            popup.inflate(R.menu.custom_option_menu);
            //adding click listener
            popup.setOnMenuItemClickListener(new DiaryMenuItemClickListener(this, diary));
            //displaying the popup
            popup.show();
        }
    }
}
