/*
 * Pulls evenly spaced frames from the timeline view's video off the UI thread, scales each to a
 * square as tall as the view, and posts the set to the UI thread through ThumbnailUpdater.
 */
package video.thumbnail;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.LongSparseArray;

import life.knowledge4.videotrimmer.view.TimeLineView;

import life.knowledge4.videotrimmer.utils.BackgroundExecutor;
import life.knowledge4.videotrimmer.utils.UiThreadExecutor;

public class ThumbnailTask extends BackgroundExecutor.Task {

    public final TimeLineView timeLineView;

    public final int totalWidth;

    public ThumbnailTask(TimeLineView view, String tag, long delay, String group, int totalWidth) {
        super(tag, delay, group);
        this.timeLineView = view;
        this.totalWidth = totalWidth;
    }

    @Override
    public void execute() {
        Thread.UncaughtExceptionHandler handler = null;
        Throwable ex = null;
        try {
            LongSparseArray<Bitmap> thumbnails = new LongSparseArray<>();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(this.timeLineView.getContext(), this.timeLineView.mVideoUri);
            // Duration in microseconds
            long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000L;

            int thumbWidth = timeLineView.mHeightView;
            int thumbHeight = timeLineView.mHeightView;
            // Rounded up so a partial last slot still gets a frame: totalWidth 1000 with a 120 px
            // high view gives ceil(8.33) = 9 frames, and a 90 s video then gives an interval of 10
            // 000 000 µs.
            int frameCount = (int)Math.ceil((float)this.totalWidth / (float)thumbWidth);
            long interval = duration / frameCount;

            for(int index = 0; index < frameCount; ++index) {
                Bitmap frame;
                // CLOSEST_SYNC returns the nearest sync frame, so a thumbnail can come from a time
                // slightly off index times interval.
                frame = retriever.getFrameAtTime(index * interval, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

                try {
                    // If scaling throws, for example on a null frame, the unscaled frame or null
                    // is stored instead.
                    frame = Bitmap.createScaledBitmap(frame, thumbWidth, thumbHeight, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                thumbnails.put(index, frame);
            }

            retriever.release();
            TimeLineView view = this.timeLineView;
            Runnable updater = new ThumbnailUpdater(view, thumbnails);
                UiThreadExecutor.runTask("", updater, 0L);

        } catch (Throwable e) {
            ex = e;
            handler = Thread.getDefaultUncaughtExceptionHandler();
            handler.uncaughtException(Thread.currentThread(), ex);
        }

    }
}
