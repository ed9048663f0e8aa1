/*
 * Opens the course list for a tapped category card. The position stored in the card's tag picks
 * the DanceHomeCourse from the adapter's courses, and that course's category id is sent as the
 * categoryId extra.
 */
package app.course.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.course.DanceHomeCourse;
import com.zaldeto.arccustomerapp.view.dashboard.course.CourseListActivity;

public class CategoryClickListener implements View.OnClickListener {

    public final DanceCategoryAdapter adapter;

    public CategoryClickListener(DanceCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        DanceHomeCourse course = this.adapter.courses.get(position);
        Intent intent = new Intent(this.adapter.context, CourseListActivity.class);
        // A null or empty id is sent as "", so the receiving screen always gets a non-null
        // categoryId extra.
        if (course.getCategoryId() != null && !course.getCategoryId().equalsIgnoreCase("")) {
            intent.putExtra("categoryId", course.getCategoryId());
        } else {
            intent.putExtra("categoryId", "");
        }
        adapter.context.startActivity(intent);
    }

}
