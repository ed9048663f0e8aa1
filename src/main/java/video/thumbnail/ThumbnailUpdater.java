/*
 * Posted by ThumbnailTask through UiThreadExecutor, it swaps the timeline view's bitmap list for
 * the new thumbnails, keyed by frame index, and invalidates the view so it redraws them.
 */
package video.thumbnail;

import android.graphics.Bitmap;
import android.util.LongSparseArray;

import life.knowledge4.videotrimmer.view.TimeLineView;

public class ThumbnailUpdater implements Runnable {
    public final TimeLineView timeLineView;
    public final LongSparseArray<Bitmap> thumbnails;

    public void run() {
        TimeLineView view = this.timeLineView;
        view.mBitmapList = this.thumbnails;
        view.invalidate();
    }

    public ThumbnailUpdater(TimeLineView view, LongSparseArray<Bitmap> thumbnails) {
        this.timeLineView = view;
        this.thumbnails = thumbnails;
    }
}
