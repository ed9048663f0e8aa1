/*
 * A Glide target bound to the upload panel's image view. When the frame bitmap is ready it is
 * displayed, encoded as full-quality JPEG in base64, and packed into a new PostUploadDO. The DO
 * also gets the trimmed video path and caption from the post screen's Intent. The panel is then
 * shown, prepareUploadUi runs, and startUpload receives the DO.
 */
package app.community.feed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zaldeto.arccustomerapp.model.community.PostUploadDO;

import java.io.ByteArrayOutputStream;

import app.util.AppUtils;
import app.util.Logger;

/**
 * Receives the frame of the trimmed video: shows it in the upload panel, then starts the upload
 * with that frame as the thumbnail (base64 JPEG) and the caption the post screen returned.
 */
public class TrimmedVideoListener extends BitmapImageViewTarget {
    public final CommunityFragment fragment;
    public final Intent data;

    public TrimmedVideoListener(CommunityFragment fragment, ImageView imageView, Intent data) {
        super(imageView);
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Shows the frame first, so the preview appears even if building the upload fails below.
        super.onResourceReady(resource, transition);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            resource.compress(Bitmap.CompressFormat.JPEG, 100, out);
            PostUploadDO postUpload = new PostUploadDO();
            postUpload.trimmedVideoPath = data.getStringExtra("trimmedVideoPath");
            // Base64.DEFAULT breaks the output into lines of 76 characters.
            postUpload.encodeUrl = Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
            postUpload.extension = "jpg";
            // A missing caption extra becomes an empty string, and postId is set empty.
            postUpload.caption = data.getStringExtra("caption") == null ? "" : data.getStringExtra("caption");
            postUpload.postId = "";
            AppUtils.showViews(fragment.uploadingLayout);
            // Order matters: the panel is made visible and prepared before the upload starts.
            fragment.prepareUploadUi();
            fragment.startUpload(postUpload);
        } catch (Exception e) {
            // A failure here, such as a null data Intent, is only logged; nothing reports it to
            // the user.
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
