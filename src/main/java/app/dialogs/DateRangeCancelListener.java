package app.dialogs;

import android.view.View;

public class DateRangeCancelListener implements View.OnClickListener {
    public final DateRangeDialog dialog;
    public DateRangeCancelListener(DateRangeDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
