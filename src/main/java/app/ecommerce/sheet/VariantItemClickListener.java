/*
 * Handles a tap on a color-variant row. It reads the row position from the view's tag and takes
 * that ColorVarient from the adapter's list. It then sends the variant id to the sheet's
 * VariantListener and dismisses the sheet.
 */
package app.ecommerce.sheet;

import android.view.View;

import com.zaldeto.arccustomerapp.model.ecommerce.ColorVarient;

public class VariantItemClickListener implements View.OnClickListener {

    public final VariantAdapter adapter;

    public VariantItemClickListener(VariantAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        int pos = (Integer) v.getTag();
        ColorVarient item = adapter.variants.get(pos);
        adapter.sheet.listener.onVariantSelected(item.getVarientId());
        adapter.sheet.dismiss();
    }
}
