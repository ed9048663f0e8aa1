/*
 * Handles actions from the home screen's class list. Cancelling an attended class goes through
 * ClassesBO with the fragment as its listener, and marking attendance is passed straight to the
 * fragment. Confirming a class first records the pending class on the fragment and then sends a
 * subscription through FitnessCenterApi. Info dialogs are ignored.
 */
package app.dashboard.home.listeners;

import java.util.Date;

import app.classes.adapter.ClassListAdapter;
import app.classes.callbacks.ClassesBO;
import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import app.util.AppUtils;
import app.util.Logger;

public class ClassClickListener implements ClassListAdapter.ClassListActions {
    
    public final HomeFragment fragment;
    
    @Override
    public void confirmCancelAttendance(String classId) {
        try {
            // The cancellation is sent for today's date, formatted yyyy-MM-dd.
            String date = AppUtils.formatDate(new Date(), "yyyy-MM-dd");
            AppUtils.showPleaseWait(fragment.getActivity());
            ClassesBO  bo = new ClassesBO(fragment.getActivity());
            // The listener is set before the call, so the fragment is in place when the request
            // starts.
            bo.listener = fragment;
            bo.cancelAttendedClass(classId, date);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
    
    @Override
    public void cancelAttendance(String classId) {
        // Forwards the class id to the fragment's markClassAttendance.
        fragment.markClassAttendance(classId);
    }
    
    @Override
    public void showConfirmDialog(String classId, String title, boolean chatAvailable) {
        // The attendance flag and class id are stored before the request, so they are set by the time
        // the response is handled.
        fragment.pendingAttendance = chatAvailable;
        fragment.pendingClassId = classId;
        AppUtils.showPleaseWait(fragment.getActivity());
        try {
            String date = AppUtils.formatDate(new Date(), "yyyy-MM-dd");
            FitnessCenterApi fitnessCenterApi = new FitnessCenterApi(fragment.getActivity());
            // Subscribes with the title, the class id, "FREE" and today's date; the other two
            // arguments are empty.
            fitnessCenterApi.addSubscription(title, "", "", classId, "FREE", date);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
    
    @Override
    public void showInfoDialog(String string, String string1, String string2) {
    }
    
    public ClassClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
