/*
 * Handles a YDLPaymentActivity dialog. The positive button sets the activity's paymentResult to
 * "FL" and then reports the same status, with an empty second argument, through sendPaymentStatus.
 * Negative and other button values leave the activity untouched.
 */
package app.payment.dialog;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.payment.YDLPaymentActivity;

public class YdlDialogListener implements DialogInterface.OnClickListener {

    public final YDLPaymentActivity activity;

    public YdlDialogListener(YDLPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.paymentResult ="FL";
                activity.sendPaymentStatus("FL", "");

                break;
            case DialogInterface.BUTTON_NEGATIVE:
                break;
        }
    }
}
