// Stands in for react-native-webrtc's com.oney.WebRTCModule.WebRTCModule (bundled in the Jitsi
// Meet SDK): the WebRTC native module. Plain: its log tag and name only.
package com.oney.WebRTCModule;

import com.facebook.react.bridge.NativeModule;

public class WebRTCModule implements NativeModule {
    public static final String TAG = "WebRTCModule";

    @Override
    public String getName() {
        return "WebRTCModule";
    }
}
