/*
 * Glide request listener for GIF loads that stops a circular progress spinner once the load ends,
 * whether it succeeded or failed.
 */
package app.util;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class GifStopListener implements RequestListener<GifDrawable>
{
	public final CircularProgressDrawable controller;

	public GifStopListener(CircularProgressDrawable controller)
	{

		this.controller = controller;
	}

	@Override
	public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource)
	{
		GifDrawable drawable = resource;
		controller.stop();
		// Returning false lets Glide place the GIF into its target as usual; true would mean this
		// listener had handled that itself.
		return false;
	}

	@Override
	public boolean onLoadFailed(GlideException error, Object model, Target<GifDrawable> target, boolean isFirstResource)
	{
		controller.stop();
		// Returning false lets Glide continue its normal failure handling, such as showing an
		// error drawable if the request set one.
		return false;
	}
}
