/*
 * Runnable that moves the product screen's image carousel forward one page, keeps the page
 * indicator in step, and then reposts itself on the activity's handler. It loops this way until
 * the activity removes the callback.
 */
package com.zaldeto.arccustomerapp.view.dashboard.ecommerce;

// Moves the product image carousel one page forward every five seconds, wrapping to the first image.
public class AutoScrollTask implements Runnable{
    public final CommerceProductDetailsActivity owner;

    public AutoScrollTask(CommerceProductDetailsActivity owner){
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.currentImagePosition++;
        // Wraps at the adapter's item count. For example, with 3 images, position 2 becomes 3,
        // which is at least 3, so it resets to 0.
        if (owner.currentImagePosition >= owner.productImageList.getAdapter().getItemCount()) {
            owner.currentImagePosition = 0;
        }
        owner.pageIndicator.setSelection(owner.currentImagePosition);
        owner.productImageList.smoothScrollToPosition(owner.currentImagePosition);
        // Reposts the instance held in the owner rather than this one. This way the activity's
        // removeCallbacks(autoScrollTask) cancels the task that is actually queued.
        if (owner.autoScrollTask == null) {
            owner.autoScrollTask = new AutoScrollTask(owner);
        }
        owner.handler.postDelayed(owner.autoScrollTask, 5000);
    }
}
