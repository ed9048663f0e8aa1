/*
 * Bottom sheet listing saved addresses, with add and close buttons plus per-row edit, delete and
 * select actions. The list comes from the static addresses field, which must be set before the
 * view is created. In onAttach the host is captured as an AddressSheetListener: the parent
 * fragment if there is one, otherwise the activity. The listener classes hold the sheet, call that
 * host's methods and dismiss the sheet.
 */
package app.ecommerce.sheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.ecommerce.AddressDO;
import com.hnw.dancity.R;

import app.util.AppUtils;
import app.util.Logger;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

public class AddressSheet extends BottomSheetDialogFragment {

    // member variables
    public LinearLayout mainContainer;
    public TextView headingText, noDataText, addButton;
    public RecyclerView recyclerView;
    public ImageView closeButton;

    // calling activity
    public AddressSheetListener listener;
    /**
     * Static, so it is shared by every instance and outlives any one sheet. The adapter is given
     * this same list object.
     */
    public static List<AddressDO> addresses;

    /**
     * on attach activity to bottom sheet
     * @param context activity's context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment fragment = getParentFragment();
        if (fragment != null) {
            // Whichever host is used must implement AddressSheetListener, or this cast throws
            // ClassCastException during attach.
            listener = (AddressSheetListener) fragment;
        } else {
            listener = (AddressSheetListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // inflate xml layout
        View view = inflater.inflate(R.layout.layout_address_list_sheet, container, false);
        try {
            // get views
            mainContainer = view.findViewById(R.id.mainContainer);
            headingText = view.findViewById(R.id.txtScreenHeading);
            closeButton = view.findViewById(R.id.imgClose);
            noDataText = view.findViewById(R.id.txtNoData);
            recyclerView = view.findViewById(R.id.rvAddress);
            addButton = view.findViewById(R.id.txtAddAddress);

            // show address list if available
            if (addresses != null && addresses.size() > 0) {
                AppUtils.hideViews(noDataText);
                AppUtils.showViews(recyclerView);

                AddressAdapter adapter = new AddressAdapter(this, getContext(), addresses);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                // Nested scrolling is turned off for the list, and fixed size tells RecyclerView
                // that content changes do not alter its own size.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(adapter);
            } else {
                AppUtils.hideViews(recyclerView);
                AppUtils.showViews(noDataText);
            }

            // Both listeners are set whether or not the list is empty, so add and close work with
            // no addresses.
            addButton.setOnClickListener(new AddAddressClickListener(this));
            closeButton.setOnClickListener(new CloseSheetClickListener(this));

        } catch (Exception ex) {
            // Setup failures are logged, and the partly set-up view is still returned.
            Logger.logError(ex.getLocalizedMessage());
        }
        return view;
    }

    /**
     * on detach
     */
    @Override
    public void onDetach() {
        // The host reference is cleared on detach, so any callback reaching it afterwards finds
        // null.
        listener = null;
        super.onDetach();
    }

    /**
     * Interface to communicate with Calling activity/Fragment
     */
    public interface AddressSheetListener {

        void addAddress();

        void editAddress(AddressDO addressDO);

        /**
         * Receives only the id, and is called by DeleteConfirmListener after the positive button.
         */
        void deleteAddress(String addressId);

        /**
         * Called by AddressSelectListener only after the pincode check passes and the id is
         * non-empty.
         */
        void selectAddress(String addressId);
    }
}
