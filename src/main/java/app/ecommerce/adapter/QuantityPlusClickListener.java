/*
 * Raises a cart row's quantity by one from the number in the row's quantity label and sends the
 * new value, with the item's product, variant and cart ids and name, to updateCartQuantity.
 */
package app.ecommerce.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.ecommerce.CartList;
import app.util2.CalorieCalculator;

public class QuantityPlusClickListener implements View.OnClickListener {
    public final CartAdapter adapter;
    public final CartAdapter.CartViewHolder holder;
    public QuantityPlusClickListener(
            final CartAdapter adapter,
            final CartAdapter.CartViewHolder holder
    ) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        final int position = (int) v.getTag();
        final CartList cartItem = adapter.cartItems.get(position);

        // Skipped when the label check against "" matches; otherwise "4" becomes "5" and "5" is
        // passed on, with no upper limit applied here.
        if (!CalorieCalculator.viewTextEqualsIgnoreCase(holder.quantityText, "")) {
            holder.quantityText.setText(String.valueOf((Integer.parseInt(holder.quantityText.getText().toString())) + 1));
            adapter.callback.updateCartQuantity(
                    cartItem.getProductId(),
                    cartItem.getProductVariantId(),
                    cartItem.getCartId(),
                    cartItem.getProductName(),
                    holder.quantityText.getText().toString()
            );
        }
    }
}
