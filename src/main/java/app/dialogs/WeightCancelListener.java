/*
 * Cancel button of WeightAddDialog; it closes the sheet without reporting a weight.
 */
package app.dialogs;

import android.view.View;

public class WeightCancelListener implements View.OnClickListener {

	public final WeightAddDialog dialog;

	public WeightCancelListener(WeightAddDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
