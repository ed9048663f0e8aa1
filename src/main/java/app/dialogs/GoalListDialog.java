/*
 * Bottom sheet that lists goals from the static goals list and reports a chosen goal id to a
 * GoalSelectListener host. onAttach resolves the host, onCreateView binds the title, list and
 * buttons, and onViewCreated attaches a GoalListAdapter. A row tap reports at once, while the
 * submit button reports selectedGoal only when it is non-empty. Both paths dismiss the sheet.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.zaldeto.arccustomerapp.model.home.GoalListDO;

import java.util.List;

import sdk.chat.ui.R;

public class GoalListDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

	public interface GoalSelectListener {
		void onGoalSelected(String mGoal);
	}

	public View rootView;
	public RecyclerView goalsList;
	public Button btnSubmit, btnCancel;
	public TextView titleText;
	public RelativeLayout container;
    /**
     * Shared static source for the adapter; it must be assigned a non-null list before the view is
     * created, because the adapter calls size() on it.
     */
    public static List<GoalListDO.GoalList> goals = null;
	public GoalSelectListener listener;
	/**
	 * Read by GoalSubmitListener; submit does nothing while this is "".
	 */
	public String selectedGoal = "";

	@Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent != null) {
            listener = (GoalSelectListener) parent;
        } else {
            listener = (GoalSelectListener) context;
        }
    }

	@Override	
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(com.hnw.dancity.R.layout.app_bottom_recyclerview,
        		container, false);
        // The container id is resolved from sdk.chat.ui.R, while the layout and the other ids come
        // from the app's own R class.
        this.container = rootView.findViewById(R.id.container);
        titleText = rootView.findViewById(com.hnw.dancity.R.id.titleTxt);
        goalsList = rootView.findViewById(com.hnw.dancity.R.id.listRV);
        btnSubmit = rootView.findViewById(com.hnw.dancity.R.id.btnSubmit);
        btnCancel = rootView.findViewById(com.hnw.dancity.R.id.btnCancel);
		AppUtils.applyBoldTypeface(getContext(), titleText,btnCancel, btnSubmit);
        btnSubmit.setOnClickListener(new GoalSubmitListener(this));       
        btnCancel.setOnClickListener(new GoalCancelListener(this));        
        return rootView;
    }
	
	@Override
    public void onDetach() {
		listener = null;
        super.onDetach();
    }
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		goalsList.setLayoutManager(new LinearLayoutManager(getContext()));
        GoalListAdapter adapter = new GoalListAdapter(this, goals);
        goalsList.setAdapter(adapter);
	}	
}
