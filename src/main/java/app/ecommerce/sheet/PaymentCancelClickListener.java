/*
 * Close-icon handler for PaymentTypeSheet. It dismisses the sheet without calling its
 * PaymentTypeListener, so no payment type is reported.
 */
package app.ecommerce.sheet;

import android.view.View;

public class PaymentCancelClickListener implements View.OnClickListener {

    public final PaymentTypeSheet sheet;

    public PaymentCancelClickListener(PaymentTypeSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
    }

}
