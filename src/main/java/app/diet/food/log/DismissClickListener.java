/*
 * Click handler that closes the LogFoodDialog it was built with, whatever view it is set on.
 */
package app.diet.food.log;

import android.view.View;

public class DismissClickListener implements View.OnClickListener{
    public final LogFoodDialog dialog;

    public DismissClickListener(LogFoodDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
