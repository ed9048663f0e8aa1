/*
 * Save button of WeightAddDialog. It requires a non-empty weight other than "0", then sends the
 * trimmed weight and today's date to the dialog's listener and dismisses the sheet. Invalid input
 * puts an error on the weight field and keeps the sheet open.
 */
package app.dialogs;

import android.view.View;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.util2.CalorieCalculator;

public class WeightSaveListener implements View.OnClickListener {
    public final WeightAddDialog dialog;
    public WeightSaveListener(WeightAddDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        // The reported date is always the current day in dd/MM/yyyy form; the user never chooses
        // it.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(date);
        if (!CalorieCalculator.viewTextEqualsIgnoreCase(dialog.weightEdit, "")) {
            // A weight equal to "0" is flagged on the field instead of being saved.
            if(!CalorieCalculator.viewTextEqualsIgnoreCase(dialog.weightEdit, "0")){
                // The toast branch runs only when formatting the date produced an empty string.
                if(!formattedDate.equalsIgnoreCase("")){
                    dialog.listener.onWeightAdded(dialog.weightEdit
                            .getText().toString().trim(), formattedDate);
                    dialog.dismiss();
                }else {
                    Toast.makeText(view.getContext(), "Something went wrong...", Toast.LENGTH_SHORT).show();
                }
            }else{
                dialog.weightEdit.setError("Weight Not conatins 0");
            }
        } else {
            dialog.weightEdit.setError("Enter Weight");
        }

    }
}
