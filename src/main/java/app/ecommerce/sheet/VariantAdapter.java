/*
 * Lists color variants in rows inflated from the delivery-filter row layout, reusing its label and
 * container views. Each row shows the variant's color, or hides the label when the color is null
 * or empty. Each row also stores its position as the container's tag, so VariantItemClickListener
 * can look up the variant and report its id through the sheet's listener.
 */
package app.ecommerce.sheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.ecommerce.ColorVarient;
import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;
import app.util.Logger;

public class VariantAdapter extends RecyclerView.Adapter<VariantAdapter.VariantViewHolder> {

    public Context context;
    public List<ColorVarient> variants;

    public final VariantSheet sheet;
    public VariantAdapter(VariantSheet sheet, Context context, List<ColorVarient> variants) {

        this.sheet = sheet;
        this.context = context;
        this.variants = variants;
    }

    @Override
    public VariantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context)
                .inflate(R.layout.layout_delivery_filter_list_raw, parent, false);

        return new VariantViewHolder(v);
    }

    @Override
    public void onBindViewHolder(VariantViewHolder holder, int pos) {
        try {
        ColorVarient item= variants.get(pos);

        // Both branches are needed because rows are recycled. A row whose label was hidden for a
        // colorless item must be shown again when it is bound to an item that has a color.
        if (item.getColor() == null || item.getColor().equalsIgnoreCase("")) {
            AppUtils.hideViews(holder.label);
        } else {
            AppUtils.showViews(holder.label);
            holder.label.setText(item.getColor());
        }

        // VariantItemClickListener reads this tag back as an Integer. It is reset on each bind
        // because recycled rows change position.
        holder.container.setTag(pos);

        holder.container.setOnClickListener(new VariantItemClickListener(this));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return variants.size();
    }

    public class VariantViewHolder extends RecyclerView.ViewHolder {

        public TextView label;
        public LinearLayout container;

        public VariantViewHolder(View v) {
            super(v);
            // As in FilterAdapter, the container id comes from sdk.chat.ui's R and the label id
            // from the app's R. Both must be present in the shared row layout.
            container = v.findViewById(sdk.chat.ui.R.id.container);
            label = v.findViewById(R.id.lblDeliveryStatus);
        }
    }

}
