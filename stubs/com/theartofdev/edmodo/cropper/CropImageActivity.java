// Stand-in for com.theartofdev.edmodo.cropper.CropImageActivity (Android-Image-Cropper 2.8): shows the picked image
// and a crop button (titled by the options); the button saves the crop as a JPEG in the cache folder and returns
// it (RESULT_OK, or 204 with the error); back cancels.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    private Uri source;
    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        CropImageOptions options = (CropImageOptions) getIntent().getSerializableExtra(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        if (options == null) {
            options = new CropImageOptions();
        }
        setTitle(TextUtils.isEmpty(options.activityTitle) ? "Crop" : options.activityTitle);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        cropImageView = new CropImageView(this);
        cropImageView.setGuidelines(options.guidelines);
        cropImageView.setFixedAspectRatio(options.fixAspectRatio);
        cropImageView.setAspectRatio(options.aspectRatioX, options.aspectRatioY);
        root.addView(cropImageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button crop = new Button(this);
        crop.setText(TextUtils.isEmpty(options.cropMenuCropButtonTitle) ? "Crop" : options.cropMenuCropButtonTitle);
        crop.setOnClickListener(v -> cropImage());
        // The crop action is a button below the image here, while the library puts it in the
        // action bar menu.
        root.addView(crop);
        setContentView(root);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            // The whole image is decoded at full size on the main thread here. The library loads
            // it in the background, sampled down to fit the view.
            cropImageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            setResultAndFinish(null, e);
        }
    }

    private void cropImage() {
        try {
            Bitmap cropped = cropImageView.getCroppedImage();
            if (cropped == null) {
                throw new IllegalStateException("No image to crop");
            }
            File out = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream os = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            setResultAndFinish(Uri.fromFile(out), null);
        } catch (Exception e) {
            setResultAndFinish(null, e);
        }
    }

    private void setResultAndFinish(Uri uri, Exception error) {
        Intent data = new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(source, uri, error));
        setResult(error == null ? RESULT_OK : CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
        finish();
    }
}
