/*
 * Completes a slot booking once the confirmation dialog is answered.
 */
package app.appointments.ui;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.home.appointmentbooking.AppointmentSlotsDO;

public class SlotConfirmClickListener implements DialogInterface.OnClickListener {

    public final SlotClickListener parent;
    public final AppointmentSlotsDO.SlotsDO slot;

    public SlotConfirmClickListener(SlotClickListener parent, AppointmentSlotsDO.SlotsDO slot){
        this.parent = parent;
        this.slot = slot;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button acts. The slot is sent to the fragment's listener before
        // dismissing, which matters because onDetach clears that listener.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            parent.slotAdapter.fragment.listener.onSlotSelected(slot);
            parent.slotAdapter.fragment.dismiss();
        }
    }
}
