/*
 * Opens CommerceProductDetailsActivity for the tapped cart row, passing its store, product and
 * variant ids as the "storeId", "productId" and "productVariantId" extras.
 */
package app.ecommerce.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.ecommerce.CartList;
import com.zaldeto.arccustomerapp.view.dashboard.ecommerce.CommerceProductDetailsActivity;

public class CartItemClickListener implements View.OnClickListener {
    public final CartAdapter adapter;
    public CartItemClickListener(final CartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The position comes from the container's tag, so it is the position at the last bind, not
        // a live lookup.
        final int position = (int) v.getTag();
        final CartList cartItem = adapter.cartItems.get(position);
        Intent intent = new Intent(adapter.context,CommerceProductDetailsActivity.class);
        intent.putExtra("storeId",cartItem.getProductStoreId());
        intent.putExtra("productId", cartItem.getProductId());
        intent.putExtra("productVariantId", cartItem.getProductVariantId());
        adapter.context.startActivity(intent);
    }
}
