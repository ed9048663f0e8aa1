// Stand-in for com.google.android.exoplayer2.source.ExtractorMediaSource (ExoPlayer 2.10/2.11): a media file at a
// URI, read through a DataSource.Factory; keeps what it is built from.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class ExtractorMediaSource implements MediaSource {

    public interface EventListener {
    }

    public final Uri uri;
    public final DataSource.Factory dataSourceFactory;
    public final ExtractorsFactory extractorsFactory;
    public final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
    public final String customCacheKey;
    public final int continueLoadingCheckIntervalBytes;
    public final Object tag;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
            Handler eventHandler, EventListener eventListener) {
        // This drops the event handler and listener, which the library registers for load events,
        // and leaves the error policy null where the library uses a
        // DefaultLoadErrorHandlingPolicy.
        this(uri, dataSourceFactory, extractorsFactory, null, null, 1024 * 1024, null);
    }

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
            LoadErrorHandlingPolicy loadErrorHandlingPolicy, String customCacheKey, int continueLoadingCheckIntervalBytes,
            Object tag) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.customCacheKey = customCacheKey;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
        this.tag = tag;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
