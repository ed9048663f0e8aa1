package app.util;

import android.graphics.drawable.Drawable;

import w.g.a.w.p.p0;

/**
 * Image load listener that stops the controller on both success and failure.
 */
public final class ImageStopListener implements w.g.a.a0.g
{
	public final r.x.a.e controller;

	public ImageStopListener(r.x.a.e controller)
	{

		this.controller = controller;
	}

	@Override
	public boolean a(Object resource, Object model, w.g.a.a0.l.j target, w.g.a.w.a dataSource, boolean isFirstResource)
	{
		Drawable drawable = (Drawable) resource;
		controller.stop();
		// Returning false lets the loader go on to set the image on its target.
		return false;
	}

	@Override
	public boolean a(p0 error, Object model, w.g.a.a0.l.j target, boolean isFirstResource)
	{
		controller.stop();
		return false;
	}
}
