/*
 * Turns the selections in the shared static filter list into two comma-separated value strings,
 * one for body-part filters and one for the rest. It passes them to the dialog's listener and
 * closes the dialog, choosing the two-string callback only when AppFilterFragment.pendingReload is
 * set.
 */
package app.dialogs;

import android.view.View;

import com.zaldeto.arccustomerapp.model.generic.AppFilterDO;

public class ApplyFilterClickListener implements View.OnClickListener {

    public final AppFilterFragment dialog;

    public ApplyFilterClickListener(AppFilterFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        String filterIds = "";
        String bodyFilters = "";

        // A comma follows each selected value unless it sits at the list's last index, so a comma
        // is left at the end whenever the last selected item is not last; with A and C selected
        // out of A, B, C, D the ids become "A,C,".
        for (int i = 0; i < AppFilterFragment.filters.size(); i++) {
            AppFilterDO filter = AppFilterFragment.filters.get(i);
            if (filter.isSelected()) {
                // build filter strings
                if (filter.isBodyPart()) {
                    bodyFilters = new StringBuilder().append(bodyFilters).append(filter.getValue()).append((i == AppFilterFragment.filters.size() - 1) ? "" : ",").toString();
                } else {
                    filterIds = new StringBuilder().append(filterIds).append(filter.getValue()).append((i == AppFilterFragment.filters.size() - 1) ? "" : ",").toString();
                }
            }
        }

        // Strips that one trailing character, so "A,C," becomes "A,C"; an empty string is left as
        // it is.
        if (filterIds.length() > 0 && filterIds.substring(filterIds.length() - 1).equals(",")) {
            filterIds = filterIds.replaceFirst(".$", "");
        }
        if (bodyFilters.length() > 0 && bodyFilters.substring(bodyFilters.length() - 1).equals(",")) {
            bodyFilters = bodyFilters.replaceFirst(".$", "");
        }

        if (AppFilterFragment.pendingReload) {
            dialog.listener.onFiltersApplied(filterIds, bodyFilters);
        } else {
            dialog.listener.onFilterApplied(filterIds);
        }
        dialog.dismiss();
    }
}
