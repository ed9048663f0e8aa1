/*
 * Binds a list of recorded PT sessions to RecyclerView rows, each showing a title and a record
 * time. onCreateViewHolder inflates the row layout, and RecordedViewHolder looks up the two text
 * views once per created row; onBindViewHolder then fills them from the session at the given
 * position, and getItemCount reports the list size. The adapter keeps the list reference it was
 * given, so later changes to that list appear once the RecyclerView is notified.
 */
package app.torrerex.sessions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.torreRex.PtSubscriptionSessionListDO;
import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;
import app.util.Logger;

public class PtRecordedSessionAdapter  extends RecyclerView.Adapter {

    public List<PtSubscriptionSessionListDO.PTSession> sessions;
    public Context context;

    public PtRecordedSessionAdapter(Context context, List<PtSubscriptionSessionListDO.PTSession> dataSet) {

        this.context = context;
        this.sessions = dataSet;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.ptsession_recorded_log_list_raw, parent, false);

        return new RecordedViewHolder(view);
    }

    public class RecordedViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, timeView;

        public RecordedViewHolder(View itemView) {

            super(itemView);

            titleView = itemView.findViewById(R.id.txtTitle);
            timeView = itemView.findViewById(R.id.txtTime);
        }
    }
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        RecordedViewHolder viewHolder = (RecordedViewHolder) holder;

        try {

            final PtSubscriptionSessionListDO.PTSession sessionDetails = sessions.get(position);

            // A title that trims to empty hides its view rather than showing blank text; otherwise
            // the untrimmed title is what gets displayed, and the time below follows the same
            // rule.
            if (sessionDetails.getTitle().trim() != null && !sessionDetails.getTitle().trim().equalsIgnoreCase("")) {

                viewHolder.titleView.setText(sessionDetails.getTitle());

            } else {

                AppUtils.hideViews(viewHolder.titleView);
            }

            if (sessionDetails.getRecordTime().trim() != null && !sessionDetails.getRecordTime().trim().equalsIgnoreCase("")) {

                viewHolder.timeView.setText(sessionDetails.getRecordTime());

            } else {

                AppUtils.hideViews(viewHolder.timeView);
            }

        } catch (Exception e) {

            // A null title or time makes the trim call throw, which lands here and is logged, so
            // any field after the failing one is not set for this row on this pass.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {

        return sessions.size();
    }
}
