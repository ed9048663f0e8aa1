// Stand-in for com.google.android.exoplayer2.source.LoopingMediaSource (ExoPlayer 2.11): plays a source over and over.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public final class LoopingMediaSource implements MediaSource {

    public final MediaSource childSource;

    public LoopingMediaSource(MediaSource childSource) {
        this.childSource = childSource;
    }

    @Override
    public Uri getUri() {
        return childSource.getUri();
    }
}
