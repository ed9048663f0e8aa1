/*
 * Backs the address list in AddressSheet with one row per AddressDO, showing contact name, mobile
 * number and full address, each hidden when empty. Each bind tags both the overflow icon and the
 * row container with the position. The icon's AddressMenuClickListener opens an edit/delete menu,
 * and the container's AddressSelectListener tries to pick the address. Both listeners reach the
 * sheet, its host listener and the context through this adapter's public fields.
 */
package app.ecommerce.sheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.ecommerce.AddressDO;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.hnw.dancity.R;

import app.util.AppUtils;
import app.util.Logger;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // member variables
    public final AddressSheet sheet;
    public Context context;
    public List<AddressDO> addresses;

    public AddressAdapter(AddressSheet sheet, Context context, List<AddressDO> addresses) {
        this.sheet = sheet;
        this.context = context;
        this.addresses = addresses;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the stored context, not attached to the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.address_list_raw, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final AddressViewHolder viewHolder = (AddressViewHolder) holder;
        try {
            // Each of the three text fields below follows one rule: show and set when non-null and
            // non-empty, hide otherwise, so a recycled row never shows the previous address's
            // value.
            AddressDO addressDO = addresses.get(position);

            // set person name
            if (addressDO.getContactName() != null && !addressDO.getContactName().equalsIgnoreCase("")) {
                AppUtils.showViews(viewHolder.nameText);
                viewHolder.nameText.setText(addressDO.getContactName());
            } else {
                AppUtils.hideViews(viewHolder.nameText);
            }

            // set contact no
            if (addressDO.getContactMobileNo() != null && !addressDO.getContactMobileNo().equalsIgnoreCase("")) {
                AppUtils.showViews(viewHolder.contactText);
                viewHolder.contactText.setText(addressDO.getContactMobileNo());
            } else {
                AppUtils.hideViews(viewHolder.contactText);
            }

            // set full address
            if (addressDO.getFullAddress() != null && !addressDO.getFullAddress().equalsIgnoreCase("")) {
                AppUtils.showViews(viewHolder.addressText);
                viewHolder.addressText.setText(addressDO.getFullAddress());
            } else {
                AppUtils.hideViews(viewHolder.addressText);
            }

            // set on click listener for menu view
            viewHolder.moreImage.setTag(position);
            // The holder is passed so the popup can anchor to this row's moreImage. The address
            // itself is looked up from the tag only when clicked.
            viewHolder.moreImage.setOnClickListener(new AddressMenuClickListener(this, viewHolder));

            // set on click listener
            viewHolder.container.setTag(position);
            // A tap anywhere on the row goes to selection, which applies the pincode check.
            viewHolder.container.setOnClickListener(new AddressSelectListener(this));
        } catch (Exception ex) {
            // Binding failures are logged, and the row keeps whatever was set before them.
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    /**
     * View holder
     */
    public class AddressViewHolder extends RecyclerView.ViewHolder {

        // views
        public LinearLayout container;
        public ImageView processImage, moreImage;
        public TextView nameText, contactText;
        /**
         * addressText is a third-party ReadMoreTextView, set with setText like a plain TextView.
         */
        public ReadMoreTextView addressText;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);
            processImage = itemView.findViewById(R.id.imgProcess);
            moreImage = itemView.findViewById(R.id.imgMore);
            nameText = itemView.findViewById(R.id.lblPersonName);
            contactText = itemView.findViewById(R.id.lblContactNo);
            addressText = itemView.findViewById(R.id.lblAddress);
        }
    }
}
