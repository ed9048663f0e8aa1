/*
 * Sends a tap on a row's change text to AppointmentAdapter.onAppointmentTapped, using the position
 * tag set at bind time.
 */
package app.appointments.ui;

import android.view.View;

public class ChangeAppointmentClickListener implements View.OnClickListener {

    public final AppointmentAdapter adapter;

    public ChangeAppointmentClickListener(AppointmentAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int pos = (int) view.getTag();
        AppointmentAdapter.onAppointmentTapped(this.adapter,pos);
    }
}
