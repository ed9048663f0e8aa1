/*
 * Sends appointment requests for the signed-in user and routes each reply to a callback that
 * reports back through this object's listener. Each request reads the user id from Preferences,
 * falling back to "0" when none is stored, and sends the shared API key and form content type.
 * List replies reach onAppointmentsLoaded, slot replies reach onSlotsLoaded, and the booking reply
 * drives setLoading. Failures reach onError.
 */
package app.network.callback;

import android.content.Context;

import com.zaldeto.arccustomerapp.model.home.appointmentbooking.AppointmentSlotsDO;
import com.zaldeto.arccustomerapp.model.home.appointmentbooking.AppointmentsListDO;
import com.zaldeto.arccustomerapp.viewModel.home.interfaces.BookAppointmentInterface;

import app.network.RetrofitProvider;
import app.util.Constants;
import app.util.Preferences;

public class AppointmentBooking {

    /**
     * Created once, when the class is first initialised, and shared by every instance. It uses
     * whatever Retrofit instance RetrofitProvider returns at that moment.
     */
    public static BookAppointmentInterface api = RetrofitProvider.getRetrofit().create(BookAppointmentInterface.class);;


    /**
     * The callbacks read this field when a reply arrives, so setListener must be called before
     * that. With a null listener, those callbacks throw instead of reporting.
     */
    public AppointmentBookingListener listener;

    public AppointmentBooking(Context context) {
        String tag = context.getClass().getName();
    }

    public void setListener(AppointmentBookingListener listener) {
        this.listener = listener;
    }

    public void loadAppointmentDates() {
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        api.appointmentList(Constants.appApiKey, Constants.formContentType, userId).enqueue(new AppointmentsListCallback(this));
    }

    public void loadAppointmentSlots(String virtual_id, String date) {
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        api.appointmentSlots(Constants.appApiKey, Constants.formContentType, userId, virtual_id, date).enqueue(new AppointmentSlotsCallback(this));
    }

    public void doAppointmentBooking(String slot_id, String purpose_id, String to_do_task, String date, String start_time, String end_time,
                                     String status, String notify_client, String record_id, String virtual_id) {
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        api.bookAppointment(Constants.appApiKey, Constants.formContentType, userId, slot_id, purpose_id, to_do_task, date, start_time, end_time,
                status, notify_client, record_id, virtual_id).enqueue(new LoadingStateCallback(this));
    }

    public interface AppointmentBookingListener {

        void setLoading(boolean b);
        void onAppointmentsLoaded(AppointmentsListDO aldo);
        void onSlotsLoaded(AppointmentSlotsDO asdo);
        void onError(String errorCode);
    }

}
