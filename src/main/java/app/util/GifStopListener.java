package app.util;

import w.g.a.w.p.p0;

/**
 * Load listener for GIF resources; stops the controller on success or failure.
 */
public final class GifStopListener implements w.g.a.a0.g
{
	public final r.x.a.e controller;

	public GifStopListener(r.x.a.e controller)
	{

		this.controller = controller;
	}

	@Override
	public boolean a(Object resource, Object model, w.g.a.a0.l.j target, w.g.a.w.a dataSource, boolean isFirstResource)
	{
		w.g.a.w.r.h.f drawable = (w.g.a.w.r.h.f) resource;
		controller.stop();
		// Returning false leaves delivery of the GIF to the target.
		return false;
	}

	@Override
	public boolean a(p0 error, Object model, w.g.a.a0.l.j target, boolean isFirstResource)
	{
		controller.stop();
		return false;
	}
}
