// Stand-in for life.knowledge4.videotrimmer.view.TimeLineView (k4l-video-trimmer 1.0): the strip of video frames
// under the trimmer; keeps the video, the frame height and the frames, and draws them side by side.
package life.knowledge4.videotrimmer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.LongSparseArray;
import android.view.View;

public class TimeLineView extends View {

    public Uri mVideoUri;
    public int mHeightView;
    public LongSparseArray<Bitmap> mBitmapList;

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeightView = (int) (40 * context.getResources().getDisplayMetrics().density);
    }

    public void setVideo(Uri data) {
        mVideoUri = data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmapList != null) {
            int x = 0;
            for (int i = 0; i < mBitmapList.size(); i++) {
                Bitmap bitmap = mBitmapList.get(i);
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, x, 0, null);
                    x += bitmap.getWidth();
                }
            }
        }
    }
}
