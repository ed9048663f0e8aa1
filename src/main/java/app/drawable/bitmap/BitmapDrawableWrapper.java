/*
 * Draws one bitmap at the canvas origin through a dithering, filtering Paint; that Paint also
 * carries alpha and color filter, and the bitmap's size is reported as both intrinsic and minimum
 * size.
 */
package app.drawable.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class BitmapDrawableWrapper
  extends Drawable
{
  public Bitmap bitmap;
  public int height;
  public Paint paint;
  public int width;
  
  public BitmapDrawableWrapper(Bitmap paramBitmap)
  {
    this.bitmap = paramBitmap;
    int i;
    // A null bitmap gives a 0 by 0 size; width and height are read only here, so they don't follow
    // later changes to the public bitmap field.
    if (this.bitmap != null)
    {
      this.width = this.bitmap.getWidth();
      i = this.bitmap.getHeight();
    }
    else
    {
      i = 0;
      this.width = 0;
    }
    this.height = i;
    this.paint = new Paint();
    this.paint.setDither(true);
    this.paint.setFilterBitmap(true);
  }
  
  public void draw(Canvas paramCanvas)
  {
    // A null or recycled bitmap draws nothing, since drawing a recycled Bitmap throws.
    if ((this.bitmap != null) && (!this.bitmap.isRecycled())) {
      paramCanvas.drawBitmap(this.bitmap, 0.0F, 0.0F, this.paint);
    }
  }
  
  public int getIntrinsicHeight()
  {
    return this.height;
  }
  
  public int getIntrinsicWidth()
  {
    return this.width;
  }
  
  public int getMinimumHeight()
  {
    return this.height;
  }
  
  public int getMinimumWidth()
  {
    return this.width;
  }
  
  // PixelFormat.TRANSLUCENT
  public int getOpacity()
  {
    return -3;
  }
  
  public void setAlpha(int paramInt)
  {
    // Alpha stays on the Paint and applies to every later draw.
    this.paint.setAlpha(paramInt);
  }
  
  public void setColorFilter(ColorFilter paramColorFilter)
  {
    this.paint.setColorFilter(paramColorFilter);
  }
}
