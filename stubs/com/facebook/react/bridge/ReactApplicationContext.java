// Stands in for React Native's com.facebook.react.bridge.ReactApplicationContext (bundled in the
// Jitsi Meet SDK): the application context native modules get. Plain: a ContextWrapper.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactApplicationContext extends ContextWrapper {
    public ReactApplicationContext(Context context) {
        super(context);
    }
}
