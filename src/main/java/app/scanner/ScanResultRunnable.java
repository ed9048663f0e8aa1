package app.scanner;

import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import app.util.AppUtils;
import com.google.zxing.Result;

public class ScanResultRunnable implements Runnable {
    public final ScanCallbackBridge parent;
    public final Result message;

    public ScanResultRunnable(ScanCallbackBridge parent, Result message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        // Trims whitespace from message.getText() before passing it to checkin, then shows the wait
        // indicator.
        new FitnessCenterApi(parent.fragment.getActivity()).checkin(
                message.getText().trim());
        AppUtils.showPleaseWait(parent.fragment.getActivity());
    }
}
