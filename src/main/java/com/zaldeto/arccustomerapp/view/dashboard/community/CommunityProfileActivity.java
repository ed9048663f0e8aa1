/*
 * Shows a community member's profile screen: header pictures, follow state, counters, personal
 * details, campaign points and that member's posts, plus a bottom sheet that lists likers,
 * followers, following or referrals. onCreate binds the views, hides every optional section, then
 * sends the profile request and the first post-page request. Replies come back through the
 * CommunityRequests.ProfileListener callbacks or as EventBus events, and bindProfile then picks
 * which sections suit one's own profile, another customer, a trainer or a gym. Almost every user
 * action goes through performAction, and the request and its later response handler share
 * pendingAction, selectedPosition and the paging fields. Post edits made on other screens arrive
 * through static AppApplication fields read in onResume, while picture changes run pick, crop,
 * size check, Base64 upload and a profile reload.
 */
package com.zaldeto.arccustomerapp.view.dashboard.community;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.community.ClientProfileDO;
import com.zaldeto.arccustomerapp.model.community.CommunityClientListDO;
import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;
import com.zaldeto.arccustomerapp.model.community.FriendRequestDO;
import com.zaldeto.arccustomerapp.model.community.PostLikeDO;
import com.zaldeto.arccustomerapp.model.community.PostReportDO;
import com.zaldeto.arccustomerapp.model.profile.CustomerProfileDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.bleedFit.CustomerInformationFormActivity;
import com.zaldeto.arccustomerapp.view.dashboard.campaign.CoinBalanceActivity;
import com.zaldeto.arccustomerapp.view.dashboard.campaign.LeaderboardActivity;
import com.zaldeto.arccustomerapp.view.dashboard.childyogis.AddChildFormActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ZoomImageActivity;
import com.zaldeto.arccustomerapp.view.dashboard.home.BodyPartAnalysisActivity;
import com.zaldeto.arccustomerapp.view.dashboard.physiotherapy.PhysiotherapyAssessmentActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.ProfileEditActivity;
import com.zaldeto.arccustomerapp.view.dashboard.ydlforms.NorraDorActivity;
import com.zaldeto.arccustomerapp.view.newMember.CompleteProfileActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.hnw.dancity.R;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import app.community.callbacks.CommunityRequests;
import shared.client.app.network.community.request.ReferralListCallback;
import app.network.callbacks.ProfileService;
import app.network.callbacks.UploadStatusCallback;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.util.ViewActionListener;
import shared.client.app.view.dashboard.community.CoverPicAlertListener;
import shared.client.app.view.dashboard.community.ProfilePicAlertListener;
import app.community.adapters.ClientListAdapter;
import app.community.adapters.PostListAdapter;
import com.theartofdev.edmodo.cropper.CropImage;
import com.gun0912.tedpermission.TedPermission;

public class CommunityProfileActivity extends AppCompatActivity implements View.OnClickListener, CommunityRequests.ProfileListener {
    //region Declarations
    public boolean refreshPending = false, uploadingPic = false, searchWatcherAdded = false;
    // The list the sheet shows (postLikeList, followersList, followingList, myReferralList); its
    // paging and search ask for that list.
    public String sheetAction = "postLikeList";
    /**
     * Holds an image picked while read-storage permission is still being requested;
     * onRequestPermissionsResult crops it once that permission is granted.
     */
    public Uri pendingUri;
    /**
     * pendingPicType is "profilePic" or "coverPic", set by whichever edit icon was tapped;
     * startCrop and the crop result both branch on it and do nothing for any other value.
     * encodedImage holds the Base64 JPEG last prepared for upload. bindProfile fills the two URLs,
     * and the zoom screen opens them on tap; while a URL is empty, tapping that picture does
     * nothing.
     */
    public String pendingPicType = "", encodedImage, userProfilePicUrl = "", coverPicUrl = "";
    /**
     * Names the last requested action. Response handlers read it to work out what a reply means,
     * such as the sheet title or whether a BaseResponseDO confirms a delete, and the retry
     * snackbar sends it again.
     */
    public String pendingAction = "";
    /**
     * Row index in posts or clients that was last acted on; the like, report, delete and
     * friend-request responses update or remove the row at this index.
     */
    public int selectedPosition;

    public CoordinatorLayout mainContainer;
    public NestedScrollView scrollView;
    public LinearLayout mainLayout;
    public RelativeLayout clientPicLayout;
    public ImageView coverPic, editCoverImg, userImg, profileEditImg, profileEdit;
    public TextView userNameTxt, memberCodeTxt, emailPhoneTxt;
    public LinearLayout followLayout, requestLayout, myReferralLayout;
    public ImageView followIcon;
    public TextView followTxt, cancelTxt;

    public View div1;
    public LinearLayout meterLayout;
    public TextView profileMeterTitle, profileMeterDesc;
    public ProgressBar profileMeter;

    public LinearLayout communityLayout;
    public LinearLayout followersLayout, followingLayout;
    public TextView followersTxt, followingTxt;
    public TextView followersLbl, followingLbl;
    public LinearLayout checkInsLayout;
    public TextView checkInsTxt, checkInsLbl;

    public View div2;
    public LinearLayout genderDobLevelLayout, aboutLayoutLinear, genderLayout, dobLayout, basicLayout, heightLayout, levelLayout;
    public TextView genderTxt, genderLbl, dobTxt, dobLbl;
    public LinearLayout goalLayout;
    public TextView goalTxt, goalLbl;
    public TextView weightLbl, heightTxt, heightLbl, levelTxt, levelLbl;

    public View div3, div4;

    public LinearLayout analysisLayout, workoutAnalysisLayout, cardioAnalysisLayout;
    public TextView workoutLbl, cardioLbl;

    public View analysisView, rankView;

    public LinearLayout aboutLayout;
    public TextView aboutLabel, emailLabel, emailTxt, phoneLbl, phoneTxt, memberIdNoLbl, memberIdTxt;
    public TextView weightTxt;
    public RelativeLayout navBarLayout;
    public ImageButton backButton;
    public TextView noFoundLbl;
    public RecyclerView clientPostRecycler;

    public TextView postsLbl;
    /**
     * Last page of posts received. After loading, only its total count is used; onResume and the
     * delete and report handlers raise or lower that count by one and write it back.
     */
    public CommunityPostListDO postList;
    /**
     * Posts shown in the recycler. Each page is appended here, and onResume applies changes made
     * on other screens by index.
     */
    public ArrayList<CommunityPostListDO.AllPost> posts;
    public ClientListAdapter clientAdapter;
    public PostListAdapter postAdapter;
    public LinearLayoutManager postLayoutManager, clientLayoutManager;
    /**
     * loadMorePost appears under the post list while a later post page loads; loadMoreLoader does
     * the same for the sheet list. Both are hidden again when the page arrives.
     */
    public SpinKitView loadMorePost, loadMoreLoader;
    /**
     * Campaign of the profile shown, copied in bindProfile with empty strings for missing values,
     * and passed to the coin balance and leaderboard screens.
     */
    public String campaignId = "", campaignName = "";
    public LinearLayout noPostLayout;
    public TextView noPostTxt;
    public LinearLayout campaignLayout, campaignPointLayout, rankLayout;
    public TextView pointTxt, pointLbl, rankTxt, rankLbl;
    /**
     * Filled from the CustomerProfileDO event that follows fetchProfileData. When present it goes
     * to the profile editor as JSON; otherwise the editor opens without a data extra.
     */
    public CustomerProfileDO customerProfile;

    /**
     * Used both as the request code when starting the form and profile-edit screens and as the
     * result code onActivityResult expects back. A returning screen must finish with this code and
     * an int extra "status" of 1 for the profile to reload.
     */
    public int REQUEST_CODE = 124;

    //bottom sheet layout
    public BottomSheetBehavior bottomSheetBehavior;
    public LinearLayout bottomSheetContainer;
    public NestedScrollView bottomScrollView;
    public TextView bottomSheetTitle;
    public ImageView bottomSheetCancelImg;
    public TextInputLayout inputSearchClientTil;
    public EditText searchClientEt;

    public RecyclerView clientListsRV;
    public TextView noClientLbl;

    /**
     * Rows of the bottom-sheet list, shared by likers, followers, following and referrals. It is
     * cleared before a first page or a new search and appended to otherwise.
     */
    public ArrayList<CommunityClientListDO.AllClient> clients;

    /**
     * Current sheet search text. Only the search watcher changes it, and the watcher fires for an
     * empty box or for two or more characters.
     */
    public String searchQuery = "";

    /**
     * postStatus filters the post request: it is empty for one's own profile and "active" for
     * anyone else's. The selected* values describe the post last tapped and travel with the like,
     * delete and report actions.
     */
    public String postStatus = "", selectedPostId = "", selectedUserId = "", selectedUserType = "";
    /**
     * page counts post pages and clientPage counts sheet pages, and both start at 1. totalClients
     * is the total from the last non-empty liker, follower or following response, and it bounds
     * sheet paging.
     */
    public int page = 1, clientPage = 1, totalClients;
    /**
     * Id and type of the member whose profile is shown, taken from the intent extras. Comparing
     * the id with the logged-in id picks the own-profile layout, and the type is matched against
     * customer, trainer and gym.
     */
    public String profileUserId = "", profileUserType;
    /**
     * Flag sent with the Accept, receivedCancel and Following actions. The header sets it to 1 for
     * Accept and Following and to 0 for receivedCancel; a sheet row supplies its own value.
     */
    public int followAction = 0;

    /**
     * Intent most recently built by onClick; some branches fill it first and then share one start
     * call.
     */
    public Intent lastIntent;
    /**
     * Total post count reported by the server. The post scroll listener stops paging once the
     * loaded rows reach this total.
     */
    public int postCount;
    /**
     * Set by isImageSizeAllowed to the size of the last encoded image, in the unit held by
     * sizeUnit, rounded to two decimals.
     */
    public float fileSizeMb = 0;
    /**
     * Unit matching fileSizeMb: "kb", "mb" or "gb". It stays null until the first size check.
     */
    public String sizeUnit;
    public TextView otherGymFormLbl, myReferralLbl, physioFormLbl;
    public LinearLayout fitnessFormLayout, physioFormLayout;
    public View otherGymFormView, physioFormView;
    //endregion

