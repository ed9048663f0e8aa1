/*
 * Handles the Yes/No dialog shown when minus is tapped at quantity 1: Yes removes the item through
 * the adapter's removeCartItem callback with its cart id and product name, and any answer closes
 * the dialog.
 */
package app.ecommerce.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.ecommerce.CartList;

public class DecrementDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final QuantityMinusClickListener minusClickListener;
    public final CartList cartItem;
    public DecrementDeleteConfirmListener(
            final QuantityMinusClickListener minusClickListener,
            final CartList cartItem
    ) {
        this.minusClickListener = minusClickListener;
        this.cartItem = cartItem;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The adapter is reached through the minus listener that built this one.
            minusClickListener.adapter.callback.removeCartItem(cartItem.getCartId(), cartItem.getProductName());
        }
        dialog.dismiss();
    }
}
