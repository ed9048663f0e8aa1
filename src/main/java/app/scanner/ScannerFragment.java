/*
 * Runs the camera code scanner and reacts to check-in outcomes. A decoded code goes from
 * scannerController through ScanCallbackBridge to a ScanResultRunnable on the UI thread, which
 * sends the trimmed text to FitnessCenterApi.checkin and shows a wait dialog. The two event
 * handlers below receive CheckinDO and ErrorResponse and dismiss that dialog. scannerController is
 * created in onCreateView, restarted by ScannerClickListener and ScannerPermissionCallback, and
 * released in onDestroyView.
 */
package app.scanner;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.CheckinDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDetailsActivity;
import com.budiyev.android.codescanner.CodeScannerView;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.Subscribe;

import java.util.Date;

import app.util.AppUtils;
import app.util.Logger;
import com.budiyev.android.codescanner.CodeScanner;
import com.gun0912.tedpermission.TedPermission;

/**
 * Hosts the camera scanner. Check-in outcomes arrive through the two methods annotated @Subscribe, and
 * onStart and onStop pair the register(this) and unregister(this) calls on EventBus.getDefault().
 */
public class ScannerFragment extends Fragment {
    /**
     * Anchor for the snackbars shown by onErrorEvent and by ScannerPermissionCallback on denial.
     */
    public RelativeLayout topLayout;
    public CodeScannerView scannerView;
    /**
     * Host activity callback, set in onAttach and cleared in onDetach; only the CHECKIN redirect
     * calls it.
     */
    public OnScanListener listener;
    /**
     * Read by ScannerClickListener and ScannerPermissionCallback to start the preview; set in
     * onCreateView and released in onDestroyView.
     */
    public CodeScanner scannerController;

    public ScannerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_scanner, container, false);
        topLayout = view.findViewById(R.id.topLayout);
        scannerView = view.findViewById(R.id.scanner_view);

        // Same scanner_view id as scannerView, so both refer to one view.
        CodeScannerView parent = view.findViewById(R.id.scanner_view);

        scannerController = new CodeScanner(getActivity(), parent);
        // ScannerClickListener and the permission callback's granted path make this call
        // again.
        scannerController.startPreview();

        // Each decoded result goes to ScanCallbackBridge, which posts the check-in work to the UI
        // thread.
        scannerController.setDecodeCallback(new ScanCallbackBridge(this));

        parent.setOnClickListener(new ScannerClickListener(this));

        // Asks for the CAMERA permission, and ScannerPermissionCallback handles the answer. The
        // title, message and button text configure the denied prompt that points to Settings. Any
        // exception from building or checking is swallowed, so the view is still returned.
        try {
            TedPermission.Builder builder = TedPermission.with(getActivity());
            ScannerPermissionCallback callback = new ScannerPermissionCallback(this);
            builder.setPermissionListener(callback);
            builder.setDeniedTitle("Permission denied");
            builder.setDeniedMessage("If you reject this permission,you will be unable to use this service\n\nPlease turn on permissions in Settings");
            builder.setGotoSettingButtonText("Go To Settings");
            builder.setPermissions(new String[]{"android.permission.CAMERA"});
            builder.check();
        } catch (Exception e) {
            //Nothing to do
        }
        return view;
    }

    @Subscribe
    public void onSuccessEvent(CheckinDO checkInDo) {
        // Closes the wait dialog that ScanResultRunnable opened.
        AppUtils.dismissProgressDialog(getActivity());

        // Stored for every redirect; the settings workout plan screen later passes this id on.
        AppApplication.checkInId = checkInDo.getCheckedInId();
        // Upper-casing makes the match case-insensitive, so a redirect of "exercises" still opens
        // ExercisesActivity. Any other value falls to the web view with getBlogWebURL.
        switch (checkInDo.getRedirectLink().toUpperCase()) {
            case "CHECKIN":
                // Marks the global check-in state and time before telling the host activity.
                AppApplication.isCheckedIn = true;
                AppApplication.checkInTime = new Date();

                listener.onCheckInRequested();
                break;
            case "PERSONALIZE":
                Intent intent = new Intent();
                // Sets result code 45 with an empty intent on the host activity; no screen is
                // started and the activity is not finished here.
                getActivity().setResult(45, intent);
                break;
            case "SUBSCRIPTION":
                startActivity(new Intent(getActivity(), UserSubscriptionsActivity.class));
                break;
            case "EXERCISES":
                intent = new Intent(getActivity(), ExercisesActivity.class);
                // The scanned body part id and today's workout title go to the exercise list,
                // together with makeSilentCall false and the check-in id.
                intent.putExtra("ids", checkInDo.getScanBodyPartId());
                intent.putExtra("title", checkInDo.getTodaysBodyPartWorkout());
                intent.putExtra("makeSilentCall", false);
                intent.putExtra("checkInID", checkInDo.getCheckedInId());
                startActivity(intent);
                break;
            case "SINGLE_EXERCISE":
                intent = new Intent(getActivity(), WorkoutDetailsActivity.class);
                intent.putExtra("excerciseId", checkInDo.getScanBodyPartId());
                startActivity(intent);
                break;
            default:
                intent = new Intent(getActivity(), ArcWebViewActivity.class);
                intent.putExtra("url", checkInDo.getBlogWebURL());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time when the host does not implement OnScanListener, so listener
        // is non-null while attached.
        if (context instanceof OnScanListener) {
            listener = (OnScanListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events posted while the fragment is
        // stopped do not reach these handlers.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Errors from scannerController.releaseResources() are logged, not rethrown, so view teardown still
            // completes.
            scannerController.releaseResources();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        //Hide progress dialog
        AppUtils.dismissProgressDialog(getActivity());

        AppUtils.showSnackbar(topLayout, "Something went wrong!. Try again.", 0);
    }

    /**
     * Implemented by the host activity; onCheckInRequested runs after a CHECKIN redirect has
     * updated the AppApplication check-in fields.
     */
    public interface OnScanListener {
        void onCheckInRequested();
    }
}
