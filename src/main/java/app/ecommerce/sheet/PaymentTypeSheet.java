/*
 * Shows a bottom sheet that offers cash or online payment, plus a close icon, each wired to its
 * own click listener that receives this sheet. Choosing a payment label passes the fixed string
 * "CASH" or "ONLINE" to the PaymentTypeListener and dismisses the sheet. The close icon dismisses
 * without a callback. The listener comes from the parent fragment in onAttach, or from the host
 * context when there is none, and that host must implement PaymentTypeListener.
 */
package app.ecommerce.sheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hnw.dancity.R;

import app.util.Logger;

public class PaymentTypeSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    /**
     * Public so the separate click listener classes can call it directly. It is null after
     * onDetach.
     */
    public PaymentTypeListener listener;

    public TextView lblCashPayment, lblOnlinePayment;
    public ImageView imgClose;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Try getting listener from parent fragment first
        Fragment parent = getParentFragment();
        if (parent != null) {
            listener = (PaymentTypeListener) parent;
        } else {
            // fallback to the host context
            listener = (PaymentTypeListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_payment_type_sheet, container, false);
        try {
            // ID Collections
            lblCashPayment = (TextView) view.findViewById(R.id.lblCashPayment);
            lblOnlinePayment = (TextView) view.findViewById(R.id.lblOnlinePayment);
            imgClose = (ImageView) view.findViewById(R.id.imgClose);

            lblCashPayment.setOnClickListener(new CashClickListener(this));
            lblOnlinePayment.setOnClickListener(new OnlineClickListener(this));
            imgClose.setOnClickListener(new PaymentCancelClickListener(this));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
        return view;
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    /**
     * Receives either "CASH" or "ONLINE" from the two option handlers.
     */
    public interface PaymentTypeListener {
        void onPaymentTypeSelected(String type);
    }
}
