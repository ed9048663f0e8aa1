/*
 * Restarts the client search as the user types. It clears the shown list and loads page 1 for the
 * new query.
 */
package app.dashboard.home.listeners;

import android.text.Editable;
import android.text.TextWatcher;

public class ClientSearchWatcher implements TextWatcher {
    
    public final HomeFragment fragment;
    
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    
    }
    
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Searches at two or more characters, and also when the field is emptied, which reloads
        // with an empty query. A single character does nothing.
        if (s.length() >= 2 || s.length() == 0) {
            fragment.clientList.clear();
            fragment.clientAdapter.notifyDataSetChanged();
            fragment.searchQuery = String.valueOf(s);
            // The page index is reset so the scroll listener's next request follows on from page
            // 1.
            fragment.pageIndex = 1;
            fragment.loadClientPage(1, fragment.searchQuery);
        }
    }
    
    @Override
    public void afterTextChanged(Editable s) {
    
    }
    
    public ClientSearchWatcher(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
