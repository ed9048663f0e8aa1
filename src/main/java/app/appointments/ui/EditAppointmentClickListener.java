/*
 * Routes a tap on a row's edit icon to AppointmentAdapter.onAppointmentTapped, the same path the
 * change text uses.
 */
package app.appointments.ui;

import android.view.View;

public class EditAppointmentClickListener implements View.OnClickListener {

    public final AppointmentAdapter adapter;

    public EditAppointmentClickListener(AppointmentAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onClick(View view) {
        int pos = (int) view.getTag();
        AppointmentAdapter.onAppointmentTapped(this.adapter,pos);
    }
}
