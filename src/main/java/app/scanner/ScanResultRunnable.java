package app.scanner;

import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import app.util.AppUtils;
import w.r.d.q_2;

public class ScanResultRunnable implements Runnable {
    public final ScanCallbackBridge parent;
    public final q_2 message;

    public ScanResultRunnable(ScanCallbackBridge parent, q_2 message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        // Trims whitespace from message.a before passing it to checkin, then shows the wait
        // indicator.
        new FitnessCenterApi(parent.fragment.getActivity()).checkin(
                message.a.trim());
        AppUtils.showPleaseWait(parent.fragment.getActivity());
    }
}
