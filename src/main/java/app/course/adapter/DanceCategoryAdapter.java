/*
 * Builds the rows of a vertical list of dance categories. Each row shows the category name and,
 * nested inside it, a horizontal RecyclerView driven by a new CourseAdapter over that category's
 * courses. When a category has no courses, a message takes the nested list's place. Each row's
 * see-all button carries its position as a tag and gets a CategoryClickListener holding this
 * adapter, so the listener can look the category up in courses.
 */
package app.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.course.DanceHomeCourse;
import com.hnw.dancity.R;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.Logger;

public class DanceCategoryAdapter extends RecyclerView.Adapter {

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
         public TextView categoryName, seeAllButton,noCoursesText;
         public RecyclerView coursesRecycler;
         public RelativeLayout container;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(sdk.chat.ui.R.id.container);
            categoryName = itemView.findViewById(R.id.lblCategoryName);
            seeAllButton = itemView.findViewById(R.id.categoriesSMBtn);
            coursesRecycler = itemView.findViewById(R.id.categoriesRV);
            noCoursesText = itemView.findViewById(R.id.lblNoCourses);
        }
    }

    public Context context;
    public ArrayList<DanceHomeCourse> courses;
    /**
     * Passed unchanged to every nested CourseAdapter. It is separate from the viewType argument
     * RecyclerView hands to onCreateViewHolder, which is ignored because every row uses the same
     * layout.
     */
    public int viewType = 0;

    /**
     * Only context, courses and viewType are kept. The list is stored by reference, so later
     * changes to it appear only after the adapter is notified.
     */
    public DanceCategoryAdapter(Context context, ArrayList<DanceHomeCourse> courses, String buyPermission, int viewType, String workReqD, boolean hideDetails) {
        this.context = context;
        this.courses = courses;
        this.viewType = viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dance_categories_list_raw, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        // Any exception while binding one row is logged rather than thrown, and the steps after it
        // for that row are skipped.
        try {
            DanceHomeCourse current = courses.get(position);

            //set Category name
            if(current.getCategoryName()!=null &&!current.getCategoryName().equalsIgnoreCase("")){
                viewHolder.categoryName.setText(current.getCategoryName());
            }else{
                viewHolder.categoryName.setText("");
            }


            //set course list
            if (current.getCourseList() != null && current.getCourseList().size() > 0) {
                AppUtils.hideViews(viewHolder.noCoursesText);
                AppUtils.showViews(viewHolder.coursesRecycler);

                // A new horizontal layout manager and CourseAdapter are made on every bind, so a
                // recycled row shows the current category's courses rather than those of its
                // earlier item.
                viewHolder.coursesRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                viewHolder.coursesRecycler.setNestedScrollingEnabled(false);
                viewHolder.coursesRecycler.setHasFixedSize(true);

                CourseAdapter adapter = new CourseAdapter(context, current.getCourseList(), "0",viewType , "0", true);
                viewHolder.coursesRecycler.setAdapter(adapter);
            } else {
                AppUtils.hideViews(viewHolder.coursesRecycler);
                AppUtils.showViews(viewHolder.noCoursesText);

                // The message is built from the text just set on the name label. For a category
                // named Salsa it reads "No Salsa" followed directly by the string resource, with
                // no space added between them. An empty name gives "No " followed by the resource.
                viewHolder.noCoursesText.setText("No " + viewHolder.categoryName.getText() + context.getResources().getText(R.string.no_dance_courses_danceHome));
            }

            //see all button
            viewHolder.seeAllButton.setTag(position);
            viewHolder.seeAllButton.setOnClickListener(new CategoryClickListener(this));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }
}
