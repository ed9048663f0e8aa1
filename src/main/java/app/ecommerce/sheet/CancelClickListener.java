/*
 * Closes an AddContactSheet without submitting anything when its cancel control is tapped.
 */
package app.ecommerce.sheet;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    // member variables
    public final AddContactSheet dialog;

    public CancelClickListener(AddContactSheet dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
