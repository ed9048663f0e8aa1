/*
 * Binds a list of appointments to RecyclerView rows, colouring each row by its status and showing
 * optional comment and reschedule lines. Each bind tags the row's clickable views with the row
 * position and attaches EditAppointmentClickListener, ChangeAppointmentClickListener and
 * AppointmentItemClickListener, which read this adapter's public fields back to find the
 * appointment. Edit and change taps both go through onAppointmentTapped, which forwards to the
 * AppointmentActionListener only when the selected date string equals today's string. Delete taps
 * go straight to onAppointmentSelected. The list reference and selected date are fixed at
 * construction, and today is captured once when the adapter is created.
 */
package app.appointments.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.home.appointmentbooking.AppointmentsListDO;
import com.hnw.dancity.R;

import java.util.ArrayList;
import java.util.Date;

import app.util.AppUtils;
import app.util.Logger;
import app.util2.CalorieCalculator;

/**
 * Extends the raw RecyclerView.Adapter, so onBindViewHolder casts each holder to
 * AppointmentViewHolder; that cast holds because onCreateViewHolder only returns that type.
 */
public class AppointmentAdapter extends RecyclerView.Adapter {

    /**
     * Fields are public because the listener classes and onAppointmentTapped read context,
     * appointments, listener, selectedDate and today directly.
     */
    public Context context;
    public ArrayList<AppointmentsListDO.Appointment> appointments;
    public AppointmentActionListener listener;
    public String selectedDate;
    /**
     * Formatted once at construction in dd/MM/yyyy, the same pattern CalendarDateSelectedListener
     * stores for the selected date, so the string comparison in onAppointmentTapped can match; an
     * adapter kept past midnight still holds the earlier day.
     */
    public String today = AppUtils.formatDate(new Date(),"dd/MM/yyyy");

