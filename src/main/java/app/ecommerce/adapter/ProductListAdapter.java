/*
 * Shows catalog products from a list of Product objects, each row with an image, name, category
 * and a new/old price pair. onBindViewHolder fills the views cached by ProductViewHolder and puts
 * the row position on the container as a tag. ProductItemClickListener reads that tag to open the
 * product's details.
 */
package app.ecommerce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.ecommerce.Product;
import app.util.AppUtils;
import app.util.Logger;
import com.hnw.dancity.R;

import java.util.ArrayList;

public class ProductListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Public so ProductItemClickListener can look up the tapped product; must be non-null for
     * getItemCount.
     */
    public ArrayList<Product> products;

    public ProductListAdapter(Context context, ArrayList<Product> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductViewHolder productViewHolder = (ProductViewHolder) holder;

        try {

            Product product = products.get(position);

            // A null, empty or bare static prefix image URL falls back to the placeholder
            // drawable.
            if (product.getProductImage() != null &&
                    !product.getProductImage().equalsIgnoreCase("") &&
                    !product.getProductImage().equalsIgnoreCase("https://www.app-media.example/static/")) {
                AppUtils.loadImage(context, productViewHolder.productImage, product.getProductImage());
            } else {
                productViewHolder.productImage.setImageResource(R.drawable.image_placeholder);
            }

            if (product.getProductName() != null && !product.getProductName().equalsIgnoreCase("")) {
                AppUtils.showViews(productViewHolder.productName);
                productViewHolder.productName.setText(product.getProductName());
            } else {
                AppUtils.hideViews(productViewHolder.productName);
            }

            // Category stays visible with empty text when missing, rather than being hidden like
            // the name.
            if (product.getProductCategoryName() != null && !product.getProductCategoryName().equalsIgnoreCase("")) {
                AppUtils.showViews(productViewHolder.categoryName);
                productViewHolder.categoryName.setText(product.getProductCategoryName());
            } else {
                AppUtils.showViews(productViewHolder.categoryName);
                productViewHolder.categoryName.setText("");
            }
            // A discount other than "", "0" or "None" is shown as the current price with the
            // regular price beside it, e.g. discount "450" and price "500" give "Rs. 450" and "Rs.
            // 500"; otherwise the price alone shows and the old price is blanked. getDiscount must
            // not return null here, since equals is called on it.
            String discount = product.getDiscount();
            if (!discount.equals("") && !discount.equals("0") && !discount.equals("None")) {
                productViewHolder.newPriceText.setText("Rs. "+discount);
                productViewHolder.oldPriceText.setText("Rs. "+product.getPrice());
            }
            else
            {
                productViewHolder.newPriceText.setText("Rs. "+product.getPrice());
                productViewHolder.oldPriceText.setText("");
            }

            // The position tag is reset on every bind so a recycled row opens its current product.
            productViewHolder.container.setTag(position);
            productViewHolder.container.setOnClickListener(new ProductItemClickListener(this));

        } catch (Exception e) {
            // Binding errors are logged and dropped; views set before the failure keep their new
            // values.
            Logger.logError(e.getLocalizedMessage());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Single row layout, inflated without attaching since RecyclerView adds it.
        View orderHistoryView = LayoutInflater.from(context).inflate(R.layout.layout_commerce_product_list_raw, parent, false);
        return new ProductViewHolder(orderHistoryView);
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public ImageView productImage;
        public TextView productName, categoryName,newPriceText,oldPriceText;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(sdk.chat.ui.R.id.container);
            productImage = itemView.findViewById(R.id.imgProduct);
            productName = itemView.findViewById(R.id.txtProductName);
            categoryName = itemView.findViewById(R.id.lblCategory);
            newPriceText = itemView.findViewById(R.id.txtNewPrice);
            oldPriceText = itemView.findViewById(R.id.txtOldPrice);

        }
    }
}
