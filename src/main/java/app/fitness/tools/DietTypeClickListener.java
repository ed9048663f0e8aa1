/*
 * Turns a tap on a diet-type row into a selection event on the sheet's listener, then closes the
 * sheet.
 */
package app.fitness.tools;

import android.view.View;

public class DietTypeClickListener implements View.OnClickListener{

    public final DietTypeAdapter adapter;

    public DietTypeClickListener(DietTypeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag holds the adapter position set in onBindViewHolder.
        int position = (int) v.getTag();
        adapter.sheet.listener.onDietTypeSelected(position);
        adapter.sheet.dismiss();
    }

}
