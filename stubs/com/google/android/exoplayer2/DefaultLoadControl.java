// Stand-in for com.google.android.exoplayer2.DefaultLoadControl (ExoPlayer 2.11): keeps the buffer settings it is given.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.DefaultAllocator;

public class DefaultLoadControl implements LoadControl {

    public final DefaultAllocator allocator;
    public final int minBufferMs;
    public final int maxBufferMs;
    public final int bufferForPlaybackMs;
    public final int bufferForPlaybackAfterRebufferMs;
    public final int targetBufferBytes;
    public final boolean prioritizeTimeOverSizeThresholds;

    public DefaultLoadControl() {
        this(new DefaultAllocator(true, 65536), 15000, 50000, 2500, 5000, -1, true);
    }

    public DefaultLoadControl(DefaultAllocator allocator, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
            int bufferForPlaybackAfterRebufferMs, int targetBufferBytes, boolean prioritizeTimeOverSizeThresholds) {
        // Values are stored with none of the library's range checks (for instance that the minimum
        // buffer is not below the playback-start buffer), and nothing here reads them.
        this.allocator = allocator;
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
        this.targetBufferBytes = targetBufferBytes;
        this.prioritizeTimeOverSizeThresholds = prioritizeTimeOverSizeThresholds;
    }
}
