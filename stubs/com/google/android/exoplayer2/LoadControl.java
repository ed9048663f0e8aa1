// Stand-in for com.google.android.exoplayer2.LoadControl (ExoPlayer 2.11): how much media a player buffers.
package com.google.android.exoplayer2;

public interface LoadControl {
}
