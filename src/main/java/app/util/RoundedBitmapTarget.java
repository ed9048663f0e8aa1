/*
 * Glide view target that, when a bitmap arrives, stops the progress spinner and shows the bitmap
 * as a circular drawable.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public final class RoundedBitmapTarget extends BitmapImageViewTarget
{
	public final CircularProgressDrawable controller;
	public final Context context;
	public final ImageView imageView;

	public RoundedBitmapTarget(ImageView imageView, CircularProgressDrawable controller, Context context, ImageView circularProfilePicture)
	{
		super(imageView);
		this.controller = controller;
		this.context = context;
		// The picture is shown in circularProfilePicture, not in the imageView passed to super.
		// The view Glide tracks for sizing and clearing can therefore differ from the one that
		// displays the picture, and this field refers to the latter.
		this.imageView = circularProfilePicture;
	}

	@Override
	protected void setResource(Bitmap resource)
	{
		controller.stop();
		Resources resources = context.getResources();
		RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, resource);
		// setCircular(true) replaces any fixed corner radius, so the bitmap is drawn as a circle
		// rather than a rounded rectangle.
		circularBitmapDrawable.setCircular(true);
		imageView.setImageDrawable(circularBitmapDrawable);
	}
}
