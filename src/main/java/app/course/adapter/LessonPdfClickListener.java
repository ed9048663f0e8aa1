/*
 * Opens the clicked lesson's PDF in ArcWebViewActivity. It reads the row position from the tag
 * that LessonAdapter set, then passes the lesson's PDF link as the "url" extra with an
 * "application/pdf" content type.
 */
package app.course.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.course.Lesson;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;

import app.util.Logger;

public class LessonPdfClickListener implements View.OnClickListener {

    public final LessonAdapter adapter;

    public LessonPdfClickListener(LessonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        try {
            // The tag holds the Integer position set on bind. A missing tag, or one of another
            // type, throws here and the exception is only logged.
            int position = (int) view.getTag();
            Lesson current = this.adapter.lessons.get(position);

            Intent intent = new Intent(this.adapter.context, ArcWebViewActivity.class);
            intent.putExtra("url", current.getLessonsPdf());
            intent.putExtra("contentType", "application/pdf");
            this.adapter.context.startActivity(intent);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
