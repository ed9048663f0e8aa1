// Stands in for react-native-background-timer's com.ocetnik.timer.BackgroundTimerModule (bundled
// in the Jitsi Meet SDK): the native module behind background timers. Plain: it has its name only.
package com.ocetnik.timer;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

public class BackgroundTimerModule implements NativeModule {
    private final ReactApplicationContext reactContext;

    public BackgroundTimerModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "RNBackgroundTimer";
    }
}
