package app.dashboard.dancehome;

import android.content.Context;

/**
 * Plays a lesson video picked in the lesson lists (LessonAdapter's "View Video").
 */
public interface HomeSection {
    /**
     * sectionPosition is the section's place in the course, lessonPosition the lesson's place in it.
     */
    void runVideo(Context context, int sectionPosition, int lessonPosition);
}
