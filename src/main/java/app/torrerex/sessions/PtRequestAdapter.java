/*
 * Shows PT session requests as rows with a title, description, request time and accept and cancel
 * buttons. RequestViewHolder finds the views and sets their typefaces once per created row, and
 * onBindViewHolder fills the text and attaches new AcceptClickListener and CancelClickListener
 * objects holding this adapter and the row position. Those listeners later read requests, context
 * and listener from this adapter, which is why these fields are public and shared with them. Both
 * actions end in the same ViewActionListener.onItemActionText call, told apart only by the action
 * string ACCEPT or REJECT.
 */
package app.torrerex.sessions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.torreRex.RequestSessionListDO;
import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;
import app.util.Logger;
import app.util.ViewActionListener;

public class PtRequestAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<RequestSessionListDO.PTRequest> requests;
    /**
     * Receives the clicked view, the session id and the action string from the accept and reject
     * handlers.
     */
    public ViewActionListener listener;

    public PtRequestAdapter(Context context, List<RequestSessionListDO.PTRequest> dataSet, ViewActionListener listener) {

        this.context = context;
        this.requests = dataSet;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.ptsession_request_log_list_raw, parent, false);

        return new RequestViewHolder(view);
    }

    public class RequestViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout mainContainer;
        public TextView titleView, descriptionView, timeView, cancelView, acceptView;

        public RequestViewHolder(View itemView) {

            super(itemView);

            mainContainer = itemView.findViewById(R.id.mainContainer);
            titleView = itemView.findViewById(R.id.txtTitle);
            descriptionView = itemView.findViewById(R.id.txtDescription);
            timeView = itemView.findViewById(R.id.txtTime);

            cancelView = itemView.findViewById(R.id.txtCancel);
            acceptView = itemView.findViewById(R.id.txtAccept);

            // Typefaces are set here rather than in onBindViewHolder, so each row view gets them
            // once when created, not on every rebind.
            AppUtils.applyBoldTypeface(context, titleView);
            AppUtils.applyRegularTypeface(context, descriptionView);
            AppUtils.applySemiboldTypeface(context, acceptView, cancelView);
            AppUtils.applyLightTypeface(context, timeView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        RequestViewHolder viewHolder = (RequestViewHolder) holder;

        try {

            final RequestSessionListDO.PTRequest requestDetails = requests.get(position);

            // The title, description and time all follow one rule: a value that trims to empty
            // hides its view, otherwise the untrimmed text is set.
            if (requestDetails.getTitle().trim() != null && !requestDetails.getTitle().trim().equalsIgnoreCase("")) {

                viewHolder.titleView.setText(requestDetails.getTitle());

            } else {

                AppUtils.hideViews(viewHolder.titleView);
            }

            if (requestDetails.getDescription().trim() != null && !requestDetails.getDescription().trim().equalsIgnoreCase("")) {

                viewHolder.descriptionView.setText(requestDetails.getDescription());

            } else {

                AppUtils.hideViews(viewHolder.descriptionView);
            }

            if (requestDetails.getRequestTime().trim() != null && !requestDetails.getRequestTime().trim().equalsIgnoreCase("")) {

                viewHolder.timeView.setText(requestDetails.getRequestTime());
            } else {

                AppUtils.hideViews(viewHolder.timeView);
            }

            // Listeners are replaced on every bind, so a recycled row acts on the request at the
            // position it now shows, not the one it showed before.
            viewHolder.acceptView.setOnClickListener(new AcceptClickListener(this, position));
            viewHolder.cancelView.setOnClickListener(new CancelClickListener(this, position));

        } catch (Exception e) {

            // A null title, description or time throws on trim and lands here; because the
            // listener lines come last, such a row is logged and left without new click listeners.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {

        return requests.size();
    }
}
