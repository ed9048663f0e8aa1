package com.zaldeto.arccustomerapp.application;

import backend.TestServer;

/**
 * Robolectric creates this class (Test + the manifest's application class, same package) instead of
 * AppApplication: it starts the backend stand-in, points the app at it (Constants.baseUrl reads the
 * property dancity.baseUrl) and gives each test the seed data, then runs the app's own onCreate.
 */
public class TestAppApplication extends AppApplication {
    @Override
    public void onCreate() {
        TestServer.start().reset();
        // onCreate appends to chatPrefix, and the class (with its statics) serves every test of the sandbox.
        chatPrefix = "";
        // A new process starts without the gym details SessionPrefs caches in Constants.
        app.util.Constants.fcName = app.util.Constants.fcImage = app.util.Constants.fcLat = app.util.Constants.fcLng = "";
        app.util.Constants.fcBranch = app.util.Constants.fcLoginType = "";
        // Preferences keeps the store it opened first in statics; each test's application has a fresh one.
        appContext = this;
        app.util.Preferences.prefs = getSharedPreferences(app.util.Preferences.prefsFileName, MODE_PRIVATE);
        app.util.Preferences.editor = app.util.Preferences.prefs.edit();
        // A new process starts with a new event bus: screens of earlier tests no longer receive events.
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // The chat stand-in's accounts stand for a server that each test starts anew, like the backend's.
            com.google.firebase.auth.FirebaseAuth auth = com.google.firebase.auth.FirebaseAuth.getInstance();
            java.lang.reflect.Field accounts = auth.getClass().getDeclaredField("accounts");
            accounts.setAccessible(true);
            ((java.util.Map<?, ?>) accounts.get(auth)).clear();
            auth.signOut();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
