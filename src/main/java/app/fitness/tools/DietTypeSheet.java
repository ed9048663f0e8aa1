/*
 * Bottom sheet that lists diet types from a static list and reports the tapped index to its host.
 * The host is looked up on attach: the parent fragment if there is one, otherwise the context. The
 * listener is cleared on detach.
 */
package app.fitness.tools;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.Logger;

import com.zaldeto.arccustomerapp.model.pelsania.DietTypeDO;
import com.hnw.dancity.R;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DietTypeSheet extends BottomSheetDialogFragment {

    public TextView titleView;

    /**
     * Static, so every instance shares this list; it must be set before the view is created,
     * because it is passed straight to the adapter.
     */
    public static ArrayList<DietTypeDO> dietTypes;

    public OnDietTypeSelectedListener listener;
    public RecyclerView recyclerView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment fragment = getParentFragment();

        // A parent fragment takes priority over the activity as receiver; a host that does not
        // implement the interface makes the cast throw ClassCastException.
        if (fragment != null) {
            listener = (OnDietTypeSelectedListener) fragment;
        }
        else {
            listener = (OnDietTypeSelectedListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.diet_typw_sheet, container, false);

        try {
            titleView = rootView.findViewById(R.id.navBarTitle);
            recyclerView = rootView.findViewById(R.id.rvDietType);

            recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
            // Nested scrolling is off and the size is fixed, since the list sits inside the sheet.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(new DietTypeAdapter(this, getContext(), dietTypes));
        }
        catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        // Cleared so the sheet holds no reference to a host it has left.
        listener = null;
        super.onDetach();
    }

    public interface OnDietTypeSelectedListener {
        void onDietTypeSelected(int position);
    }

}
