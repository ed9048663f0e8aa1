/*
 * RecyclerView adapter that turns each class in a shared list into a card showing the image, name,
 * time range, remaining slots, trainer strip, a Book Now, Booked, Cancelled or full badge, an info
 * icon and an attendance row. Binding is driven by the class's string flags ("1" or "0"). It also
 * writes the computed remaining-slot count back into the model, and later bind steps and the click
 * listeners read that count. Each tappable view gets the row position as its tag and a new
 * listener that holds this adapter. When tapped, the listener looks the class up again in classes
 * and calls back through actions, context or startDate.
 */
package app.classes.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.home.listeners.blog.LiveTrainerAdapter;
import app.util.Logger;
import app.util.AppUtils;

import com.zaldeto.arccustomerapp.model.classes.ClassList;
import com.hnw.dancity.R;

import java.util.List;

public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.ClassViewHolder> {

    /**
     * Used for inflation, resources and colours, and by the listeners for dialogs and for starting
     * the summary screen.
     */
    public Context context;
    /**
     * Backing list that is read by position both here and in every click listener; the positions
     * stored in view tags index into it.
     */
    public List<ClassList> classes;
    /**
     * Callbacks into the hosting screen. The confirm listeners call showConfirmDialog,
     * showInfoDialog and confirmCancelAttendance, and CancelAttendedClickListener calls
     * cancelAttendance.
     */
    public ClassListActions actions;
    /**
     * Passed unchanged to showInfoDialog and, as subscriptionStartDate, in the summary intent.
     */
    public String startDate;
    /**
     * Written by SubscriptionSummaryListener on each confirmed paid booking, replacing the
     * previous intent.
     */
    public Intent summaryIntent;
    /**
     * Zero means normal rows; a positive width switches multi-item lists to carousel card sizing
     * and limits names to a single line.
     */
    public int itemWidth = 0;

    public ClassListAdapter(Context context, List<ClassList> classes, ClassListActions actions, String startDate) {
        this.context = context;
        this.classes = classes;
        this.actions = actions;
        this.startDate = startDate;
    }

    /**
     * Carousel constructor; the four-argument one leaves itemWidth at 0.
     */
    public ClassListAdapter(Context context, List<ClassList> classes, ClassListActions actions, String startDate, int itemWidth) {
        this.context = context;
        this.classes = classes;
        this.actions = actions;
        this.startDate = startDate;
        this.itemWidth = itemWidth;
    }

    /**
     * Every id these methods receive comes from ClassList.getClassId, including the parameters
     * named comboId and attendId.
     */
    public interface ClassListActions {
        void showConfirmDialog(String comboId, String membershipPlanId, boolean showAttendAndWod);

        void showInfoDialog(String comboId, String subscriptionId, String classDate);

        void cancelAttendance(String attendId);

        void confirmCancelAttendance(String attendId);
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so the layout params apply, but without attaching the view, as
        // RecyclerView expects.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_class_list_raw, parent, false);
        return new ClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, int position) {
        // If any step throws (for example parseInt on a non-numeric count, or a background that is
        // not a GradientDrawable), the exception is logged and the remaining steps for this row,
        // including the listener setup at the end, are skipped.
        try {
            final ClassList classDetails = classes.get(position);

            // A list with a single class keeps the layout's own card size even when itemWidth is
            // set.
            if (classes.size() > 1) {
                if (itemWidth > 0) {
                    // carousel card: the given width less about 15 percent
                    int carouselCardWidthItem = itemWidth - itemWidth / 100 * 15;
                    // For itemWidth 1080, 1080 / 100 is 10 in integer division and times 15 is
                    // 150, so the card is 930 wide, with 16 px margins on each side.
                    FrameLayout.LayoutParams cardParams = new FrameLayout.LayoutParams(carouselCardWidthItem, ViewGroup.LayoutParams.WRAP_CONTENT);
                    cardParams.setMargins(16, 16, 16, 16);
                    holder.cardContainer.setLayoutParams(cardParams);
                }
            }

            // The attendance row is hidden at the start of every bind so that a recycled view does
            // not keep it; the flag checks further down show it again.
            AppUtils.hideViews(holder.attendClassLayout);

            // Null, an empty value or a value equal to the bare static base address all count as
            // no image.
            if (classDetails.getClassImage() != null &&
                    !classDetails.getClassImage().equalsIgnoreCase("") &&
                    !classDetails.getClassImage().equalsIgnoreCase("https://www.studio-portal.example/static/")) {
                AppUtils.showViews(holder.classImage);
                AppUtils.loadImageFlagged(context, holder.classImage, classDetails.getClassImage(), true);
            } else {
                AppUtils.hideViews(holder.classImage);
            }
            if (classDetails.getClassName() != null && !classDetails.getClassName().equalsIgnoreCase("")) {
                AppUtils.showViews(holder.classNameLabel);
                holder.classNameLabel.setText(classDetails.getClassName());
                if (itemWidth > 0) {
                    holder.classNameLabel.setMaxLines(1);
                }
            } else {
                AppUtils.hideViews(holder.classNameLabel);
            }

            // Shows "start to end" when both times exist, otherwise whichever single time exists,
            // otherwise hides the label.
            if (classDetails.getStartTime() != null && !classDetails.getStartTime().equalsIgnoreCase("") &&
                    classDetails.getEndTime() != null && !classDetails.getEndTime().equalsIgnoreCase("")) {
                AppUtils.showViews(holder.timeLabel);
                holder.timeLabel.setText(classDetails.getStartTime() + " to " + classDetails.getEndTime());
            } else if (classDetails.getStartTime() != null && !classDetails.getStartTime().equalsIgnoreCase("")) {
                AppUtils.showViews(holder.timeLabel);
                holder.timeLabel.setText(classDetails.getStartTime());
            } else if (classDetails.getEndTime() != null && !classDetails.getEndTime().equalsIgnoreCase("")) {
                AppUtils.showViews(holder.timeLabel);
                holder.timeLabel.setText(classDetails.getEndTime());
            } else {
                AppUtils.hideViews(holder.timeLabel);
            }


            // Both counts arrive as strings. With capacity 20 and enrolled 17 the label reads "3
            // slots remaining"; if enrolled is at or over capacity, remainingSlots stays 0 and the
            // label is hidden.
            if (classDetails.getTotalCapacity() != null && !classDetails.getTotalCapacity().equalsIgnoreCase("") &&
                    classDetails.getTotalEnrolled() != null && !classDetails.getTotalEnrolled().equalsIgnoreCase("")) {
                int totalCapacity = Integer.parseInt(classDetails.getTotalCapacity());
                int totalEnrolled = Integer.parseInt(classDetails.getTotalEnrolled());
                int remainingSlots = 0;
                if (totalEnrolled < totalCapacity) {
                    remainingSlots = totalCapacity - totalEnrolled;
                    holder.pendingSlotsLabel.setText(String.valueOf(remainingSlots) + " slots remaining");
                    AppUtils.showViews(holder.pendingSlotsLabel);
                    holder.pendingSlotsLabel.setBackgroundResource(R.drawable.rounded_corners);
                    holder.pendingSlotsLabel.setPadding(20, 20, 20, 20);
                    int color = ContextCompat.getColor(context, R.color.colorPrimaryLight);
                    GradientDrawable drawable = (GradientDrawable) holder.pendingSlotsLabel.getBackground();
                    drawable.setColor(color);
                } else {
                    AppUtils.hideViews(holder.pendingSlotsLabel);
                }
                // Stored on the model because the badge and attendance logic below, and
                // BookClassClickListener, decide on pendingSlots. When either count is missing
                // this step is skipped and the model keeps the pendingSlots value it already had.
                classDetails.setPendingSlots(remainingSlots);
            } else {
                AppUtils.hideViews(holder.pendingSlotsLabel);
            }

            // Each bind gives the nested list a new horizontal LinearLayoutManager and a new
            // LiveTrainerAdapter with nested scrolling turned off; with no trainers the whole
            // "conducted by" area is hidden.
            if (classDetails.getTrainer() != null && classDetails.getTrainer().size() > 0) {
                AppUtils.showViews(holder.conductedByLayout);
                holder.trainerList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                holder.trainerList.setHasFixedSize(true);
                holder.trainerList.setNestedScrollingEnabled(false);
                LiveTrainerAdapter adapter = new LiveTrainerAdapter(context, classDetails.getTrainer(), false);
                holder.trainerList.setAdapter(adapter);
            } else {
                AppUtils.hideViews(holder.conductedByLayout);
            }

            // A class that is booked, or whose canBook is "0", shows a status badge instead of the
            // slot count: "Cancelled" on light grey with black text when isCanceled is "1",
            // otherwise "Booked" on the primary colour with white text.
            if ((classDetails.getIsBooked() != null &&
                    classDetails.getIsBooked().equalsIgnoreCase("1")) ||
                    (classDetails.getCanBook() != null &&
                            classDetails.getCanBook().equalsIgnoreCase("0"))) {
                AppUtils.hideViews(holder.pendingSlotsLabel);
                AppUtils.showViews(holder.joinCancelLayout, holder.joinBatchLabel);
                if (classDetails.getIsCanceled() != null && classDetails.getIsCanceled().equalsIgnoreCase("1")) {
                    holder.joinBatchLabel.setText("Cancelled");
                } else {
                    holder.joinBatchLabel.setText("Booked");
                }
                holder.joinBatchLabel.setBackgroundResource(R.drawable.rounded_corners);
                holder.joinBatchLabel.setPadding(20, 20, 20, 20);

                GradientDrawable drawable = (GradientDrawable) holder.joinBatchLabel.getBackground();
                if (classDetails.getIsCanceled() != null && classDetails.getIsCanceled().equalsIgnoreCase("1")) {
                    int color = ContextCompat.getColor(context, R.color.lightBgGray);
                    drawable.setColor(color);
                    holder.joinBatchLabel.setTextColor(Color.parseColor("#000000"));
                } else {
                    int color = ContextCompat.getColor(context, R.color.colorPrimary);
                    drawable.setColor(color);
                    holder.joinBatchLabel.setTextColor(Color.parseColor("#FFFFFF"));
                }
                // The cancel link shows only when showCancel is "1".
                if (classDetails.getShowCancel() != null && classDetails.getShowCancel().equalsIgnoreCase("1")) {
                    AppUtils.showViews(holder.cancelLabel);
                } else {
                    AppUtils.hideViews(holder.cancelLabel);
                }
            } else {
                // For open classes: with slots left and canBook "1" the badge reads "Book Now".
                // With exactly 0 slots it shows the class_full text whatever canBook says. A
                // negative count, or slots left without canBook "1", hides the whole join/cancel
                // area.
                if (classDetails.getPendingSlots() > 0) {
                    if (classDetails.getCanBook() != null && classDetails.getCanBook().equalsIgnoreCase("1")) {
                        AppUtils.hideViews(holder.cancelLabel);
                        AppUtils.showViews(holder.joinCancelLayout, holder.joinBatchLabel);
                        holder.joinBatchLabel.setText("Book Now");
                        holder.joinBatchLabel.setTextColor(Color.parseColor("#FFFFFF"));
                        holder.joinBatchLabel.setBackgroundResource(R.drawable.rounded_corners);
                        holder.joinBatchLabel.setPadding(20, 20, 20, 20);
                        GradientDrawable drawable = (GradientDrawable) holder.joinBatchLabel.getBackground();
                        int color = ContextCompat.getColor(context, R.color.colorPrimaryDark);
                        drawable.setColor(color);
                    } else {
                        AppUtils.hideViews(holder.joinCancelLayout);
                    }
                } else if (classDetails.getPendingSlots() == 0) {
                    AppUtils.hideViews(holder.cancelLabel);
                    AppUtils.showViews(holder.joinCancelLayout, holder.joinBatchLabel);

                    holder.joinBatchLabel.setText(context.getResources().getString(R.string.class_full));
                    holder.joinBatchLabel.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.joinBatchLabel.setBackgroundResource(R.drawable.rounded_corners);
                    holder.joinBatchLabel.setPadding(20, 20, 20, 20);
                    GradientDrawable drawable = (GradientDrawable) holder.joinBatchLabel.getBackground();
                    int color = ContextCompat.getColor(context, R.color.colorPrimaryDark);
                    drawable.setColor(color);
                } else {
                    AppUtils.hideViews(holder.joinCancelLayout);
                }
            }

            // A showBook value of "0" hides the badge after all the branches above, overriding
            // them, while the cancel link stays as those branches left it.
            if (classDetails.getShowBook() != null &&
                    classDetails.getShowBook().equalsIgnoreCase("0")) {
                AppUtils.hideViews(holder.joinBatchLabel);
            }

            // The info icon needs a non-blank description; text made only of whitespace counts as
            // none, the same test DescriptionClickListener applies when tapped.
            if (classDetails.getDescription() != null && !classDetails.getDescription().equalsIgnoreCase("")) {
                if (!classDetails.getDescription().trim().equalsIgnoreCase("")) {
                    AppUtils.showViews(holder.infoIcon);
                } else {
                    AppUtils.hideViews(holder.infoIcon);
                }
            } else {
                AppUtils.hideViews(holder.infoIcon);
            }

            // Must run after the badge and info icon are settled, because it reads their current
            // visibility to decide whether the bottom strip shows at all.
            if (holder.joinCancelLayout.getVisibility() == View.VISIBLE || holder.infoIcon.getVisibility() == View.VISIBLE) {
                AppUtils.showViews(holder.otherDetailsLayout);
            } else {
                AppUtils.hideViews(holder.otherDetailsLayout);
            }
            // When showAttended is "1": showCancelAttended "1" shows the attending text with a
            // delete icon. Otherwise, if slots remain, an invitation to attend is shown in
            // semibold; if none remain, the slot label is reused as an "unable to attend" note on
            // white with no padding.
            if (classDetails.getShowAttended() != null && classDetails.getShowAttended().equalsIgnoreCase("1")) {
                if (classDetails.getShowCancelAttended() != null && classDetails.getShowCancelAttended().equalsIgnoreCase("1")) {
                    AppUtils.hideViews(holder.pendingSlotsLabel);
                    AppUtils.showViews(holder.attendClassLayout, holder.attendDeleteIcon);
                    holder.attendLabel.setText(context.getResources().getString(R.string.attending_class));
                    holder.attendLabel.setTextColor(context.getResources().getColor(sdk.chat.ui.R.color.black));
                    AppUtils.applyRegularTypeface(context, holder.attendLabel);
                } else {
                    if (classDetails.getPendingSlots() > 0) {
                        AppUtils.showViews(holder.attendClassLayout, holder.pendingSlotsLabel);
                        AppUtils.hideViews(holder.attendDeleteIcon);
                        holder.attendLabel.setText(context.getResources().getString(R.string.click_here_attend_class));
                        holder.attendLabel.setTextColor(context.getResources().getColor(R.color.trainerIdentify));
                        AppUtils.applySemiboldTypeface(context, holder.attendLabel);
                    } else {
                        AppUtils.hideViews(holder.attendClassLayout);
                        AppUtils.applyRegularTypeface(context, holder.pendingSlotsLabel);
                        holder.pendingSlotsLabel.setText(context.getResources().getString(R.string.unable_attend_class));
                        AppUtils.showViews(holder.pendingSlotsLabel);
                        holder.pendingSlotsLabel.setTextColor(context.getResources().getColor(sdk.chat.ui.R.color.black));
                        holder.pendingSlotsLabel.setBackgroundResource(R.drawable.rounded_corners);
                        holder.pendingSlotsLabel.setPadding(0, 0, 0, 0);
                        int color = ContextCompat.getColor(context, R.color.white);
                        GradientDrawable drawable = (GradientDrawable) holder.pendingSlotsLabel.getBackground();
                        drawable.setColor(color);
                    }
                }
            } else {
                AppUtils.hideViews(holder.attendClassLayout);
            }

            // An attended class overrides whatever text was chosen above and always shows the
            // attendance row without the delete icon.
            if (classDetails.getIsAttended() != null && classDetails.getIsAttended().equalsIgnoreCase("1")) {
                AppUtils.showViews(holder.attendClassLayout);
                AppUtils.hideViews(holder.attendDeleteIcon);
                holder.attendLabel.setText(context.getResources().getString(R.string.attendance_marked_for_class));
                holder.attendLabel.setTextColor(context.getResources().getColor(sdk.chat.ui.R.color.black));
                AppUtils.applyRegularTypeface(context, holder.attendLabel);
            }

            // Tags and listeners are reset on every bind so that a recycled view refers to its new
            // position.
            holder.attendLabel.setTag(position);
            // The attendance label goes straight to actions.cancelAttendance, with no dialog, and
            // only when showCancelAttended is "0".
            holder.attendLabel.setOnClickListener(new CancelAttendedClickListener(this));

            holder.attendDeleteIcon.setTag(position);
            // The delete icon asks for confirmation first, then calls confirmCancelAttendance.
            holder.attendDeleteIcon.setOnClickListener(new AttendanceCancelClickListener(this));

            holder.infoIcon.setTag(position);
            holder.infoIcon.setOnClickListener(new DescriptionClickListener(this));

            holder.joinBatchLabel.setTag(position);
            // The badge's listener still checks pendingSlots and the flags, so tapping a Booked,
            // Cancelled or full badge opens no dialog.
            holder.joinBatchLabel.setOnClickListener(new BookClassClickListener(this));

            holder.cancelLabel.setTag(position);
            holder.cancelLabel.setOnClickListener(new CancelBookingClickListener(this));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so classes must not be null.
        return classes.size();
    }

    /**
     * Looks up the row's views once, when the holder is created; the card container's id is taken
     * from sdk.chat.ui.R rather than the app's R.
     */
    public class ClassViewHolder extends RecyclerView.ViewHolder {
        public CardView cardContainer;
        public LinearLayout subContainer, otherDetailsLayout, conductedByLayout, joinCancelLayout;
        public ImageView classImage, infoIcon, attendDeleteIcon;
        public TextView classNameLabel, timeLabel, pendingSlotsLabel, conductedByLabel, joinBatchLabel, cancelLabel, attendLabel;
        public RecyclerView trainerList;
        public RelativeLayout attendClassLayout;

        public ClassViewHolder(View itemView) {
            super(itemView);
            cardContainer = (CardView) itemView.findViewById(sdk.chat.ui.R.id.container);
            subContainer = (LinearLayout) itemView.findViewById(R.id.subContainer);
            otherDetailsLayout = (LinearLayout) itemView.findViewById(R.id.lytOtherDetails);
            classImage = (ImageView) itemView.findViewById(R.id.classImage);
            classNameLabel = (TextView) itemView.findViewById(R.id.lblClassName);
            infoIcon = (ImageView) itemView.findViewById(R.id.imgInfo);
            timeLabel = (TextView) itemView.findViewById(R.id.lblTime);
            pendingSlotsLabel = (TextView) itemView.findViewById(R.id.lblPendingSlots);
            conductedByLayout = (LinearLayout) itemView.findViewById(R.id.lytConductedBy);
            conductedByLabel = (TextView) itemView.findViewById(R.id.lblConductedBy);
            trainerList = (RecyclerView) itemView.findViewById(R.id.rvTrainer);
            joinCancelLayout = (LinearLayout) itemView.findViewById(R.id.lytJoinCancel);
            joinBatchLabel = (TextView) itemView.findViewById(R.id.lblJoinBatch);
            cancelLabel = (TextView) itemView.findViewById(R.id.lblCancel);
            attendClassLayout = (RelativeLayout) itemView.findViewById(R.id.lytAttendClass);
            attendLabel = (TextView) itemView.findViewById(R.id.lblAttend);
            attendDeleteIcon = (ImageView) itemView.findViewById(R.id.imgAttendDelete);
        }
    }
}