    public static boolean isImageSizeAllowed(CommunityProfileActivity activity, byte[] data) {
        // Converts the byte count to kb, mb or gb rounded to two decimals, stores the value and
        // unit on the activity, and accepts anything under 1048576 bytes, or mb values up to 5.00.
        // For example, 800000 bytes gives 781.25 kb and passes, 6291456 bytes gives 6.00 mb and
        // fails, and 5242880 bytes gives exactly 5.00 mb and passes.
        long length = data.length;
        DecimalFormat df = new DecimalFormat("0.00");
        float size = length;
        // The thresholds are powers of 1024 (1048576 = 1024², 1073741824 = 1024³, 1099511627776 =
        // 1024⁴), so kb, mb and gb here are multiples of 1024 bytes.
        if (size < 1048576f) {
            activity.fileSizeMb = Float.parseFloat(df.format(size / 1024f));
            activity.sizeUnit = "kb";
        } else if (size < 1073741824f) {
            activity.fileSizeMb = Float.parseFloat(df.format(size / 1048576f));
            activity.sizeUnit = "mb";
        } else if (size < 1099511627776f) {
            activity.fileSizeMb = Float.parseFloat(df.format(size / 1073741824f));
            activity.sizeUnit = "gb";
        }
        if (activity.sizeUnit.equalsIgnoreCase("gb")) {
            return false;
        } else if (activity.sizeUnit.equalsIgnoreCase("kb")) {
            return true;
        } else if (activity.sizeUnit.contains("mb") && activity.fileSizeMb <= 5.0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens the crop screen for the given image with the same settings for both picture types:
     * fixed aspect ratio, no guidelines, no multitouch and no auto-zoom. Cover pictures are locked
     * to 16:9, while profile pictures get no explicit ratio. With any other pending type nothing
     * starts. The crop result returns to onActivityResult as the 203 branch.
     */
    public final void startCrop(Uri imageUri) {
        CropImage.ActivityBuilder builder;
        if (pendingPicType.equalsIgnoreCase("profilePic")) {
            builder = CropImage.activity(imageUri);
            builder.setCropMenuCropButtonTitle("Next");
            builder.setActivityTitle("Crop Image");
            builder.setGuidelines(CropImageView.Guidelines.OFF);
            builder.setMultiTouchEnabled(false);
            builder.setFixAspectRatio(true);
            builder.setAutoZoomEnabled(false);
        } else if (pendingPicType.equalsIgnoreCase("coverPic")) {
            builder = CropImage.activity(imageUri);
            builder.setCropMenuCropButtonTitle("Next");
            builder.setActivityTitle("Crop Image");
            builder.setGuidelines(CropImageView.Guidelines.OFF);
            builder.setMultiTouchEnabled(false);
            builder.setFixAspectRatio(true);
            builder.setAutoZoomEnabled(false);
            builder.setAspectRatio(16, 9);
        } else {
            return;
        }
        builder.start(this);
    }

    /**
     * Handles three flows in order. A form or profile edit that returns REQUEST_CODE with status 1
     * reloads the profile. The picker result (200) starts a crop, asking for read permission first
     * if the image needs it. The crop result (203) becomes a Base64 JPEG that is previewed and
     * then uploaded if it is small enough. Any exception is logged and swallowed.
     */
    @Override
    @SuppressLint("NewApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The result code, not the request code, is compared with REQUEST_CODE, so the
            // returning screen must set it. The reload calls CommunityRequests directly rather
            // than performAction, so pendingAction stays as it was.
            if (resultCode == REQUEST_CODE && data.getIntExtra("status", 0) == 1) {
                AppUtils.showProgressDialog(CommunityProfileActivity.this, "Please wait...", true);
                CommunityRequests communityRequests = new CommunityRequests(CommunityProfileActivity.this);
                communityRequests.profileListener = CommunityProfileActivity.this;
                communityRequests.fetchUserProfile(profileUserId, profileUserType);
            }
            // handle result of pick image chooser
            if (requestCode == 200 && resultCode == RESULT_OK) {
                Uri imageUri = CropImage.getPickImageResultUri(this, data);

                boolean requirePermissions = false;
                // If the picked URI needs read-storage permission, it is parked in pendingUri and
                // the crop waits for onRequestPermissionsResult; otherwise the crop starts at
                // once.
                if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                    // request permissions and handle the result in onRequestPermissionsResult()
                    requirePermissions = true;

                    pendingUri = imageUri;
                    // Request code 0 is not checked afterwards; onRequestPermissionsResult treats
                    // any permission result as this request.
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
                }

                if (!requirePermissions) {
                    startCrop(imageUri);
                }
            }
            if (requestCode == 203) {

                // The result is read before resultCode is checked; on success it supplies the URI
                // of the cropped file.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);

                if (resultCode == RESULT_OK) {
                    if (pendingPicType.equalsIgnoreCase("profilePic")) {
                        Uri resultUri = result.getUri();
                        Bitmap bitmap;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                            // The upload uses this fixed 500x500 copy of the cropped file, while
                            // Glide loads the same URI separately for display. The encode and
                            // upload run only once Glide delivers the display bitmap.
                            final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 500, 500, true);

                            Glide.with(this).asBitmap()
                                    .load(resultUri).into(new BitmapImageViewTarget(userImg) {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    super.onResourceReady(resource, transition);
                                    try {
                                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                        byte[] byteArrayImage = baos.toByteArray();
                                        // encodedImage is set before the size check, so an
                                        // oversized image still replaces the previous encoded
                                        // value.
                                        encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                                        // The circular preview appears right away. If the size
                                        // check fails, the saved profile URL is loaded back over
                                        // it.
                                        RoundedBitmapDrawable r = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                        r.setCircular(true);
                                        userImg.setImageDrawable(r);
                                        // The size checked is that of the compressed 500x500 JPEG,
                                        // not the original file.
                                        if (isImageSizeAllowed(CommunityProfileActivity.this, byteArrayImage)) {
                                            AppUtils.showPleaseWait(CommunityProfileActivity.this);
                                            new ProfileService(CommunityProfileActivity.this, "UPLOAD_PIC").uploadPicture(encodedImage, ".jpg");
                                            // This flag makes the next BaseResponseDO event reload
                                            // the profile instead of being read as a delete
                                            // confirmation. An ErrorResponse tagged UPLOAD_PIC
                                            // clears it.
                                            uploadingPic = true;
                                        } else {
                                            // Restores the last known server picture, which
                                            // bindProfile saves to Preferences for one's own
                                            // profile. If none is saved, the rejected preview
                                            // stays on screen.
                                            if (!Preferences.getInstance().getString(Preferences.userDpUrl, "").trim().equalsIgnoreCase("")) {
                                                AppUtils.loadImageWithCallback(CommunityProfileActivity.this, userImg, Preferences.getInstance().getString(Preferences.userDpUrl, ""));
                                            }
                                            AppUtils.showConfirmDialogCancelable(CommunityProfileActivity.this, "Image size should not exceed more than 5 MB.", "Alert", "Ok", "", new ProfilePicAlertListener(CommunityProfileActivity.this), false, false);
                                        }
                                    } catch (Exception e) {
                                        Logger.logDebug(e.getLocalizedMessage());
                                    }
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else if (pendingPicType.equalsIgnoreCase("coverPic")) {
                        Uri resultUri = result.getUri();
                        Bitmap bitmap;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                            // Cover uploads use a 700x350 bitmap, compressed the same way as the
                            // profile picture.
                            final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 700, 350, true);
                            Glide.with(this).asBitmap()
                                    .load(resultUri).into(new BitmapImageViewTarget(coverPic) {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    super.onResourceReady(resource, transition);
                                    try {
                                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                        byte[] byteArrayImage = baos.toByteArray();
                                        encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
                                        RoundedBitmapDrawable r = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                        r.setCircular(false);
                                        coverPic.setImageDrawable(r);
                                        //Image size should not exceed more than 5 MB
                                        if (isImageSizeAllowed(CommunityProfileActivity.this, byteArrayImage)) {
                                            AppUtils.showPleaseWait(CommunityProfileActivity.this);
                                            //Call api to upload cover image
                                            ProfileService profileService = new ProfileService(CommunityProfileActivity.this, "UPLOAD_PIC");
                                            // The cover goes straight through
                                            // ProfileService.profileApi with the logged-in user's
                                            // id, or "0" when none is stored. UploadStatusCallback
                                            // wraps a ProfileService created with the "UPLOAD_PIC"
                                            // tag, the same tag onErrorEvent checks for.
                                            ProfileService.profileApi.uploadCoverPic(Constants.appApiKey, Constants.formContentType, encodedImage, "jpg", Preferences.getInstance().getString(Preferences.userId, "0"))
                                                    .enqueue(new UploadStatusCallback(profileService));
                                            uploadingPic = true;
                                        } else { //if size exceeds than 5 MB
                                            //if already pic there use last image
                                            if (!Preferences.getInstance().getString(Preferences.userCoverUrl, "").trim().equalsIgnoreCase("")) {
                                                AppUtils.loadImage(CommunityProfileActivity.this, coverPic, Preferences.getInstance().getString(Preferences.userCoverUrl, ""));
                                            }
                                            AppUtils.showConfirmDialogCancelable(CommunityProfileActivity.this, "Image size should not exceed more than 5 MB.", "Alert", "Ok", "", new CoverPicAlertListener(CommunityProfileActivity.this), false, false);
                                        }
                                    } catch (Exception e) {
                                        Logger.logDebug(e.getLocalizedMessage());
                                    }
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        return;
                    }
                } else if (resultCode == 204) {
                    Toast.makeText(this, "Somethiing went wrong...", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Sets up the screen in a fixed order: secure flag, layout, view lookups and click listeners,
     * fonts, hiding every optional section, the customer-profile load, the profile and first
     * post-page requests, then the post recycler with its paging listener and the bottom sheet. An
     * exception during setup is only logged and leaves whatever was bound so far.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays whenever the
        // application turns restriction on.
        if (AppApplication.restrictScreenshot) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_client_profile);
        try {

            mainContainer = findViewById(R.id.mainContainer);
            scrollView = findViewById(R.id.scrolling);
            mainLayout = findViewById(R.id.linearMain);
            clientPicLayout = findViewById(R.id.clientPicRL);
            coverPic = findViewById(R.id.coverPic);
            editCoverImg = findViewById(R.id.editCoverImg);
            userImg = findViewById(R.id.userImg);
            profileEditImg = findViewById(R.id.profileEditImg);
            userNameTxt = findViewById(R.id.txtUserName);
            memberCodeTxt = findViewById(R.id.txtMemberId);
            emailPhoneTxt = findViewById(R.id.txtEmailPhone);
            followLayout = findViewById(R.id.linearFollow);
            requestLayout = findViewById(R.id.linearRequest);
            followIcon = findViewById(R.id.userFollow);
            followTxt = findViewById(R.id.txtFollow);
            cancelTxt = findViewById(R.id.txtCancel);

            div1 = findViewById(R.id.div1);
            meterLayout = findViewById(R.id.meterLayout);
            profileMeterTitle = findViewById(R.id.profileMeterTitle);
            profileMeterDesc = findViewById(R.id.profileMeterDescription);
            profileMeter = findViewById(R.id.profileMeter);

            communityLayout = findViewById(R.id.linearCommunity);
            noPostLayout = findViewById(R.id.linearNoPost);
            noPostTxt = findViewById(R.id.noPostTxt);
            postsLbl = findViewById(R.id.postsLbl);
            followersLayout = findViewById(R.id.linearFollowers);
            followersTxt = findViewById(R.id.followersTxt);
            followersLbl = findViewById(R.id.followersLbl);
            followingLayout = findViewById(R.id.linearFollowing);
            followingTxt = findViewById(R.id.followingTxt);
            followingLbl = findViewById(R.id.followingLbl);
            checkInsLayout = findViewById(R.id.linearCheckIns);
            checkInsTxt = findViewById(R.id.checkInsTxt);
            checkInsLbl = findViewById(R.id.checkInsLbl);

            div2 = findViewById(R.id.div2);
            genderDobLevelLayout = findViewById(R.id.linearGenderDobLevel);
            genderLayout = findViewById(R.id.linearGender);
            genderTxt = findViewById(R.id.genderTxt);
            genderLbl = findViewById(R.id.genderLbl);
            dobLayout = findViewById(R.id.linearDob);
            dobTxt = findViewById(R.id.dobTxt);
            dobLbl = findViewById(R.id.dobLbl);

            goalLayout = findViewById(R.id.linearGoal);
            goalTxt = findViewById(R.id.goalTxt);
            goalLbl = findViewById(R.id.goalLbl);

            div3 = findViewById(R.id.div3);
            basicLayout = findViewById(R.id.linearBasic);
            aboutLayoutLinear = findViewById(R.id.linearWeight);
            weightTxt = findViewById(R.id.weightTxt);
            weightLbl = findViewById(R.id.weightLbl);
            heightLayout = findViewById(R.id.linearHeight);
            heightTxt = findViewById(R.id.heightTxt);
            heightLbl = findViewById(R.id.heightLbl);
            levelLayout = findViewById(R.id.linearLevel);
            levelTxt = findViewById(R.id.levelTxt);
            levelLbl = findViewById(R.id.levelLbl);

            levelLayout = findViewById(R.id.linearLevel);
            dobTxt = findViewById(R.id.dobTxt);
            dobLbl = findViewById(R.id.dobLbl);

            div4 = findViewById(R.id.div4);
            analysisLayout = findViewById(R.id.anlysisLayout);
            workoutAnalysisLayout = findViewById(R.id.workoutAnlysisLayout);
            workoutLbl = findViewById(R.id.workoutLbl);
            cardioAnalysisLayout = findViewById(R.id.cardioAnlysisLayout);
            cardioLbl = findViewById(R.id.cardioLbl);
            analysisView = findViewById(R.id.analysisView);

            aboutLayout = findViewById(R.id.aboutLayout);
            aboutLabel = findViewById(R.id.aboutLabel);
            emailLabel = findViewById(R.id.emailLabel);
            emailTxt = findViewById(R.id.email);
            phoneLbl = findViewById(R.id.phoneLabel);
            phoneTxt = findViewById(R.id.phone);
            memberIdNoLbl = findViewById(R.id.memberIdNoL);
            memberIdTxt = findViewById(R.id.memberId);

            clientPostRecycler = findViewById(R.id.clientPostRV);
            noFoundLbl = findViewById(R.id.noFoundLbl);

            navBarLayout = findViewById(R.id.navBarLayout);
            backButton = findViewById(R.id.backBtn);
            profileEdit = findViewById(R.id.profileEdit);
            loadMorePost = findViewById(R.id.loadMorePost);

            campaignLayout = findViewById(R.id.campaignLayout);
            campaignPointLayout = findViewById(R.id.campaignPointLayout);
            pointTxt = findViewById(R.id.pointTxt);
            pointLbl = findViewById(R.id.pointLbl);
            rankLayout = findViewById(R.id.rankLayout);
            rankTxt = findViewById(R.id.rankTxt);
            rankLbl = findViewById(R.id.rankLbl);
            rankView = findViewById(R.id.rankView);

            campaignPointLayout.setOnClickListener(this);
            rankLayout.setOnClickListener(this);

            fitnessFormLayout = findViewById(R.id.fitnessFormLayout);
            otherGymFormLbl = findViewById(R.id.lblOtherGymForm);
            otherGymFormView = findViewById(R.id.otherGymFormView);

            physioFormLayout = findViewById(R.id.physioFormLayout);
            physioFormLbl = findViewById(R.id.lblphysioForm);
            physioFormView = findViewById(R.id.physioFormView);

            myReferralLayout = findViewById(R.id.myReferralLayout);
            myReferralLbl = findViewById(R.id.lblMyReferral);

            myReferralLayout.setOnClickListener(this);
            myReferralLbl.setOnClickListener(this);
            fitnessFormLayout.setOnClickListener(this);
            otherGymFormLbl.setOnClickListener(this);
            physioFormLayout.setOnClickListener(this);
            physioFormLbl.setOnClickListener(this);

            coverPic.setOnClickListener(this);
            editCoverImg.setOnClickListener(this);
            userImg.setOnClickListener(this);
            profileEditImg.setOnClickListener(this);

            requestLayout.setOnClickListener(this);
            cancelTxt.setOnClickListener(this);
            meterLayout.setOnClickListener(this);
            followersLayout.setOnClickListener(this);
            followingLayout.setOnClickListener(this);
            backButton.setOnClickListener(this);
            profileEdit.setOnClickListener(this);
            workoutAnalysisLayout.setOnClickListener(this);
            cardioAnalysisLayout.setOnClickListener(this);
            bindViews();
            // Every optional section starts hidden; bindProfile shows the ones that fit the viewer
            // and the profile type once the profile arrives.
            AppUtils.hideViews(clientPicLayout, editCoverImg, profileEditImg, followLayout, cancelTxt, meterLayout, communityLayout, div2, genderDobLevelLayout, div3, basicLayout, div4, clientPostRecycler, noFoundLbl, navBarLayout, aboutLayout);
            AppUtils.hideViews(fitnessFormLayout, physioFormLayout, myReferralLayout);
            AppUtils.hideViews(analysisLayout, analysisView, campaignLayout, rankView);

            // Loads the logged-in customer's own profile, which arrives later as a
            // CustomerProfileDO event and is kept for the profile editor. It is separate from the
            // profile being displayed.
            fetchProfileData();

            // Both extras are read without defaults. The own-profile checks below call
            // equalsIgnoreCase on profileUserId, so the caller has to pass it.
            profileUserId = getIntent().getStringExtra("profileUserId");
            profileUserType = getIntent().getStringExtra("profileUserType");
            Logger.logDebug("Data " + profileUserId);
            // pendingAction is kept in step with each request so the retry snackbar in
            // onErrorEvent sends the right one again.
            pendingAction = "profile";
            performAction("profile", profileUserId, postStatus, page, profileUserType, selectedPostId, selectedUserId, selectedUserType, searchQuery, clientPage, followAction, profileUserId);

            postList = new CommunityPostListDO();
            // Posts are requested only when the community feature is on. One's own profile asks
            // with an empty status; any other member's profile asks with status "active".
            if (AppApplication.isCommunityAllowed) {
                if (profileUserId.equalsIgnoreCase(Preferences.getInstance().getString(Preferences.userId, "0"))) {
                    pendingAction = "showPost";
                    postStatus = "";
                    page = 1;
                    performAction("showPost", profileUserId, postStatus, page, profileUserType, selectedPostId, selectedUserId, selectedUserType, searchQuery, clientPage, followAction, profileUserId);
                } else {
                    pendingAction = "showPost";
                    postStatus = "active";
                    page = 1;
                    performAction("showPost", profileUserId, postStatus, page, profileUserType, selectedPostId, selectedUserId, selectedUserType, searchQuery, clientPage, followAction, profileUserId);
                }
            }
            posts = new ArrayList<>();
            // Each post-row action records the row and its post's id, owner id and owner type in
            // fields before dispatching, so performAction and the later response handlers can find
            // them.
            postAdapter = new PostListAdapter(this, posts, new ViewActionListener() {
                @Override
                public void onItemAction(View v, int position, String action, int value) {
                    selectedPosition = position;
                    pendingAction = action;
                    selectedPostId = posts.get(position).getPostId();
                    selectedUserId = posts.get(selectedPosition).getUserId();
                    selectedUserType = posts.get(selectedPosition).getUserType();
                    performAction(pendingAction, profileUserId, postStatus, page, profileUserType, selectedPostId, selectedUserId, selectedUserType, searchQuery, clientPage, followAction, profileUserId);
                }

                @Override
                public void onItemActionText(View v, String pp, String s) {

                }
            }, "clientProfile");

            postLayoutManager = new LinearLayoutManager(this);
            clientPostRecycler.setAdapter(postAdapter);
            clientPostRecycler.setLayoutManager(postLayoutManager);
            clientPostRecycler.setHasFixedSize(true);
            // Nested scrolling is off, so the recycler moves with the outer NestedScrollView;
            // paging therefore watches that scroll view rather than the recycler.
            clientPostRecycler.setNestedScrollingEnabled(false);

            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (v.getChildAt(v.getChildCount() - 1) != null) {
                        // Triggers only on a downward scroll that reaches the bottom, meaning
                        // scrollY is at least the child's height minus the viewport height.
                        if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) && scrollY > oldScrollY) {
                            int visibleItemCount = postLayoutManager.getChildCount();
                            int lastItem = postLayoutManager.getItemCount();
                            int totalLastItem = postLayoutManager.findFirstVisibleItemPosition();
                            // Keeps paging while fewer posts are loaded than the total. With
                            // postCount 25 and 10 loaded, 10 <= 24 holds, so page 2 is requested;
                            // with 25 loaded, paging stops.
                            if (lastItem <= postCount - 1) {
                                // Requires the last loaded row to be reached: visible rows plus
                                // the first visible index must be at least the loaded count. For
                                // example, 10 rows visible from index 0 with 10 loaded qualifies.
                                if (visibleItemCount + totalLastItem >= lastItem) {
                                    pendingAction = "showPost";
                                    // page advances before the request and is not rolled back on
                                    // failure; the retry in onErrorEvent sends this same page
                                    // number.
                                    page = page + 1;
                                    performAction("showPost", profileUserId, postStatus, page, profileUserType, selectedPostId, selectedUserId, selectedUserType, searchQuery, clientPage, followAction, profileUserId);

                                }
                            }
                        }
                    }
                }
            });

            //bottom sheet layout
            bottomSheetContainer = findViewById(R.id.bottomSheetContainer);
            bottomScrollView = findViewById(R.id.bottomScrolling);
            bottomSheetTitle = findViewById(R.id.bottomSheetTitleTxt);
            bottomSheetCancelImg = findViewById(R.id.bottomSheetCancelImg);
            inputSearchClientTil = findViewById(R.id.inputSearchClientTil);
            searchClientEt = findViewById(R.id.searchClientEt);

            clientListsRV = findViewById(R.id.clientListsRV);
            noClientLbl = findViewById(R.id.noClientLbl);
            loadMoreLoader = findViewById(R.id.loadMoreLoader);

            // The sheet hosts the client list. onClientsLoaded and the CommunityClientListDO
            // handler expand it, and the close icon or a back press collapses it.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetContainer);
            bottomSheetCancelImg.setOnClickListener(this);

            clients = new ArrayList<>();
            clientAdapter = new ClientListAdapter(this, clients, new ViewActionListener() {
                @Override
                public void onItemAction(View v, int position, String action, int value) {
                    selectedPosition = position;
                    pendingAction = action;
                    // followAction takes the value the row reports, and the Accept or
                    // receivedCancel request passes it on.
                    followAction = value;
                    // The tapped member is the target of the follow actions; the profile shown keeps
                    // its own id.
                    String targetUserId = clients.get(position).getClientUserId();
                    performAction(pendingAction, profileUserId, postStatus, page, profileUserType, selectedPostId, selectedUserId, selectedUserType, searchQuery, clientPage, followAction, targetUserId);
                }

                @Override
                public void onItemActionText(View v, String pp, String s) {

                }

            });
            clientListsRV.setAdapter(clientAdapter);
            clientLayoutManager = new LinearLayoutManager(this);
            clientListsRV.setLayoutManager(clientLayoutManager);
            clientListsRV.setNestedScrollingEnabled(false);
            clientListsRV.setHasFixedSize(true);


            bottomScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (v.getChildAt(v.getChildCount() - 1) != null) {
                        if (scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) && scrollY > oldScrollY) {

                            int visibleItemCount = clientLayoutManager.getChildCount();
                            int lastItem = clientLayoutManager.getItemCount();
                            int totalLastItem = clientLayoutManager.findFirstVisibleItemPosition();
                            // Pages while the loaded count is below totalClients - 1. With 20 in
                            // total and 10 loaded, 10 < 19 holds and the next page is requested;
                            // with 19 loaded, 19 < 19 is false and paging stops.
                            if (lastItem < totalClients - 1) {
                                if (visibleItemCount + totalLastItem >= lastItem) {
                                    // Scrolling the sheet pages the list it shows.
                                    // list is open.
                                    pendingAction = sheetAction;
                                    clientPage = clientPage + 1;
                                    // Passes the profile id as the target; the list requests do
                                    // not read targetUserId.
                                    performAction(sheetAction, profileUserId, postStatus, page, profileUserType, selectedPostId, selectedUserId, selectedUserType, searchQuery, clientPage, followAction, profileUserId);
                                }
                            }
                        }
                    }
                }
            });

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Receives the logged-in customer's profile requested by fetchProfileData. It dismisses the
     * progress dialog even if another request is still running.
     */
    @Subscribe
    public void onSuccessEvent(CustomerProfileDO p) {
        AppUtils.dismissProgressDialog(this);
        customerProfile = p;
    }

    /**
     * The result arrives only as a CustomerProfileDO EventBus event, handled by the matching
     * onSuccessEvent.
     */
    public final void fetchProfileData() {
        new ProfileService(this).loadProfile();
    }


    /**
     * Applies the app fonts by role: bold for the user name and values, light for the labels under
     * counters, regular for contact details, and semibold for section links.
     */
    public final void bindViews() {
        AppUtils.applyBoldTypeface(this, userNameTxt, followTxt, cancelTxt, noPostTxt, followersTxt, followingTxt,
                checkInsTxt, genderTxt, dobTxt, weightTxt, heightTxt, levelTxt, goalTxt, pointTxt, rankTxt);
        AppUtils.applyLightTypeface(this, postsLbl, followersLbl, followingLbl, checkInsLbl, genderLbl, dobLbl, weightLbl, heightLbl, levelLbl, goalLbl,
                pointLbl, rankLbl);
        AppUtils.applyRegularTypeface(this, emailLabel, emailTxt, phoneLbl, phoneTxt, memberIdNoLbl, memberIdTxt, memberCodeTxt, emailPhoneTxt);
        AppUtils.applySemiboldTypeface(this, workoutLbl, cardioLbl, otherGymFormLbl, physioFormLbl, myReferralLbl);
    }

    /**
     * Dismisses any progress dialog still open from a request in flight once the activity is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.dismissProgressDialog(this);
    }

    /**
     * ProfileListener error callback, which does nothing here; this screen shows failures from
     * ErrorResponse events in onErrorEvent.
     */
    @Override
    public void onError() {
    }


    /**
     * Dispatches on the tapped view by identity. Most branches either open another screen with
     * extras or set pendingAction and call performAction. The follow and cancel branches pick the
     * action from the button text that bindProfile or the FriendRequestDO handler wrote.
     */
    @Override
    public void onClick(View v) {
        if (v == cardioAnalysisLayout || v == workoutAnalysisLayout) {
            if (v == cardioAnalysisLayout) {
                lastIntent = new Intent(CommunityProfileActivity.this, BodyPartAnalysisActivity.class);
                lastIntent.putExtra("customerUserId", profileUserId);
                lastIntent.putExtra("BodyPartsOnly", true);
                lastIntent.putExtra("screen", "cardioAnalysis");
            } else if (v == workoutAnalysisLayout) {
                lastIntent = new Intent(CommunityProfileActivity.this, BodyPartAnalysisActivity.class);
                lastIntent.putExtra("customerUserId", profileUserId);
                lastIntent.putExtra("BodyPartsOnly", true);
                // The string resource IS_RUNNING set to "1" picks the running analysis screen; any
                // other value picks weight-training analysis.
                if (getResources().getString(R.string.IS_RUNNING).equalsIgnoreCase("1")) {
                    lastIntent.putExtra("screen", "runningAnalysis");
                } else {
                    lastIntent.putExtra("screen", "wtAnalysis");
                }
            }
            startActivity(lastIntent);
        } else if (v == myReferralLayout || v == myReferralLbl) {
            // Referrals reset the list and the search box but not clientPage, and they always
            // request with an empty query.
            clients.clear();
            clientAdapter.notifyDataSetChanged();
            pendingAction = "myReferralList";
            searchClientEt.setText("");
            searchQuery = "";
            performAction(pendingAction, profileUserId, postStatus, page, profileUserType, selectedPostId, selectedUserId, selectedUserType, "", clientPage, followAction, profileUserId);
        } else if (v == physioFormLayout || v == physioFormLbl) {
            Intent intent = new Intent(CommunityProfileActivity.this, PhysiotherapyAssessmentActivity.class);
            startActivity(intent);
        } else if (v == fitnessFormLayout || v == otherGymFormLbl) {
            // The childyogis package opens the child form in edit mode and ignores its result.
            // Other packages open either the custom form, also without a result, or the customer
            // information form for a REQUEST_CODE result that reloads the profile.
            if (getPackageName().equalsIgnoreCase("com.ydl.childyogis")) {
                lastIntent = new Intent(CommunityProfileActivity.this, AddChildFormActivity.class);
                lastIntent.putExtra("editForm", true);
                startActivity(lastIntent);
            } else {
                if (AppApplication.isCustomFormAvailable) {
                    Intent intent = new Intent(CommunityProfileActivity.this, NorraDorActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    lastIntent = new Intent(CommunityProfileActivity.this, CustomerInformationFormActivity.class);
                }
                startActivityForResult(lastIntent, REQUEST_CODE);
            }

        } else if (v == campaignPointLayout) {
            // The points and rank screens open only on one's own profile; on another member's
            // profile these taps do nothing.
            if (profileUserId.equalsIgnoreCase(Preferences.getInstance().getString(Preferences.userId, ""))) {
                lastIntent = new Intent(CommunityProfileActivity.this, CoinBalanceActivity.class);
                lastIntent.putExtra("campaignId", campaignId != null ? campaignId : "");
                lastIntent.putExtra("campaignName", campaignName != null ? campaignName : "");
                startActivity(lastIntent);
            }
        } else if (v == rankLayout) {
            if (profileUserId.equalsIgnoreCase(Preferences.getInstance().getString(Preferences.userId, ""))) {
                lastIntent = new Intent(CommunityProfileActivity.this, LeaderboardActivity.class);
                lastIntent.putExtra("campaignId", campaignId != null ? campaignId : "");
                lastIntent.putExtra("campaignName", campaignName != null ? campaignName : "");
                lastIntent.putExtra("screenType", "leaderboard");
                startActivity(lastIntent);
            }
        } else if (v == coverPic) {
            if (!coverPicUrl.equalsIgnoreCase("")) {
                lastIntent = new Intent(CommunityProfileActivity.this, ZoomImageActivity.class);
                lastIntent.putExtra("url", coverPicUrl);
                startActivity(lastIntent);
            }

        } else if (v == editCoverImg) {
            pendingPicType = "coverPic";
            requestImagePermission(v);
        } else if (v == userImg) {
            if (!userProfilePicUrl.equalsIgnoreCase("")) {
                lastIntent = new Intent(CommunityProfileActivity.this, ZoomImageActivity.class);
                lastIntent.putExtra("url", userProfilePicUrl);
                startActivity(lastIntent);
            }
        } else if (v == profileEditImg) {
            pendingPicType = "profilePic";
            requestImagePermission(v);
        } else if (v == followersLayout) {
            // The count text doubles as a guard: "0" shows a snackbar naming the user instead of
            // an empty sheet. Otherwise the search box is cleared and clientPage reset to 1 before
            // the request.
            if (!followersTxt.getText().toString().equalsIgnoreCase("0")) {
                clients.clear();
                clientAdapter.notifyDataSetChanged();
                clientPage = 1;
                searchClientEt.setText("");
                pendingAction = "followersList";
                performAction(pendingAction, profileUserId, postStatus, page, profileUserType, selectedPostId, selectedUserId, selectedUserType, searchQuery, clientPage, followAction, profileUserId);

            } else {
                AppUtils.showSnackbar(mainContainer, "OOPS! " + userNameTxt.getText().toString().trim() + " has no followers yet", 0);
            }
        } else if (v == followingLayout) {
            if (!followingTxt.getText().toString().equalsIgnoreCase("0")) {
                clients.clear();
                clientAdapter.notifyDataSetChanged();
                clientPage = 1;
                searchClientEt.setText("");
                pendingAction = "followingList";
                performAction(pendingAction, profileUserId, postStatus, page, profileUserType, selectedPostId, selectedUserId, selectedUserType, searchQuery, clientPage, followAction, profileUserId);
            } else {
                AppUtils.showSnackbar(mainContainer, "OOPS! " + userNameTxt.getText().toString().trim() + " is yet to follow a member", 0);
            }
        } else if (v == requestLayout) {
            // The button label encodes the state. Follow and Follow Back send a request, Following
            // unfollows with followAction 1, and Accept answers a received request with
            // followAction 1. Any other label, such as Requested, does nothing. refreshPending
            // marks the FriendRequestDO reply as belonging to the header button.
            if (followTxt.getText().toString().equalsIgnoreCase("Follow")) {
                pendingAction = "Follow";
            } else if (followTxt.getText().toString().equalsIgnoreCase("Follow Back")) {
                pendingAction = "Follow Back";
            } else if (followTxt.getText().toString().equalsIgnoreCase("Following")) {
                pendingAction = "Following";
                followAction = 1;
            } else if (followTxt.getText().toString().equalsIgnoreCase("Accept")) {
                followAction = 1;
                pendingAction = "Accept";
            } else {
                return;
            }
            refreshPending = true;
            performAction(pendingAction, profileUserId, postStatus, page, profileUserType, selectedPostId, selectedUserId, selectedUserType, searchQuery, clientPage, followAction, profileUserId);

        } else if (v == cancelTxt) {
            // Cancel either withdraws a sent request when the label reads Requested, using the
            // same send-request call, or declines a received one when the label reads Accept, with
            // followAction 0.
            if (followTxt.getText().toString().equalsIgnoreCase("Requested")) {
                pendingAction = "requestCancel";
            } else if (followTxt.getText().toString().equalsIgnoreCase("Accept")) {
                pendingAction = "receivedCancel";
                followAction = 0;
            } else {
                return;
            }
            refreshPending = true;
            performAction(pendingAction, profileUserId, postStatus, page, profileUserType, selectedPostId, selectedUserId, selectedUserType, searchQuery, clientPage, followAction, profileUserId);
        } else if (v == meterLayout) {
            lastIntent = new Intent(CommunityProfileActivity.this, CompleteProfileActivity.class);
            startActivity(lastIntent);
        } else if (v == backButton) {
            finish();
        } else if (v == profileEdit) {
            lastIntent = new Intent(CommunityProfileActivity.this, ProfileEditActivity.class);
            if (customerProfile != null) {
                // Passes the logged-in customer's profile as JSON once it has arrived. The editor
                // starts for a REQUEST_CODE result, so a save can reload this screen.
                lastIntent.putExtra("data", new Gson().toJson(customerProfile));
            }
            startActivityForResult(lastIntent, REQUEST_CODE);
        } else if (v == bottomSheetCancelImg) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    //@method use for image permission
    public final void requestImagePermission(final View v) {
        // Asks for write storage, read storage and camera together. Only when they are granted
        // does the image chooser open, and its result comes back to onActivityResult as the picker
        // branch.
        com.gun0912.tedpermission.PermissionListener permissionlistener = new com.gun0912.tedpermission.PermissionListener() {
            @Override
            public void onPermissionDenied(ArrayList<String> deniedPermissions) {

                AppUtils.showSnackbar(mainContainer, "Permission denied!", 0);
            }

            @Override
            public void onPermissionGranted() {
                onSelectImageClick(v);
            }
        };
        TedPermission.Builder permissionBuilder = TedPermission.with(this);
        permissionBuilder.setPermissionListener(permissionlistener);
        permissionBuilder.setDeniedTitle("Permission denied");
        permissionBuilder.setDeniedMessage("If you reject this permission, you will be unable to use this service\n\nPlease turn on permissions in Settings");
        permissionBuilder.setGotoSettingButtonText("Go To Settings");
        permissionBuilder.setPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
        permissionBuilder.check();
    }

    //method for image choose
    public void onSelectImageClick(View view) {
        // Opens the crop library's image chooser; its result returns to onActivityResult as
        // request code 200.
        CropImage.startPickImageActivity(CommunityProfileActivity.this);
    }

    /**
     * Back first collapses an expanded sheet and hides the keyboard; only when the sheet is not
     * expanded does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        try {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                AppUtils.hideKeyboard(this, bottomSheetContainer);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else {
                super.onBackPressed();
            }
        } catch (Exception ex) {
            Logger.logDebug(ex.getLocalizedMessage());
        }

    }

    /**
     * Mirrors changes made on other screens, which pass them through static AppApplication fields.
     * A new post goes in at the top and raises the count by one. Otherwise, a stored post position
     * is applied only when it is all digits and inside the list, and postAction decides the
     * change. Each branch clears the fields it used, so the same change is not applied twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppApplication.allCommunityPost != null) {
            posts.add(0, AppApplication.allCommunityPost);
            postAdapter.notifyDataSetChanged();
            postAdapter.notifyItemChanged(0, AppApplication.allCommunityPost);
            // The new total starts from postList, the last page received; a total of "12" becomes
            // 13, which is written back and shown.
            postCount = Integer.parseInt(postList.getTotalCount());
            postCount = postCount + 1;
            postList.setTotalCount(String.valueOf(postCount));
            noPostTxt.setText(String.valueOf(postCount));
            AppApplication.allCommunityPost = null;
        } else {
            if (AppApplication.updatedPostPosition != null
                && AppApplication.updatedPostPosition.matches("\\d+") && Integer.parseInt(AppApplication.updatedPostPosition) < posts.size()) {
                if (AppApplication.postAction.equalsIgnoreCase("likePost")) {
                    // The like, remove and comment-add branches also check that the post at that
                    // index still has the expected id, so a list that shifted in the meantime is
                    // left alone.
                    if (posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getPostId().trim().equalsIgnoreCase(AppApplication.updatedPostId)) {
                        posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).setLikesCount(AppApplication.updatedLikesCount);
                        posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).setLikedPost(AppApplication.updatedLikedPost);
                        postAdapter.notifyDataSetChanged();
                        AppApplication.postAction = "";
                        AppApplication.updatedPostId = "";
                        AppApplication.updatedLikedPost = "";
                        AppApplication.updatedLikesCount = "";
                        AppApplication.updatedPostPosition = "";
                    }
                } else if (AppApplication.postAction.equalsIgnoreCase("removePost")) {
                    if (posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getPostId().trim().equalsIgnoreCase(AppApplication.updatedPostId)) {
                        // Removes by int index, then lowers the total by one and switches between
                        // the list and the empty label.
                        posts.remove(Integer.parseInt(AppApplication.updatedPostPosition));
                        postCount = Integer.parseInt(postList.getTotalCount());
                        postCount = postCount - 1;

                        postList.setTotalCount(String.valueOf(postCount));
                        noPostTxt.setText(String.valueOf(postCount));
                        postAdapter.notifyDataSetChanged();

                        AppApplication.updatedPostPosition = "";
                        AppApplication.updatedPostId = "";
                        AppApplication.postAction = "";
                        if (posts.size() == 0) {
                            AppUtils.hideViews(clientPostRecycler);
                            AppUtils.showViews(noFoundLbl);
                        } else {
                            AppUtils.showViews(clientPostRecycler);
                            AppUtils.hideViews(noFoundLbl);
                        }

                    }
                } else if (AppApplication.postAction.equalsIgnoreCase("addMainComment")) {
                    if (posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getPostId().trim().equalsIgnoreCase(AppApplication.updatedPostId)) {
                        posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).setCommentsCount(AppApplication.updatedCommentsCount);
                        postAdapter.notifyDataSetChanged();
                        AppApplication.postAction = "";
                        AppApplication.updatedPostId = "";
                    } else {
                        return;
                    }
                } else if (AppApplication.postAction.equalsIgnoreCase("deleteMainComment") || AppApplication.postAction.equalsIgnoreCase("reportMainComment")) {
                    // For a deleted or reported comment, the post's recent comment is dropped only
                    // if it is that comment; the comment count is updated either way.
                    if (posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment() != null) {
                        if (posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().size() > 0) {
                            if (posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().get(0).getCommentId().
                                    equalsIgnoreCase(AppApplication.updatedCommentId)) {
                                posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).setRecentComment(null);
                            }
                        }
                    }
                    posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).setCommentsCount(String.valueOf(AppApplication.updatedCommentsCount));
                    postAdapter.notifyDataSetChanged();
                    AppApplication.postAction = "";
                    AppApplication.updatedPostId = "";
                    AppApplication.updatedCommentId = "";
                } else if (AppApplication.postAction.equalsIgnoreCase("deleteSubComment") || AppApplication.postAction.equalsIgnoreCase("reportSubComment")) {
                    // Clears the first recent comment's sub-comments when the first of them is the
                    // affected one; the count is updated either way.
                    if (posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().get(0).getSubComments() != null) {
                        if (posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().get(0).getSubComments().get(0).getSubCommentId().
                                equalsIgnoreCase(AppApplication.updatedCommentId)) {
                            posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).getRecentComment().get(0).getSubComments().clear();
                        }
                    }
                    posts.get(Integer.parseInt(AppApplication.updatedPostPosition)).setCommentsCount(String.valueOf(AppApplication.updatedCommentsCount));
                    postAdapter.notifyDataSetChanged();
                    AppApplication.postAction = "";
                    AppApplication.updatedPostId = "";
                    AppApplication.updatedCommentId = "";
                } else {
                    return;
                }
                // Every branch that did not return reaches this point. addMainComment with a
                // non-matching id returns early and leaves these fields set.
                AppApplication.updatedPostPosition = "";
                AppApplication.updatedCommentsCount = "";
            }
        }
    }

    /**
     * Registration follows the visible lifetime, so events posted while the screen is stopped are
     * not delivered to it.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Answers only the storage request made for a picked image. With a parked URI and the first
     * permission granted the crop starts; anything else shows a cancellation toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (pendingUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCrop(pendingUri);
        } else {
            Toast.makeText(this, "Cancelling, required permissions are not granted", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Central dispatcher. It first cancels at most one pending call, the first non-null of the
     * like list, followers, following and unfriend slots. It then runs at most one branch from
     * each of three chains: profile or posts, post and follow actions, and sheet lists. The
     * parameters shadow the fields of the same names, so inside the method those names mean the
     * passed values.
     */
    public final void performAction(final String action, final String profileUserId, final String postStatus, final int page, final String profileUserType,
                                    final String postId, final String postUserId, final String postUserType, final String searchQuery,
                                    final int clientPage, final int followAction, final String targetUserId) {
        CommunityRequests communityRequests = new CommunityRequests(this);
        // only one pending list request is cancelled per call
        if (CommunityRequests.postLikeCall != null) {
            CommunityRequests.postLikeCall.cancel();
            CommunityRequests.postLikeCall = null;
        } else if (CommunityRequests.followersCall != null) {
            CommunityRequests.followersCall.cancel();
            CommunityRequests.followersCall = null;
        } else if (CommunityRequests.followingCall != null) {
            CommunityRequests.followingCall.cancel();
            CommunityRequests.followingCall = null;
        } else if (CommunityRequests.unfriendCall != null) {
            CommunityRequests.unfriendCall.cancel();
            CommunityRequests.unfriendCall = null;
        }
        if (action.equalsIgnoreCase("profile")) {
            AppUtils.showProgressDialog(this, "Please wait...", true);
            communityRequests.profileListener = this;
            communityRequests.fetchUserProfile(profileUserId, profileUserType);
        } else if (action.equalsIgnoreCase("showPost")) {
            // Only the first post page shows the blocking progress dialog; later pages show the
            // small loader under the list instead.
            if (page == 1) {
                AppUtils.showProgressDialog(this, "Please wait...", true);
            } else {
                AppUtils.showViews(loadMorePost);

            }
            communityRequests.profileListener = this;
            communityRequests.showPosts(page, "", postStatus, profileUserId);
        }

        // For post and follow actions, the like, delete and report calls use the selected post's
        // fields. Follow, Follow Back and requestCancel all call sendRequest on targetUserId,
        // Accept and receivedCancel pass followAction to fetchReceivedRequests, and Following
        // unfollows.
        if (action.equalsIgnoreCase("likePost")) {
            communityRequests.likePost(postId, postUserType, postUserId);
        } else if (action.equalsIgnoreCase("deletePost")) {
            communityRequests.deletePost(postId);
        } else if (action.equalsIgnoreCase("reportPost")) {
            communityRequests.reportPost(postId);
        } else if (action.equalsIgnoreCase("postLikeList")) {
            // This branch reads the field clientPage through this, while the call below passes the
            // parameter; every caller passes the field, so the two match.
            if (this.clientPage == 1) {
                clients.clear();
                clientAdapter.notifyDataSetChanged();
            } else {
                AppUtils.showViews(loadMoreLoader);
            }
            communityRequests.fetchPostLikes(postId, clientPage, searchQuery);
        } else if (action.equalsIgnoreCase("Follow") || action.equalsIgnoreCase("requestCancel") || action.equalsIgnoreCase("Follow Back")) {
            communityRequests.sendRequest(targetUserId);
        } else if (action.equalsIgnoreCase("Accept") || action.equalsIgnoreCase("receivedCancel")) {
            communityRequests.fetchReceivedRequests(targetUserId, followAction);
        } else if (action.equalsIgnoreCase("Following")) {
            communityRequests.unfriend(targetUserId);
        }
        // A first page clears the sheet list; later pages only show the loader, and the response
        // appends to the list.
        if (action.equalsIgnoreCase("followingList")) {
            if (clientPage == 1) {
                clients.clear();
                clientAdapter.notifyDataSetChanged();
            } else {
                AppUtils.showViews(loadMoreLoader);
            }
            communityRequests.fetchFollowing(profileUserId, clientPage, searchQuery);
        } else if (action.equalsIgnoreCase("followersList")) {
            if (clientPage == 1) {
                clients.clear();
                clientAdapter.notifyDataSetChanged();
            } else {
                AppUtils.showViews(loadMoreLoader);
            }
            communityRequests.fetchFollowers(profileUserId, clientPage, searchQuery);
        } else if (action.equalsIgnoreCase("myReferralList")) {
            // The referral call is stored in unfriendCall, so the next performAction can cancel it
            // while it is pending. It always uses the logged-in user's id, and the query comes
            // from the caller: empty from the referral tap, or the typed text from the search box.
            AppUtils.showPleaseWait(this);
            communityRequests.profileListener = this;
            (CommunityRequests.unfriendCall = CommunityRequests.api.myReferralList(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0"), searchQuery))
                    .enqueue(new ReferralListCallback(communityRequests));
        }
    }

    /**
     * Profile reply for a fetchUserProfile sent with this activity as listener, whether from the
     * first load, a form return or an upload.
     */
    @Override
    public void onProfileLoaded(ClientProfileDO profile) {
        bindProfile(profile);
    }

    /**
     * Handles the referral list. It titles the sheet, makes referrals the list that search and
     * paging repeat, appends the rows without updating totalClients, and expands the sheet even
     * when the result is empty.
     */
    @Override
    public void onClientsLoaded(CommunityClientListDO clientListsDO) {
        AppUtils.dismissProgressDialog(this);
        try {
            bottomSheetTitle.setText("My Referrals");
            sheetAction = "myReferralList";
            // One search watcher serves every list of the sheet; it is added with the first list.
            if (!searchWatcherAdded) {
            searchWatcherAdded = true;
            searchClientEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Searches on an empty box or on two or more characters: typing "a" sends
                    // nothing, "ab" reloads page 1 with "ab", and clearing the box reloads the
                    // unfiltered list.
                    if (s.length() >= 2 || s.length() == 0) {
                        clients.clear();
                        clientAdapter.notifyDataSetChanged();
                        searchQuery = String.valueOf(s);
                        clientPage = 1;
                        pendingAction = sheetAction;
                        performAction(pendingAction, profileUserId, postStatus, page, profileUserType, selectedPostId, selectedUserId, selectedUserType, searchQuery, clientPage, followAction, profileUserId);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }


                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            }
            // Unlike the other list handler, this one accepts a null client list and shows the
            // no-result label for it.
            if (clientListsDO.getAllClients() != null && clientListsDO.getAllClients().size() > 0) {
                AppUtils.showViews(clientListsRV);
                AppUtils.hideViews(noClientLbl);
                for (int i = 0; i < clientListsDO.getAllClients().size(); i++) {
                    clients.add(clientListsDO.getAllClients().get(i));
                }
            } else {
                AppUtils.showViews(noClientLbl);
                noClientLbl.setText("No result found.");
                AppUtils.hideViews(clientListsRV);
            }
            clientAdapter.notifyDataSetChanged();
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(View view, float slideOffset) {

                }

                @Override
                public void onStateChanged(View view, int newState) {

                }
            });

        } catch (Exception ex) {
            Logger.logDebug(ex.getLocalizedMessage());
        }
    }

    /**
     * Appends a page of posts and shows the server total. An empty page shows the no-feeds label
     * only on page 1, so an empty later page leaves the list as it is. The dialog and the page
     * loader are dismissed first.
     */
    @Override
    public void onPostsLoaded(CommunityPostListDO postListsDO) {
        AppUtils.dismissProgressDialog(this);
        AppUtils.hideViews(loadMorePost);
        try {
            postList = postListsDO;
            if (postListsDO.getAllPost().size() == 0) {
                if (page == 1) {
                    AppUtils.showViews(noFoundLbl);
                    noFoundLbl.setText("No feeds available.");
                    AppUtils.hideViews(clientPostRecycler);
                }
            } else {
                AppUtils.hideViews(noFoundLbl);
                AppUtils.showViews(clientPostRecycler);
                // A non-numeric total throws here, and the page is only logged without being
                // appended.
                postCount = Integer.parseInt(postListsDO.getTotalCount());
                noPostTxt.setText(String.valueOf(postCount));
                for (int i = 0; i < postListsDO.getAllPost().size(); i++) {
                    posts.add(postListsDO.getAllPost().get(i));
                }
                postAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            Logger.logDebug(ex.getLocalizedMessage());
        }
    }

    /**
     * Fills the header and detail views from the profile, then sets visibility in two passes:
     * first by the community switch, then by own profile or profile type. The later showViews and
     * hideViews calls override the earlier ones. Any exception, such as a non-numeric meter
     * percent, is logged and stops binding at that point.
     */
    public void bindProfile(ClientProfileDO profile) {
        AppUtils.dismissProgressDialog(this);
        AppUtils.hideViews(loadMorePost);
        try {
            //cover image
            if (profile.getUserCoverPic() != null && !profile.getUserCoverPic().equalsIgnoreCase("") && !profile.getUserCoverPic().equalsIgnoreCase("https://media.sample-host.example/static/")) {
                AppUtils.loadImage(this, coverPic, profile.getUserCoverPic());
                coverPicUrl = profile.getUserCoverPic().trim();
                if (profile.getUserId().trim().equalsIgnoreCase(Preferences.getInstance().getString(Preferences.userId, ""))) {
                    Preferences.getInstance().saveString(Preferences.userCoverUrl, profile.getUserCoverPic().trim());
                }
            }
            //profile image
            if (profile.getUserProfilePic() != null && !profile.getUserProfilePic().equalsIgnoreCase("") && !profile.getUserProfilePic().equalsIgnoreCase("https://media.sample-host.example/static/")) {
                AppUtils.loadImageWithCallback(this, userImg, profile.getUserProfilePic());
                userProfilePicUrl = profile.getUserProfilePic();
                if (profile.getUserId().trim().equalsIgnoreCase(Preferences.getInstance().getString(Preferences.userId, ""))) {
                    Preferences.getInstance().saveString(Preferences.userDpUrl, profile.getUserProfilePic().trim());
                }
            } else {
                // Only the profile picture falls back to a default icon; a missing cover keeps
                // whatever the layout shows.
                userImg.setImageResource(R.drawable.ic_user_color);
            }
            userNameTxt.setText(profile.getUserName());
            followersTxt.setText(profile.getUserFollowersCount());
            followingTxt.setText(profile.getUserFollowingCount());
            checkInsTxt.setText(profile.getUserCheckins());
            // postCount may still be 0 here, because the first post page can arrive after the
            // profile; onPostsLoaded sets this text again.
            noPostTxt.setText(String.valueOf(postCount));
            // When a last check-in date exists, it replaces the check-in count in the same text
            // view and relabels it.
            if (profile.getLastCheckInDate() != null) {
                checkInsLbl.setText("Last Check-In");
                checkInsTxt.setText(profile.getLastCheckInDate());
            }

            // One's own profile hides the follow button. Otherwise the server's mutual status
            // picks the label, icon and colour: Requested and Received also show Cancel,
            // FollowBack and Following use the accent colour, and an unknown status falls back to
            // Follow. onClick later reads this label to choose the action.
            if (profile.getUserId().equalsIgnoreCase(Preferences.getInstance().getString(Preferences.userId, "0"))) {
                AppUtils.hideViews(followLayout);
            } else if (profile.getMutualStatus().equalsIgnoreCase("Requested")) {
                followIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
                followTxt.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                followIcon.setImageResource(R.drawable.follow);
                followTxt.setText("Requested");
                AppUtils.showViews(followLayout);
                AppUtils.showViews(cancelTxt);
            } else if (profile.getMutualStatus().equalsIgnoreCase("Received")) {
                followIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
                followTxt.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                followIcon.setImageResource(R.drawable.follow);
                followTxt.setText("Accept");
                AppUtils.showViews(followLayout);
                AppUtils.showViews(cancelTxt);
            } else if (profile.getMutualStatus().equalsIgnoreCase("FollowBack")) {
                followIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent));
                followTxt.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                followIcon.setImageResource(R.drawable.follow);
                followTxt.setText("Follow Back");
                AppUtils.showViews(followLayout);
                AppUtils.hideViews(cancelTxt);
            } else if (profile.getMutualStatus().equalsIgnoreCase("Following")) {
                followIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent));
                followTxt.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                followIcon.setImageResource(R.drawable.following);
                followTxt.setText("Following");
                AppUtils.showViews(followLayout);
                AppUtils.hideViews(cancelTxt);
            } else if (profile.getMutualStatus().equalsIgnoreCase("SelfProfile")) {
                followIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
                followTxt.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                followIcon.setImageResource(R.drawable.follow);
                followTxt.setText("Accept");
                AppUtils.hideViews(followLayout, cancelTxt);
            } else if (profile.getMutualStatus().equalsIgnoreCase("Follow")) {
                followIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
                followTxt.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                followIcon.setImageResource(R.drawable.follow);
                followTxt.setText("Follow");
                AppUtils.showViews(followLayout);
                AppUtils.hideViews(cancelTxt);
            } else {
                followIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
                followTxt.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                followIcon.setImageResource(R.drawable.follow);
                followTxt.setText("Follow");
                AppUtils.showViews(followLayout);
                AppUtils.hideViews(cancelTxt);
            }

            if (profile.getCustomerGoal() != null && !profile.getCustomerGoal().trim().equalsIgnoreCase("")) {
                goalTxt.setText(profile.getCustomerGoal().trim());
            } else {
                goalTxt.setText("--");
            }
            if (profile.getCustomerWeight() != null && !profile.getCustomerWeight().trim().equalsIgnoreCase("") && !profile.getCustomerWeight().trim().equalsIgnoreCase("0")) {
                weightTxt.setText(profile.getCustomerWeight().trim() + " kg");
            } else {
                weightTxt.setText("--");
            }
            // Height joins feet and inches with a dot: feet "5" and inch "7" give "5.7 ft", feet
            // "5" with no inch gives "5.0 ft", and no feet with inch "7" gives "0.7 ft".
            if (profile.getCustomerHeightFeet() != null && !profile.getCustomerHeightFeet().trim().equalsIgnoreCase("") && !profile.getCustomerHeightFeet().trim().equalsIgnoreCase("0")) {
                if (profile.getCustomerHeightInch() != null && !profile.getCustomerHeightInch().trim().equalsIgnoreCase("")) {
                    heightTxt.setText(profile.getCustomerHeightFeet().trim() + "." + profile.getCustomerHeightInch().trim() + " ft");
                } else {
                    heightTxt.setText(profile.getCustomerHeightFeet().trim() + ".0 ft");
                }
            } else if (profile.getCustomerHeightInch() != null && !profile.getCustomerHeightInch().trim().equalsIgnoreCase("") && !profile.getCustomerHeightInch().trim().equalsIgnoreCase("0")) {
                heightTxt.setText("0." + profile.getCustomerHeightInch().trim() + " ft");
            } else {
                heightTxt.setText("--");
            }
            if (profile.getCustomerMemberId() != null && !profile.getCustomerMemberId().trim().equalsIgnoreCase("")) {
                memberCodeTxt.setText("Member Code: " + profile.getCustomerMemberId().trim());
                memberIdTxt.setText(profile.getCustomerMemberId().trim());
            } else {
                memberIdTxt.setText("--");
                AppUtils.hideViews(memberCodeTxt);
            }

            if (profile.getCustomerEmailId() != null && !profile.getCustomerEmailId().trim().equalsIgnoreCase("")) {
                emailTxt.setText(profile.getCustomerEmailId().trim());
            } else {
                emailTxt.setText("--");
            }

            if (profile.getCustomerPhoneNo() != null && !profile.getCustomerPhoneNo().trim().equalsIgnoreCase("")) {
                phoneTxt.setText(profile.getCustomerPhoneNo().trim());
            } else {
                phoneTxt.setText("--");
            }

            // The header contact line shows phone and email joined by " - " when both exist,
            // otherwise phone alone or email alone, and is hidden when neither exists.
            if (profile.getCustomerPhoneNo() != null && !profile.getCustomerPhoneNo().trim().equalsIgnoreCase("") && profile.getCustomerEmailId() != null && !profile.getCustomerEmailId().trim().equalsIgnoreCase("")) {
                emailPhoneTxt.setText(profile.getCustomerPhoneNo().trim() + " - " + profile.getCustomerEmailId());
            } else if (profile.getCustomerPhoneNo() != null && !profile.getCustomerPhoneNo().trim().equalsIgnoreCase("")) {
                emailPhoneTxt.setText(profile.getCustomerPhoneNo().trim());
            } else if (profile.getCustomerEmailId() == null || profile.getCustomerEmailId().trim().equalsIgnoreCase("")) {
                AppUtils.hideViews(emailPhoneTxt);
            } else {
                emailPhoneTxt.setText(profile.getCustomerEmailId().trim());
            }
            if (profile.getUserGender() != null && !profile.getUserGender().equalsIgnoreCase("")) {
                genderTxt.setText(profile.getUserGender());
            } else {
                genderTxt.setText("--");
            }

            if (profile.getUserDOB() != null && !profile.getUserDOB().equalsIgnoreCase("")) {
                dobTxt.setText(profile.getUserDOB());
            } else {
                dobTxt.setText("--");
            }

            if (profile.getUserLevel() != null && !profile.getUserLevel().equalsIgnoreCase("") && !profile.getUserLevel().equalsIgnoreCase("--")) {
                levelTxt.setText(profile.getUserLevel());
            } else {
                levelTxt.setText("--");
            }
            campaignId = profile.getCampaignId() == null ? "" : profile.getCampaignId();
            campaignName = profile.getCampaignName() == null ? "" : profile.getCampaignName();
            // The campaign block appears when points or rank exist, showing "0" for missing points
            // and "--" for a missing rank.
            if ((profile.getCampaignPoints() != null && !profile.getCampaignPoints().equalsIgnoreCase("")) || (profile.getCampaignRanks() != null && !profile.getCampaignRanks().equalsIgnoreCase(""))) {
                AppUtils.showViews(campaignLayout, rankView);
                pointTxt.setText(profile.getCampaignPoints() != null && !profile.getCampaignPoints().equalsIgnoreCase("") ? profile.getCampaignPoints() : "0");
                rankTxt.setText(profile.getCampaignRanks() != null && !profile.getCampaignRanks().equalsIgnoreCase("") ? profile.getCampaignRanks() : "--");
            } else {
                AppUtils.hideViews(campaignLayout, rankView);
            }
            // With the community feature off, the about block replaces the member code, the
            // contact line and the community counters.
            if (AppApplication.isCommunityAllowed) {
                AppUtils.hideViews(aboutLayout);
                AppUtils.showViews(memberCodeTxt, emailPhoneTxt, communityLayout, div2, followLayout);
            } else {
                AppUtils.showViews(aboutLayout);
                AppUtils.hideViews(memberCodeTxt, emailPhoneTxt, communityLayout, div2, followLayout, cancelTxt);
            }
            if (profileUserId.equalsIgnoreCase(Preferences.getInstance().getString(Preferences.userId, "0"))) {
                AppUtils.showViews(navBarLayout, clientPicLayout, editCoverImg, profileEditImg, div1, genderDobLevelLayout, div3, basicLayout, div4);
                AppUtils.hideViews(followLayout, cancelTxt);
                if (AppApplication.isProfileEditHidden) {
                    AppUtils.hideViews(meterLayout, profileEdit);
                } else {
                    AppUtils.showViews(profileEdit);
                    // The meter appears only below 100 percent: "80" gives the title "Your Profile
                    // is 80% complete" and progress 80, while "100" hides it.
                    if (profile.getProfileMeterPercent() != null && !profile.getProfileMeterPercent().equals("") && Integer.parseInt(profile.getProfileMeterPercent()) < 100) {
                        AppUtils.showViews(meterLayout);
                        profileMeterTitle.setText("Your Profile is " + profile.getProfileMeterPercent() + "% complete");
                        profileMeterDesc.setText(profile.getProfileMeterMsg());
                        profileMeter.setProgress(Integer.parseInt(profile.getProfileMeterPercent()));
                    } else {
                        AppUtils.hideViews(meterLayout);
                    }
                }
                // The referral and form links follow a string resource and application flags. In
                // the childyogis package the form link is shown on one's own profile and
                // relabelled for a child.
                if (getResources().getString(R.string.VIEW_MY_REFERRALS_PROFILE).equalsIgnoreCase("1")) {
                    AppUtils.showViews(myReferralLayout);
                } else {
                    AppUtils.hideViews(myReferralLayout);
                }
                if (AppApplication.canViewPhysioForm) {
                    AppUtils.showViews(physioFormLayout);
                } else {
                    AppUtils.hideViews(physioFormLayout);
                }
                if (AppApplication.canViewParqForm) {
                    AppUtils.showViews(fitnessFormLayout);
                    AppUtils.hideViews(profileEdit);
                } else {
                    AppUtils.showViews(profileEdit);
                    AppUtils.hideViews(fitnessFormLayout);
                }
                if (getPackageName().equalsIgnoreCase("com.ydl.childyogis")) {
                    AppUtils.showViews(fitnessFormLayout);
                    otherGymFormLbl.setText("View Child Form");
                }
                AppUtils.hideViews(analysisLayout, analysisView);
                AppUtils.showViews(profileEdit);
            } else if (profileUserType.equalsIgnoreCase("customer")) {
                AppUtils.showViews(navBarLayout, clientPicLayout, followLayout, div1, communityLayout, div2, genderDobLevelLayout, div3);
                AppUtils.hideViews(memberCodeTxt, emailPhoneTxt, basicLayout, div4, editCoverImg, profileEditImg, profileEdit, memberCodeTxt, emailPhoneTxt, meterLayout);
                AppUtils.hideViews(fitnessFormLayout, physioFormLayout, myReferralLayout);
                if (AppApplication.isWeightTrainingAllowed || AppApplication.isCardioAllowed) {
                    AppUtils.showViews(analysisLayout, analysisView);
                    if (AppApplication.isWeightTrainingAllowed) {
                        workoutLbl.setText(getResources().getString(R.string.lbl_weight_analysis));
                        AppUtils.showViews(workoutAnalysisLayout);
                    } else {
                        AppUtils.hideViews(workoutAnalysisLayout);
                    }
                    if (AppApplication.isCardioAllowed) {
                        AppUtils.showViews(cardioAnalysisLayout);
                    } else {
                        AppUtils.hideViews(cardioAnalysisLayout);
                    }
                } else {
                    AppUtils.hideViews(analysisLayout, analysisView);
                }
            } else if (profileUserType.equalsIgnoreCase("trainer")) {
                AppUtils.showViews(navBarLayout, clientPicLayout, followLayout, div1, communityLayout, div2);
                AppUtils.hideViews(memberCodeTxt, emailPhoneTxt, genderDobLevelLayout, div3, basicLayout, div4, editCoverImg, profileEditImg, profileEdit, memberCodeTxt, emailPhoneTxt, meterLayout);
                AppUtils.hideViews(fitnessFormLayout, physioFormLayout, myReferralLayout);
                AppUtils.hideViews(analysisLayout, analysisView);
            } else if (profileUserType.equalsIgnoreCase("gym")) {
                AppUtils.showViews(navBarLayout, clientPicLayout, div4);
                AppUtils.hideViews(memberCodeTxt, emailPhoneTxt, followLayout, div1, communityLayout, div2, genderDobLevelLayout, div3, basicLayout, editCoverImg, profileEditImg, profileEdit, memberCodeTxt, emailPhoneTxt, followLayout, cancelTxt, meterLayout);
                AppUtils.hideViews(fitnessFormLayout, physioFormLayout, myReferralLayout);
                AppUtils.hideViews(analysisLayout, analysisView);
            }

        } catch (Exception ex) {
            try {
                Logger.logDebug(ex.getLocalizedMessage());
            } catch (Exception ex2) {
                Logger.logDebug(ex2.getLocalizedMessage());
            }
        }
    }

    //region Service Events
    @Subscribe
    public void onSuccessEvent(BaseResponseDO response) {
        // Dismisses the progress dialog before checking what the response confirms.
        AppUtils.dismissProgressDialog(this);
        try {
            // A response after an upload reloads the profile to fetch the new picture URL; one
            // after a pending delete removes the selected post. Other screens' responses are left.
            if (uploadingPic) {
                uploadingPic = false;
                CommunityRequests communityRequests = new CommunityRequests(CommunityProfileActivity.this);
                communityRequests.profileListener = CommunityProfileActivity.this;
                communityRequests.fetchUserProfile(profileUserId, profileUserType);
            } else if (pendingAction.equalsIgnoreCase("deletePost")) {
                pendingAction = "";
                // After a delete, the removal is also published through AppApplication fields, so
                // other screens can apply it in their own onResume.
                AppApplication.updatedPostId = selectedPostId;
                posts.remove(selectedPosition);
                postAdapter.notifyDataSetChanged();
                postCount = Integer.parseInt(postList.getTotalCount());
                postCount = postCount - 1;
                postList.setTotalCount(String.valueOf(postCount));
                AppApplication.updatedPostPosition = String.valueOf(selectedPosition);
                AppApplication.postAction = "removePost";
                if (posts.size() == 0) {
                    AppUtils.hideViews(clientPostRecycler);
                    AppUtils.showViews(noFoundLbl);
                    noFoundLbl.setText("No feeds available.");
                }
            }
        } catch (Exception ex) {
            Logger.logDebug(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        // Errors tagged with this class offer a RETRY that sends pendingAction again with the
        // current field values. Errors tagged UPLOAD_PIC clear the upload flag and report the
        // failed picture update. Other tags are ignored.
        if (response.getClassName().equals(CommunityProfileActivity.class.getName())) {
            AppUtils.dismissProgressDialog(this);
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry passes profileUserId as the target.
                    performAction(pendingAction, profileUserId, postStatus, page, profileUserType, selectedPostId, selectedUserId, selectedUserType, searchQuery, clientPage, followAction, profileUserId);
                    refreshPending = false;
                }
            });
        } else {
            if (response.getClassName().equals("UPLOAD_PIC")) {
                uploadingPic = false;
                AppUtils.showSnackbar(mainContainer, "Failed to update Profile Picture", 0);
            }
        }
    }

    /**
     * refreshPending decides whose status this is. When true, after a tap on the header, the
     * header button is redrawn with the same mapping as bindProfile and the flag cleared. When
     * false, after a follow action from a sheet row, the row at selectedPosition takes the new
     * status.
     */
    @Subscribe
    public void onSuccessEvent(FriendRequestDO frdo) {
        try {
            if (refreshPending) {
                if (frdo.getMutualStatus().equalsIgnoreCase("Requested")) {
                    followIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
                    followTxt.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    followIcon.setImageResource(R.drawable.follow);
                    followTxt.setText("Requested");
                    AppUtils.showViews(followLayout);
                    AppUtils.showViews(cancelTxt);
                } else if (frdo.getMutualStatus().equalsIgnoreCase("Received")) {
                    followIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
                    followTxt.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    followIcon.setImageResource(R.drawable.follow);
                    followTxt.setText("Accept");
                    AppUtils.showViews(followLayout);
                    AppUtils.showViews(cancelTxt);
                } else if (frdo.getMutualStatus().equalsIgnoreCase("FollowBack")) {
                    followIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent));
                    followTxt.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    followIcon.setImageResource(R.drawable.follow);
                    followTxt.setText("Follow Back");
                    AppUtils.showViews(followLayout);
                    AppUtils.hideViews(cancelTxt);
                } else if (frdo.getMutualStatus().equalsIgnoreCase("Following")) {
                    followIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent));
                    followTxt.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
                    followIcon.setImageResource(R.drawable.following);
                    followTxt.setText("Following");
                    AppUtils.showViews(followLayout);
                    AppUtils.hideViews(cancelTxt);
                } else if (frdo.getMutualStatus().equalsIgnoreCase("SelfProfile")) {
                    followIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
                    followTxt.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    followIcon.setImageResource(R.drawable.follow);
                    followTxt.setText("Accept");
                    AppUtils.hideViews(followLayout, cancelTxt);
                } else if (frdo.getMutualStatus().equalsIgnoreCase("Follow")) {
                    followIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
                    followTxt.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    followIcon.setImageResource(R.drawable.follow);
                    followTxt.setText("Follow");
                    AppUtils.showViews(followLayout);
                    AppUtils.hideViews(cancelTxt);
                } else {
                    followIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
                    followTxt.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    followIcon.setImageResource(R.drawable.follow);
                    followTxt.setText("Follow");
                    AppUtils.showViews(followLayout);
                    AppUtils.hideViews(cancelTxt);
                }
                refreshPending = false;
            } else {
                clients.get(selectedPosition).setMutualStatus(frdo.getMutualStatus());
                clientAdapter.notifyDataSetChanged();
            }

        } catch (Exception ex) {
            Logger.logDebug(ex.getLocalizedMessage());
        }

    }

    @Subscribe
    public void onSuccessEvent(PostLikeDO pldo) {
        AppUtils.dismissProgressDialog(this);
        try {
            // Updates the post at selectedPosition with the server's liked flag, stored as text,
            // and its like count.
            posts.get(selectedPosition).setLikedPost((String.valueOf(pldo.getIsLiked())));
            posts.get(selectedPosition).setLikesCount(pldo.getLikesCount());
            postAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            Logger.logDebug(ex.getLocalizedMessage());
        }
    }

    /**
     * Removes a reported post from this list, lowers the total by one, and publishes the removal
     * through AppApplication the same way as a delete.
     */
    @Subscribe
    public void onSuccessEvent(PostReportDO prdo) {
        AppUtils.dismissProgressDialog(this);
        try {
            AppApplication.updatedPostId = selectedPostId;
            posts.remove(selectedPosition);
            postAdapter.notifyDataSetChanged();
            postCount = Integer.parseInt(postList.getTotalCount());
            postCount = postCount - 1;
            postList.setTotalCount(String.valueOf(postCount));

            if (posts.size() == 0) {
                AppUtils.hideViews(clientPostRecycler);
                AppUtils.showViews(noFoundLbl);
                noFoundLbl.setText("No feeds available.");
            }

            AppApplication.updatedPostPosition = String.valueOf(selectedPosition);
            AppApplication.postAction = "removePost";
        } catch (Exception ex) {
            Logger.logDebug(ex.getLocalizedMessage());
        }
    }

    /**
     * Handles liker, follower and following pages. It titles the sheet from pendingAction,
     * installs the search watcher once, and appends the rows, refreshing totalClients from each
     * non-empty page.
     */
    @Subscribe
    public void onSuccessEvent(CommunityClientListDO clientListsDO) {
        AppUtils.dismissProgressDialog(this);
        AppUtils.hideViews(loadMoreLoader);
        try {
            if (pendingAction.equalsIgnoreCase("postLikeList")) {
                bottomSheetTitle.setText("Liked by");
            } else if (pendingAction.equalsIgnoreCase("followersList")) {
                bottomSheetTitle.setText("Followers");
            } else if (pendingAction.equalsIgnoreCase("followingList")) {
                bottomSheetTitle.setText("Following");
            }
            // Any pendingAction ending in "List", such as "followersList", becomes the list that
            // later search and paging repeat.
            if (pendingAction.endsWith("List"))
                sheetAction = pendingAction;
            if (!searchWatcherAdded) {
            searchWatcherAdded = true;
            searchClientEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() >= 2 || s.length() == 0) {
                        clients.clear();
                        clientAdapter.notifyDataSetChanged();
                        searchQuery = String.valueOf(s);
                        clientPage = 1;
                        // Searching reloads the list the sheet shows.
                        pendingAction = sheetAction;
                        performAction(pendingAction, profileUserId, postStatus, page, profileUserType, selectedPostId, selectedUserId, selectedUserType, searchQuery, clientPage, followAction, profileUserId);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }


                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            }
            // An empty page shows the no-result label only on page 1. The sheet expands only when
            // rows arrive, so an empty first page does not open it.
            if (clientListsDO.getAllClients().size() == 0) {
                if (clientPage == 1) {
                    AppUtils.showViews(noClientLbl);
                    noClientLbl.setText("No result found.");
                    AppUtils.hideViews(clientListsRV);
                }
            } else {
                AppUtils.hideViews(noClientLbl);
                AppUtils.showViews(clientListsRV, inputSearchClientTil, searchClientEt);
                // A non-numeric total throws here; the page is then only logged, with the loader
                // already hidden.
                totalClients = Integer.parseInt(clientListsDO.getTotalClients());
                for (int i = 0; i < clientListsDO.getAllClients().size(); i++) {
                    clients.add(clientListsDO.getAllClients().get(i));
                }
                clientAdapter.notifyDataSetChanged();
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onSlide(View view, float slideOffset) {

                    }

                    @Override
                    public void onStateChanged(View view, int newState) {

                    }
                });
            }
        } catch (Exception ex) {
            Logger.logDebug(ex.getLocalizedMessage());
        }
    }
    //endregion

}
