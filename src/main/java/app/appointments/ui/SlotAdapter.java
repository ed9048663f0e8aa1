/*
 * Lists appointment slots for SlotSelectFragment, one text row per slot showing its time range and
 * a booked marker. Each row's text is tagged with its position and given a SlotClickListener,
 * which reads slots, context and fragment back from this adapter to confirm a booking.
 */
package app.appointments.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.home.appointmentbooking.AppointmentSlotsDO;
import com.hnw.dancity.R;

import java.util.List;

import app.util.Logger;

public class SlotAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<AppointmentSlotsDO.SlotsDO> slots;
    public final SlotSelectFragment fragment;

    /**
     * The raw List is assigned to the typed field unchecked; its elements must be SlotsDO, or
     * reading one throws a ClassCastException.
     */
    public SlotAdapter(SlotSelectFragment fragment, Context context, List slots) {
        this.fragment = fragment;
        this.context = context;
        this.slots = slots;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.appointment_slot_select_item, parent, false);

        return new SlotViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // slots must be non-null; SlotSelectFragment passes its static list, so that list has to
        // be set before the fragment builds its view.
        return slots.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SlotViewHolder viewHolder = (SlotViewHolder) holder;

        try {
            AppointmentSlotsDO.SlotsDO slot = slots.get(position);

            String booked = "";
            // Only an isBooked of exactly "1" adds the marker; null or any other value shows the
            // plain range. For example, start "10:00", end "10:30" and isBooked "1" give "10:00 to
            // 10:30 (Booked)".
            if (slot.getIsBooked() != null && slot.getIsBooked().equals("1")) {
                booked = " (Booked)";
            }

            String startTime = slot.getSlotStartTime();
            String endTime = slot.getSlotEndTime();
            String sb = startTime +
                    " to " +
                    endTime +
                    booked;

            viewHolder.slotText.setText(sb);
            // The tag carries the position to SlotClickListener; a new listener is attached on
            // each bind.
            viewHolder.slotText.setTag(position);
            viewHolder.slotText.setOnClickListener(new SlotClickListener(this));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public class SlotViewHolder extends RecyclerView.ViewHolder {
        public TextView slotText;

        public SlotViewHolder(View itemView) {
            super(itemView);
            this.slotText = itemView.findViewById(R.id.txtTitle);
        }
    }
}
