/*
 * Lists every string in the static options list as a tappable row. A tap forwards that exact
 * string to the listener and then closes the dialog. The listener is found in onAttach, from the
 * parent fragment first and then the host context, and is cleared in onDetach. Because options is
 * static, the rows shown are whatever the list holds when onCreateView runs.
 */
package app.community.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.hnw.dancity.R;

import java.util.ArrayList;

import app.util.AppUtils;

/**
 * Lists the feed filter options (handed over in the static options list, since the dialog is made
 * with its no-argument constructor); a tap hands the option to the FilterSelectionListener.
 */
public class FilterDialogFragment extends DialogFragment {

    public interface FilterSelectionListener {
        void onFilterSelected(String searchText);
    }

    /**
     * Shared by every instance. The adapter and the click handler both read this list, so it
     * should not change while the dialog is open.
     */
    public static ArrayList<String> options = new ArrayList<>();
    public FilterSelectionListener listener;
    public ListView optionsList;
    public TextView titleText;

    public FilterDialogFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        // A parent fragment implementing the interface takes precedence over the activity. If
        // neither implements it, listener stays null and a tap only dismisses.
        if (parent instanceof FilterSelectionListener) {
            listener = (FilterSelectionListener) parent;
        } else if (context instanceof FilterSelectionListener) {
            listener = (FilterSelectionListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_community_filter, container, false);
        titleText = rootView.findViewById(R.id.filterTitleTxt);
        optionsList = rootView.findViewById(R.id.filterOptionsList);
        AppUtils.applyBoldTypeface(getContext(), titleText);
        optionsList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, options));
        optionsList.setOnItemClickListener((parentView, view, position, id) -> {
            if (listener != null)
                listener.onFilterSelected(options.get(position));
            // Dismisses whether or not a listener received the choice.
            dismiss();
        });
        return rootView;
    }

    @Override
    public void onDetach() {
        // Dropped here so a detached dialog keeps no reference to its host.
        listener = null;
        super.onDetach();
    }
}
