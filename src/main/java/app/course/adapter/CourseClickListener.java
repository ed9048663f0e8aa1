/*
 * Opens the screen for a tapped course card: the lessons screen when the course counts as
 * available, the details screen otherwise. It reads the card's position tag and the owning
 * CourseAdapter's courses, context, buyFlag and workshopFlag.
 */
package app.course.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.course.CourseList;
import com.zaldeto.arccustomerapp.view.dashboard.course.CourseDetailsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.course.LessonsActivity;

public class CourseClickListener implements View.OnClickListener {

    public final CourseAdapter adapter;

    public CourseClickListener(CourseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        CourseList course = this.adapter.courses.get(position);
        Intent intent;
        // When purchasing is hidden app-wide, only the online subscription decides. Otherwise
        // buyFlag "1" means every course is bought; failing that, the course's own getBuyCourse
        // "1" does.
        if (AppApplication.hideCoursePurchase) {
            if (AppApplication.isOnlineSubscribed) {
                intent = new Intent(this.adapter.context, LessonsActivity.class);
            } else {
                intent = new Intent(this.adapter.context, CourseDetailsActivity.class);
            }
        } else if (this.adapter.buyFlag.equalsIgnoreCase("1")) {
            intent = new Intent(this.adapter.context, LessonsActivity.class);
        } else {
            if (course.getBuyCourse() != null && course.getBuyCourse().equalsIgnoreCase("1")) {
                intent = new Intent(this.adapter.context, LessonsActivity.class);
            } else {
                intent = new Intent(this.adapter.context, CourseDetailsActivity.class);
            }
        }
        // The course id and the adapter's workshop flag string go to either screen as extras.
        intent.putExtra("courseId", course.getCourseId());
        intent.putExtra("isWorkshop", this.adapter.workshopFlag);
        adapter.context.startActivity(intent);
    }

}
