/*
 * Handles a tap on a program card by re-reading the program at the tagged position. Only when that
 * program's meeting link is non-empty does it pass the link, together with the id of the program
 * given at construction, to the adapter's MeetingListener. Otherwise the tap does nothing.
 */
package app.course.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.course.Program;

public class ProgramClickListener implements View.OnClickListener {

    public final ProgramAdapter adapter;
    public final Program program;

    public ProgramClickListener(ProgramAdapter adapter, Program program) {
        this.adapter = adapter;
        this.program = program;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        Program current = adapter.programs.get(position);

        if(current.getMeetingLink()!=null && !current.getMeetingLink().equalsIgnoreCase("")){
            adapter.meetingListener.joinMeeting(current.getMeetingLink(),this.program.getProgramId());
        }
    }
}
