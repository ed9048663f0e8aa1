/*
 * A full-screen dialog that lists the slots held in the static slots field and reports the chosen
 * one to its host. In onAttach the host is taken as the parent fragment if there is one, otherwise
 * the attaching context, and it must implement SlotSelectListener. A tap passes through
 * SlotAdapter, SlotClickListener and SlotConfirmClickListener, which calls onSlotSelected and then
 * dismisses this fragment.
 */
package app.appointments.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.home.appointmentbooking.AppointmentSlotsDO;
import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;

public class SlotSelectFragment extends DialogFragment {

    /**
     * Static and shared by every instance; callers set it before showing the fragment, because
     * onCreateView hands it straight to SlotAdapter and a null list throws in getItemCount.
     */
    public static List<AppointmentSlotsDO.SlotsDO> slots;

    public TextView headingText;

    public RecyclerView slotList;

    public SlotSelectListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A parent fragment takes precedence over the activity; the cast throws ClassCastException
        // if the chosen host does not implement SlotSelectListener.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            this.listener = (SlotSelectListener) parentFragment;
        } else {
            this.listener = (SlotSelectListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the full-screen style is in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogSample);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_select_slot_sheet, container,
                false);
        this.headingText = view.findViewById(R.id.txtScreenHeading);
        this.slotList = view.findViewById(R.id.slotRV);

        this.slotList.setLayoutManager(new LinearLayoutManager(getContext()));
        this.slotList.setHasFixedSize(true);
        this.slotList.setNestedScrollingEnabled(false);
        // The adapter gets this fragment so the click chain can reach listener and dismiss.
        this.slotList.setAdapter(new SlotAdapter(this,getContext(), slots));

        //initial settings
        AppUtils.applyBoldTypeface(getContext(), headingText);
        headingText.setText("Select a slot");

        return view;
    }

    @Override
    public void onDetach() {
        // Cleared on detach so the fragment holds no reference to its host after detaching.
        listener = null;
        super.onDetach();
    }


    public interface SlotSelectListener {
        void onSlotSelected(AppointmentSlotsDO.SlotsDO slot);
    }
}
