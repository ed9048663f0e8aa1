/*
 * Validates the weight intake sheet when submit is tapped. The quantity must be non-empty and
 * non-zero, and a real unit must be chosen. The amount then goes to the sheet's listener in
 * litres, and the sheet is dismissed.
 */
package app.weight.intake;

import android.graphics.Color;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.util2.CalorieCalculator;

public class SubmitClickListener implements View.OnClickListener {

    public final WeightIntakeSheet sheet;

    public SubmitClickListener(WeightIntakeSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        if (CalorieCalculator.isEmpty(sheet.quantityField) || Double.parseDouble(sheet.quantityField.getText().toString()) == 0) {
            sheet.quantityField.setError("Enter a valid quantity");
            return;
        }

        // While the placeholder unit is still selected, the spinner's shown item is marked with an
        // error and red text, and nothing is submitted.
        if (CalorieCalculator.selectionEqualsIgnoreCase(sheet.unitSpinner, "Select Unit")) {
            Spinner spinner = sheet.unitSpinner;
            View selectedView = spinner.getSelectedView();
            if (selectedView != null && selectedView instanceof TextView) {
                spinner.requestFocus();
                TextView textView = (TextView) selectedView;
                textView.setError("error");
                textView.setTextColor(Color.RED);
            }
            return;
        }

        // For litres, the typed text is passed unchanged. For example, "1.5" is sent as "1.5".
        if (CalorieCalculator.selectionEqualsIgnoreCase(sheet.unitSpinner, "litre")) {
            sheet.listener.onQuantityChosen(sheet.quantityField.getText().toString());
            sheet.dismiss();
            return;
        }

        // millilitres are passed on as litres
        double qty = Double.parseDouble(sheet.quantityField.getText().toString()) / 1000;

        // For example, 250 millilitres gives 0.25 and sends "0.25", while -500 gives -0.5 and is
        // rejected with an error.
        if (qty > 0) {
            sheet.listener.onQuantityChosen(String.valueOf(qty));
            sheet.dismiss();
        } else {
            sheet.quantityField.setError("Enter a valid quantity");
        }
    }

}
