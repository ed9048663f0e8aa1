/*
 * Selects a tapped address for delivery only when its pincode matches the pincode stored for the
 * cart, then closes the sheet.
 */
package app.ecommerce.sheet;

import android.view.View;

import com.zaldeto.arccustomerapp.model.ecommerce.AddressDO;

import app.util.AppUtils;
import app.util.Preferences;

public class AddressSelectListener implements View.OnClickListener {

    // member variables
    public final AddressAdapter adapter;

    public AddressSelectListener(AddressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        AddressDO address = adapter.addresses.get(position);
        // Addresses without a pincode are ignored, with no alert and no selection.
        if (address.getPincode() != null && !address.getPincode().equalsIgnoreCase("")) {

            // check pincode
            String pincode = Preferences.getInstance().getString(Preferences.productCartPincode, "");
            // The comparison ignores case. If no cart pincode is stored, the default empty string
            // cannot equal the non-empty address pincode, so the alert shows. A match with an
            // empty address id does nothing and leaves the sheet open.
            if (pincode.equalsIgnoreCase(address.getPincode())) {
                if (address.getAddressId() != null && !address.getAddressId().equalsIgnoreCase("")) {
                    adapter.sheet.listener.selectAddress(address.getAddressId());
                    adapter.sheet.dismiss();
                }
            } else {
                AppUtils.showAlert(adapter.context, "Delivery pincode not matched with selected address.", "Alert");
            }
        }
    }
}
