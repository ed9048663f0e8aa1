/*
 * Close-icon handler for VariantSheet. It dismisses the sheet without calling its VariantListener.
 */
package app.ecommerce.sheet;

import android.view.View;

public class VariantCancelListener implements View.OnClickListener {

    public final VariantSheet sheet;

    public VariantCancelListener(VariantSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
    }
}
