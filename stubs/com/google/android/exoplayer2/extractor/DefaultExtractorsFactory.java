// Stand-in for com.google.android.exoplayer2.extractor.DefaultExtractorsFactory (ExoPlayer 2.11): the default parsers.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
