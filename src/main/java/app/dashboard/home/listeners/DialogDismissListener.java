/*
 * Click listener that closes the dialog it was built with. The stored activity reference is not
 * used by the click.
 */
package app.dashboard.home.listeners;

import android.app.Dialog;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;

public class DialogDismissListener implements View.OnClickListener {
    
    public final TotalCheckInsActivity activity;
    public final Dialog dialog;
    
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
    
    public DialogDismissListener(TotalCheckInsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
