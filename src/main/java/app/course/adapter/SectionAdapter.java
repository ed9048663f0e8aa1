/*
 * Shows the sections of a course as a vertical list. Each row has a name, a description, a
 * completion icon and a nested vertical list of the section's lessons. For each section with
 * lessons, a new LessonAdapter is built with the section's position and the same HomeSection
 * listener, so clicks in the nested rows can report which section they came from. The context and
 * listener passed here reach every nested lesson row.
 */
package app.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.course.SectionList;
import com.hnw.dancity.R;

import java.util.List;

import app.dashboard.dancehome.HomeSection;
import app.util.AppUtils;
import app.util.Logger;

public class SectionAdapter extends RecyclerView.Adapter {

    public class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView sectionName, sectionDescription;
        public ImageView statusIcon;
        public RecyclerView lessonsRecycler;
        public LinearLayout container;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(sdk.chat.ui.R.id.container);
            sectionName = itemView.findViewById(R.id.lblLessionName);
            statusIcon = itemView.findViewById(R.id.imgStatus);
            sectionDescription = itemView.findViewById(R.id.txtDescription);
            lessonsRecycler = itemView.findViewById(R.id.subLessionRV);

            // Set once per holder, because the typeface does not depend on the item.
            AppUtils.applySemiboldTypeface(SectionAdapter.this.context, sectionName);

        }
    }

    public Context context;
    public List<SectionList> sections;
    public HomeSection lessonListener;

    public SectionAdapter(Context context, List<SectionList> sections, HomeSection lessonListener) {
        this.context = context;
        this.sections = sections;
        this.lessonListener = lessonListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.lession_list_raw, parent, false);
        return new SectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder viewHolder = (SectionViewHolder) holder;

        // Exceptions while binding are logged, and the remaining steps for that row are skipped.
        try {
            SectionList current = sections.get(position);

            //set name
            if (current.getSectionName() != null && !current.getSectionName().equalsIgnoreCase("")) {
                viewHolder.sectionName.setText(current.getSectionName());
            } else {
                AppUtils.hideViews(viewHolder.sectionName);
            }

            //set description
            if (current.getSectionDescription() != null && !current.getSectionDescription().equalsIgnoreCase("")) {
                viewHolder.sectionDescription.setText(current.getSectionDescription());
            } else {
                AppUtils.hideViews(viewHolder.sectionDescription);
            }

            //status icon
            if (current.getTopicCompleted() != null && current.getTopicCompleted().equalsIgnoreCase("1")) {
                AppUtils.showViews(viewHolder.statusIcon);
                viewHolder.statusIcon.setImageResource(R.drawable.new_log_icon);
            } else {
                AppUtils.hideViews(viewHolder.statusIcon);
            }

            //set lessons
            if (current.getLessons() != null && current.getLessons().size() > 0) {
                AppUtils.showViews(viewHolder.lessonsRecycler);

                // Nested scrolling is turned off so the lesson list scrolls with the outer list.
                // setHasFixedSize tells RecyclerView that adapter changes do not resize it.
                viewHolder.lessonsRecycler.setLayoutManager(new LinearLayoutManager(context));
                viewHolder.lessonsRecycler.setNestedScrollingEnabled(false);
                viewHolder.lessonsRecycler.setHasFixedSize(true);

                // The section's position becomes the LessonAdapter's sectionPosition. For example,
                // lessons in the third section report section 2 to the listener when their video
                // is played.
                LessonAdapter adapter = new LessonAdapter(context, position, current.getLessons(), this.lessonListener);
                viewHolder.lessonsRecycler.setAdapter(adapter);


            } else {
                // A section without lessons hides the nested list, and a later bind with lessons
                // shows it again.
                AppUtils.hideViews(viewHolder.lessonsRecycler);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }
}
