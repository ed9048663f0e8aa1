// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator (AndroidX RecyclerView): the default row
// animator; this RecyclerView stand-in changes rows without animation.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
