/*
 * Binds each filter string to a row that shows it as a label and puts a click handler on the row's
 * container. The row position is stored as the container's tag. FilterItemClickListener uses that
 * tag to look up the string in items and report it through the sheet's listener.
 */
package app.ecommerce.sheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

import java.util.List;

import app.util.Logger;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    public Context context;
    public List<String> items;

    public final DeliveryFilterSheet sheet;
    public FilterAdapter(DeliveryFilterSheet sheet, Context context, List<String> items) {

        this.sheet = sheet;
        this.context = context;
        this.items = items;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context)
                .inflate(R.layout.layout_delivery_filter_list_raw, parent, false);

        return new FilterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int pos) {
        try {
        String value = items.get(pos);

        holder.label.setText(value);

        // FilterItemClickListener reads this tag back as an Integer. Because rows are recycled,
        // the tag is reset on every bind so it matches the item now shown.
        holder.container.setTag(pos);

        holder.container.setOnClickListener(new FilterItemClickListener(this));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        public TextView label;
        public LinearLayout container;

        public FilterViewHolder(View v) {
            super(v);
            // The container id comes from sdk.chat.ui's R class, while the label id comes from the
            // app's R. Both ids must exist in the inflated row layout, or findViewById returns
            // null.
            container = v.findViewById(sdk.chat.ui.R.id.container);
            label = v.findViewById(R.id.lblDeliveryStatus);
        }
    }

}
