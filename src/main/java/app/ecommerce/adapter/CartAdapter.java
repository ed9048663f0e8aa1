/*
 * Fills the rows of a shopping cart list from CartList items and wires up each row's buttons.
 * onCreateViewHolder inflates one row and CartViewHolder caches its views. onBindViewHolder copies
 * item fields into those views and attaches new listener objects. The listeners read the adapter's
 * public context, cartItems and callback directly, and find their item through the row position
 * stored as the clicked view's tag. Deletes and quantity changes leave through CartItemCallback,
 * and nothing here modifies cartItems.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.ecommerce.CartList;
import app.util.AppUtils;
import app.util.Logger;
import com.hnw.dancity.R;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter {

    /**
     * Public so the click listener classes in this package can reach the context, list and
     * callback without accessors.
     */
    public Context context;
    public List<CartList> cartItems;
    public CartItemCallback callback;


    public CartAdapter(Context context, List<CartList> cartItems, CartItemCallback callback) {
        this.context = context;
        this.cartItems = cartItems;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Counted from cartItems on every call, so the list must be non-null; an empty list gives
        // an empty cart.
        return cartItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CartViewHolder cartViewHolder = (CartViewHolder) holder;

        try {
            final CartList cartItem = cartItems.get(position);

            // A null or empty image URL, or one equal to the bare static media prefix, gets the
            // placeholder drawable; setting it also replaces any image left from a recycled row.
            if (cartItem.getProductVariantImg() != null &&
                    !cartItem.getProductVariantImg().equalsIgnoreCase("") &&
                    !cartItem.getProductVariantImg().equalsIgnoreCase("https://www.app-media.example/static/")) {
                AppUtils.loadImage(context, cartViewHolder.productImage, cartItem.getProductVariantImg());
            } else {
                cartViewHolder.productImage.setImageResource(R.drawable.image_placeholder);
            }

            // Each optional text follows one pattern: shown with its value when present, hidden
            // otherwise, so a recycled row never keeps the previous item's text or visibility.
            if (cartItem.getProductName() != null && !cartItem.getProductName().equalsIgnoreCase("")) {
                AppUtils.showViews(cartViewHolder.productName);
                cartViewHolder.productName.setText(cartItem.getProductName());
            } else {
                AppUtils.hideViews(cartViewHolder.productName);
            }

            if (cartItem.getProductCategoryName() != null && !cartItem.getProductCategoryName().equalsIgnoreCase("")) {
                AppUtils.showViews(cartViewHolder.categoryName);
                cartViewHolder.categoryName.setText(cartItem.getProductCategoryName());
            } else {
                AppUtils.hideViews(cartViewHolder.categoryName);
            }

            // Quantity always stays visible; a missing value falls back to "1", which the plus and
            // minus listeners later parse from this label.
            if (cartItem.getQuantity() != null && !cartItem.getQuantity().equalsIgnoreCase("")) {
                cartViewHolder.quantityText.setText(cartItem.getQuantity());
            } else {
                cartViewHolder.quantityText.setText("1");
            }

            // Color and size are joined with " , " when both exist, e.g. "Red" and "M" give "Red ,
            // M"; a size alone gives "M"; neither hides the label.
            StringBuilder variant = new StringBuilder();
            if (cartItem.getProductVariantColorName() != null && !cartItem.getProductVariantColorName().equalsIgnoreCase("")) {
                variant.append(cartItem.getProductVariantColorName());
            }

            if (cartItem.getProductVariantSizeName() != null && !cartItem.getProductVariantSizeName().equalsIgnoreCase("")) {
                variant.append(variant.length() > 0 ? (" , " + cartItem.getProductVariantSizeName()) : cartItem.getProductVariantSizeName());
            }

            if (variant.length() > 0) {
                AppUtils.showViews(cartViewHolder.variantText);
                cartViewHolder.variantText.setText(variant);
            } else {
                AppUtils.hideViews(cartViewHolder.variantText);
            }

            if (cartItem.getTotalPrice() != null && !cartItem.getTotalPrice().equalsIgnoreCase("")) {
                AppUtils.showViews(cartViewHolder.priceText);
                cartViewHolder.priceText.setText("Rs. " + cartItem.getTotalPrice());
            } else {
                AppUtils.hideViews(cartViewHolder.priceText);
            }

            // Each clickable view stores the bound position as its tag, and listeners unbox it at
            // click time, so the tag is reset on every bind to keep recycled rows on their current
            // item.
            cartViewHolder.deleteButton.setTag(position);
            cartViewHolder.deleteButton.setOnClickListener(new CartDeleteClickListener(this));

            cartViewHolder.minusButton.setTag(position);
            cartViewHolder.minusButton.setOnClickListener(new QuantityMinusClickListener(this, cartViewHolder));

            cartViewHolder.plusButton.setTag(position);
            cartViewHolder.plusButton.setOnClickListener(new QuantityPlusClickListener(this, cartViewHolder));

            cartViewHolder.container.setTag(position);
            cartViewHolder.container.setOnClickListener(new CartItemClickListener(this));

        } catch (Exception e) {
            // Any exception during binding is logged and swallowed; views set before the failure
            // keep their new values.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; viewType is ignored
        // since there is one row layout.
        View productView = LayoutInflater.from(context).inflate(R.layout.layout_cart_list_raw, parent, false);
        return new CartViewHolder(productView);
    }

    public class CartViewHolder extends RecyclerView.ViewHolder {

        public CardView container;
        public ImageView productImage;
        public TextView productName, categoryName;
        public LinearLayout quantityLayout;
        public TextView minusButton, plusButton;
        public TextView quantityText;
        public TextView priceText;
        public ImageView deleteButton;
        public TextView variantText;

        public CartViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(sdk.chat.ui.R.id.container);
            productImage = itemView.findViewById(R.id.imgProduct);
            productName = itemView.findViewById(R.id.lblProductName);
            categoryName = itemView.findViewById(R.id.lblProductCategory);
            quantityLayout = itemView.findViewById(R.id.lytQty);
            minusButton = itemView.findViewById(R.id.imgPoductQtyMinus);
            plusButton = itemView.findViewById(R.id.imgPoductQtyPlus);
            quantityText = itemView.findViewById(R.id.lblQty);
            priceText = itemView.findViewById(R.id.lblPrice);
            deleteButton = itemView.findViewById(R.id.imgDelete);
            variantText = itemView.findViewById(R.id.lblProductVariant);
        }
    }

    /**
     * removeCartItem is called after a confirmed delete or a confirmed decrement at quantity 1;
     * updateCartQuantity is called after plus or minus with the new quantity as the label's
     * string.
     */
    public interface CartItemCallback {

        public void removeCartItem(String cartId, String productName);

        public void updateCartQuantity(String productId, String productVariantId, String cartId, String productName, String quantity);
    }


}
