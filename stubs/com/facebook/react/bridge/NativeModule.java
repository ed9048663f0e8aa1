// Stands in for React Native's com.facebook.react.bridge.NativeModule: a native module by name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
