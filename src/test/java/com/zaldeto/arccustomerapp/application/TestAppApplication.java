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
        super.onCreate();
    }
}
