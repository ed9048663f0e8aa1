/*
 * OkHttp request body that streams a file into the sink in 4096-byte chunks and reports the
 * written share as a whole percent to a listener. Progress goes through a Handler on the main
 * looper, so the listener runs on the UI thread whichever thread calls writeTo, and contentLength
 * uses file.length() so the declared length matches what is streamed.
 */
package app.tracking;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file request body that reports how much of the file has been written, in percent, to its
 * listener on the main thread.
 */
public class ProgressRequestBody extends RequestBody {

    public interface ProgressListener {
        void onProgress(int progress);
    }

    public static final int BUFFER_SIZE = 4096;
    public final File file;
    public final String contentType;
    public final ProgressListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody(File file, String contentType, ProgressListener listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        long written = 0;
        int lastPercent = -1;
        byte[] buffer = new byte[BUFFER_SIZE];
        try (FileInputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                written += read;
                // Integer percent of bytes written, e.g. 6000 of 10000 bytes gives 600000 / 10000
                // = 60; a length of 0 gives 100 instead of dividing by zero.
                final int percent = total == 0 ? 100 : (int) (100 * written / total);
                // Only a changed percent is posted, so a large file does not flood the main thread
                // with one post per chunk.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // percent is a final local captured per chunk, so each Runnable
                            // reports its own chunk's value even if it runs after later chunks are
                            // written.
                            listener.onProgress(percent);
                        }
                    });
                }
            }
        }
    }
}
