/*
 * Bottom sheet that lists batches in a horizontal RecyclerView and passes the chosen batch id back
 * to its host. The caller must set the static batches and showDetails before the view is created,
 * because onCreateView hands them to SlotAdapter. The listener resolved in onAttach is what the
 * confirm listeners call when the user answers Yes.
 */
package app.fitnesscenter.batchslots;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;
import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SlotSheetFragment extends BottomSheetDialogFragment {

    public SlotSelectListener listener;

    public RecyclerView slotList;
    public TextView heading;
    /**
     * Static, so the value is shared by every instance and outlives any single sheet.
     */
    public static List<BatchList> batches;
    public int screenWidth;
    public static boolean showDetails;

    public interface SlotSelectListener {

        void onSlotSelected(String batchID);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        // A parent fragment takes priority over the activity; whichever is used must implement
        // SlotSelectListener, or the cast throws ClassCastException.
        if (parentFragment != null) listener = (SlotSelectListener) parentFragment;
        else listener = (SlotSelectListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_select_slot_sheet, container, false);

        heading = root.findViewById(R.id.txtScreenHeading);
        slotList = root.findViewById(R.id.slotRV);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getActivity().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // Full display width in pixels; SlotAdapter takes 15 percent off this value for each card.
        screenWidth = displayMetrics.widthPixels;

        slotList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        slotList.setHasFixedSize(true);
        slotList.setNestedScrollingEnabled(false);
        // Uses a horizontal layout so cards scroll sideways, with nested scrolling turned off
        // inside the sheet.
        slotList.setAdapter(new SlotAdapter(this, getContext(), batches, showDetails, screenWidth));

        //set typefaces
        AppUtils.applyBoldTypeface(getContext(), heading);

        //set text
        heading.setText("Select Batch");
        return root;
    }

    @Override
    public void onDetach() {
        // Cleared so the sheet keeps no reference to its host after detaching.
        listener = null;
        super.onDetach();
    }
}
