/*
 * Lists programs, with each row showing a name and a time line built from whichever of the start
 * and end times are present. Each row's card carries its position as a tag and gets a
 * ProgramClickListener holding this adapter and the bound program. That listener calls the
 * MeetingListener supplied by the owner when the program has a meeting link. The programs list and
 * meetingListener are public so that listener can use them.
 */
package app.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.course.Program;
import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;
import app.util.Logger;

public class ProgramAdapter extends RecyclerView.Adapter {

    public class ProgramViewHolder extends RecyclerView.ViewHolder {
        public TextView programName, programTime;
        public CardView container;
        public LinearLayout mainLayout;

        public ProgramViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(sdk.chat.ui.R.id.container);
            mainLayout = itemView.findViewById(R.id.linerMain);
            programName = itemView.findViewById(R.id.lblProgramName);
            programTime = itemView.findViewById(R.id.lblProgramTime);
        }
    }

    public Context context;
    public List<Program> programs;
    public MeetingListener meetingListener;

    public ProgramAdapter(Context context, List<Program> programs, MeetingListener meetingListener) {
        this.context = context;
        this.programs = programs;
        this.meetingListener = meetingListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.program_list_raw, parent, false);
        return new ProgramViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProgramViewHolder viewHolder = (ProgramViewHolder) holder;

        try {
            Program current = programs.get(position);

            // Both branches set visibility, so a recycled row never keeps the name visibility of
            // its earlier item.
            if (current.getProgramName() != null && !current.getProgramName().equalsIgnoreCase("")) {
                AppUtils.showViews(viewHolder.programName);
                viewHolder.programName.setText(current.getProgramName());
            } else {
                AppUtils.hideViews(viewHolder.programName);
            }

            // There are four cases. A start of "10:00" and an end of "11:00" give "Time : 10:00 to
            // 11:00". Only a start gives "Time : 10:00", and only an end gives "Time : 11:00".
            // Neither hides the label.
            if (current.getProgramStartTime() != null && !current.getProgramStartTime().equalsIgnoreCase("") && current.getProgramEndTime() != null && !current.getProgramEndTime().equalsIgnoreCase("")) {
                AppUtils.showViews(viewHolder.programTime);
                viewHolder.programTime.setText("Time : " + current.getProgramStartTime() + " to " + current.getProgramEndTime());
            } else if (current.getProgramStartTime() != null && !current.getProgramStartTime().equalsIgnoreCase("")) {
                AppUtils.showViews(viewHolder.programTime);
                viewHolder.programTime.setText("Time : " + current.getProgramStartTime());
            } else if (current.getProgramEndTime() != null && !current.getProgramEndTime().equalsIgnoreCase("")) {
                AppUtils.showViews(viewHolder.programTime);
                viewHolder.programTime.setText("Time : " + current.getProgramEndTime());
            } else {
                AppUtils.hideViews(viewHolder.programTime);
            }


            // The tag lets the listener re-read the program by position at click time. The program
            // passed to its constructor is the one bound here.
            viewHolder.container.setTag(position);
            viewHolder.container.setOnClickListener(new ProgramClickListener(this, current));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }


    /**
     * Implemented by the owner of the list. It is called with the meeting link and a program id
     * when a row with a link is tapped.
     */
    public interface MeetingListener {
        void joinMeeting(String url, String courseId);
    }
}
