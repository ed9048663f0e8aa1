/*
 * Lists size variants for VariantSheet, using a delivery-filter row layout whose label shows the
 * size text. Each row is tagged with its position and given a SizeVariantClickListener. That
 * listener reports the chosen variant id to the sheet's listener and closes the sheet.
 */
package app.ecommerce.sheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.ecommerce.SizeVarient;
import com.hnw.dancity.R;

import app.util.AppUtils;
import app.util.Logger;

import java.util.List;

/**
 * Declared with the raw RecyclerView.Adapter type, so the holder arrives as the base ViewHolder
 * and is cast in onBindViewHolder.
 */
public class SizeVariantAdapter extends RecyclerView.Adapter {

    // member variables
    public final VariantSheet sheet;
    public Context context;
    /**
     * Indexed by the row tag in SizeVariantClickListener, so it must match the bound rows.
     */
    public List<SizeVarient> sizes;

    public SizeVariantAdapter(VariantSheet sheet, Context context, List<SizeVarient> sizes) {
        this.sheet = sheet;
        this.context = context;
        this.sizes = sizes;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.layout_delivery_filter_list_raw, parent, false);
        return new SizeVariantViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final SizeVariantViewHolder viewHolder = (SizeVariantViewHolder) holder;
        try {
            // A missing or empty size hides the label, but the row still gets its tag and listener
            // and stays tappable.
            SizeVarient size = sizes.get(position);

            // set size
            if (size.getSize() != null && !size.getSize().equalsIgnoreCase("")) {
                AppUtils.showViews(viewHolder.statusText);
                viewHolder.statusText.setText(size.getSize());
            } else {
                AppUtils.hideViews(viewHolder.statusText);
            }

            viewHolder.container.setTag(position);
            viewHolder.container.setOnClickListener(new SizeVariantClickListener(this));
        } catch (Exception ex) {
            // Binding failures are logged, and the row keeps what was set before them.
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return sizes.size();
    }


    /**
     * view holder
     */
    public class SizeVariantViewHolder extends RecyclerView.ViewHolder {

        // views
        public LinearLayout container;
        public TextView statusText;

        public SizeVariantViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);
            statusText = itemView.findViewById(R.id.lblDeliveryStatus);
        }
    }
}
