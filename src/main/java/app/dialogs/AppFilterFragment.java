/*
 * A dialog that shows a checkable list of exercise filters and, in select mode, adds a search box
 * and loads exercises page by page from ExerciseApi. fetchExercises cancels any request still held
 * in the static ExerciseApi.pendingCall and asks for page `page` of the current searchQuery. The
 * answer returns through onExercisesListLoaded, which appends one AppFilterDO per exercise to the
 * static filters list and refreshes the adapter. The static fields filters, searchQuery,
 * preselectedIds and selectMode are shared by every instance and must be set before the dialog is
 * shown. The host, either the parent fragment or the activity, must implement FilterListener.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.workout.ExerciseApi;
import app.util.AppUtils;
import app.util.Logger;

import com.zaldeto.arccustomerapp.model.generic.AppFilterDO;
import com.zaldeto.arccustomerapp.model.workout.BaseWorkoutDO;
import com.zaldeto.arccustomerapp.model.workout.create.ExercisesListDO;
import com.zaldeto.arccustomerapp.model.workout.create.WeightTimeRoundListDO;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputLayout;
import com.hnw.dancity.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppFilterFragment extends DialogFragment implements
		ExerciseApi.ExerciseApiCallback {
	public interface FilterListener {		
		void onFiltersApplied(String filterIds, String bodyPartIds);

		void onFilterApplied(String filterIds);
	}

	/**
	 * Shared by all instances: the adapter built in onCreateView wraps this list and
	 * onExercisesListLoaded appends to it, so it must be non-null before the view is created.
	 */
	public static List<AppFilterDO> filters;
	/**
	 * Page number passed to loadExercises; only page 1 can switch the screen to the empty state.
	 */
	public int page = 1;
	public FilterListAdapter adapter;
	public String customerId = "";
	public Button btnSubmit, btnReset;
	public FilterListener listener;
	public static String searchQuery = "";
	public EditText etSearch;
	public TextView noDataFndLbl;
	public SpinKitView loadMoreLoader;
	/**
	 * Ids of exercises shown as checked. In select mode this list is rebuilt from preselectedIds
	 * when the view is created.
	 */
	public List<String> selectedExerciseIds = new ArrayList<String>();
	/**
	 * Comma-separated ids, e.g. "12,15" becomes ["12", "15"]; an empty string leaves
	 * selectedExerciseIds unchanged.
	 */
	public static String preselectedIds = "";
	public TextInputLayout searchLayout;
	/**
	 * selectMode turns on the search box, end-of-list paging, the "Select exercises" title and
	 * loading on first show.
	 */
	public static boolean selectMode = false, pendingReload = false;

	/**
	 * Shows the loader, drops any earlier request so that only the latest search can append rows,
	 * then requests the current page with this fragment as the callback.
	 */
	public final void fetchExercises() {
		ExerciseApi exerciseApi = new ExerciseApi(getContext());	
		exerciseApi.callback = this;
		AppUtils.showViews(loadMoreLoader);
		if (ExerciseApi.pendingCall != null) {
			ExerciseApi.pendingCall.cancel();
			ExerciseApi.pendingCall = null;
		}		
		exerciseApi.loadExercises(customerId, "", searchQuery, "Mon", page);
	}

	public AppFilterFragment() {
		new ArrayList<>();
	}

	@Override
	public void onWorkoutLoaded(BaseWorkoutDO workoutDO) {
	}

	@Override
	public void onExercisesListLoaded(ExercisesListDO exercisesListDO) {
		// The request has finished, so hide the loader and clear the static handle that
		// fetchExercises would otherwise cancel.
		AppUtils.hideViews(loadMoreLoader);
		ExerciseApi.pendingCall = null;
		try {			
			if (exercisesListDO.getExerciseList().size() == 0) {
				// An empty later page only means there is nothing more to add, so rows already
				// loaded stay visible.
				if (page == 1) {										
					AppUtils.hideViews(recyclerView);
					AppUtils.showViews(noDataFndLbl);					
				}
			} else {			
				AppUtils.hideViews(noDataFndLbl);
				AppUtils.showViews(recyclerView);
				// a malformed total count aborts the update
				Integer.parseInt(exercisesListDO.getTotalCount());	
				if (exercisesListDO.getExerciseList().size() > 0) {
					for (int i = 0; i < exercisesListDO.getExerciseList().size(); i++) {	
						ExercisesListDO.ExerciseList ed = exercisesListDO
								.getExerciseList().get(i);						
						// The row is checked when its id is already in selectedExerciseIds, so
						// selections survive paging and new searches.
						AppFilterDO afdo = new AppFilterDO(
								ed.getCustomerWorkoutExercise(),
								selectedExerciseIds.contains(
										exercisesListDO.getExerciseList().get(i).
											getCustomerWorkoutExerciseId()), 
										ed.getCustomerWorkoutExerciseId(), false);
						// Appends rather than replaces, so rows from earlier pages remain in the
						// list.
						filters.add(afdo);						
					}
				}
				adapter.notifyDataSetChanged();			
			}
		} catch (Exception ex) {
			Logger.logError(ex.getLocalizedMessage());
		}
	}

	@Override
	public void onWeightTimeRoundsLoaded(
			WeightTimeRoundListDO weightTimeRoundListDO) {
	}

	@Override
	public void onApiError(String error) {
		try {
			AppUtils.showColoredToast(getContext(),
					"Something went wrong. Please try again.", Toast.LENGTH_LONG,
					getResources().getColor(R.color.closeColor));
		} catch (Exception ex) {
			Logger.logError(ex.getLocalizedMessage());
		}
	}

	@Override
	public void onExerciseUpdated(boolean isVisible, int code) {
	}

	@Override
	public void onExerciseRemoved(boolean isVisible, int code) {
	}

	@Override
	public void onPlanCreated(boolean isEnabled) {
	}

	public RecyclerView recyclerView;

	@Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent != null) {
            listener = (FilterListener) parent;
        } else {
            listener = (FilterListener) context;
        }        
    }

	@Override	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle instance) {
		View view = inflater
				.inflate(R.layout.app_filter_layout, container, false);
		recyclerView = (RecyclerView) view.findViewById(R.id.list);
		btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
		btnReset = (Button) view.findViewById(R.id.btnReset);
		TextView titleTxt = (TextView) view.findViewById(R.id.titleTxt);
		etSearch = (EditText) view.findViewById(R.id.etSearch);
		noDataFndLbl = (TextView) view.findViewById(R.id.noDataFndLbl);
		loadMoreLoader = (SpinKitView) view.findViewById(R.id.loadMoreLoader);
		searchLayout = (TextInputLayout) view.findViewById(R.id.searchLayout);
		AppUtils.applyBoldTypeface(getContext(), btnReset, btnSubmit);
		titleTxt.setText("Apply Filters");
		btnSubmit.setOnClickListener(new ApplyFilterClickListener(this));
		btnReset.setOnClickListener(new ClearFilterClickListener(this));		
		LinearLayoutManager mlayoutManager = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(mlayoutManager);
		recyclerView.setHasFixedSize(true);
		adapter = new FilterListAdapter(this, filters);		
		if (selectMode) {
			AppUtils.showViews(searchLayout);
			if (preselectedIds.length() > 0) {
				selectedExerciseIds = new ArrayList<String>(Arrays.asList(preselectedIds
						.split(",")));
			}			
			etSearch.addTextChangedListener(new FilterSearchWatcher(this));
			recyclerView.addOnScrollListener(new EndOfListScrollListener(this,
					mlayoutManager));			
			titleTxt.setText("Select exercises");
		}
		return view;
	}
		
	@Override
    public void onDetach() {
		listener = null;
        super.onDetach();
    }

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		recyclerView.setAdapter(adapter);
		if (selectMode) {
			if (filters.size() == 0) {
				fetchExercises();
			}
		} else {
			AppUtils.hideViews(loadMoreLoader);
		}
	}
}
