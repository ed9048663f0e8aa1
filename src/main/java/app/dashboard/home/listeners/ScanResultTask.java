package app.dashboard.home.listeners;

import com.zaldeto.arccustomerapp.view.dashboard.home.QRScanner$ScanCallback;

import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import app.util.AppUtils;
import w.r.d.q_2;

/**
 * Sends the scanned QR text as a check-in, then shows the wait indicator.
 */
public class ScanResultTask implements Runnable {
    
    public final q_2 scanResult;
    public final QRScanner$ScanCallback activity;
    
    @Override
    public void run() {
        FitnessCenterApi fitnessCenterApi = new FitnessCenterApi(activity.qrScanner);
        // Surrounding whitespace is trimmed from the scanned text before it is sent.
        fitnessCenterApi.checkin(scanResult.a.trim());
        AppUtils.showPleaseWait(activity.qrScanner);
    }
    
    public ScanResultTask(QRScanner$ScanCallback activity, q_2 qrResult) {
        this.activity = activity;
        this.scanResult = qrResult;
    }
}
