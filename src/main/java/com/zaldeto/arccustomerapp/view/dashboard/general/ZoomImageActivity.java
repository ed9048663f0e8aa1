/*
 * Displays a single image full screen, with a back button that closes the screen.
 */
package com.zaldeto.arccustomerapp.view.dashboard.general;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.hnw.dancity.R;

import app.util.AppUtils;

/**
 * Shows one image full screen (extra "url"); with the "bodyFat" extra it shows the body fat
 * reference picture instead.
 */
public class ZoomImageActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView zoomImage;
    public ImageButton backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoom_image);

        zoomImage = (ImageView) findViewById(R.id.zoomImage);
        backButton = (ImageButton) findViewById(R.id.backBtn);
        backButton.setOnClickListener(this);

        String url = getIntent().getStringExtra("url");
        // The bodyFat flag wins over any url. A missing or empty url shows the placeholder instead
        // of starting a load.
        if (getIntent().getBooleanExtra("bodyFat", false)) {
            zoomImage.setImageResource(R.drawable.calculator_body_fat);
        } else if (url != null && !url.equals("")) {
            AppUtils.loadImage(this, zoomImage, url);
        } else {
            zoomImage.setImageResource(R.drawable.image_placeholder);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered, so any click here closes the screen.
        finish();
    }
}
