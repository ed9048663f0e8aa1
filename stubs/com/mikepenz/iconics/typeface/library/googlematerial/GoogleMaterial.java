// Stands in for Android-Iconics' Google Material typeface: the icons the app names.
package com.mikepenz.iconics.typeface.library.googlematerial;

public class GoogleMaterial {

    public enum Icon {
        gmd_arrow_back
    }
}
