// Stand-in for com.google.android.exoplayer2.source.TrackGroupArray (ExoPlayer 2.11): the tracks a source exposes.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
