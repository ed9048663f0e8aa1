/*
 * Reruns the exercise search from page 1 as the filter dialog's search text changes. Before each
 * fetch it clears the shared filter list and stores the query in AppFilterFragment.searchQuery.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;

public class FilterSearchWatcher implements TextWatcher {
    public final AppFilterFragment dialog;

    public FilterSearchWatcher(AppFilterFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Only a length of 0 or at least 2 acts: typing "y" does nothing, "yo" searches, and
        // clearing the field searches with an empty query; dropping back to one character keeps
        // the previous results.
        if (charSequence.length() >= 2) {
            AppFilterFragment.filters.clear();
            dialog.adapter.notifyDataSetChanged();
            AppFilterFragment.searchQuery = String.valueOf(charSequence);
            dialog.page = 1;
            dialog.fetchExercises();
        } else if (charSequence.length() == 0) {
            AppFilterFragment.filters.clear();
            dialog.adapter.notifyDataSetChanged();
            AppFilterFragment.searchQuery = "";
            dialog.page = 1;
            dialog.fetchExercises();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
