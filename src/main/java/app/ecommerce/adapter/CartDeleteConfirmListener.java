/*
 * Receives the answer from the cart delete dialog and, only on Yes, passes the captured item's
 * cart id and product name to the adapter's removeCartItem callback.
 */
package app.ecommerce.adapter;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.model.ecommerce.CartList;

public class CartDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final CartDeleteClickListener deleteClickListener;
    public final CartList cartItem;
    public CartDeleteConfirmListener(
            final CartDeleteClickListener deleteClickListener,
            final CartList cartItem
    ) {
        this.deleteClickListener = deleteClickListener;
        this.cartItem = cartItem;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            deleteClickListener.adapter.callback.removeCartItem(cartItem.getCartId(), cartItem.getProductName());
        }
        // Dismissed whatever button was pressed, so No also closes the dialog.
        dialog.dismiss();
    }
}
