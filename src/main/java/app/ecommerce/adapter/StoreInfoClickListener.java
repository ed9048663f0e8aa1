/*
 * Opens StoreInfoActivity for the store whose position was tagged on the tapped view, passing its
 * id under the extra key "storeId".
 */
package app.ecommerce.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.ecommerce.StoresList;
import com.zaldeto.arccustomerapp.view.dashboard.ecommerce.StoreInfoActivity;

public class StoreInfoClickListener implements View.OnClickListener {

    // members
    public final StoreAdapter adapter;

    public StoreInfoClickListener(StoreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        StoresList store = adapter.stores.get(position);
        Intent intent = new Intent(adapter.context, StoreInfoActivity.class);
        // The receiving activity must read this same key.
        intent.putExtra("storeId", store.getStoreId());
        adapter.context.startActivity(intent);
    }

}
