/*
 * Dismisses the owning weight intake sheet when its cancel button is tapped. Nothing is sent to
 * the quantity listener.
 */
package app.weight.intake;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {

    public final WeightIntakeSheet sheet;

    public CancelClickListener(WeightIntakeSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) { sheet.dismiss(); }

}
