/*
 * Adapts the chat SDK's main app-bar screen: the tabs and the add action are hidden, the home
 * arrow is white and the title reads Chat. Back or home closes the screen, and back first opens
 * AppHomePageActitvity when this is the only activity in its task.
 */
package com.zaldeto.arccustomerapp.view.dashboard.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;
import com.hnw.dancity.R;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import sdk.chat.ui.activities.MainAppBarActivity;
import sdk.chat.ui.icons.Icons;

import app.util.Logger;

public class YDLChatListActivity  extends MainAppBarActivity {
    @Override
    public void onBackPressed() {
        try{

            // With no activity below this one, finishing alone would leave the app, so the home
            // page is started first.
            if(isTaskRoot()) {
                Logger.logError("R:// This is the last activity");
                Intent intent = new Intent(this, AppHomePageActitvity.class);
                startActivity(intent);
            }
            finish();
        } catch (Exception e){
            // Any failure still closes the screen.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabLayout.setVisibility(View.GONE);
        // Hide the tabs
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only search is passed to the superclass; every other item, home included, is consumed by
        // returning true.
        if(item.getItemId() == R.id.action_search) {
            return super.onOptionsItemSelected(item);
        }

        // Back button
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        item.getItemId();

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Runs after super has built the menu and removes its add action when present.
        if(menu.findItem(R.id.action_add) != null) {
            menu.removeItem(R.id.action_add);
        }
        return true;
    }

    @Override
    public void onStart () {
        super.onStart();
        if(getSupportActionBar() != null) {
            IconicsDrawable arrowBack = new IconicsDrawable(this, GoogleMaterial.Icon.gmd_arrow_back);
            getSupportActionBar().setHomeAsUpIndicator(Icons.get(arrowBack, R.color.white));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Chat");
        }
    }
}
