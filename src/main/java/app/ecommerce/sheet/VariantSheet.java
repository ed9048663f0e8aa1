/*
 * Shows a bottom sheet that reuses the delivery filter layout to list product variants under the
 * heading "Select variants". The static variantMode chooses the list. "first", compared
 * case-insensitively, shows colorVariants through VariantAdapter, and any other value, including
 * null, shows sizeVariants through SizeVariantAdapter. Color row taps report the chosen variant id
 * to the VariantListener, which is resolved in onAttach from the parent fragment or the host
 * context. The close icon dismisses without a callback.
 */
package app.ecommerce.sheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.ecommerce.ColorVarient;
import com.zaldeto.arccustomerapp.model.ecommerce.SizeVarient;
import com.hnw.dancity.R;

import java.util.List;

import app.util.Logger;

public class VariantSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    /**
     * The three static fields are read in onCreateView. They must be set before the sheet is
     * shown, and they stay in effect for later instances until reassigned.
     */
    public static List<ColorVarient> colorVariants;
    public static List<SizeVarient> sizeVariants;
    public static String variantMode;
    public ImageView imgClose;
    public RecyclerView rvVariant;
    public TextView txtScreenHeading;
    public VariantListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Try getting listener from parent fragment first
        Fragment parent = getParentFragment();
        if (parent != null) {
            listener = (VariantListener) parent;
        } else {
            // fallback to the host context
            listener = (VariantListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_delivery_filter_sheet, container, false);

        try {
            //ID collections
            txtScreenHeading = (TextView) view.findViewById(R.id.txtScreenHeading);
            imgClose = (ImageView) view.findViewById(R.id.imgClose);
            // The list uses the rvFilter id because the layout is shared with DeliveryFilterSheet.
            rvVariant = (RecyclerView) view.findViewById(R.id.rvFilter);

            imgClose.setOnClickListener(new VariantCancelListener(this));

            txtScreenHeading.setText("Select variants");

            RecyclerView.Adapter adapter;
            // variantMode is null-checked before the comparison. For example, "FIRST" selects the
            // color list, while "second" or null falls through to the size list.
            if (variantMode != null && variantMode.equalsIgnoreCase("first")) {
                adapter = new VariantAdapter(VariantSheet.this, getContext(), colorVariants);
                rvVariant.setLayoutManager(new LinearLayoutManager(getContext()));
                rvVariant.setNestedScrollingEnabled(false);
                rvVariant.setHasFixedSize(true);
                rvVariant.setAdapter(adapter);
            } else {
                adapter = new SizeVariantAdapter(VariantSheet.this, getContext(), sizeVariants);
                rvVariant.setLayoutManager(new LinearLayoutManager(getContext()));
                rvVariant.setNestedScrollingEnabled(false);
                rvVariant.setHasFixedSize(true);
                rvVariant.setAdapter(adapter);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

        return view;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    /**
     * Color selections deliver the ColorVarient's variant id, not its display color.
     */
    public interface VariantListener {
        void onVariantSelected(String variantId);
    }
}
