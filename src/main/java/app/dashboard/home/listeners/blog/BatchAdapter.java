/*
 * Binds a list of BatchList records into card rows of a RecyclerView, showing or hiding each
 * field's label and value depending on whether the record carries that value. onCreateViewHolder
 * inflates a row, and its BatchViewHolder looks up the views and applies typefaces;
 * onBindViewHolder then fills one row per position from the shared batches list. Each row's delete
 * icon is tagged with its position and given a BatchLeaveClickListener. That listener reads the
 * tag back to fetch the batch from this adapter and asks for confirmation. On Yes,
 * BatchDeleteClickListener passes the batch id to this adapter's listener.
 */
package app.dashboard.home.listeners.blog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.Logger;
import app.util.ViewActionListener;

import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;
import com.hnw.dancity.R;

import java.util.List;

/**
 * Adapter class for displaying a list of available batches in a RecyclerView.
 * Binds batch data including name, time, service, trainer, room, and image information.
 * Also supports showing delete icons based on the batch's deletion permission.
 */
public class BatchAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, load images and apply typefaces, and read by BatchLeaveClickListener
     * to show its confirmation dialog.
     */
    public Context context;
    /**
     * Backs getItemCount and binding. BatchLeaveClickListener indexes it with the position tag
     * stored on the delete icon, so it must be non-null and keep the order the rows were bound
     * with.
     */
    public List<BatchList> batches;
    /**
     * Not used while binding; BatchDeleteClickListener reaches it through its owner chain and
     * calls onItemActionText with the batch id once the user confirms.
     */
    public ViewActionListener listener;
    /**
     * Width in pixels from which each card's width is derived when the list holds more than one
     * batch.
     */
    public int screenWidth;
    /**
     * Constructor to initialize the adapter with context, list of batches,
     * listener, and screen width.
     *
     * @param context       the current context
     * @param batches       the list of available batches
     * @param listener      listener for item interaction in the parent fragment
     * @param screenWidth   width of the device screen
     */
    public BatchAdapter(Context context, List<BatchList> batches, ViewActionListener listener, int screenWidth) {
        this.context = context;
        this.batches = batches;
        this.listener = listener;
        this.screenWidth = screenWidth;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row to its parent itself, while
        // passing the parent still lets the layout's own layout params resolve.
        View view = mInflater.inflate(R.layout.layout_book_batch_slots_raw,viewGroup,false);
        return new BatchViewHolder(view);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        // The cast holds because onCreateViewHolder only ever creates BatchViewHolder.
        BatchViewHolder myViewHolder = (BatchViewHolder) viewHolder;
        // Any exception while binding is logged in the catch below, and the fields after the
        // failing step are left as the recycled row had them.
        try{
            BatchList batch = batches.get(position);

            // Calculate item width (85% of the screen width)
            int newWidth = screenWidth - (screenWidth/100 *15);

            // Adjust item width and margins if more than one batch exists
            if(batches.size()>1){
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(newWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
                // The margins are raw pixels, since setMargins takes pixels rather than dp.
                layoutParams.setMargins(16,16,16,16);
                myViewHolder.cardContainer.setLayoutParams(layoutParams);
            }
            // Show and set batch image if available
            if (batch.getBatchImage() != null && !batch.getBatchImage().equalsIgnoreCase("") && !batch.getBatchImage().equalsIgnoreCase("https://www.studio-media.example/static/")) {
                AppUtils.showViews(myViewHolder.batchImage);
                AppUtils.loadImage(context, myViewHolder.batchImage, batch.getBatchImage());
            }
            else{
                AppUtils.hideViews(myViewHolder.batchImage);
            }

            // Set batch name if available
            if (batch.getBatchName() != null && !batch.getBatchName().equalsIgnoreCase("")) {
                AppUtils.showViews(myViewHolder.batchName);
                myViewHolder.batchName.setText(batch.getBatchName());
            }
            else{
                AppUtils.hideViews(myViewHolder.batchName);
            }

            // Set time info depending on available fields
            if (batch.getStartTime() != null && !batch.getStartTime().equalsIgnoreCase("") && batch.getEndTime() != null && !batch.getEndTime().equalsIgnoreCase("")) {
                AppUtils.showViews(myViewHolder.timeLabel,myViewHolder.batchTime);
                myViewHolder.batchTime.setText(batch.getStartTime() + " to " + batch.getEndTime());
            }
            else if (batch.getStartTime() != null && !batch.getStartTime().equalsIgnoreCase("")) {
                AppUtils.showViews(myViewHolder.timeLabel,myViewHolder.batchTime);
                myViewHolder.batchTime.setText(batch.getStartTime());
            }
            else if (batch.getEndTime() != null && !batch.getEndTime().equalsIgnoreCase("")) {
                AppUtils.showViews(myViewHolder.timeLabel,myViewHolder.batchTime);
                myViewHolder.batchTime.setText(batch.getEndTime());
            }
            else{
                AppUtils.hideViews(myViewHolder.timeLabel,myViewHolder.batchTime);
            }

            // Show linked service if available
            if (batch.getServiceName() != null && !batch.getServiceName().equalsIgnoreCase("")) {
                // Only the service name text is shown; the label is hidden here and again after
                // the branch, so it stays hidden on every path.
                AppUtils.hideViews(myViewHolder.serviceLabel);
                AppUtils.showViews(myViewHolder.serviceName);
                myViewHolder.serviceName.setText(batch.getServiceName());
            }
            else{
                AppUtils.hideViews(myViewHolder.serviceName,myViewHolder.serviceLabel);
            }
            AppUtils.hideViews(myViewHolder.serviceLabel);
            // Format and display selected days
            if (batch.getDaysSelected() != null && !batch.getDaysSelected().equalsIgnoreCase("")) {
                AppUtils.showViews(myViewHolder.daysSelected);
                String days = batch.getDaysSelected();
                // Only these three exact comma-joined lists, compared ignoring case, are
                // shortened; any other value, such as "Monday,Wednesday", is shown unchanged.
                if (days.equalsIgnoreCase("Monday,Tuesday,Wednesday,Thursday,Friday,Saturday,Sunday")) {
                    days = "Monday to Sunday";
                }
                if (days.equalsIgnoreCase("Monday,Tuesday,Wednesday,Thursday,Friday,Saturday")) {
                    days = "Monday to Saturday";
                }
                if (days.equalsIgnoreCase("Monday,Tuesday,Wednesday,Thursday,Friday,Sunday")) {
                    days = "Monday to Friday and Sunday";
                }
                myViewHolder.daysSelected.setText(days);
            } else {
                AppUtils.hideViews(myViewHolder.daysLabel,myViewHolder.daysSelected);
            }

            // Format and display names of trainers conducting the batch
            if(batch.getConductedBy() != null && batch.getConductedBy().size() > 0){
                StringBuilder trainers = new StringBuilder();
                // Null or empty trainer names are skipped and the rest are joined with " , ", so
                // names A, empty and B give "A , B". If every name is skipped, label and value are
                // hidden as if no trainers were given.
                for(int i=0; i<batch.getConductedBy().size(); i++){
                    if(batch.getConductedBy().get(i).getTrainerName() != null && !batch.getConductedBy().get(i).getTrainerName().equalsIgnoreCase("")) {
                        trainers.append(trainers.length() > 0 ? " , " + batch.getConductedBy().get(i).getTrainerName() : batch.getConductedBy().get(i).getTrainerName());
                    }
                }
                if(trainers.length()>0){
                    AppUtils.showViews(myViewHolder.conductedLabel,myViewHolder.conductedBy);
                    myViewHolder.conductedBy.setText(trainers.toString());
                }
                else {
                    AppUtils.hideViews(myViewHolder.conductedLabel,myViewHolder.conductedBy);
                }
            }else{
                AppUtils.hideViews(myViewHolder.conductedLabel,myViewHolder.conductedBy);
            }

            // Display room name if available
            if (batch.getRoomName() != null && !batch.getRoomName().equalsIgnoreCase("") && !batch.getRoomName().equalsIgnoreCase("None")) {
                AppUtils.showViews(myViewHolder.roomLabel,myViewHolder.roomName);
                myViewHolder.roomName.setText(batch.getRoomName());
            }
            else{
                AppUtils.hideViews(myViewHolder.roomLabel,myViewHolder.roomName);
            }
            // Show or hide the delete icon based on user's permission
            if(batch.getCanDelete() != null && batch.getCanDelete().equalsIgnoreCase("1")){
                AppUtils.showViews(myViewHolder.deleteIcon);
            }
            else{
                AppUtils.hideViews(myViewHolder.deleteIcon);
            }
            // Tag and listener are set even when the icon is hidden. BatchLeaveClickListener casts
            // this tag back to Integer to look the batch up in batches, so it must stay an Integer
            // position.
            myViewHolder.deleteIcon.setTag(position);
            myViewHolder.deleteIcon.setOnClickListener(new BatchLeaveClickListener(this,batch));
        }
        catch (Exception e){
            // Only the message is logged, so a row that failed part-way shows just the values
            // bound before the failure.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // batches must not be null. The count follows the list directly, so changes to it need the
        // matching RecyclerView notify call on this adapter.
        return batches.size();
    }

    /**
     * ViewHolder class for holding all UI components in each batch item.
     * This class also initializes the views and applies typefaces.
     */
    public class BatchViewHolder extends RecyclerView.ViewHolder{
        public CardView cardContainer;
        public ImageView batchImage,deleteIcon;
        public TextView batchName;
        public TextView timeLabel;
        public TextView batchTime;
        public TextView serviceLabel;
        public TextView serviceName;
        public TextView daysLabel;
        public TextView daysSelected;
        public TextView conductedLabel;
        public TextView conductedBy;
        public TextView roomLabel;
        public TextView roomName;
        /**
         * Runs once per inflated row, so view lookups and typefaces are not repeated on each
         * rebind; it reads context from the enclosing adapter instance.
         */
        public BatchViewHolder(View itemView){
            super(itemView);
            cardContainer = itemView.findViewById(sdk.chat.ui.R.id.container);
            batchImage = itemView.findViewById(R.id.imgBatch);
            batchName = itemView.findViewById(R.id.lblBatchName);
            timeLabel = itemView.findViewById(R.id.lblTime);
            batchTime = itemView.findViewById(R.id.lblBatchTime);
            serviceLabel = itemView.findViewById(R.id.lblService);
            serviceName = itemView.findViewById(R.id.lblServiceName);
            daysLabel = itemView.findViewById(R.id.lblDays);
            daysSelected = itemView.findViewById(R.id.lblDaysSelected);
            conductedLabel = itemView.findViewById(R.id.lblConducted);
            conductedBy = itemView.findViewById(R.id.lblConductedBy);
            roomLabel = itemView.findViewById(R.id.lblRoom);
            roomName = itemView.findViewById(R.id.lblRoomName);
            deleteIcon = itemView.findViewById(R.id.imgDelete);

            // Only the value views get typefaces here; the label views keep the font from the
            // layout.
            AppUtils.applySemiboldTypeface(context,batchName);
            AppUtils.applyRegularTypeface(context,batchTime,daysSelected,conductedBy,roomName);
            AppUtils.applyLightTypeface(context,serviceName);
        }
    }
}
