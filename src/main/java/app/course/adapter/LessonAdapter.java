/*
 * Binds one lesson per row inside a section's lesson list, showing its name, an optional duration,
 * a description and at most one of two links, PDF or video. On each row, the container, the video
 * label and the PDF label get the position as a tag and a listener holding this adapter.
 * WorkshopClickListener and LessonPdfClickListener read the lesson back from lessons.
 * LessonPlayClickListener passes sectionPosition and the position to the HomeSection listener. The
 * context, sectionPosition, lessons and listener fields are public so those listeners can read
 * them.
 */
package app.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.course.Lesson;
import com.hnw.dancity.R;

import java.util.List;

import app.dashboard.dancehome.HomeSection;
import app.util.AppUtils;
import app.util.Logger;

public class LessonAdapter extends RecyclerView.Adapter {

    public class LessonViewHolder extends RecyclerView.ViewHolder {
        public TextView lessonName, duration, videoLabel, pdfLabel, description;
        public LinearLayout container;

        public LessonViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(sdk.chat.ui.R.id.container);
            lessonName = itemView.findViewById(R.id.lblLessionName);
            duration = itemView.findViewById(R.id.lblDuration);
            description = itemView.findViewById(R.id.txtDescription);
            videoLabel = itemView.findViewById(R.id.lblViewVideo);
            pdfLabel = itemView.findViewById(R.id.lblViewPdf);

            // Typefaces are applied once when the holder is made, not on each bind, because they
            // do not depend on the item.
            AppUtils.applySemiboldTypeface(LessonAdapter.this.context, lessonName);
            AppUtils.applyLightTypeface(LessonAdapter.this.context, duration);
            AppUtils.applyRegularTypeface(LessonAdapter.this.context, pdfLabel, videoLabel);

        }
    }

    public Context context;
    /**
     * Index of the owning section in SectionAdapter. Together with a row position, it lets the
     * HomeSection listener find one lesson across all sections.
     */
    public int sectionPosition;
    public List<Lesson> lessons;
    public HomeSection listener;

    public LessonAdapter(Context context, int sectionPosition, List<Lesson> lessons, HomeSection listener) {
        this.context = context;
        this.sectionPosition = sectionPosition;
        this.lessons = lessons;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.sub_lession_list_raw, parent, false);
        return new LessonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LessonViewHolder viewHolder = (LessonViewHolder) holder;

        try {
            Lesson current = this.lessons.get(position);

            //set Lesson name
            if (current.getLessonsName() != null && !current.getLessonsName().equalsIgnoreCase("")) {
                viewHolder.lessonName.setText(current.getLessonsName());
            } else {
                AppUtils.hideViews(viewHolder.lessonName);
            }

            //set duration
            if (this.context.getResources().getString(R.string.HIDE_COURSE_WORKSHOP_TIME).equalsIgnoreCase("0")) {
                // Both parts must be non-empty. For example, a duration of "45" and a value of
                // "min" give "Duration : 45 min". If either part is missing, the label is hidden.
                if (current.getLessonsDuration() != null && !current.getLessonsDuration().equalsIgnoreCase("") && current.getLessonsDurationValue() != null && !current.getLessonsDurationValue().equalsIgnoreCase("")) {
                    AppUtils.showViews(viewHolder.duration);
                    viewHolder.duration.setText("Duration : " + current.getLessonsDuration() + " " + current.getLessonsDurationValue());
                } else {
                    AppUtils.hideViews(viewHolder.duration);
                }
            } else {
                AppUtils.hideViews(viewHolder.duration);
            }

            //set Description
            if (current.getLessonsDescription() != null && !current.getLessonsDescription().equalsIgnoreCase("")) {
                AppUtils.showViews(viewHolder.description);
                viewHolder.description.setText(current.getLessonsDescription());
            } else {
                AppUtils.hideViews(viewHolder.description);
            }

            //set links
            if (current.getLessonsPdf() != null && !current.getLessonsPdf().equalsIgnoreCase("")) {
                AppUtils.hideViews(viewHolder.videoLabel);
                AppUtils.showViews(viewHolder.pdfLabel);
                viewHolder.pdfLabel.setText("View Pdf");
            } else if (current.getLessonsVideoLink() != null && !current.getLessonsVideoLink().equalsIgnoreCase("")) {
                AppUtils.hideViews(viewHolder.pdfLabel);
                AppUtils.showViews(viewHolder.videoLabel);
                viewHolder.videoLabel.setText("View Video");
            } else {
                AppUtils.hideViews(viewHolder.pdfLabel, viewHolder.videoLabel);
            }

            //ClickListeners
            viewHolder.container.setTag(position);
            viewHolder.container.setOnClickListener(new WorkshopClickListener(this));

            viewHolder.videoLabel.setTag(position);
            viewHolder.videoLabel.setOnClickListener(new LessonPlayClickListener(this));

            viewHolder.pdfLabel.setTag(position);
            viewHolder.pdfLabel.setOnClickListener(new LessonPdfClickListener(this));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return this.lessons.size();
    }
}
