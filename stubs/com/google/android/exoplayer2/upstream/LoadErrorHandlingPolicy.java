// Stand-in for com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy (ExoPlayer 2.11): retry rules for loads.
package com.google.android.exoplayer2.upstream;

public interface LoadErrorHandlingPolicy {
}
