// Stand-in for com.bumptech.glide.Glide (Glide 4): entry point; with(...) gives a RequestManager for the context.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class Glide {

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(Activity activity) {
        return new RequestManager(activity);
    }

    /**
     * Glide binds to the fragment's lifecycle; this uses only its context.
     */
    public static RequestManager with(Fragment fragment) {
        return new RequestManager(fragment.getContext());
    }

    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }
}
