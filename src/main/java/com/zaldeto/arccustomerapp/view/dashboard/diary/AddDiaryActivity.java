/*
 * Collects a note and one picked photo or video. It sends them to the challenge post API or
 * through DiaryService.addNote, depending on the screenType read in onCreate. Tapping the image or
 * its label runs a storage-permission check whose outcome goes to AddDiaryPermissionListener. A
 * picked item comes back through onActivityResult, which stores its URI in imageLink or videoLink
 * and redraws the preview. submit reads those links, the note and, for a diary, the name, and the
 * reply reaches onNoteAdded, onError or ChallengePostCallback. startSharedLinkTask swaps a link
 * for an uploaded file's path and calls submit again, so the two links are the state every path
 * shares.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diary;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dropbox.core.v2.files.FileMetadata;
import com.gun0912.tedpermission.TedPermission;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.diary.Diary;
import com.zaldeto.arccustomerapp.model.diary.DiaryListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import java.util.Date;

import app.challenges.callbacks.ChallengeBO;
import app.diary.network.DiaryService;
import app.util.AppUtils;
import app.util.Constants;
import app.util.FileUploadTask;
import app.util.Logger;
import app.util.Preferences;
import diary.listeners.AddDiaryPermissionListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates a diary entry (a name, a note and a photo or video), edits one (mode "Edit" with
 * diaryData), or, with screenType "challenge", posts the photo or video with the note to the
 * challenge given by challengeId. Extras: mode, diaryData, checkInId, screenType, challengeId.
 */
public class AddDiaryActivity extends AppCompatActivity implements View.OnClickListener, DiaryService.DiaryListener {

    /**
     * Request code for the chooser; onActivityResult acts only on results that carry this code.
     */
    public static final int PICK_MEDIA = 101;

