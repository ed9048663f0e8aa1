/*
 * Dismisses the address sheet from its close icon without calling the host listener.
 */
package app.ecommerce.sheet;

import android.view.View;

public class CloseSheetClickListener implements View.OnClickListener {

    // member variables
    public final AddressSheet sheet;

    public CloseSheetClickListener(AddressSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
    }
}
