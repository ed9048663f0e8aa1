/*
 * Binds each BatchList to a card in the horizontal list shown by SlotSheetFragment, with an image,
 * a bold name plus gender note, times, booking status or remaining seats, and optionally the days
 * and the service. The fragment creates the adapter with its own reference, the static batch list
 * and the screen width. Each card and its join label get the row position as a tag.
 * SlotJoinClickListener and SlotJoinTapListener read that tag back to index the same batches list,
 * ask for confirmation, and then report the chosen batch id through the fragment.
 */
package app.fitnesscenter.batchslots;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;
import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;
import app.util.Logger;

public class SlotAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<BatchList> batches;
    /**
     * Screen width in pixels as passed by SlotSheetFragment; each card's width is derived from it
     * when there is more than one batch.
     */
    public int itemWidth;
    /**
     * Owning sheet; the join and confirm listeners reach its listener and call dismiss on it
     * through this field.
     */
    public final SlotSheetFragment fragment;

    /**
     * When false, the days and service labels are hidden on every row.
     */
    public boolean showDetails;

    /**
     * The list is kept by reference, so the listeners index the same list the rows were bound
     * from; it must be non-null, since getItemCount reads its size.
     */
    public SlotAdapter(SlotSheetFragment fragment, Context context, List batches, boolean showDetails, int screenWidth) {
        this.fragment = fragment;
        this.context = context;
        this.batches = batches;
        this.showDetails = showDetails;
        this.itemWidth = screenWidth;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_batch_slots_raw, parent, false);
        return new SlotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SlotViewHolder rowHolder = (SlotViewHolder) holder;
        // Any exception while binding, such as capacity text that is not a number, is logged by
        // the catch below. Every step after the failing one is skipped for that row, including the
        // click listeners.
        try {
            BatchList item = batches.get(position);
            // The card is the screen width minus 15 percent, with integer division first: for 1080
            // px, 1080 / 100 = 10, times 15 = 150, giving 930 px.
            int widthInPX = (itemWidth - itemWidth / 100 * 15);
            // With a single batch the card keeps the layout's own params; with more, each card
            // gets the reduced width, full height and a 16 px margin on every side.
            if (batches.size() > 1) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(widthInPX, FrameLayout.LayoutParams.MATCH_PARENT);
                int margin = 16;
                params.setMargins(margin, margin, margin, margin);
                rowHolder.container.setLayoutParams(params);
            }



            // Holds the name and the gender note so they can be styled separately in one TextView;
            // the label is hidden if nothing was appended.
            SpannableStringBuilder builder = new SpannableStringBuilder();

            //set if valid and not null
            if (item.getBatchImage() != null && !item.getBatchImage().equalsIgnoreCase("") &&
                    !item.getBatchImage().equalsIgnoreCase("https://www.studio-media.example/static/")) {
                // The image shows only for a non-empty value that also differs from the fixed URL
                // compared above; otherwise it is hidden so a recycled row drops its old picture.
                AppUtils.showViews(rowHolder.batchImage);
                AppUtils.loadImage(context, rowHolder.batchImage, item.getBatchImage());
            } else
                AppUtils.hideViews(rowHolder.batchImage);

            //set name if not null
            if (item.getBatchName() != null && !item.getBatchName().equalsIgnoreCase("")) {
                builder.append(item.getBatchName());
                // apply bold style to batch name
                builder.setSpan(new StyleSpan(Typeface.BOLD), builder.length() - item.getBatchName().length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            //set batch gender type
            if (item.getGenderType() != null && !item.getGenderType().equalsIgnoreCase("") && !AppApplication.packageName.equals("com.example.trainerapp")) {
                // Gender values other than unisex, men or women leave type empty, so nothing
                // visible is added; the whole block is skipped when AppApplication.packageName
                // equals the checked name.
                String type = "";
                if (item.getGenderType().equalsIgnoreCase("unisex"))
                    type = " (Unisex)";
                else if (item.getGenderType().equalsIgnoreCase("men"))
                    type = " (Only for Men)";
                else if (item.getGenderType().equalsIgnoreCase("women"))
                    type = " (Only for Women)";
                builder.append(type);
                // apply regular style to gender type
                builder.setSpan(new StyleSpan(Typeface.NORMAL), builder.length() - type.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (builder.length() > 0) {
                AppUtils.showViews(rowHolder.nameLabel);
                rowHolder.nameLabel.setText(builder);
            } else
                AppUtils.hideViews(rowHolder.nameLabel);

            //set timings if not null
            if (item.getStartTime() != null && !item.getStartTime().equalsIgnoreCase("") &&
                    item.getEndTime() != null && !item.getEndTime().equalsIgnoreCase("")) {
                // Both times give "Time : start to end"; with only one present that one is shown
                // alone, and with neither the label is hidden.
                AppUtils.showViews(rowHolder.timeLabel);
                rowHolder.timeLabel.setText("Time : " + item.getStartTime() + " to " + item.getEndTime());
            } else if (item.getStartTime() != null && !item.getStartTime().equalsIgnoreCase("")) {
                AppUtils.showViews(rowHolder.timeLabel);
                rowHolder.timeLabel.setText("Time : " + item.getStartTime());
            } else if (item.getEndTime() != null && !item.getEndTime().equalsIgnoreCase("")) {
                AppUtils.showViews(rowHolder.timeLabel);
                rowHolder.timeLabel.setText("Time : " + item.getEndTime());
            } else AppUtils.hideViews(rowHolder.timeLabel);

            //set number of slots if batch is not booked
            if (item.getBatchBooked() != null && item.getBatchBooked().equalsIgnoreCase("1")) {
                // A booked value of "1" takes precedence over a full value of "1"; both cases hide
                // the join label and show a status message in its own colour.
                AppUtils.hideViews(rowHolder.joinLabel);
                AppUtils.showViews(rowHolder.slotsLabel);
                rowHolder.slotsLabel.setText("You have already joined this batch/slot");
                rowHolder.slotsLabel.setTextColor(Color.parseColor("#42A5F5"));
            }
            //else set batchFull if not null
            else if (item.getBatchFull() != null && item.getBatchFull().equalsIgnoreCase("1")) {
                AppUtils.hideViews(rowHolder.joinLabel);
                AppUtils.showViews(rowHolder.slotsLabel);
                rowHolder.slotsLabel.setText("This batch/slot is full");
                rowHolder.slotsLabel.setTextColor(Color.parseColor("#e53935"));
            } else {
                //else set number of slots
                int remainingSlots = Integer.parseInt(item.getCapacity()) - Integer.parseInt(item.getTotalEnrolled());
                //if slots not available
                if (remainingSlots <= 0) {
                    // Remaining seats are capacity minus enrolled, both parsed from strings:
                    // capacity "20" and enrolled "18" give "2 slots remaining" with the join label
                    // shown, and 0 or less hides both labels. Right after this block, the slots
                    // label is hidden again whenever packageName equals the checked name.
                    AppUtils.hideViews(rowHolder.slotsLabel, rowHolder.joinLabel);
                } else {
                    AppUtils.showViews(rowHolder.slotsLabel, rowHolder.joinLabel);
                    rowHolder.slotsLabel.setText(String.valueOf(remainingSlots) + " slots remaining");
                    rowHolder.slotsLabel.setTextColor(Color.parseColor("#000000"));
                }
            }

            //hide remaining slots for this app variant
            if (AppApplication.packageName.equals("com.example.trainerapp"))
                AppUtils.hideViews(rowHolder.slotsLabel);

            //set if details must be shown
            if (showDetails) {
                //show days if not null
                if (item.getDaysSelected() != null && !item.getDaysSelected().equalsIgnoreCase("")) {
                    AppUtils.showViews(rowHolder.daysLabel);
                    String days = item.getDaysSelected();
                    // Only these three exact comma-joined lists (case ignored) are shortened; any
                    // other selection, e.g. "Monday,Wednesday", is shown as stored.
                    if (days.equalsIgnoreCase("Monday,Tuesday,Wednesday,Thursday,Friday,Saturday,Sunday"))
                        days = "Monday to Sunday";
                    if (days.equalsIgnoreCase("Monday,Tuesday,Wednesday,Thursday,Friday,Saturday"))
                        days = "Monday to Saturday";
                    if (days.equalsIgnoreCase("Monday,Tuesday,Wednesday,Thursday,Friday,Sunday"))
                        days = "Monday to Friday and Sunday";
                    rowHolder.daysLabel.setText("Days: " + days);
                } else AppUtils.hideViews(rowHolder.daysLabel);

                //show service name if not null
                if (item.getServiceName() != null && !item.getServiceName().equalsIgnoreCase("")) {
                    AppUtils.showViews(rowHolder.serviceLabel);
                    rowHolder.serviceLabel.setText(item.getServiceName());
                } else AppUtils.hideViews(rowHolder.serviceLabel);
            } else AppUtils.hideViews(rowHolder.daysLabel, rowHolder.serviceLabel);

            // The position is stored as the tag so the listener classes can look up the batch;
            // fresh listeners are attached on every bind.
            rowHolder.container.setTag(position);
            rowHolder.container.setOnClickListener(new SlotJoinClickListener(this));

            // The join label starts the same confirmation flow as tapping the card, via
            // SlotJoinTapListener.
            rowHolder.joinLabel.setTag(position);
            rowHolder.joinLabel.setOnClickListener(new SlotJoinTapListener(this));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list handed in by the fragment, which must be non-null by the time
        // RecyclerView asks.
        return batches.size();
    }

    /**
     * Inner rather than static so the constructor can use the adapter's context to set typefaces
     * once per inflated view instead of on every bind.
     */
    public class SlotViewHolder extends RecyclerView.ViewHolder {

        public CardView container;
        public TextView nameLabel, joinLabel, timeLabel, daysLabel, serviceLabel, slotsLabel;
        public ImageView batchImage;

        public SlotViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused across binds.
            container = itemView.findViewById(R.id.container);
            batchImage = itemView.findViewById(R.id.imgBatch);
            joinLabel = itemView.findViewById(R.id.lblJoinBatch);
            nameLabel = itemView.findViewById(R.id.lblBatchName);
            timeLabel = itemView.findViewById(R.id.lblBatchTime);
            daysLabel = itemView.findViewById(R.id.lblBatchDays);
            serviceLabel = itemView.findViewById(R.id.lblService);
            slotsLabel = itemView.findViewById(R.id.lblRemainingSlot);

            //set typefaces
            AppUtils.applySemiboldTypeface(context, nameLabel);
            AppUtils.applyRegularTypeface(context, timeLabel, slotsLabel);
        }
    }
}