    public AppointmentAdapter(Context context, ArrayList<AppointmentsListDO.Appointment> appointments, AppointmentActionListener listener, String selectedDate) {
        this.context = context;
        this.appointments = appointments;
        this.listener = listener;
        this.selectedDate = selectedDate;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent, because RecyclerView attaches item
        // views itself.
        View view = CalorieCalculator.inflate(parent, R.layout.appointment_list_item, parent, false);
        return new AppointmentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // appointments must be non-null; the constructor keeps the caller's list reference rather
        // than copying it.
        return this.appointments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppointmentViewHolder viewHolder = (AppointmentViewHolder) holder;

        // Any exception while binding is caught and logged, which leaves the row with whatever was
        // set before the failing step, including values left from the item this holder showed
        // before.
        try {
            AppointmentsListDO.Appointment appointment = this.appointments.get(position);

            //initialise values
            viewHolder.titleText.setText(appointment.getAppointmentPurpose());
            String startTime = appointment.getAppointmentStartTime();
            String endTime = appointment.getAppointmentEndTime();
            viewHolder.timingText.setText(startTime+" - "+endTime);
            // An empty to-do task hides both the comment text and its label; holders are reused,
            // so the else branch has to show them again.
            if(appointment.getToDoTask().equals("")){
                AppUtils.hideViews(viewHolder.commentText,viewHolder.commentLabel);
            }
            else {
                AppUtils.showViews(viewHolder.commentText,viewHolder.commentLabel);
                viewHolder.commentText.setText(appointment.getToDoTask());
            }
            viewHolder.statusText.setText(appointment.getAppointmentStatus());
            // The background is reset on every bind and then cast to GradientDrawable, so both
            // background resources must inflate as shape drawables or the cast throws into the
            // catch.
            viewHolder.statusText.setBackgroundResource(R.drawable.rounded_corners);
            viewHolder.statusText.setPadding(20, 10, 20, 10);
            GradientDrawable statusDrawable = (GradientDrawable) viewHolder.statusText.getBackground();
            viewHolder.container.setBackgroundResource(R.drawable.rounded_border_white_background);
            GradientDrawable  containerDrawable = (GradientDrawable) viewHolder.container.getBackground();

            //change appointment
            AppUtils.showViews(viewHolder.changeText, viewHolder.editImage);


            // The status id is upper-cased, so "open" matches OPEN; each case applies one colour
            // to the side strip, the status fill and a 3-pixel container stroke.
            switch (appointment.getStatusId().toUpperCase()) {
                case "OPEN": {
                    viewHolder.colorView.setBackgroundColor(context.getResources().getColor(R.color.openColor));
                    statusDrawable.setColor(context.getResources().getColor(R.color.openColor));
                    containerDrawable.setStroke(3, context.getResources().getColor(R.color.openColor));
                    break;
                }
                case "CANCELLED": {
                    viewHolder.colorView.setBackgroundColor(context.getResources().getColor(R.color.closeColor));
                    AppUtils.hideViews(viewHolder.changeText, viewHolder.editImage);
                    statusDrawable.setColor(context.getResources().getColor(R.color.closeColor));
                    containerDrawable.setStroke(3, context.getResources().getColor(R.color.closeColor));
                    break;
                }
                // No-show uses the same colour as cancelled but keeps the edit controls visible.
                case "NO_SHOW": {
                    viewHolder.colorView.setBackgroundColor(context.getResources().getColor(R.color.closeColor));
                    statusDrawable.setColor(context.getResources().getColor(R.color.closeColor));
                    containerDrawable.setStroke(3, context.getResources().getColor(R.color.closeColor));
                    break;
                }
                case "RESCHEDULED": {
                    viewHolder.colorView.setBackgroundColor(context.getResources().getColor(R.color.appYellow));
                    AppUtils.hideViews(viewHolder.changeText, viewHolder.editImage);
                    statusDrawable.setColor(context.getResources().getColor(R.color.appYellow));
                    containerDrawable.setStroke(3, context.getResources().getColor(R.color.appYellow));
                    break;
                }
                case "ATTENDED": {
                    viewHolder.colorView.setBackgroundColor(context.getResources().getColor(R.color.trainerIdentify));
                    AppUtils.hideViews(viewHolder.changeText, viewHolder.editImage);
                    statusDrawable.setColor(context.getResources().getColor(R.color.trainerIdentify));
                    containerDrawable.setStroke(3, context.getResources().getColor(R.color.trainerIdentify));
                    break;
                }
                // Any other status id, including an empty one, falls back to gray and keeps the
                // edit controls visible.
                default: {
                    viewHolder.colorView.setBackgroundColor(context.getResources().getColor(sdk.chat.ui.R.color.gray));
                    statusDrawable.setColor(context.getResources().getColor(sdk.chat.ui.R.color.gray));
                    containerDrawable.setStroke(3, context.getResources().getColor(sdk.chat.ui.R.color.gray));
                }
            }

            // Position tags let the shared listener classes look up the appointment at click time;
            // each tag holds the position as of this bind.
            viewHolder.editImage.setTag(position);
            viewHolder.deleteImage.setTag(position);
            viewHolder.clientText.setTag(position);
            viewHolder.changeText.setTag(position);
            viewHolder.startVideoText.setTag(position);

            //editImage click listener
            viewHolder.editImage.setOnClickListener(new EditAppointmentClickListener(this));

            //changeText click listener
            viewHolder.changeText.setOnClickListener(new ChangeAppointmentClickListener(this));

            //delete click listener
            viewHolder.deleteImage.setOnClickListener(new AppointmentItemClickListener(this));


            // rescheduled from and to field
            if(appointment.getRescheduledFrom().equals("")){
                AppUtils.hideViews(viewHolder.rescheduledFromText);
            }
            else {
                // A non-empty value is shown with the "Rescheduled from: " prefix followed by the
                // raw string; each reschedule line is handled on its own, so a row can show
                // either, both or neither.
                AppUtils.showViews(viewHolder.rescheduledFromText);
                String text = "Rescheduled from: "+appointment.getRescheduledFrom();
                viewHolder.rescheduledFromText.setText(text);
            }

            if(appointment.getRescheduledTo().equals("")){
                AppUtils.hideViews(viewHolder.rescheduledToText);
            }
            else {
                AppUtils.showViews(viewHolder.rescheduledToText);
                String text = "Rescheduled to: "+appointment.getRescheduledTo();
                viewHolder.rescheduledToText.setText(text);
            }

            // Runs after the switch, so changeText ends hidden on every row that binds this far
            // whatever its status, and only editImage keeps the status-driven visibility.
            AppUtils.hideViews(viewHolder.changeText);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shared by the edit and change listeners. Forwards to onEditAppointment only when a listener
     * is set and selectedDate equals today ignoring case; in every other case, including a missing
     * listener, it shows a toast naming the appointment's date. selectedDate must be non-null or
     * the comparison throws.
     */
    public static void onAppointmentTapped(AppointmentAdapter adapter, int pos){

        AppointmentsListDO.Appointment appointment = adapter.appointments.get(pos);
        if(adapter.listener != null && adapter.selectedDate.equalsIgnoreCase(adapter.today)){
            adapter.listener.onEditAppointment(appointment);
        }
        else{
            AppUtils.showErrorToast(adapter.context, CalorieCalculator.newBuilder("You can change/modify this appointment only on ").append(appointment.getDate())
               .toString());
        }
    }

    /**
     * Implemented by the host: onEditAppointment receives the whole appointment,
     * onAppointmentSelected gets the record id and purpose from a delete-icon tap.
     */
    public interface AppointmentActionListener {
        void onEditAppointment(AppointmentsListDO.Appointment appointment);
        void onAppointmentSelected(String appointmentId, String purpose);
    }

    /**
     * Looks up each row view once when the holder is created, so binds only set content. The
     * container is resolved with an id from sdk.chat.ui.R, so the row layout must contain a view
     * with that id.
     */
    public class AppointmentViewHolder extends RecyclerView.ViewHolder {
        public TextView changeText, statusText, rescheduledFromText, rescheduledToText, commentText, commentLabel,
                timingText, clientText, clientLabel, titleText, startVideoText;
        public ImageView editImage, deleteImage;
        public LinearLayout mainContainer, container;
        public CardView card;
        public View colorView;

        public AppointmentViewHolder(View itemView) {
            super(itemView);

            this.mainContainer = itemView.findViewById(R.id.mainContainer);
            this.changeText = itemView.findViewById(R.id.txtChange);
            this.statusText = itemView.findViewById(R.id.txtStatus);
            this.rescheduledFromText = itemView.findViewById(R.id.txtRescheduledFrom);
            this.rescheduledToText = itemView.findViewById(R.id.txtRescheduledTo);
            this.commentText = itemView.findViewById(R.id.txtComment);
            this.commentLabel = itemView.findViewById(R.id.txtCommentL);
            this.clientText = itemView.findViewById(R.id.txtClient);
            this.clientLabel = itemView.findViewById(R.id.txtClientL);
            this.timingText = itemView.findViewById(R.id.txtTiming);
            this.deleteImage = itemView.findViewById(R.id.deleteAppointment);
            this.editImage = itemView.findViewById(R.id.editAppointment);
            this.titleText = itemView.findViewById(R.id.txtTitle);
            this.startVideoText = itemView.findViewById(R.id.txtStartVideo);
            this.card = itemView.findViewById(R.id.horizontal);
            this.colorView = itemView.findViewById(R.id.colorView);
            this.container = itemView.findViewById(sdk.chat.ui.R.id.container);

        }
    }
}
