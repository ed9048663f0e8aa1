/*
 * Tap handler for a row's info icon that shows the class description in an alert titled
 * "Description".
 */
package app.classes.adapter;

import android.view.View;

import app.util.AppUtils;

import com.zaldeto.arccustomerapp.model.classes.ClassList;

public class DescriptionClickListener implements View.OnClickListener {
    public final ClassListAdapter adapter;

    public DescriptionClickListener(ClassListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        ClassList classDetails = adapter.classes.get(position);
        // Checks the description again at tap time; null, empty or whitespace-only text shows
        // nothing.
        if (classDetails.getDescription() != null && !classDetails.getDescription().equalsIgnoreCase("") && !classDetails.getDescription().trim().equalsIgnoreCase("")) {
            AppUtils.showAlert(adapter.context, classDetails.getDescription(), "Description");
        }
    }
}
