/*
 * Lowers a cart row's quantity by one, using the number shown in the row's quantity label rather
 * than the CartList value, and reports the new value through updateCartQuantity. At 1 it asks to
 * delete instead and hands the answer to DecrementDeleteConfirmListener.
 */
package app.ecommerce.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.ecommerce.CartList;
import app.util.AppUtils;
import app.util2.CalorieCalculator;

public class QuantityMinusClickListener implements View.OnClickListener {
    public final CartAdapter adapter;
    public final CartAdapter.CartViewHolder holder;
    public QuantityMinusClickListener(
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

        // Nothing happens when the label check against "" matches, since there is no number to
        // step down.
        if (CalorieCalculator.viewTextEqualsIgnoreCase(holder.quantityText, "")) {
            return;
        }
        // At quantity 1 a decrement means removing the item, so ask first
        if (Integer.parseInt(holder.quantityText.getText().toString()) == 1) {
            AppUtils.showConfirmDialogCancelable(
                    adapter.context,
                    "Are you sure want to delete this product from cart?",
                    "Alert",
                    "Yes",
                    "No",
                    new DecrementDeleteConfirmListener(this, cartItem),
                    true, false);

        } else {
            // The label is updated first and then reread for the callback, e.g. "3" becomes "2"
            // and "2" is sent; the host receives a string, not an int.
            holder.quantityText.setText(String.valueOf((Integer.parseInt(holder.quantityText.getText().toString())) - 1));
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
