// Stand-in for com.google.android.material.bottomnavigation.LabelVisibilityMode (Material Components): when
// the labels of a BottomNavigationView's items show.
package com.google.android.material.bottomnavigation;

public @interface LabelVisibilityMode {
    int LABEL_VISIBILITY_AUTO = -1;
    int LABEL_VISIBILITY_SELECTED = 0;
    int LABEL_VISIBILITY_LABELED = 1;
    int LABEL_VISIBILITY_UNLABELED = 2;
}
