/*
 * Handles the sheet's add button by asking the host listener to start adding an address, then
 * closing the sheet.
 */
package app.ecommerce.sheet;

import android.view.View;

public class AddAddressClickListener implements View.OnClickListener {

    // member variables
    public final AddressSheet sheet;

    public AddAddressClickListener(AddressSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.listener.addAddress();
        sheet.dismiss();
    }
}
