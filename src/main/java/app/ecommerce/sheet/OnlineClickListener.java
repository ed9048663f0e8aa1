/*
 * Click handler for the online option of a PaymentTypeSheet. It reports the fixed type "ONLINE" to
 * the sheet's listener, then dismisses the sheet.
 */
package app.ecommerce.sheet;

import android.view.View;

public class OnlineClickListener implements View.OnClickListener {

    public final PaymentTypeSheet sheet;

    public OnlineClickListener(PaymentTypeSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.listener.onPaymentTypeSelected("ONLINE");
        sheet.dismiss();
    }

}
