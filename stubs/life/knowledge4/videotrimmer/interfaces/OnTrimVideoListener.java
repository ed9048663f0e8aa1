// Stand-in for life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener (k4l-video-trimmer 1.0).
package life.knowledge4.videotrimmer.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {

    void getResult(Uri uri);

    void cancelAction();
}
