/*
 * Chains two activity results. A system chooser picks a video, its content URI is handed to
 * VideoTrimmer as text, and the path the trimmer returns is kept in trimmedVideoPath and shown
 * under the button. Post will not finish until that path is non-empty. Back answers
 * RESULT_CANCELED with no data.
 */
package com.zaldeto.arccustomerapp.view.dashboard.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.libraries.VideoTrimmer;

import app.util.AppUtils;

/**
 * Prepares a new video post: the user picks a video, trims it (VideoTrimmer) and writes a caption;
 * Post returns RESULT_OK with the trimmed video's path ("trimmedVideoPath") and the caption
 * ("caption") to the community screen, which uploads it. The extras screen, mode, type and action
 * tell where it was opened from and are kept as given.
 */
public class AddCommunityPostActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int PICK_VIDEO_REQUEST = 301;
    public ImageButton backButton;
    public TextView navBarTitle, selectedVideoText;
    public EditText captionEditText;
    public Button selectVideoButton, postButton;
    /**
     * The four extras are overwritten in onCreate by getStringExtra, which gives null for any
     * extra the intent lacks. trimmedVideoPath stays non-null because a missing trim result is
     * turned into "".
     */
    public String screen = "", mode = "", type = "", action = "", trimmedVideoPath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.restrictScreenshot)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_add_community_post);
        backButton = findViewById(R.id.backBtn);
        navBarTitle = findViewById(R.id.navBarTitle);
        captionEditText = findViewById(R.id.etCaption);
        selectVideoButton = findViewById(R.id.btnSelectVideo);
        selectedVideoText = findViewById(R.id.selectedVideoTxt);
        postButton = findViewById(R.id.btnPost);
        backButton.setOnClickListener(this);
        selectVideoButton.setOnClickListener(this);
        postButton.setOnClickListener(this);
        AppUtils.applyBoldTypeface(this, navBarTitle, selectVideoButton, postButton);
        AppUtils.applyRegularTypeface(this, captionEditText, selectedVideoText);
        screen = getIntent().getStringExtra("screen");
        mode = getIntent().getStringExtra("mode");
        type = getIntent().getStringExtra("type");
        action = getIntent().getStringExtra("action");
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else if (v == selectVideoButton) {
            Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
            pickIntent.setType("video/*");
            // The chooser's answer comes back in onActivityResult under PICK_VIDEO_REQUEST.
            startActivityForResult(Intent.createChooser(pickIntent, "Select video"), PICK_VIDEO_REQUEST);
        } else if (v == postButton) {
            // An empty path means no trim result has come back yet.
            if (trimmedVideoPath.equalsIgnoreCase("")) {
                AppUtils.showAlert(this, "Please select a video to post", "");
                return;
            }
            Intent result = new Intent();
            result.putExtra("trimmedVideoPath", trimmedVideoPath);
            // The caption is trimmed and may be empty; only the video is required.
            result.putExtra("caption", captionEditText.getText().toString().trim());
            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or trim, or a result with no intent, leaves the current selection as it
        // was.
        if (resultCode != Activity.RESULT_OK || data == null)
            return;
        // A pick that carries no URI is not sent to the trimmer.
        if (requestCode == PICK_VIDEO_REQUEST && data.getData() != null) {
            Intent trimIntent = new Intent(this, VideoTrimmer.class);
            // The URI goes as its string form, under the same extra key the trimmer's result uses
            // for the trimmed path.
            trimIntent.putExtra(VideoTrimmer.EXTRA_VIDEO_PATH, String.valueOf(data.getData()));
            startActivityForResult(trimIntent, VideoTrimmer.REQUEST_CODE);
        } else if (requestCode == VideoTrimmer.REQUEST_CODE) {
            trimmedVideoPath = data.getStringExtra(VideoTrimmer.EXTRA_VIDEO_PATH);
            // Defaulting to "" keeps the Post check working with a plain empty test.
            if (trimmedVideoPath == null)
                trimmedVideoPath = "";
            selectedVideoText.setText(trimmedVideoPath);
        }
    }
}
