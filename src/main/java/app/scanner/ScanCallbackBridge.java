/*
 * Forwards each decoded scan Result to the UI thread of the fragment's activity by posting a
 * ScanResultRunnable, which submits the check-in.
 */
package app.scanner;

import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;

public class ScanCallbackBridge implements DecodeCallback {
    public final ScannerFragment fragment;

    public ScanCallbackBridge(ScannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDecoded(Result message) {
        fragment.getActivity().runOnUiThread(new ScanResultRunnable(this, message));
    }
}
