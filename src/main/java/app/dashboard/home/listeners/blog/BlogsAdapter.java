/*
 * Binds a list of blog entries to RecyclerView cards. Each card shows a video, a gif or an image,
 * plus a text block when the title, subtitle and short description are all present. Each card also
 * gets a click listener that reads the position stored in its tag. A video card gets its own
 * player while binding; the player plays while the card is attached to the window and pauses when
 * the card is detached.
 */
package app.dashboard.home.listeners.blog;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.Logger;
import app.util.ResultCallback;

import com.zaldeto.arccustomerapp.model.home.BlogsDO;
import com.google.android.exoplayer2.ui.PlayerView;
import com.hnw.dancity.R;

import java.util.List;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class BlogsAdapter extends RecyclerView.Adapter {

    /**
     * Read by position during binding and by the click listener; getItemCount returns its size, so
     * it must not be null.
     */
    public List<BlogsDO> blogs;
    /**
     * Receives taps on tab-type blogs; the four-argument constructor leaves it null.
     */
    public ResultCallback listener;
    /**
     * When true, the card keeps the width from its layout and the resizing in onBindViewHolder is
     * skipped.
     */
    public boolean fullWidth;
    public Context context;
    public boolean showTitles;
    public int itemWidth;

    /**
     * Sets fullWidth to true, so cards from this constructor are never resized.
     */
    public BlogsAdapter(Context context, List<BlogsDO> blogs, boolean showTitles, int itemWidth) {
        this.listener = null;
        this.blogs = blogs;
        this.context = context;
        this.showTitles = showTitles;
        this.itemWidth = itemWidth;
        fullWidth = true;
    }

    public BlogsAdapter(Context context, List<BlogsDO> blogs, boolean showTitles, int itemWidth, boolean fullWidth, ResultCallback listener) {
        this.blogs = blogs;
        this.context = context;
        this.showTitles = showTitles;
        this.itemWidth = itemWidth;
        this.fullWidth = fullWidth;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_horizontal_rv_item, parent, false);
        return new BlogViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return blogs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {

        BlogViewHolder holder = (BlogViewHolder) holder1;
        // Cards are narrowed only when titles are shown, there is more than one blog, itemWidth is
        // non-zero and fullWidth is false.
        if (showTitles && blogs.size() > 1 && itemWidth != 0 && !fullWidth) {
            // Integer division takes 10 off for each full hundred: itemWidth 1000 gives 1000 -
            // 10*10 = 900, 250 gives 250 - 2*10 = 230, and 99 stays 99.
            int width = (itemWidth) - ((itemWidth) / 100) * 10;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(16, 30, 8, 8);
            holder.container.setLayoutParams(params);
        }
        BlogsDO data = blogs.get(position);
        // Holders are recycled, so the text and video views are hidden first and shown again only
        // for what this item has.
        AppUtils.hideViews(holder.textLayout, holder.titleText, holder.subtitleText, holder.infoText);
        AppUtils.hideViews(holder.textLayout);
        AppUtils.hideViews(holder.videoView);
        // The text block appears only when the title, subtitle and short description are all
        // non-empty.
        if (!data.getBlogSubTitle().equals("") && !data.getBlogShortDescription().equals("") && !data.getBlogTitle().equals("")) {
            AppUtils.showViews(holder.textLayout);
        }

        try {
            // The image view is shown when the gif or image string is non-empty; an exception here
            // is logged and the view keeps its previous visibility.
            if ((data.getBlogGif() != null || data.getBlogImage() != null) && (!data.getBlogGif().equals("") || !data.getBlogImage().equals(""))) {
                AppUtils.showViews(holder.imageView);
            } else {
                AppUtils.hideViews(holder.imageView);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

        // A video takes precedence over a gif, and a gif over a plain image; only one of them is
        // loaded.
        if (data.getVideoUrl() != null && !data.getVideoUrl().trim().equalsIgnoreCase("")) {
            AppUtils.showViews(holder.videoView);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector();
            // A new player is made on every bind of a video item and kept on the PlayerView; it is
            // prepared paused and started in onViewAttachedToWindow.
            SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
            holder.videoView.setPlayer(player);
            player.setPlayWhenReady(false);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "VideoPlayer"));
            DefaultLoadErrorHandlingPolicy extractorsFactory = new DefaultLoadErrorHandlingPolicy();
            Uri url = Uri.parse(data.getVideoUrl().trim());
            ExtractorMediaSource videoSource = new ExtractorMediaSource(url, dataSourceFactory, new DefaultExtractorsFactory(), extractorsFactory, null, 1048576, null);
            // Both reset flags are true, so playback is prepared from the start with fresh state.
            player.prepare(videoSource, true, true);
        } else if (data.getBlogGif() != null && !data.getBlogGif().equals("")) {
            AppUtils.loadImageWithProgress(context, holder.imageView, data.getBlogGif());
        } else {
            AppUtils.loadImage(context, holder.imageView, data.getBlogImage());
        }

        // Because of the check above, the block is visible only when all three strings are
        // non-empty, so each branch below then runs.
        if (holder.textLayout.getVisibility() == View.VISIBLE) {
            if (!data.getBlogTitle().equals("")) {
                holder.titleText.setText(data.getBlogTitle());
                AppUtils.showViews(holder.titleText);
            }
            if (!data.getBlogSubTitle().equals("")) {
                holder.subtitleText.setText(data.getBlogSubTitle());
                AppUtils.showViews(holder.subtitleText);
            }
            if (!data.getBlogShortDescription().equals("")) {
                holder.infoText.setText(data.getBlogShortDescription());
                AppUtils.showViews(holder.infoText);
            }
        }

        // pass the position of the item to the listener
        holder.container.setTag(position);
        // A new listener is attached on each bind, and it reads the position from the tag at click
        // time.
        holder.container.setOnClickListener(new BlogClickListener(this));
    }

    /**
     * Starts the card's player as the card comes into view; cards without a player are skipped and
     * any exception is ignored.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder1) {
        BlogViewHolder holder = (BlogViewHolder) holder1;
        super.onViewAttachedToWindow(holder);
        try {
            SimpleExoPlayer player = (SimpleExoPlayer) holder.videoView.getPlayer();
            if (player != null) {
                player.setPlayWhenReady(true);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Pauses the player when the card leaves the window; the player stays set on the view.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder1) {
        BlogViewHolder holder = (BlogViewHolder) holder1;
        super.onViewDetachedFromWindow(holder);
        try {
            SimpleExoPlayer player = (SimpleExoPlayer) holder.videoView.getPlayer();
            if (player != null) {
                player.setPlayWhenReady(false);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Non-static, so its constructor can use the adapter's context for the typefaces.
     */
    public class BlogViewHolder extends RecyclerView.ViewHolder {

        public CardView container;
        public ImageView imageView;
        public TextView infoText, titleText, subtitleText;
        public LinearLayout textLayout;
        public PlayerView videoView;


        public BlogViewHolder(View itemView) {
            super(itemView);
            // The container id comes from the sdk.chat.ui R class, unlike the other ids.
            container = itemView.findViewById(sdk.chat.ui.R.id.container);
            imageView = itemView.findViewById(R.id.imageView);
            infoText = itemView.findViewById(R.id.txtInfo);
            titleText = itemView.findViewById(R.id.txtTitle);
            subtitleText = itemView.findViewById(R.id.txtSubtitle);
            textLayout = itemView.findViewById(R.id.txtLayout);
            videoView = itemView.findViewById(R.id.videoView);

            AppUtils.applyRegularTypeface(context, infoText, subtitleText);
            AppUtils.applyBoldTypeface(context, titleText);
        }
    }
}
