/*
 * Handles the delete icon on an appointment row, passing that appointment's record id and purpose
 * to the adapter's listener.
 */
package app.appointments.ui;

import android.view.View;

import com.zaldeto.arccustomerapp.model.home.appointmentbooking.AppointmentsListDO;

public class AppointmentItemClickListener implements View.OnClickListener {

    public final AppointmentAdapter adapter;
    public AppointmentItemClickListener(AppointmentAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            // The tag is the Integer position set in onBindViewHolder, and unboxing throws if no
            // tag was set; with no listener the tap does nothing.
            int position = (int) view.getTag();
            AppointmentsListDO.Appointment appointment = adapter.appointments.get(position);
            adapter.listener.onAppointmentSelected(appointment.getRecordId(), appointment.getAppointmentPurpose());
        }
    }


}
