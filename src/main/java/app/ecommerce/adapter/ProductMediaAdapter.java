/*
 * Shows a list of ProductMedium items as rows in a media strip. onCreateViewHolder inflates the
 * row layout, and ProductMediaViewHolder caches its container, image and play icon.
 * onBindViewHolder picks which URL goes into the image and shows the play icon only for items that
 * have a video value. Each row's container carries its position as a tag, so the click listener
 * built from this adapter can look the item up in the public products list.
 */
package app.ecommerce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.ecommerce.ProductMedium;
import com.hnw.dancity.R;

import app.util.AppUtils;
import app.util.Logger;

import java.util.List;

public class ProductMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // member variables
    public Context context;
    /**
     * Read by position in onBindViewHolder and sized by getItemCount, so it must be non-null
     * before the adapter is attached.
     */
    public List<ProductMedium> products;

    public ProductMediaAdapter(Context context, List<ProductMedium> products) {
        this.context = context;
        this.products = products;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated from the adapter's stored context, not the parent's, with
        // attachToRoot false so RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_product_detail_image_list_raw, parent, false);
        return new ProductMediaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final ProductMediaViewHolder viewHolder = (ProductMediaViewHolder) holder;
        try {
            ProductMedium product = products.get(position);

            // set image
            AppUtils.hideViews(viewHolder.playButton);
            // The play icon is hidden first so a recycled row never keeps it from an earlier item.
            // A video value wins over an image value: an item with both loads the video value into
            // productImage and shows the icon. An item with neither leaves productImage untouched.
            if (product.getProductVideo() != null && !product.getProductVideo().equalsIgnoreCase("")) {
                AppUtils.showViews(viewHolder.playButton);
                AppUtils.loadImage(context, viewHolder.productImage, product.getProductVideo());
            } else if (product.getProductImg() != null && !product.getProductImg().equalsIgnoreCase("")) {
                AppUtils.hideViews(viewHolder.playButton);
                AppUtils.loadImage(context, viewHolder.productImage, product.getProductImg());
            } else {
                AppUtils.hideViews(viewHolder.playButton);
            }

            // The position is stored as a boxed Integer so the listener can unbox it and index
            // products at click time.
            viewHolder.container.setTag(position);
            viewHolder.container.setOnClickListener(new ProductVideoClickListener(this));
        } catch (Exception ex) {
            // Any exception during binding is logged, and the row keeps whatever was set before
            // the failure.
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return products.size();
    }


    /**
     * View holder
     */
    public class ProductMediaViewHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public ImageView productImage, playButton;

        public ProductMediaViewHolder(@NonNull View itemView) {
            super(itemView);

            // get views
            container = itemView.findViewById(R.id.container);
            productImage = itemView.findViewById(R.id.imgProduct);
            playButton = itemView.findViewById(R.id.playImg);
        }
    }
}
