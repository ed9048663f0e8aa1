// Stand-in for com.bumptech.glide.request.target.ViewTarget (Glide 4): a Target that is a view.
package com.bumptech.glide.request.target;

import android.view.View;

public abstract class ViewTarget<T extends View, Z> extends BaseTarget<Z> {

    protected final T view;

    public ViewTarget(T view) {
        this.view = view;
    }

    public T getView() {
        return view;
    }
}
