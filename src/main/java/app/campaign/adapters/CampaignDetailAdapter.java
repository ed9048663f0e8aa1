/*
 * Binds a list of campaign details to rows that each show a video, a GIF or a still image, plus a
 * message and a click target. Binding picks one media kind per row and hides the other view. For a
 * video it builds an ExoPlayer on the row's PlayerView and prepares it paused. The attach and
 * detach callbacks then start and pause that player as the row enters and leaves the window. Each
 * row stores its adapter position as the container's tag, which CampaignLinkClickListener reads
 * back to find the item and open its link.
 */
package app.campaign.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.campaign.CampaignDetail;
import com.google.android.exoplayer2.ui.PlayerView;
import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;
import app.util.Logger;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class CampaignDetailAdapter extends RecyclerView.Adapter {
    /**
     * Shared with CampaignLinkClickListener, which reads both fields to resolve a clicked row and
     * start the next screen.
     */
    public Context context;
    public List<CampaignDetail> items;


    /**
     * set Initial Data
     * @param context Context
     * @param items List<CampaignDetail>
     */
    public CampaignDetailAdapter(Context context, List<CampaignDetail> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching to the parent; RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.campaign_details_list_raw, parent, false);
        return new CampaignDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CampaignDetailHolder campaignHolder = (CampaignDetailHolder) holder;
        try {
            CampaignDetail data = items.get(position);

            // Video has priority over GIF and image. Only the video URL is trimmed, so a GIF or
            // image value of "  " still counts as present, while a video value of "  " falls
            // through to the GIF check.
            if(data.getVideoUrl() != null && !data.getVideoUrl().trim().equalsIgnoreCase("")) {
                /* Set Video Data */
                AppUtils.hideViews(campaignHolder.campaignImage);
                AppUtils.showViews(campaignHolder.videoView);

                DefaultTrackSelector trackSelector = new DefaultTrackSelector();
                // A new player is created on every bind of a video row and set on the holder's
                // PlayerView, where the attach and detach callbacks find it again.
                SimpleExoPlayer exoPlayerImpl = ExoPlayerFactory.newSimpleInstance(context, trackSelector);

                campaignHolder.videoView.setPlayer(exoPlayerImpl);
                // Keeps the player paused after preparing; playback starts only when
                // onViewAttachedToWindow switches this flag to true.
                exoPlayerImpl.setPlayWhenReady(false);

                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "VideoPlayer"));

                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

                // The same trimmed URL checked above is parsed here. The size argument works out
                // to 1 * 1024 * 1024 = 1,048,576 bytes.
                ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.parse(data.getVideoUrl().trim()), dataSourceFactory, extractorsFactory, new DefaultLoadErrorHandlingPolicy(), null, 1 * 1024 * 1024, null);

                // The two true flags reset the playback position and the player state, so the row
                // starts from the beginning of the new source.
                exoPlayerImpl.prepare(mediaSource, true,true);
            }
            else if(data.getCampaignGif() != null && !data.getCampaignGif().equalsIgnoreCase("")) {
                /* Set GIF Data */
                AppUtils.hideViews(campaignHolder.videoView);
                AppUtils.showViews(campaignHolder.campaignImage);
                AppUtils.loadImageWithProgress(context, campaignHolder.campaignImage, data.getCampaignGif());
            }
            else if(data.getCampaignImg() != null && !data.getCampaignImg().equalsIgnoreCase("")) {
                /* Set Image Data */
                AppUtils.hideViews(campaignHolder.videoView);
                AppUtils.showViews(campaignHolder.campaignImage);
                AppUtils.loadImage(context, campaignHolder.campaignImage, data.getCampaignImg());
            }
            else {
                // With no usable media in any of the three fields, both media views are hidden and
                // only the text and click area remain.
                AppUtils.hideViews(campaignHolder.videoView, campaignHolder.campaignImage);
            }

            if(data.getButtonText() != null && !data.getButtonText().equalsIgnoreCase("")) {
                /* Set Text Data */
                AppUtils.showViews(campaignHolder.messageText);
                campaignHolder.messageText.setText(data.getButtonText());
            }
            else {
                AppUtils.showViews(campaignHolder.messageText);
            }

            /* Set Click Action */
            campaignHolder.container.setTag(position);
            campaignHolder.container.setOnClickListener(new CampaignLinkClickListener(CampaignDetailAdapter.this));
        }
        catch (Exception e) {
            // Any failure while binding, for example an out-of-range position or a library error,
            // is only logged. The row keeps whatever the recycled holder showed before.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * To Play Video When Attached
     * @param holder CampaignDetailHolder
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Rows that never bound a video have no player on their PlayerView, so the null check
        // below skips them.
        CampaignDetailHolder campaignHolder = (CampaignDetailHolder) holder;
        super.onViewAttachedToWindow(campaignHolder);
        try {
            // A player other than SimpleExoPlayer would throw here; the empty catch swallows that
            // along with any other error.
            SimpleExoPlayer exoPlayerImpl = (SimpleExoPlayer) campaignHolder.videoView.getPlayer();
            if (exoPlayerImpl != null) {
                exoPlayerImpl.setPlayWhenReady(true);
            }
        }
        catch (Exception e) {}
    }

    /**
     * To Stop Video
     * @param holder CampaignDetailHolder
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Pauses rather than releases, so the same player can resume if the row is attached again.
        CampaignDetailHolder campaignHolder = (CampaignDetailHolder) holder;
        super.onViewDetachedFromWindow(campaignHolder);
        try {
            SimpleExoPlayer exoPlayerImpl = (SimpleExoPlayer) campaignHolder.videoView.getPlayer();
            if (exoPlayerImpl != null) {
                exoPlayerImpl.setPlayWhenReady(false);
            }
        }
        catch (Exception e) {}
    }

    /**
     * Getting List Size
     * @return items size
     */
    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Declare Views
     */
    public class CampaignDetailHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public PlayerView videoView;
        public ImageView campaignImage;
        public TextView messageText;

        public CampaignDetailHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused across every later bind of that
            // holder.
            container = itemView.findViewById(R.id.container);
            campaignImage = itemView.findViewById(R.id.campaignImg);
            videoView = itemView.findViewById(R.id.videoView);
            messageText = itemView.findViewById(R.id.messageLbl);
            AppUtils.applySemiboldTypeface(context, messageText);
        }
    }
}
