// Stand-in for life.knowledge4.videotrimmer.K4LVideoTrimmer (k4l-video-trimmer 1.0). Trimming is a media engine:
// this plain stand-in keeps the video and the maximum length, shows Cancel and Save, and Save hands the video back
// to the listener as it is (untrimmed); Cancel calls cancelAction.
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

public class K4LVideoTrimmer extends LinearLayout {

    private Uri videoUri;
    private int maxDurationMs;
    private String destinationPath;
    private OnTrimVideoListener listener;

    public K4LVideoTrimmer(Context context) {
        this(context, null);
    }

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        Button cancel = new Button(context);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancelAction();
            }
        });
        Button save = new Button(context);
        save.setText("Save");
        save.setOnClickListener(v -> {
            if (listener != null && videoUri != null) {
                listener.getResult(videoUri);
            }
        });
        addView(cancel);
        addView(save);
    }

    /** The longest video kept, in seconds. */
    public void setMaxDuration(int maxDuration) {
        maxDurationMs = maxDuration * 1000;
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        this.listener = listener;
    }

    public void setVideoURI(Uri videoURI) {
        videoUri = videoURI;
    }

    public void setDestinationPath(String finalPath) {
        destinationPath = finalPath;
    }
}
