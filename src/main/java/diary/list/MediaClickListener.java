/*
 * Opens the media of the tapped diary card full screen. The position tag leads to the diary. A
 * video link opens ArcWebViewActivity with that url, an image link opens ZoomImageActivity, and a
 * diary with neither does nothing.
 */
package diary.list;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.diary.Diary;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ZoomImageActivity;

public class MediaClickListener implements View.OnClickListener {

    public final DiaryListAdapter adapter;

    public MediaClickListener(DiaryListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        Diary diary = adapter.diaries.get(position);

        // Video is checked first, so a diary with both links always opens the web view. This
        // matches the preview chosen when the card was bound.
        if (diary.getVideoLink() != null && !diary.getVideoLink().equalsIgnoreCase("")) {
            Intent intent = new Intent(adapter.context, ArcWebViewActivity.class);
            intent.putExtra("url", diary.getVideoLink());
            adapter.context.startActivity(intent);
        } else if (diary.getImageLink() != null && !diary.getImageLink().equalsIgnoreCase("")) {
            Intent intent = new Intent(adapter.context, ZoomImageActivity.class);
            intent.putExtra("url", diary.getImageLink());
            adapter.context.startActivity(intent);
        }
    }
}
