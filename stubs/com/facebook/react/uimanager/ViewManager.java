// Stands in for React Native's com.facebook.react.uimanager.ViewManager: a native view type by name.
package com.facebook.react.uimanager;

public abstract class ViewManager {
    public abstract String getName();
}
