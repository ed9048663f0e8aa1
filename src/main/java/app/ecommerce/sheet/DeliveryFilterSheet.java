/*
 * Shows a bottom sheet that lists the strings in the static filterOptions in a vertical
 * RecyclerView, with a close icon. Row taps go through FilterAdapter and FilterItemClickListener,
 * which pass the chosen string to this sheet's FilterListener and then dismiss. The close icon
 * only dismisses. The listener is resolved in onAttach from the parent fragment, or from the host
 * context when there is no parent, and is cleared on detach.
 */
package app.ecommerce.sheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

import java.util.List;

import app.util.Logger;

public class DeliveryFilterSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    /**
     * Read when the view is created, so it must be set before the sheet is shown. The adapter
     * keeps this same list reference.
     */
    public static List<String> filterOptions;
    public ImageView imgClose;
    public RecyclerView rvFilter;
    public FilterListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Try getting listener from parent fragment first
        Fragment parent = getParentFragment();
        if (parent != null) {
            listener = (FilterListener) parent;
        } else {
            // fallback to the host context
            listener = (FilterListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_delivery_filter_sheet, container, false);
        try {
        //ID collections
        imgClose = (ImageView) view.findViewById(R.id.imgClose);
        rvFilter = (RecyclerView) view.findViewById(R.id.rvFilter);

        imgClose.setOnClickListener(new DismissClickListener(this));
        FilterAdapter adapter = new FilterAdapter(DeliveryFilterSheet.this, getContext(), filterOptions);
        rvFilter.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFilter.setNestedScrollingEnabled(false);
        // Fixed size tells RecyclerView that changes to its items won't change its own dimensions,
        // so it can skip re-measuring.
        rvFilter.setHasFixedSize(true);
        rvFilter.setAdapter(adapter);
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

    public interface FilterListener {
        void onFilterSelected(String status);
    }
}
