/*
 * Plays a video from a URL in a VideoView with standard media controls, starting as soon as the
 * screen is created.
 */
package com.zaldeto.arccustomerapp.view.dashboard.general;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.hnw.dancity.R;

import androidx.appcompat.app.AppCompatActivity;

/******************************** Gym Video Screen ******************************/

/**
 * Plays the video given by the "url" extra (the gym video, or a challenge post's video).
 */
public class FcGymVideoActivity extends AppCompatActivity {

    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fc_gym_video);

        videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setMediaController(new MediaController(this));
        String url = getIntent().getStringExtra("url");
        // With no url the view stays empty and playback never starts.
        if (url != null) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops when the screen leaves the foreground. Nothing restarts it on return, so
        // the user resumes it from the controls.
        videoView.pause();
    }
}
