/*
 * Close-icon handler for DeliveryFilterSheet. It dismisses the sheet without notifying its
 * FilterListener.
 */
package app.ecommerce.sheet;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {

    public final DeliveryFilterSheet sheet;

    public DismissClickListener(DeliveryFilterSheet sheet) {
        this.sheet = sheet;
    }


    @Override
    public void onClick(View view) {
        sheet.dismiss();
    }
}
