/*
 * Glide SimpleTarget for bitmap loads. When the bitmap is ready, it stops the spinner and sets a
 * circular version of the bitmap on the given ImageView. Glide does not tie this target to a view,
 * so only the success callback is overridden here.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public final class RoundedDrawableTarget extends SimpleTarget<Bitmap>
{
	public final CircularProgressDrawable controller;
	public final Context context;
	public final ImageView imageView;

	public RoundedDrawableTarget(CircularProgressDrawable controller, Context context, ImageView circularProfilePicture)
	{
		// The no-argument SimpleTarget constructor requests the bitmap at its original size, not
		// at the size of the view that later shows it.
		super();
		this.controller = controller;
		this.context = context;
		this.imageView = circularProfilePicture;
	}

	@Override
	public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition)
	{
		// The load is requested as a bitmap (asBitmap), so the resource is one.
		Bitmap bitmap = resource;
		controller.stop();
		Resources resources = context.getResources();
		RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
		circularBitmapDrawable.setCircular(true);
		// The drawable is set on the view directly because a SimpleTarget holds no view of its own
		// for Glide to update.
		imageView.setImageDrawable(circularBitmapDrawable);
	}

}
