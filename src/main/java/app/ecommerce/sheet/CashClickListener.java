/*
 * Click handler for the cash option of a PaymentTypeSheet. It reports the fixed type "CASH" to the
 * sheet's listener, then dismisses the sheet.
 */
package app.ecommerce.sheet;

import android.view.View;

public class CashClickListener implements View.OnClickListener {

    public final PaymentTypeSheet sheet;

    public CashClickListener(PaymentTypeSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.listener.onPaymentTypeSelected("CASH");
        sheet.dismiss();

    }
}
