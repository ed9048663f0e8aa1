/*
 * Activity that lets the user trim a video with K4LVideoTrimmer and hands the result back to its
 * caller. onCreate reads the video path, the isFromOtherApp flag and a maximum length in seconds
 * from the starting intent and configures the trimmer with them. The trimmer then calls either
 * getResult with the trimmed video or cancelAction. Each of these sets the activity result and
 * finishes.
 */
package com.zaldeto.arccustomerapp.libraries;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.hnw.dancity.R;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

public class VideoTrimmer extends AppCompatActivity implements OnTrimVideoListener {

    public LinearLayout topLayout;
    public TextView titleView, subTitleView;
    public String videoPath = "";
    /**
     * Holds the same key, "VIDEO_PATH", that onCreate reads and getResult writes.
     */
    public static String EXTRA_VIDEO_PATH = "VIDEO_PATH";
    public static int REQUEST_CODE = 8976;
    public K4LVideoTrimmer videoTrimmer;
    public int maxDuration;
    public boolean fromOtherApp = false;

    // Returns the trimmed video's location to the caller
    @Override
    public void getResult(final Uri uri) {
        final Intent intent = new Intent();
        // When started with isFromOtherApp the caller receives the whole URI string including its
        // scheme; otherwise it receives only the URI's path component.
        String path = fromOtherApp ? String.valueOf(uri) : uri.getPath();
        intent.putExtra("VIDEO_PATH", path);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_trimmer);

        videoTrimmer = findViewById(R.id.videoTrimmer);
        topLayout = findViewById(R.id.topLayout);
        subTitleView = findViewById(R.id.subTitleTxt);
        titleView = findViewById(R.id.titleTxt);

        videoPath = getIntent().getStringExtra("VIDEO_PATH");
        fromOtherApp = getIntent().getBooleanExtra("isFromOtherApp",false);
        // Without a VIDEO_SECONDS extra the limit falls back to AppApplication.cacheSeconds; the
        // same number appears in the subtitle and is given to the trimmer.
        maxDuration = getIntent().getIntExtra("VIDEO_SECONDS", AppApplication.cacheSeconds);
        subTitleView.setText("* Video can be a maximum of " + maxDuration + " seconds");

        videoTrimmer.setMaxDuration(maxDuration);
        videoTrimmer.setOnTrimVideoListener(this);

        if (videoTrimmer != null) {
            if (fromOtherApp) {
                videoTrimmer.setVideoURI(Uri.parse(videoPath));

            } else {
                videoTrimmer.setVideoURI(Uri.parse(videoPath));
            }
        }

        //Apply fonts
        AppUtils.applyBoldTypeface(this, titleView);
        AppUtils.applyLightTypeface(this, subTitleView);
    }

    // Trimming was cancelled
    @Override
    public void cancelAction() {
        // Result code 0 is RESULT_CANCELED, and the empty intent carries no VIDEO_PATH.
        setResult(0, new Intent());
        finish();
    }
}
