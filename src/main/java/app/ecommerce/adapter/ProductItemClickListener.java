/*
 * Opens CommerceProductDetailsActivity for a tapped product row, sending storeId, productId and
 * productVariantId extras read from the Product at that position.
 */
package app.ecommerce.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.ecommerce.Product;
import com.zaldeto.arccustomerapp.view.dashboard.ecommerce.CommerceProductDetailsActivity;

public class ProductItemClickListener implements View.OnClickListener {
    public final ProductListAdapter adapter;
    public ProductItemClickListener(final ProductListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The position is the container tag set in ProductListAdapter's onBindViewHolder.
        final int position = (int) v.getTag();
        final Product product = adapter.products.get(position);
        Intent intent = new Intent(adapter.context,CommerceProductDetailsActivity.class);
        intent.putExtra("storeId",product.getStoreId());
        intent.putExtra("productId", product.getProductId());
        // The extra key is "productVariantId", the same key the cart and order handlers use,
        // filled from getProductVarientId.
        intent.putExtra("productVariantId", product.getProductVarientId());
        adapter.context.startActivity(intent);
    }
}
