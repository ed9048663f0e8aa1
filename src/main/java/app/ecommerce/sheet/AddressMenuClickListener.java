/*
 * Opens an edit/delete popup anchored to a row's overflow icon. At click time it fetches the
 * address from the adapter list using the tag position. It hands that address, together with this
 * listener, to an AddressMenuItemListener, which carries out the chosen action.
 */
package app.ecommerce.sheet;

import android.view.View;
import android.widget.PopupMenu;

import com.zaldeto.arccustomerapp.model.ecommerce.AddressDO;
import com.hnw.dancity.R;

public class AddressMenuClickListener implements View.OnClickListener {

    // member variables
    public final AddressAdapter adapter;
    public final AddressAdapter.AddressViewHolder holder;

    public AddressMenuClickListener(AddressAdapter adapter, AddressAdapter.AddressViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // The anchor is the holder's moreImage, the same view this listener is attached to.
        PopupMenu popupMenu = new PopupMenu(adapter.context, holder.moreImage);
        popupMenu.inflate(R.menu.edit_delete_menu);

        int position = (int) v.getTag();
        AddressDO address = adapter.addresses.get(position);
        popupMenu.setOnMenuItemClickListener(new AddressMenuItemListener(this, address));
        popupMenu.show();
    }
}
