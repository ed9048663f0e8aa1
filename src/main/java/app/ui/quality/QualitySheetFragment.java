/*
 * Bottom sheet that lists video quality choices and hands the chosen value back to its host.
 * newInstance fills a static list, shared by all instances, with three fixed options. onAttach
 * takes the parent fragment, or the context when there is no parent, as the QualityListener, and
 * onCreateView shows the shared options through a QualityAdapter. Call newInstance before the
 * sheet's view is built, because onCreateView reads that static list.
 */
package app.ui.quality;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.home.VideoQualityDO;
import com.hnw.dancity.R;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.util.Logger;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class QualitySheetFragment extends BottomSheetDialogFragment {
    public static List<VideoQualityDO> qualityOptions;

    public TextView headingView;
    public RecyclerView slotList;

    public QualityListener listener;

    public static QualitySheetFragment newInstance() {
        // Each call replaces the static list, so the three options are rebuilt rather than added
        // to an earlier list.
        qualityOptions = new ArrayList<>();
        qualityOptions.add(new VideoQualityDO("High", "720"));
        qualityOptions.add(new VideoQualityDO("Medium", "480"));
        qualityOptions.add(new VideoQualityDO("Low", "240"));
        return new QualitySheetFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment controller = getParentFragment();

        // Get the controller from the parent fragment or activity.
        if (controller != null) {
            // The cast throws ClassCastException when the host doesn't implement QualityListener,
            // so whichever parent fragment or activity hosts the sheet must implement it.
            this.listener = (QualityListener) controller;
        } else {
            this.listener = (QualityListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_select_slot_sheet, container, false);
        try {
            headingView = (TextView) rootView.findViewById(R.id.txtScreenHeading);
            slotList = rootView.findViewById(R.id.slotRV);

            // A vertical linear layout lists the options one per row, in the order newInstance
            // added them.
            slotList.setLayoutManager(new LinearLayoutManager(getContext()));

            slotList.setHasFixedSize(true);
            slotList.setNestedScrollingEnabled(false);

            QualityAdapter adapter = new QualityAdapter(this, getContext(), qualityOptions);
            slotList.setAdapter(adapter);

            AppUtils.applyBoldTypeface(getContext(), headingView);
            headingView.setText("Select Video Quality");
        } catch (Exception e) {
            // A failure while building the list is only logged, and the inflated view is still
            // returned.
            Logger.logError(e.getLocalizedMessage());
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
