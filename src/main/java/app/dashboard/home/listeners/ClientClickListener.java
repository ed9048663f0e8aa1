/*
 * Client list item listener whose position and text actions both do nothing. The fragment passed
 * to its constructor is not kept.
 */
package app.dashboard.home.listeners;

import android.view.View;

import app.util.ViewActionListener;

public class ClientClickListener implements ViewActionListener {
    
    @Override
    public void onItemAction(View view, int position, String tag, int actions) {
    
    }
    
    @Override
    public void onItemActionText(View view, String phoneOrEmail, String pageTitle) {
    
    }
    
    public ClientClickListener(HomeFragment fragment) {
    
    }
}