    public boolean permissionGranted = false;
    /**
     * Kept as "" rather than null so the equalsIgnoreCase checks in onCreate and submit never meet
     * a null; onCreate fills each one from its extra.
     */
    public String mode = "", checkInId = "", screenType = "", challengeId = "";
    /**
     * After a pick at most one of the two is non-empty, and "" means no media of that kind; edit
     * mode starts both from the diary's links.
     */
    public String imageLink = "", videoLink = "";
    /**
     * Set only in edit mode; submit sends its diary id, and with no diary the id sent is "".
     */
    public Diary diary;
    public LinearLayout mainContainer;
    public ImageButton backButton;
    public TextView titleText, addMediaText;
    public ImageView diaryImage, playImage;
    public EditText nameInput, noteInput;
    public Button submitButton;
    public AddDiaryPermissionListener permissionListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_diary);
        mainContainer = findViewById(R.id.mainContainer);
        backButton = findViewById(R.id.backBtn);
        titleText = findViewById(R.id.navBarTitle);
        diaryImage = findViewById(R.id.imgDiary);
        playImage = findViewById(R.id.imgPlay);
        addMediaText = findViewById(R.id.lblAddMedia);
        nameInput = findViewById(R.id.etDiaryName);
        noteInput = findViewById(R.id.etNote);
        submitButton = findViewById(R.id.btnSubmit);

        // A missing extra becomes "", the same default the field starts with.
        mode = getIntent().getStringExtra("mode") != null ? getIntent().getStringExtra("mode") : "";
        checkInId = getIntent().getStringExtra("checkInId") != null ? getIntent().getStringExtra("checkInId") : "";
        screenType = getIntent().getStringExtra("screenType") != null ? getIntent().getStringExtra("screenType") : "";
        challengeId = getIntent().getStringExtra("challengeId") != null ? getIntent().getStringExtra("challengeId") : "";
        permissionListener = new AddDiaryPermissionListener(this);

        // The challenge check comes first, so a challenge screen ignores mode and diaryData; the
        // name field is hidden because the challenge branch of submit never reads it.
        if (screenType.equalsIgnoreCase("challenge")) {
            titleText.setText("Add post");
            AppUtils.hideViews(nameInput);
        } else if (mode.equalsIgnoreCase("Edit") && getIntent().getSerializableExtra("diaryData") != null) {
            titleText.setText("Edit diary");
            diary = (Diary) getIntent().getSerializableExtra("diaryData");
            nameInput.setText(diary.getName());
            // Null links from the diary become "" so showMedia and submit can compare them with
            // equals.
            imageLink = diary.getImageLink() == null ? "" : diary.getImageLink();
            videoLink = diary.getVideoLink() == null ? "" : diary.getVideoLink();
            // The diary's own check-in id wins over the extra unless it is null.
            checkInId = diary.getCheckInId() == null ? checkInId : diary.getCheckInId();
            showMedia();
        } else {
            titleText.setText("Add diary");
        }

        backButton.setOnClickListener(this);
        addMediaText.setOnClickListener(this);
        diaryImage.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.lblAddMedia:
            case R.id.imgDiary:
                // Both the label and the image start the same READ_EXTERNAL_STORAGE check, and
                // permissionListener handles the grant or denial.
                TedPermission.with(this)
                        .setPermissionListener(permissionListener)
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .check();
                break;
            case R.id.btnSubmit:
                submit();
                break;
        }
    }

    /**
     * Lets the user pick a photo or a video.
     */
    public void openMediaChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        startActivityForResult(Intent.createChooser(intent, "Select photo or video"), PICK_MEDIA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, leaves the current links and preview
        // untouched.
        if (requestCode == PICK_MEDIA && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            String type = getContentResolver().getType(uri);
            // The content resolver's MIME type decides the slot: "video/mp4" goes to videoLink,
            // while "image/jpeg" or a null type goes to imageLink.
            if (type != null && type.startsWith("video")) {
                videoLink = uri.toString();
                // Clearing the other link keeps exactly one media kind per entry.
                imageLink = "";
            } else {
                imageLink = uri.toString();
                videoLink = "";
            }
            showMedia();
        }
    }

    public void showMedia() {
        // The play marker follows videoLink alone; the image is loaded only when imageLink is
        // non-empty.
        if (!videoLink.equals("")) {
            AppUtils.showViews(playImage);
        } else {
            AppUtils.hideViews(playImage);
        }
        if (!imageLink.equals("")) {
            AppUtils.loadImage(this, diaryImage, imageLink);
        }
    }

    public void submit() {
        String note = noteInput.getText().toString().trim();
        if (screenType.equalsIgnoreCase("challenge")) {
            // A challenge post needs media but no name; the user id falls back to "0" when none is
            // stored.
            if (imageLink.equals("") && videoLink.equals("")) {
                AppUtils.showShortToast(this, "Select a photo or video");
                return;
            }
            // ChallengePostCallback closes the wait dialog on success, and onError closes it on
            // any failure.
            AppUtils.showPleaseWait(this);
            ChallengeBO.challengeApi.addChallengePost(Constants.appApiKey, Constants.formContentType,
                    Preferences.getInstance().getString(Preferences.userId, "0"), challengeId, "", imageLink, videoLink, note)
                    .enqueue(new ChallengePostCallback(this));
            // Returning here keeps the diary path below from also running.
            return;
        }
        String name = nameInput.getText().toString().trim();
        // Only the diary path needs a name; the inline error stops the save before any dialog is
        // shown.
        if (name.equals("")) {
            nameInput.setError("Enter diary name");
            return;
        }
        AppUtils.showPleaseWait(this);
        // A new service is made for each submit. Its listener must be set before addNote so the
        // result reaches onNoteAdded or onError. The date sent is always the day of saving,
        // formatted yyyy-MM-dd.
        DiaryService diaryService = new DiaryService(this);
        diaryService.listener = this;
        // DiaryService.addNote sends its texts as diary id, image, video, name, note, date,
        // level and check-in id
        diaryService.addNote(diary != null ? diary.getDiaryId() : "", imageLink, videoLink, name, note,
                AppUtils.formatDate(new Date(), "yyyy-MM-dd"), "1", checkInId);
    }

    @Override
    public void onNoteAdded(BaseResponseDO response) {
        // The response body is not examined; the toast text depends only on mode.
        AppUtils.dismissProgressDialog(this);
        AppUtils.showShortToast(this, mode.equalsIgnoreCase("Edit") ? "Diary updated" : "Diary added");
        finish();
    }

    @Override
    public void onError(String taskName) {
        // Diary and challenge failures both land here and show the same snackbar, whatever
        // taskName is.
        AppUtils.dismissProgressDialog(this);
        AppUtils.showSnackbar(mainContainer, "Unable to save, please try again", 0);
    }

    @Override
    public void onDiaryList(DiaryListDO progList) {
    }

    @Override
    public void onDiaryDetails(Diary diary) {
    }

    @Override
    public void onNoteDeleted(BaseResponseDO progList) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a wait dialog that is still open when the screen goes away, for example when the
        // screen is left during a save.
        AppUtils.dismissProgressDialog(this);
    }

    /**
     * An uploaded file's stored path becomes the entry's link (a video path when a video was
     * picked), and the entry is saved.
     */
    public static void startSharedLinkTask(AddDiaryActivity activity, FileMetadata result) {
        // String.valueOf turns a null path into the text "null" instead of throwing.
        String link = String.valueOf(result.getPathDisplay());
        // The slot follows the current pick: a video keeps its place in videoLink, and anything
        // else, including no pick, is stored in imageLink.
        if (!activity.videoLink.equals("")) {
            activity.videoLink = link;
        } else {
            activity.imageLink = link;
        }
        // submit then runs its usual branch with the stored path in place of the local URI.
        activity.submit();
    }

    /**
     * FileUploadTask's callback for this screen.
     */
    public static class DiaryUploadCallback implements FileUploadTask.UploadCallback {
        public final AddDiaryActivity addDiaryActivity;

        public DiaryUploadCallback(AddDiaryActivity addDiaryActivity) {
            this.addDiaryActivity = addDiaryActivity;
        }

        /**
         * Closes the wait dialog, logs the cause and tells the user; a null exception is logged as
         * "Upload failed".
         */
        public void onUploadError(Exception exception) {
            AppUtils.dismissProgressDialog(addDiaryActivity);
            Logger.logError(exception == null ? "Upload failed" : exception.getLocalizedMessage());
            Toast.makeText(addDiaryActivity, "Upload failed", Toast.LENGTH_SHORT).show();
        }
    }

    public static class ChallengePostCallback implements Callback<BaseResponseDO> {
        /**
         * Holds the screen so the reply can close its dialog and finish it.
         */
        public final AddDiaryActivity activity;

        public ChallengePostCallback(AddDiaryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
            try {
                // Only an exact, case-sensitive "success" counts; a null body or status throws,
                // and the catch handles it like any other failure.
                if (response.body().getStatus().equals("success")) {
                    AppUtils.dismissProgressDialog(activity);
                    AppUtils.showShortToast(activity, "Post added");
                    // The screen finishes only after success, so a failure leaves the form open
                    // for another try.
                    activity.finish();
                } else {
                    activity.onError("add-challenge-post/");
                }
            } catch (Exception e) {
                activity.onError("add-challenge-post/");
            }
        }

        @Override
        public void onFailure(Call<BaseResponseDO> call, Throwable t) {
            // Network or conversion failures show the same snackbar as a rejected post.
            activity.onError("add-challenge-post/");
        }
    }
}
