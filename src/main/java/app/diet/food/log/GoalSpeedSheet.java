/*
 * Bottom sheet that lists goal or speed choices and passes the picked one back to the screen that
 * showed it. type, values and titles are static, so a caller assigns them before showing the sheet
 * and every instance shares them. onViewCreated reads them to set the heading and build a
 * GoalSpeedAdapter. The receiver of the choice is found on attach, from the parent fragment when
 * there is one and otherwise from the host context, and it is cleared on detach.
 */
package app.diet.food.log;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.hnw.dancity.R;

import java.util.ArrayList;

public class GoalSpeedSheet extends BottomSheetDialogFragment {
    /**
     * Read without a null check in onViewCreated, so type and titles must be assigned before the
     * sheet's view is created.
     */
    public static String type;
    public static ArrayList<String> values;
    public static ArrayList<String> titles;
    public SelectionListener listener;

    public TextView headingText;
    public RecyclerView list;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if (parent != null) {
            // This cast, like the one on the context below, throws ClassCastException when the
            // host does not implement SelectionListener.
            listener = (SelectionListener) parent;
        } else {
            listener = (SelectionListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.layout_goal_speed_sheet, container, false);

        ViewGroup content = v.findViewById(sdk.chat.ui.R.id.container);

        headingText = v.findViewById(R.id.txtScreenHeading);
        list = v.findViewById(R.id.rvListItem);

        AppUtils.applyBoldTypeface(getContext(), new View[]{headingText});
        return v;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }


    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Any type other than goal or speed leaves the heading as the layout sets it.
        if (type.equalsIgnoreCase("goal")) {
            headingText.setText("Select Goal");
        } else if (type.equalsIgnoreCase("speed")) {
            headingText.setText("Select Speed");
        }
        // With no titles no adapter is set, so the list shows nothing.
        if (titles.size() > 0) {
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            list.setHasFixedSize(false);
            list.setNestedScrollingEnabled(false);
            list.setAdapter(new GoalSpeedAdapter(this, values, titles, type));

        }
    }

    public interface SelectionListener {
        /**
         * source receives the sheet's type string, so one host can tell goal picks from speed
         * picks.
         */
        void onSelected(String source, String title, String value);
    }

}
