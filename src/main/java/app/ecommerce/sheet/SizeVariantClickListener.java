/*
 * Reports the tapped size variant's id to the sheet's listener and dismisses the sheet. The
 * variant is found through the position tag set by SizeVariantAdapter.
 */
package app.ecommerce.sheet;

import android.view.View;

import com.zaldeto.arccustomerapp.model.ecommerce.SizeVarient;

public class SizeVariantClickListener implements View.OnClickListener {

    // member variables
    public final SizeVariantAdapter adapter;

    public SizeVariantClickListener(SizeVariantAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        SizeVarient variant = adapter.sizes.get(position);
        adapter.sheet.listener.onVariantSelected(variant.getVarientId());
        adapter.sheet.dismiss();
    }

}
