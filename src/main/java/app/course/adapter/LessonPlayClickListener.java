/*
 * Forwards a video-label click to the adapter's HomeSection listener as runVideo, passing the
 * context, the owning section's index and the lesson position from the view's tag. Any exception
 * is logged.
 */
package app.course.adapter;

import android.view.View;

import app.util.Logger;

public class LessonPlayClickListener implements View.OnClickListener {

    public final LessonAdapter adapter;

    public LessonPlayClickListener(LessonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        try {
            int position = (int) view.getTag();

       adapter.listener.runVideo(adapter.context, adapter.sectionPosition, position);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
