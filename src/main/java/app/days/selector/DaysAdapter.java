package app.days.selector;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.CalorieCalculator;
import app.util.AppUtils;

import com.zaldeto.arccustomerapp.model.generic.AppFilterDO;
import com.hnw.dancity.R;

import java.util.List;

/**
 * Shows the week days with a tick on each selected one; the list is shared with DaysBottomSheet.
 */
public class DaysAdapter extends RecyclerView.Adapter {

    /**
     * The Days.
     */
    public List<AppFilterDO> days;

    /**
     * The Fragment.
     */
    public final DaysBottomSheet fragment;

    /**
     * Instantiates a new Days adapter.
     *
     * @param fragment the fragment
     * @param days     the days
     */
    public DaysAdapter(DaysBottomSheet fragment, List<AppFilterDO> days) {
        this.fragment = fragment;
        // Keeps the caller's list, not a copy, so toggles change DaysBottomSheet.allDays directly.
        this.days = days;
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder} to reflect the item at the given
     * position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DayViewHolder dayViewHolder = (DayViewHolder) holder;
        dayViewHolder.dayText.setText(days.get(position).getTitle());
        // Both branches set the drawable, because recycled holders may still show the tick of an
        // earlier day.
        if (days.get(position).isSelected()) {
            dayViewHolder.dayText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_icon, 0);
        } else {
            dayViewHolder.dayText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // DaySelectListener reads this tag as the position, so it must be reset on every bind.
        dayViewHolder.dayText.setTag(position);
        // A new listener per bind; it holds only the adapter, and the position comes from the tag.
        dayViewHolder.dayText.setOnClickListener(new DaySelectListener(this));
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to
     * represent an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CalorieCalculator.inflate(parent, R.layout.days_bottom_sheet_list_item, parent, false);
        return new DayViewHolder(view);
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        return days.size();
    }

    /**
     * The type Day view holder.
     */
    public class DayViewHolder extends RecyclerView.ViewHolder {

        /**
         * The Day text.
         */
        public TextView dayText;

        /**
         * Instantiates a new Day view holder.
         *
         * @param itemView the item view
         */
        public DayViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(butterknife.R.id.text);
            // Uses the fragment's context, so holders must be created while the fragment is
            // attached.
            AppUtils.applyRegularTypeface(fragment.getContext(), dayText);
        }
    }
}
