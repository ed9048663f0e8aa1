/*
 * Checks the user in with the text read from a QR code. The trimmed text goes to
 * FitnessCenterApi.checkin with the scanner activity as context, and a wait dialog is shown.
 */
package app.dashboard.home.listeners;

import com.zaldeto.arccustomerapp.view.dashboard.home.QRScanner;

import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import app.util.AppUtils;
import com.google.zxing.Result;

public class ScanResultTask implements Runnable {
    
    public final Result scanResult;
    public final QRScanner.ScanCallback activity;
    
    @Override
    public void run() {
        FitnessCenterApi fitnessCenterApi = new FitnessCenterApi(activity.qrScanner);
        // Trimming drops whitespace around the scanned text before it is sent.
        fitnessCenterApi.checkin(scanResult.getText().trim());
        AppUtils.showPleaseWait(activity.qrScanner);
    }
    
    public ScanResultTask(QRScanner.ScanCallback activity, Result qrResult) {
        this.activity = activity;
        this.scanResult = qrResult;
    }
}
