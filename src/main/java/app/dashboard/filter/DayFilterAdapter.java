/*
 * Shows each day entry of a DaysBottomSheet as a one-text row in a RecyclerView. Binding puts the
 * entry's title in the row, stores the row position as the text view's tag and attaches a
 * DayItemClickListener, which reads that tag back to find the entry in days. Row views are
 * inflated through CalorieCalculator.inflate and styled with the owning sheet's context.
 */
package app.dashboard.filter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.generic.AppFilterDO;
import com.hnw.dancity.R;

import java.util.List;

import app.util2.CalorieCalculator;
import app.util.AppUtils;
import app.util.Logger;

public class DayFilterAdapter extends RecyclerView.Adapter<DayFilterAdapter.DayViewHolder> {
    public final DaysBottomSheet sheet;
    public List<AppFilterDO> days;

    public DayFilterAdapter(DaysBottomSheet sheet, List<AppFilterDO> days) {
        this.sheet = sheet;
        this.days = days;
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    @Override
    public void onBindViewHolder(DayViewHolder viewHolder, int position) {
        try {
            viewHolder.dayText.setText(days.get(position).getTitle());
            // The tag must be an Integer because DayItemClickListener casts it straight to int; a
            // new listener is attached on every bind.
            viewHolder.dayText.setTag(position);
            viewHolder.dayText.setOnClickListener(new DayItemClickListener(this));
        } catch (Exception e) {
            // Any binding error, such as an out-of-range position, is only logged, so that row
            // keeps its earlier or partly set content.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = CalorieCalculator
                .inflate(parent, R.layout.days_bottom_sheet_list_item, parent, false);
        return new DayViewHolder(itemView);
    }

    public class DayViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText;

        public DayViewHolder(View view) {
            super(view);
            dayText = (TextView) view.findViewById(butterknife.R.id.text);
            // getContext() returns null while the sheet is not attached, so holders should only be
            // created while it is shown.
            AppUtils.applyRegularTypeface(sheet.getContext(), dayText);
        }
    }

}
