/*
 * Opens the tapped product medium's video URL in ArcWebViewActivity through the "url" extra,
 * finding the item by the position tag on the clicked view in the adapter's products list.
 */
package app.ecommerce.adapter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.ecommerce.ProductMedium;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;

public class ProductVideoClickListener implements View.OnClickListener {
    public final ProductMediaAdapter adapter;
    public ProductVideoClickListener(final ProductMediaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        final int position = (int) v.getTag();
        final ProductMedium products = adapter.products.get(position);
        // A null or empty video URL makes the tap do nothing, so no screen opens for media without
        // a video.
        if (products.getProductVideo() != null && !products.getProductVideo().equalsIgnoreCase("")) {
            Intent intent = new Intent(adapter.context,ArcWebViewActivity.class);
            intent.putExtra("url",products.getProductVideo());
            adapter.context.startActivity(intent);
        }
    }
}
