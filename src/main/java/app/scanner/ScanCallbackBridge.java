package app.scanner;

import w.f.a.a.o;
import w.r.d.q_2;

public class ScanCallbackBridge implements o {
    public final ScannerFragment fragment;

    public ScanCallbackBridge(ScannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(q_2 message) {
        // Hands the message to the UI thread, where ScanResultRunnable uses the activity and shows
        // a dialog.
        fragment.getActivity().runOnUiThread(new ScanResultRunnable(this, message));
    }
}
