/*
 * Opens the trimmer screen with a video path and an optional time limit, then checks the limit it
 * states and what Save and Cancel return to the caller, read through Robolectric's activity
 * shadow.
 */
package com.zaldeto.arccustomerapp.libraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class VideoTrimmerJobsTest {

    /**
     * Copies the given extras onto an explicit intent for the trimmer and runs the activity to
     * resumed, so its views exist for the checks.
     */
    private static VideoTrimmer open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoTrimmer.class).putExtras(extras);
        return Robolectric.buildActivity(VideoTrimmer.class, intent).setup().get();
    }

    /** J24: the trimmer states the limit handed over; Save returns the video's path. */
    @Test
    public void saveReturnsPath() {
        VideoTrimmer trimmer = open(new Intent().putExtra("VIDEO_PATH", "/sdcard/DCIM/spin.mp4").putExtra("VIDEO_SECONDS", 30));
        assertEquals("* Video can be a maximum of 30 seconds", trimmer.subTitleView.getText().toString());
        Ui.tap(trimmer.videoTrimmer, "Save");
        assertEquals(Activity.RESULT_OK, shadowOf(trimmer).getResultCode());
        // Save hands back the path it was given, unchanged, under the same VIDEO_PATH key, with
        // RESULT_OK.
        assertEquals("/sdcard/DCIM/spin.mp4", shadowOf(trimmer).getResultIntent().getStringExtra("VIDEO_PATH"));
        assertTrue(trimmer.isFinishing());
    }

    /** J24: without a limit the app's 60 s applies; a video from another app comes back as its URI; Cancel returns nothing. */
    @Test
    public void defaultsOtherAppAndCancel() {
        // With isFromOtherApp and a content URI, Save returns the URI unchanged; with no
        // VIDEO_SECONDS extra the stated limit is 60.
        VideoTrimmer shared = open(new Intent().putExtra("VIDEO_PATH", "content://media/video/12").putExtra("isFromOtherApp", true));
        assertEquals("* Video can be a maximum of 60 seconds", shared.subTitleView.getText().toString());
        Ui.tap(shared.videoTrimmer, "Save");
        assertEquals("content://media/video/12", shadowOf(shared).getResultIntent().getStringExtra("VIDEO_PATH"));
        // A separate screen is opened for Cancel so its result code is not mixed with the Save
        // above.
        VideoTrimmer cancelled = open(new Intent().putExtra("VIDEO_PATH", "/sdcard/DCIM/spin.mp4"));
        Ui.tap(cancelled.videoTrimmer, "Cancel");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertTrue(cancelled.isFinishing());
    }
}
