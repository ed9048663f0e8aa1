/*
 * Opens the camera to scan a QR code for a gym check-in, once TedPermission has checked the camera
 * permission through PermissionHandler. Codes decoded off the UI thread go to ScanCallback, which
 * passes them to ScanResultTask on the UI thread. The reply comes back over the EventBus,
 * registered between onStart and onStop, as a CheckinDO or an ErrorResponse. A CheckinDO stores
 * the check-in id in AppApplication, routes by its redirect link and closes the screen. An error
 * tagged for this class restarts the preview so the user can scan again.
 */
package com.zaldeto.arccustomerapp.view.dashboard.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;
import com.gun0912.tedpermission.TedPermission;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.CheckinDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Date;

import androidx.appcompat.app.AppCompatActivity;

import app.dashboard.home.listeners.PermissionHandler;
import app.dashboard.home.listeners.ScanResultTask;
import app.util.AppUtils;
import app.util.Logger;

/******************************** QR Scanner Screen ******************************/

/**
 * Scans the gym's QR code and sends it as a check-in (extra "from" names the opener). The reply
 * is handled as ScannerFragment does; the screen then closes, so the opener sees RESULT_CANCELED
 * unless a PERSONALIZE reply set 45.
 */
public class QRScanner extends AppCompatActivity {

    public RelativeLayout topLayout;
    /**
     * The CodeScanner controller bound to the layout's CodeScannerView; it is released in
     * onDestroy.
     */
    public CodeScanner scannerView;

    /**
     * Receives the decoded QR code off the UI thread and hands it to ScanResultTask there.
     */
    public static class ScanCallback implements DecodeCallback {
        public final QRScanner qrScanner;

        public ScanCallback(QRScanner qrScanner) {
            this.qrScanner = qrScanner;
        }

        @Override
        public void onDecoded(Result result) {
            // onDecoded runs off the UI thread, so the result is posted with runOnUiThread before
            // any view work.
            qrScanner.runOnUiThread(new ScanResultTask(this, result));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scanner);

        topLayout = (RelativeLayout) findViewById(R.id.topLayout);
        CodeScannerView codeScannerView = (CodeScannerView) findViewById(R.id.scanner_view);
        scannerView = new CodeScanner(this, codeScannerView);
        scannerView.setDecodeCallback(new ScanCallback(this));

        // The camera permission is checked here and the outcome goes to PermissionHandler. A
        // denial shows the Settings dialog configured below.
        TedPermission.with(this)
                .setPermissionListener(new PermissionHandler(this))
                .setDeniedTitle("Permission denied")
                .setDeniedMessage("If you reject this permission,you will be unable to use this service\n\nPlease turn on permissions in Settings")
                .setGotoSettingButtonText("Go To Settings")
                .setPermissions("android.permission.CAMERA")
                .check();
    }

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

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.dismissProgressDialog(this);
        // A failure while releasing the camera is logged instead of breaking onDestroy.
        try {
            scannerView.releaseResources();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(CheckinDO checkInDo) {
        AppUtils.dismissProgressDialog(this);

        // The check-in id is stored app-wide before routing, whatever the redirect link is.
        AppApplication.checkInId = checkInDo.getCheckedInId();
        Intent intent;
        // The link is matched without case by upper-casing it. Any value not listed falls to the
        // default, which opens the blog URL in ArcWebViewActivity.
        switch (checkInDo.getRedirectLink().toUpperCase()) {
            case "CHECKIN":
                // Only CHECKIN marks the user as checked in and records the current time.
                AppApplication.isCheckedIn = true;
                AppApplication.checkInTime = new Date();
                break;
            case "PERSONALIZE":
                // The result code and empty intent reach the opener when finish below closes this
                // screen.
                setResult(45, new Intent());
                break;
            case "SUBSCRIPTION":
                startActivity(new Intent(this, UserSubscriptionsActivity.class));
                break;
            case "EXERCISES":
                intent = new Intent(this, ExercisesActivity.class);
                intent.putExtra("bodyPartId", checkInDo.getScanBodyPartId());
                intent.putExtra("title", checkInDo.getTodaysBodyPartWorkout());
                intent.putExtra("makeSilentCall", false);
                intent.putExtra("checkInID", checkInDo.getCheckedInId());
                startActivity(intent);
                break;
            case "SINGLE_EXERCISE":
                intent = new Intent(this, WorkoutDetailsActivity.class);
                intent.putExtra("excerciseId", checkInDo.getScanBodyPartId());
                startActivity(intent);
                break;
            default:
                intent = new Intent(this, ArcWebViewActivity.class);
                intent.putExtra("url", checkInDo.getBlogWebURL());
                startActivity(intent);
                break;
        }
        // finish runs after the switch, so the scanner does not stay open behind the screen it
        // started.
        finish();
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        if (QRScanner.class.getName().equals(errorResponse.getClassName())) {
            AppUtils.dismissProgressDialog(this);
            AppUtils.showSnackbar(topLayout, "Something went wrong!. Try again.", 0);
            // The preview is restarted after the snackbar so a new scan can be tried without
            // leaving the screen.
            scannerView.startPreview();
        }
    }
}
