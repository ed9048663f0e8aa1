package app.days.selector;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.CalorieCalculator;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.generic.AppFilterDO;
import com.hnw.dancity.R;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The type Days bottom sheet.
 */
public class DaysBottomSheet extends BottomSheetDialogFragment {

    /**
     * Static, so the picks live in one list shared by all instances and are replaced by each
     * newInstance call.
     */
    public static List<AppFilterDO> allDays;
    public DaysSelectionListener listener;
    public RecyclerView recyclerView;
    public Button submitButton;
    public int maxCount;

    /**
     * New instance days bottom sheet.
     *
     * @param maxCount the max count
     * @return the days bottom sheet
     */
    public static DaysBottomSheet newInstance(final int maxCount) {
        // Recreated here so a new sheet never starts with old selections.
        allDays = new ArrayList<>();
        allDays.add(new AppFilterDO("Monday", false));
        allDays.add(new AppFilterDO("Tuesday", false));
        allDays.add(new AppFilterDO("Wednesday", false));
        allDays.add(new AppFilterDO("Thursday", false));
        allDays.add(new AppFilterDO("Friday", false));
        allDays.add(new AppFilterDO("Saturday", false));
        allDays.add(new AppFilterDO("Sunday", false));
        Bundle bundle = new Bundle();
        // Passed through arguments so the value survives fragment recreation; onCreateView reads
        // it back.
        bundle.putInt("maxCount", maxCount);
        DaysBottomSheet bottomSheetFragment = new DaysBottomSheet();
        bottomSheetFragment.setArguments(bundle);
        return bottomSheetFragment;
    }

    /**
     * Called when a fragment is first attached to its context. {@link #onCreate(Bundle)} will be
     * called after this.
     *
     * @param context the context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            // The host must implement DaysSelectionListener, or this cast throws
            // ClassCastException.
            listener = (DaysSelectionListener) parentFragment;
        } else {
            listener = (DaysSelectionListener) context;
        }
    }

    /**
     * Called to have the fragment instantiate its user interface view. This will be called between
     * {@link #onCreate(Bundle)} and {@link #onActivityCreated(Bundle)}.
     * <p>
     * If you return a View from here, you will later be called in
     * {@link #onDestroyView} when the view is being released.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.days_bottom_sheet_view, container, false);
        recyclerView = view.findViewById(R.id.list);
        submitButton = view.findViewById(R.id.btnSubmit);
        submitButton = view.findViewById(R.id.btnSubmit);
        TextView title = view.findViewById(R.id.titleTxt);
        // getArguments() is non-null only when the sheet was built through newInstance.
        maxCount = getArguments().getInt("maxCount");
        title.setText(CalorieCalculator.newBuilder("Select ").append(maxCount).append(" days").toString());
        // With all seven days required, the title uses the flavour wording instead of the count.
        if (maxCount == 7) {
            title.setText(AppApplication.packageName.equalsIgnoreCase("com.ydl.runwithaman") ?
                    "Select your running days" : getContext().getResources().getString(R.string.IS_YOGA).equalsIgnoreCase("1") ?
                    "Select your yoga days" : getContext().getResources().getString(R.string.IS_PHYSIO_THERAPHY)
                    .equalsIgnoreCase("1") ? "Select your exercise days" : "Select your workout days");
        }
        submitButton.setOnClickListener(new DaysSubmitListener(this));
        return view;
    }

    /**
     * Called when the fragment is no longer attached to its activity. This is called after
     * {@link #onDestroy()}.
     */
    @Override
    public void onDetach() {
        // Cleared so a detached sheet keeps no reference to its host.
        listener = null;
        super.onDetach();
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Binds the static list, so the adapter and DaysSubmitListener use the same entries.
        recyclerView.setAdapter(new DaysAdapter(this, allDays));
    }

    /**
     * The interface Days selection listener.
     */
    public interface DaysSelectionListener {

        /**
         * On days selected.
         *
         * @param dayString    the day string
         * @param selectedDays the selected days
         */
        void onDaysSelected(String dayString, int selectedDays);
    }
}
