/*
 * Submit handler for PincodeSheet. It hides the keyboard, passes the field's text to the sheet's
 * PincodeListener without validation (even when it is empty), then dismisses the sheet.
 */
package app.ecommerce.sheet;

import android.view.View;

import app.util.AppUtils;

public class PincodeSubmitListener implements View.OnClickListener {

    public final PincodeSheet sheet;

    public PincodeSubmitListener(PincodeSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(sheet.getContext(), sheet.mainContainer);
        sheet.listener.onPincodeEntered(sheet.pincodeInput.getText().toString());
        sheet.dismiss();
    }
}
