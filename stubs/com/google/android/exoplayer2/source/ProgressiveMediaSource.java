// Stand-in for com.google.android.exoplayer2.source.ProgressiveMediaSource (ExoPlayer 2.11): a media file at a URI.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class ProgressiveMediaSource implements MediaSource {

    public static final class Factory {

        private final DataSource.Factory dataSourceFactory;
        private final ExtractorsFactory extractorsFactory;
        /**
         * This stays null until set, whereas the library's factory starts with a
         * DefaultLoadErrorHandlingPolicy.
         */
        private LoadErrorHandlingPolicy loadErrorHandlingPolicy;

        public Factory(DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {
            this.dataSourceFactory = dataSourceFactory;
            this.extractorsFactory = extractorsFactory;
        }

        /**
         * This can be called after createMediaSource; the library's factory throws in that case.
         */
        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
            return this;
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource(uri, dataSourceFactory, extractorsFactory, loadErrorHandlingPolicy);
        }
    }

    public final Uri uri;
    public final DataSource.Factory dataSourceFactory;
    public final ExtractorsFactory extractorsFactory;
    public final LoadErrorHandlingPolicy loadErrorHandlingPolicy;

    ProgressiveMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
            LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
