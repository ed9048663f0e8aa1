/*
 * Builds the services tab: inflates its layout, then fills a two-column grid with a fixed list of
 * service categories. Each category pairs a title, a filter string and an icon at the same index.
 * The three lists are built locally in onCreateView and handed to ServiceCategoryAdapter, which
 * reads them by position, so adding or reordering a category means changing all three together. A
 * host that does not implement OnFragmentInteractionListener makes attaching fail.
 */
package app.fitnesscenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.Logger;

public class ServicesTabFragment extends Fragment {

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public ServicesTabFragment() {
        // Required empty public constructor
    }

    public NestedScrollView layoutScrollView;

    public RecyclerView recyclerView;

    public TextView titleText;

    public View errorLayout;

    public RelativeLayout layoutContainer;

    public View loaderLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_services_tab, container, false);


        layoutContainer = v.findViewById(sdk.chat.ui.R.id.container);
        layoutScrollView = v.findViewById(R.id.scrollview);

        recyclerView = v.findViewById(R.id.activitiesRV);
        titleText = v.findViewById(R.id.screenTitle);
        errorLayout = v.findViewById(R.id.errorLayout);
        loaderLayout = v.findViewById(R.id.loaderLayout);

        // getActivity() is available here because onCreateView runs after onAttach.
        AppUtils.applyBoldTypeface(getActivity(), titleText);
        try {

            // The click listener matches the "Offline" title to add an extra flag, so its spelling
            // matters beyond display.
            ArrayList<String> titles = new ArrayList<>();
            titles.add("Yoga");
            titles.add("Fitness Trainer");
            titles.add("Physiotherapy");
            titles.add("Nutritionist");
            titles.add("Dance");
            titles.add("MMA");
            titles.add("Karate");
            titles.add("Boxing");
            titles.add("Taekwondo");
            titles.add("Offline");

            // Each comma-separated string is forwarded unchanged to the trainer list screen as
            // that category's filter value.
            ArrayList<String> filterValues = new ArrayList<>();
            filterValues.add("2,5,76,67");
            filterValues.add("1,9,13,17,19,20,21,22,23,24,54,69,84,85");
            filterValues.add("78");
            filterValues.add("75");
            filterValues.add("10");
            filterValues.add("48");
            filterValues.add("34");
            filterValues.add("14,60");
            filterValues.add("62");
            filterValues.add("191");

            // There are ten icons for ten titles. The adapter indexes this array by position, so a
            // shorter array would leave the trailing cards without icons.
            int icons[] = {R.drawable.yoga_icon, R.drawable.fitness_trainer_icon,
                    R.drawable.physiotherapist_icon, R.drawable.nutritionist_icon,
                    R.drawable.dance_icon, R.drawable.mma_icon,
                    R.drawable.karate_icon, R.drawable.boxing_icon,
                    R.drawable.taekwondo_icon, R.drawable.offline_training_icon};


            // The list above always has ten entries, so this branch always runs; the else path
            // would show the error layout only for an empty list.
            if (titles.size() > 0) {
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                // Nested scrolling is turned off so the grid moves with the enclosing scroll view
                // instead of scrolling on its own.
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(new ServiceCategoryAdapter(ServicesTabFragment.this, getActivity(), titles, filterValues, icons));

                AppUtils.hideViews(errorLayout);
                AppUtils.showViews(recyclerView);

            } else {
                AppUtils.hideViews(recyclerView);
                AppUtils.showViews(errorLayout);
            }


        } catch (Exception e) {
            // A failure while filling the grid is logged, and the inflated view is still returned.
            Logger.logError(e.getLocalizedMessage());
        }

        return v;
    }

    public interface OnFragmentInteractionListener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here stops the fragment from attaching to a host without the interface. The
        // interface declares no methods, so it serves only for this check.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

}
