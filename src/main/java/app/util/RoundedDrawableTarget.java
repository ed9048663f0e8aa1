package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Target with no view of its own that draws the loaded bitmap as a circle into
 * circularProfilePicture.
 */
public final class RoundedDrawableTarget extends w.g.a.a0.l.h
{
	public final r.x.a.e controller;
	public final Context context;
	public final ImageView imageView;

	public RoundedDrawableTarget(r.x.a.e controller, Context context, ImageView circularProfilePicture)
	{
		super();
		this.controller = controller;
		this.context = context;
		this.imageView = circularProfilePicture;
	}

	@Override
	public void a(Object resource, w.g.a.a0.m.f transition)
	{
		// Assumes the load was requested as a bitmap; any other resource type throws
		// ClassCastException here.
		Bitmap bitmap = (Bitmap) resource;
		controller.stop();
		Resources resources = context.getResources();
		r.i.c.k.b circularBitmapDrawable = new r.i.c.k.a(resources, bitmap);
		circularBitmapDrawable.a(true);
		imageView.setImageDrawable(circularBitmapDrawable);
	}

}
