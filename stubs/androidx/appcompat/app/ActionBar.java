// Stand-in for androidx.appcompat.app.ActionBar (AndroidX AppCompat): the support action bar, passing each
// call to the platform action bar of the activity (its window decor's or its Toolbar's).
package androidx.appcompat.app;

import android.graphics.drawable.Drawable;

public class ActionBar {

    final android.app.ActionBar mPlatform;

    ActionBar(android.app.ActionBar platform) {
        mPlatform = platform;
    }

    public void show() {
        mPlatform.show();
    }

    public void hide() {
        mPlatform.hide();
    }

    public boolean isShowing() {
        return mPlatform.isShowing();
    }

    public void setTitle(CharSequence title) {
        mPlatform.setTitle(title);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        mPlatform.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setHomeAsUpIndicator(Drawable indicator) {
        mPlatform.setHomeAsUpIndicator(indicator);
    }
}
