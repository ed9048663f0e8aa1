/*
 * Stops a circular progress spinner when a Glide drawable load finishes, on both success and
 * failure, without altering how Glide shows the result.
 */
package app.util;

import android.graphics.drawable.Drawable;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageStopListener implements RequestListener<Drawable>
{
	public final CircularProgressDrawable controller;

	public ImageStopListener(CircularProgressDrawable controller)
	{

		this.controller = controller;
	}

	@Override
	public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
	{
		Drawable drawable = resource;
		controller.stop();
		// Returning false means Glide still sets the drawable on the target itself.
		return false;
	}

	@Override
	public boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource)
	{
		controller.stop();
		// Returning false keeps Glide's own failure handling, such as an error placeholder.
		return false;
	}
}
