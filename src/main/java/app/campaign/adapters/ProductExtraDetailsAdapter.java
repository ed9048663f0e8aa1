/*
 * Shows product detail rows as title and value pairs. A row is visible only when both its title
 * and its value are non-empty; otherwise its container is hidden. Fonts are applied once per
 * holder, and binding errors are only logged.
 */
package app.campaign.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.campaign.ProductExtraDetails;
import com.hnw.dancity.R;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.Logger;

public class ProductExtraDetailsAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<ProductExtraDetails> items;

    /**
     * set Initial Data
     * @param context Context
     * @param items ArrayList<ProductExtraDetails>
     */
    public ProductExtraDetailsAdapter(Context context, ArrayList<ProductExtraDetails> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching; RecyclerView adds the row to the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.product_extra_details_list_raw, parent, false);
        return new ExtraDetailsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExtraDetailsHolder extraDetailsHolder = (ExtraDetailsHolder) holder;
        try {
            ProductExtraDetails data = items.get(position);

            // Both strings must be non-null and non-empty; a pair with only one of them is hidden
            // entirely rather than shown half filled.
            if(data.getTitle() != null && !data.getTitle().equalsIgnoreCase("") &&
                    data.getValue() != null && !data.getValue().equalsIgnoreCase("")) {

                // The container is shown again here because a recycled holder may still be hidden
                // from an earlier incomplete item.
                AppUtils.showViews(extraDetailsHolder.container);

                extraDetailsHolder.titleText.setText(data.getTitle());
                extraDetailsHolder.valueText.setText(data.getValue());
            }
            else {
                // Hiding keeps the row in the list count, so positions still match the list
                // indexes.
                AppUtils.hideViews(extraDetailsHolder.container);
            }
        }
        catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry, including hidden ones.
        return (items.size());
    }


    /**
     * Declare Views
     */
    public class ExtraDetailsHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView valueText, titleText;

        /**
         * The text views and their fonts are set up once and reused on every bind of this holder.
         */
        public ExtraDetailsHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            valueText = itemView.findViewById(R.id.txtValue);
            titleText = itemView.findViewById(R.id.txtTitle);

            /* Apply Fonts */
            AppUtils.applySemiboldTypeface(context, valueText);
            AppUtils.applyRegularTypeface(context, titleText);
            AppUtils.applyLightTypeface(context, titleText, valueText);
        }
    }
}
