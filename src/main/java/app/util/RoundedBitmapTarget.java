package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Load target that shows a loaded bitmap clipped to a circle.
 */
public final class RoundedBitmapTarget extends w.g.a.a0.l.b
{
	public final r.x.a.e controller;
	public final Context context;
	public final ImageView imageView;

	public RoundedBitmapTarget(ImageView imageView, r.x.a.e controller, Context context, ImageView circularProfilePicture)
	{
		super(imageView);
		this.controller = controller;
		this.context = context;
		// The bitmap is shown in circularProfilePicture, not necessarily in the view passed to
		// super.
		this.imageView = circularProfilePicture;
	}

	@Override
	public void a(Bitmap resource)
	{
		// Stops the controller first so it ends even if building the drawable fails.
		controller.stop();
		Resources resources = context.getResources();
		r.i.c.k.b circularBitmapDrawable = new r.i.c.k.a(resources, resource);
		circularBitmapDrawable.a(true);
		imageView.setImageDrawable(circularBitmapDrawable);
	}
}
