/*
 * Holds one video frame's bitmap with its size, index, scale and offsets, which start at zero.
 */
package video.thumbnail;

import android.graphics.Bitmap;

public class Frame {
    public Bitmap bitmap;
    public int width;
    public int height;
    public int index;
    public float scale;
    public float offsetX = 0;
    public float offsetY = 0;
}
