// Stand-in for com.google.android.exoplayer2.upstream.DefaultAllocator (ExoPlayer 2.11): buffer memory settings.
package com.google.android.exoplayer2.upstream;

/**
 * Only keeps the two settings; ExoPlayer's DefaultAllocator also hands out and recycles buffers.
 */
public final class DefaultAllocator {

    public final boolean trimOnReset;
    public final int individualAllocationSize;

    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
        this.trimOnReset = trimOnReset;
        this.individualAllocationSize = individualAllocationSize;
    }
}
