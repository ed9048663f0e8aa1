/*
 * Shows a list of product images, one row per URL string, loaded through AppUtils. Null entries
 * are skipped, and errors during loading are only logged.
 */
package app.campaign.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;
import app.util.Logger;

public class ProductImageAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<String> items;

    /**
     * set Initial Data
     * @param context Context
     * @param items List<String>
     */
    public ProductImageAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching; RecyclerView adds the row to the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.product_details_image_list_raw, parent, false);
        return new ProductImageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductImageHolder imageHolder = (ProductImageHolder) holder;
        try {
            // A null entry leaves the image view as it was, so a recycled row can keep the image
            // it showed before.
            if(items.get(position) != null) {
                AppUtils.loadImage(context, imageHolder.productImage, items.get(position));
            }
        }
        catch (Exception e) {
            // Any loader error is logged and the row stays as it was.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        // One row per entry, null entries included.
        return items.size();
    }


    /**
     * Declare Views
     */
    public class ProductImageHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView productImage;

        public ProductImageHolder(View itemView) {
            // Views are looked up once per holder and reused on every bind.
            super(itemView);
            container = itemView.findViewById(R.id.container);
            productImage = itemView.findViewById(R.id.productImg);
        }
    }
}
