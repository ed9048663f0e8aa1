/*
 * Handles the delete confirmation dialog. The positive button passes the address id to the host's
 * deleteAddress through the chain of item listener, adapter and sheet. Any other button dismisses
 * the dialog.
 */
package app.ecommerce.sheet;

import android.content.DialogInterface;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    // member variables
    public final AddressMenuItemListener listener;

    public DeleteConfirmListener(AddressMenuItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (which == DialogInterface.BUTTON_POSITIVE) {
            listener.owner.adapter.sheet.listener.deleteAddress(listener.address.getAddressId());
        } else {
            dialog.dismiss();
        }
    }
}
