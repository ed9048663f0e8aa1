/*
 * Opens CommerceProductListActivity for the store tagged on the tapped card, passing the store id
 * under the extra key "storeId".
 */
package app.ecommerce.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.ecommerce.StoresList;
import com.zaldeto.arccustomerapp.view.dashboard.ecommerce.CommerceProductListActivity;

public class StoreProductsClickListener implements View.OnClickListener {

    // members
    public final StoreAdapter adapter;

    public StoreProductsClickListener(StoreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        StoresList store = adapter.stores.get(position);
        Intent intent = new Intent(adapter.context, CommerceProductListActivity.class);
        // The key matches the one StoreInfoClickListener uses.
        intent.putExtra("storeId", store.getStoreId());
        adapter.context.startActivity(intent);
    }

}
