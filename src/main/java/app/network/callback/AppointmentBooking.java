package app.network.callback;

import android.content.Context;

import com.zaldeto.arccustomerapp.model.home.appointmentbooking.AppointmentSlotsDO;
import com.zaldeto.arccustomerapp.model.home.appointmentbooking.AppointmentsListDO;
import com.zaldeto.arccustomerapp.viewModel.home.interfaces.BookAppointmentInterface;

import app.network.RetrofitProvider;

/**
 * Holds the listener that the appointment callbacks report to; the API proxy is shared by all
 * instances.
 */
public class AppointmentBooking {

    public static BookAppointmentInterface api = RetrofitProvider.getRetrofit().create(BookAppointmentInterface.class);;


    public AppointmentBookingListener listener;

    /**
     * The tag computed here is a local and is thrown away.
     */
    public AppointmentBooking(Context context) {
        String tag = context.getClass().getName();
    }

    /**
     * errorCode gets the same fixed string for every failure from the callbacks shown.
     */
    public interface AppointmentBookingListener {

        void setLoading(boolean b);
        void onAppointmentsLoaded(AppointmentsListDO aldo);
        void onSlotsLoaded(AppointmentSlotsDO asdo);
        void onError(String errorCode);
    }

}
