// Stand-in for com.google.android.exoplayer2.trackselection.DefaultTrackSelector (ExoPlayer 2.11).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {
}
