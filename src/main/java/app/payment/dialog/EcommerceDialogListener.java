/*
 * Handles the buttons of a dialog shown by EcommercePaymentActivity. The positive button stores
 * "0" as the activity's paymentResult and submits that same status with an empty second argument.
 * The negative button and any other button value do nothing.
 */
package app.payment.dialog;

import android.content.DialogInterface;

import com.zaldeto.arccustomerapp.payment.EcommercePaymentActivity;

public class EcommerceDialogListener implements DialogInterface.OnClickListener
{
	public final EcommercePaymentActivity activity;

	public EcommerceDialogListener(EcommercePaymentActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which)
	{
		switch (which)
		{
			case DialogInterface.BUTTON_POSITIVE:
				activity.paymentResult = "0";
				activity.submitPaymentStatus("0", "");
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				break;
		}
	}
}
