/*
 * Opens a lesson's workshop link when its row is tapped. It looks the lesson up by the position
 * tag and does nothing if the link is null or empty.
 */
package app.course.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaldeto.arccustomerapp.model.course.Lesson;

import app.util.Logger;

public class WorkshopClickListener implements View.OnClickListener {

    public final LessonAdapter adapter;

    public WorkshopClickListener(LessonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        try {
            int position = (int) view.getTag();
            Lesson current = adapter.lessons.get(position);

            if(current.getWorkshopURL()!=null && !current.getWorkshopURL().equalsIgnoreCase("")) {
                // An ACTION_VIEW intent on the parsed link is wrapped in a chooser titled "Select
                // App", so the user picks which app opens it. A failure to start is only logged.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                browserIntent.setData(Uri.parse(current.getWorkshopURL()));
                adapter.context.startActivity(Intent.createChooser(browserIntent, "Select App"));

            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
