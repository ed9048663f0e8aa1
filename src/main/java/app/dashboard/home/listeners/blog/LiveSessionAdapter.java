/*
 * Binds live session entries to cards showing the trainer's picture and name, the topic and the
 * schedule. When sizeByWidth is set and there is more than one session, each card is narrowed
 * relative to the given screen width. A session whose active flag is "1" shows the spinner and the
 * join text. The join text gets a LiveSessionClickListener and the picture area a
 * TrainerClickListener, both finding their session through the row position kept in the view tag;
 * callback is only stored here.
 */
package app.dashboard.home.listeners.blog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.home.LiveSessionDO;
import com.github.ybq.android.spinkit.SpinKitView;
import com.hnw.dancity.R;

import java.util.List;

import app.util2.CalorieCalculator;
import app.util.AppUtils;
import app.util.Logger;

public class LiveSessionAdapter extends RecyclerView.Adapter<LiveSessionAdapter.LiveSessionViewHolder> {

    public Context context;
    public List<LiveSessionDO> sessions;
    public boolean sizeByWidth;
    public int screenWidth;

    public LiveSessionAdapter(Context context, List<LiveSessionDO> sessions, boolean sizeByWidth, int screenWidth, LiveSessionCallback callback) {
        this.sessions = sessions;
        this.context = context;
        this.sizeByWidth = sizeByWidth;
        this.screenWidth = screenWidth;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    /**
     * Declared with a null default, but the only constructor always assigns it, possibly to null.
     */
    public LiveSessionCallback callback = null;

    @Override
    public void onBindViewHolder(LiveSessionViewHolder liveSessionViewHolder, int position) {
        try {
            if (sizeByWidth) {
                // With a single session or a zero width the card keeps the size from its layout.
                if (sessions.size() > 1 && screenWidth != 0) {
                    // Narrow the card to about 85% of the given width
                    int padding = screenWidth / 100;
                    // For example, a width of 1080 gives padding 10 and width 1080 - 150 = 930;
                    // integer division makes padding 0 when screenWidth is below 100, leaving the
                    // full width.
                    int width = screenWidth - (15 * padding);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // setMargins takes raw pixels, so these margins do not scale with screen
                    // density.
                    params.setMargins(16, 30, 16, 8);
                    liveSessionViewHolder.container.setLayoutParams(params);
                }
            }

            LiveSessionDO liveSession = sessions.get(position);

            // The null check guards the comparison; any value other than "1", including null,
            // hides the spinner and join text.
            if (liveSession.getIsSessionActive()!=null && liveSession.getIsSessionActive().equals("1")) {
                AppUtils.showViews(liveSessionViewHolder.spinner, liveSessionViewHolder.joinNowText);
            } else {
                AppUtils.hideViews(liveSessionViewHolder.spinner, liveSessionViewHolder.joinNowText);
            }

            AppUtils.loadImageWithCallback(context, liveSessionViewHolder.trainerImage, liveSession.getTrainerUserPic());
            liveSessionViewHolder.trainerNameText.setText(liveSession.getTrainerFirstName() + " " + liveSession.getTrainerLastName());

            liveSessionViewHolder.topicText.setText("Topic: " + liveSession.getSessionName());
            // An empty name hides the topic row rather than showing the bare "Topic: " prefix; a
            // null name throws here and the catch skips the remaining bindings.
            if (liveSession.getSessionName().equals("")){
                AppUtils.hideViews(liveSessionViewHolder.topicText);
            } else {
                AppUtils.showViews(liveSessionViewHolder.topicText);
            }
            liveSessionViewHolder.scheduleText.setText("Scheduled on " + liveSession.getSessionTiming());

            // Both click listeners read this position tag back to find the session.
            liveSessionViewHolder.joinNowText.setTag(position);
            liveSessionViewHolder.joinNowText.setOnClickListener(new LiveSessionClickListener(this));

            liveSessionViewHolder.imageLayout.setTag(position);
            liveSessionViewHolder.imageLayout.setOnClickListener(new TrainerClickListener(this));

        } catch (Exception e) {
            // Errors are only logged, so a failed bind can leave a card showing old data and
            // without click handlers.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public LiveSessionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = CalorieCalculator
                .inflate(parent, R.layout.live_session_list_item, parent, false);
        return new LiveSessionViewHolder(itemView);
    }

    public class LiveSessionViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView scheduleText;
        public TextView topicText;
        public TextView trainerNameText;
        public TextView organizedByText;
        public TextView joinNowText;
        public ImageView trainerImage;
        public SpinKitView spinner;

        public LinearLayout videoCallLayout;
        public LinearLayout imageLayout;
        public CardView container;

        public LiveSessionViewHolder(View view) {
            super(view);
            container = (CardView) view.findViewById(sdk.chat.ui.R.id.container);
            videoCallLayout = (LinearLayout) view.findViewById(R.id.videoCallLayout);
            imageLayout = (LinearLayout) view.findViewById(R.id.imgLayout);
            joinNowText = (TextView) view.findViewById(R.id.joinNowL);
            trainerNameText = (TextView) view.findViewById(R.id.liveSessionTrainerNameL);
            trainerImage = (ImageView) view.findViewById(R.id.trainerImg);
            organizedByText = (TextView) view.findViewById(R.id.liveOrganizedByL);

            scheduleText = (TextView) view.findViewById(R.id.scheduleTxt);
            topicText = (TextView) view.findViewById(R.id.topicTxt);
            titleText = (TextView) view.findViewById(R.id.liveSessionTitleL);
            spinner = (SpinKitView) view.findViewById(R.id.liveSpinner);
        }
    }

}
