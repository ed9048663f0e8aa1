/*
 * Acts on the popup item chosen for one address. Edit hands the address to the host listener and
 * closes the sheet. Delete first asks for confirmation, and that dialog's buttons are handled by
 * DeleteConfirmListener.
 */
package app.ecommerce.sheet;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zaldeto.arccustomerapp.model.ecommerce.AddressDO;
import com.hnw.dancity.R;

import app.util.AppUtils;

public class AddressMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    // member variables
    public final AddressMenuClickListener owner;
    public final AddressDO address;

    public AddressMenuItemListener(AddressMenuClickListener owner, AddressDO address) {
        this.owner = owner;
        this.address = address;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Items other than edit and delete do nothing.
        switch (item.getItemId()) {
            case R.id.edit:
                owner.adapter.sheet.listener.editAddress(address);
                owner.adapter.sheet.dismiss();
                break;

            case R.id.delete:
                AppUtils.showConfirmDialog(owner.adapter.context, owner.adapter.context.getResources().getString(R.string.lbl_address_delete),
                        "Delete", "Yes", "No",
                        new DeleteConfirmListener(this));
                break;
        }

        // Returns false in every case, reporting the click as not consumed.
        return false;
    }
}
