// Stand-in for com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy (ExoPlayer 2.11).
package com.google.android.exoplayer2.upstream;

/**
 * Empty here; ExoPlayer's class computes retry delays and counts.
 */
public class DefaultLoadErrorHandlingPolicy implements LoadErrorHandlingPolicy {
}
