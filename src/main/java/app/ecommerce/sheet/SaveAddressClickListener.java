/*
 * Validates the name and contact fields of an AddContactSheet, then passes them to its listener
 * and closes it.
 */
package app.ecommerce.sheet;

import android.view.View;

public class SaveAddressClickListener implements View.OnClickListener {

    public final AddContactSheet dialog;

    public SaveAddressClickListener(AddContactSheet dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // validation
        boolean valid = true;
        // Both fields are checked before returning, so each empty one shows its own error.
        // Whitespace-only input counts as empty, yet valid values are submitted untrimmed.
        if (dialog.etPersonName.getText().toString().trim().isEmpty()) {
            valid = false;
            dialog.etPersonName.setError("Enter valid name");
        }

        if (dialog.etContactNo.getText().toString().trim().isEmpty()) {
            valid = false;
            dialog.etContactNo.setError("Enter valid contact no");
        }

        if (!valid) {
            return;
        }

        dialog.listener.onContactSubmitted(dialog.etPersonName.getText().toString(), dialog.etContactNo.getText().toString());
        dialog.dismiss();
    }
}
