/*
 * Turns a tap on an order history card into a CommerceProductDetailsActivity launch for the same
 * store, product and variant, using the same extra keys as the cart and product list click
 * handlers.
 */
package app.ecommerce.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.ecommerce.CartList;
import com.zaldeto.arccustomerapp.view.dashboard.ecommerce.CommerceProductDetailsActivity;

public class OrderItemClickListener implements View.OnClickListener {
    public final OrderHistoryAdapter adapter;
    public OrderItemClickListener(final OrderHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position from the last bind of this card.
        final int position = (int) v.getTag();
        final CartList cartItem = adapter.cartItems.get(position);
        Intent intent = new Intent(adapter.context, CommerceProductDetailsActivity.class);
        intent.putExtra("storeId",cartItem.getProductStoreId());
        intent.putExtra("productId", cartItem.getProductId());
        intent.putExtra("productVariantId", cartItem.getProductVariantId());
        adapter.context.startActivity(intent);
    }
}
