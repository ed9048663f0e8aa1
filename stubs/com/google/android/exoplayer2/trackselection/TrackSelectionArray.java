// Stand-in for com.google.android.exoplayer2.trackselection.TrackSelectionArray (ExoPlayer 2.11): selected tracks.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
