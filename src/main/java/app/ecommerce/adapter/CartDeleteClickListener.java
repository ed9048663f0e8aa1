/*
 * Handles a tap on a cart row's delete icon by looking up that row's CartList and opening a
 * cancelable Yes/No confirmation, whose answer goes to CartDeleteConfirmListener.
 */
package app.ecommerce.adapter;

import android.view.View;

import com.zaldeto.arccustomerapp.model.ecommerce.CartList;
import app.util.AppUtils;

public class CartDeleteClickListener implements View.OnClickListener {
    public final CartAdapter adapter;
    public CartDeleteClickListener(final CartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is the position set in onBindViewHolder; a view without an Integer tag fails
        // this cast.
        final int position = (int) v.getTag();
        final CartList cartItem = adapter.cartItems.get(position);

        AppUtils.showConfirmDialogCancelable(
                adapter.context,
                "Are you sure want to delete this product from cart?",
                "Alert",
                "Yes",
                "No",
                new CartDeleteConfirmListener(this, cartItem),
                true, false);
    }
}
