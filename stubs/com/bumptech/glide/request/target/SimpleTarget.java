// Stand-in for com.bumptech.glide.request.target.SimpleTarget (Glide 4): a Target with no view.
package com.bumptech.glide.request.target;

public abstract class SimpleTarget<Z> extends BaseTarget<Z> {

    private final int width;
    private final int height;

    public SimpleTarget() {
        this(SIZE_ORIGINAL, SIZE_ORIGINAL);
    }

    public SimpleTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
