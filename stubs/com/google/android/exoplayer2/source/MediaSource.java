// Stand-in for com.google.android.exoplayer2.source.MediaSource (ExoPlayer 2.11): the media a player plays.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {

    /** The media's address (null where the source has none of its own). */
    Uri getUri();
}
