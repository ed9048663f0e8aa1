/*
 * Opens a booking confirmation for an unbooked slot and shows an error toast for any other slot.
 */
package app.appointments.ui;

import android.view.View;

import com.zaldeto.arccustomerapp.model.home.appointmentbooking.AppointmentSlotsDO;

import app.util.AppUtils;
import app.util2.CalorieCalculator;

public class SlotClickListener implements View.OnClickListener {

    public final SlotAdapter slotAdapter;

    public SlotClickListener(SlotAdapter slotAdapter){
        this.slotAdapter = slotAdapter;
    }

    @Override
    public void onClick(View view) {
        int pos = (int) view.getTag();
        AppointmentSlotsDO.SlotsDO slot = slotAdapter.slots.get(pos);


        // Only an isBooked of "0", in any case, is bookable; null and every other value are
        // treated as booked, so a row shown without the booked marker can still be refused here.
        if (slot.getIsBooked() != null && slot.getIsBooked().equalsIgnoreCase("0")) {
            String startTime = slot.getSlotStartTime();
            // The yes/no answer goes to SlotConfirmClickListener, which receives this listener and
            // the tapped slot.
            AppUtils.showConfirmDialog(slotAdapter.fragment.getContext(),  CalorieCalculator.concat("Are you sure you want to book your slot at ", startTime, "?"), "Alert", "Yes", "No", new SlotConfirmClickListener(this, slot));
        } else {
            AppUtils.showErrorToast(slotAdapter.context, "This slot is already booked");
        }
    }
}
