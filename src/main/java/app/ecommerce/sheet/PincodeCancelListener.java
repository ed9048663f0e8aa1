/*
 * Cancel handler for PincodeSheet. It hides the soft keyboard using the sheet's mainContainer,
 * then dismisses without reporting a pincode.
 */
package app.ecommerce.sheet;

import android.view.View;

import app.util.AppUtils;

public class PincodeCancelListener implements View.OnClickListener {

    public final PincodeSheet sheet;

    public PincodeCancelListener(PincodeSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(sheet.getContext(), sheet.mainContainer);
        sheet.dismiss();
    }
}
