// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView): a scrolling LinearLayout
// that makes one row per adapter item (onCreateViewHolder, then onBindViewHolder) when it is next measured
// after an adapter, layout manager or data change; rows of a view type are reused in place. Its layout
// manager sets the direction (and the grid), scroll listeners hear scrolls and state changes, item
// decorations draw under the rows and item touch listeners see touches first.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    public static final int NO_POSITION = -1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private ItemAnimator mItemAnimator = new DefaultItemAnimator();
    private OnFlingListener mOnFlingListener;
    private final RecycledViewPool mRecycledViewPool = new RecycledViewPool();
    private final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    private final List<OnItemTouchListener> mItemTouchListeners = new ArrayList<>();
    private final State mState = new State();
    private final Recycler mRecycler = new Recycler();
    private boolean mDataDirty;
    private boolean mBinding;
    private int mScrollState = SCROLL_STATE_IDLE;
    private OnItemTouchListener mActiveTouchListener;
    private VelocityTracker mVelocityTracker;
    private float mLastX, mLastY, mDownX, mDownY;
    private final int mTouchSlop;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- adapter and layout manager ----

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mRecyclerViews.remove(this);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        removeAllRows();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerViews.add(this);
            adapter.onAttachedToRecyclerView(this);
        }
        markDataDirty();
    }

    /**
     * removeAndRecycleExistingViews is ignored, so the old rows are always dropped and made anew,
     * while the library, given false, keeps them to reuse.
     */
    public void swapAdapter(Adapter adapter, boolean removeAndRecycleExistingViews) {
        setAdapter(adapter);
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (mLayout != null) mLayout.mRecyclerView = null;
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
            setOrientation(layout.getOrientation());
        }
        markDataDirty();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * The animator is only stored, and no change is animated here.
     */
    public void setItemAnimator(ItemAnimator animator) {
        mItemAnimator = animator;
    }

    public ItemAnimator getItemAnimator() {
        return mItemAnimator;
    }

    public RecycledViewPool getRecycledViewPool() {
        return mRecycledViewPool;
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        markDataDirty();
    }

    /**
     * Calls to requestDisallowInterceptTouchEvent never reach these listeners here, while the
     * library passes them to each one.
     */
    public void addOnItemTouchListener(OnItemTouchListener listener) {
        mItemTouchListeners.add(listener);
    }

    public void setOnFlingListener(OnFlingListener listener) {
        mOnFlingListener = listener;
    }

    public OnFlingListener getOnFlingListener() {
        return mOnFlingListener;
    }

    /**
     * A view that is not one of the rows gives null here, while the library throws
     * IllegalArgumentException when the view has another parent.
     */
    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder holder : mHolders) {
            if (holder.itemView == child) return holder;
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? NO_POSITION : holder.mPosition;
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Any in-range position finds a holder here, because every item has a row, while the
        // library gives null for items that are not laid out.
        return position >= 0 && position < mHolders.size() ? mHolders.get(position) : null;
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float left = child.getLeft() + child.getTranslationX() - getScrollX();
            float top = child.getTop() + child.getTranslationY() - getScrollY();
            if (x >= left && x <= left + child.getWidth() && y >= top && y <= top + child.getHeight()) return child;
        }
        return null;
    }

    // ---- making and binding rows ----

    void markDataDirty() {
        if (mBinding) return;
        mDataDirty = true;
        requestLayout();
        invalidate();
    }

    /**
     * This rebinds the row at once when its type still matches, while the library waits for the
     * next layout pass. The other cases mark all rows for rebinding, or do nothing while a bind is
     * running.
     */
    void rebindItem(int position) {
        if (mBinding || mDataDirty || position < 0 || position >= mHolders.size()) {
            markDataDirty();
            return;
        }
        ViewHolder holder = mHolders.get(position);
        if (holder.mItemViewType != mAdapter.getItemViewType(position)) {
            markDataDirty();
            return;
        }
        mBinding = true;
        try {
            mAdapter.onBindViewHolder(holder, position);
        } finally {
            mBinding = false;
        }
    }

    private void removeAllRows() {
        for (ViewHolder holder : mHolders) {
            if (mAdapter != null) mAdapter.onViewDetachedFromWindow(holder);
            holder.mOwner = null;
        }
        mHolders.clear();
        removeAllViewsInLayout();
    }

    /** One holder per item, in item order; a holder of the same type at the same place is bound again. */
    @SuppressWarnings("unchecked")
    private void bindRows() {
        mDataDirty = false;
        if (mAdapter == null || mLayout == null) {
            removeAllRows();
            return;
        }
        mBinding = true;
        try {
            int count = mAdapter.getItemCount();
            while (mHolders.size() > count) {
                ViewHolder holder = mHolders.remove(mHolders.size() - 1);
                mAdapter.onViewDetachedFromWindow(holder);
                holder.mOwner = null;
                removeViewInLayout(holder.itemView);
            }
            for (int i = 0; i < count; i++) {
                int type = mAdapter.getItemViewType(i);
                ViewHolder holder = i < mHolders.size() ? mHolders.get(i) : null;
                if (holder == null || holder.mItemViewType != type) {
                    if (holder != null) {
                        mAdapter.onViewDetachedFromWindow(holder);
                        holder.mOwner = null;
                        removeViewInLayout(holder.itemView);
                        mHolders.remove(i);
                    }
                    holder = mAdapter.onCreateViewHolder(this, type);
                    holder.mItemViewType = type;
                    holder.mOwner = this;
                    ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                    LayoutParams params = lp == null ? generateDefaultLayoutParams()
                            : lp instanceof LayoutParams ? (LayoutParams) lp : generateLayoutParams(lp);
                    if (holder.itemView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
                    }
                    addViewInLayout(holder.itemView, i, params, true);
                    mHolders.add(i, holder);
                    holder.mPosition = i;
                    mAdapter.onViewAttachedToWindow(holder);
                }
                holder.mPosition = i;
                holder.mItemId = mAdapter.getItemId(i);
                mAdapter.onBindViewHolder(holder, i);
                // A row whose adapter set another kind of layout params while binding gets ours, as
                // after any bind.
                ViewGroup.LayoutParams bound = holder.itemView.getLayoutParams();
                if (!(bound instanceof LayoutParams)) holder.itemView.setLayoutParams(bound == null ? generateDefaultLayoutParams() : generateLayoutParams(bound));
            }
            applyDecorations();
        } finally {
            mBinding = false;
        }
    }

    private void applyDecorations() {
        Rect outRect = new Rect();
        for (ViewHolder holder : mHolders) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (!(lp instanceof LayoutParams)) continue;
            LayoutParams params = (LayoutParams) lp;
            if (params.mBaseMargins == null) {
                params.mBaseMargins = new Rect(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
            }
            Rect base = params.mBaseMargins;
            params.mDecorInsets.setEmpty();
            for (ItemDecoration decor : mDecorations) {
                outRect.setEmpty();
                decor.getItemOffsets(outRect, holder.itemView, this, mState);
                params.mDecorInsets.left += outRect.left;
                params.mDecorInsets.top += outRect.top;
                params.mDecorInsets.right += outRect.right;
                params.mDecorInsets.bottom += outRect.bottom;
            }
            Rect in = params.mDecorInsets;
            params.setMargins(base.left + in.left, base.top + in.top, base.right + in.right, base.bottom + in.bottom);
        }
    }

    // ---- measuring and laying out ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDataDirty) bindRows();
        // Rows whose layout params were replaced after binding get ours again.
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (!(c.getLayoutParams() instanceof LayoutParams)) c.setLayoutParams(c.getLayoutParams() == null ? generateDefaultLayoutParams() : generateLayoutParams(c.getLayoutParams()));
        }
        if (mLayout instanceof GridLayoutManager) {
            ((GridLayoutManager) mLayout).measureGrid(this, widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    void setMeasured(int width, int height) {
        setMeasuredDimension(width, height);
    }

    /** Rows are measured without a limit along the scroll direction, as in a ScrollView. */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        boolean vertical = getOrientation() == VERTICAL;
        int hMargins = getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin;
        int vMargins = getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin;
        int widthSpec = vertical ? getChildMeasureSpec(parentWidthMeasureSpec, hMargins + widthUsed, lp.width)
                : scrollAxisSpec(parentWidthMeasureSpec, hMargins, lp.width);
        int heightSpec = vertical ? scrollAxisSpec(parentHeightMeasureSpec, vMargins, lp.height)
                : getChildMeasureSpec(parentHeightMeasureSpec, vMargins + heightUsed, lp.height);
        child.measure(widthSpec, heightSpec);
    }

    static int scrollAxisSpec(int parentSpec, int padding, int childDimension) {
        if (childDimension >= 0) return MeasureSpec.makeMeasureSpec(childDimension, MeasureSpec.EXACTLY);
        int size = Math.max(0, MeasureSpec.getSize(parentSpec) - padding);
        if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT && MeasureSpec.getMode(parentSpec) != MeasureSpec.UNSPECIFIED) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout instanceof GridLayoutManager) {
            ((GridLayoutManager) mLayout).layoutGrid(this);
        } else {
            super.onLayout(changed, l, t, r, b);
        }
        mState.mItemCount = mAdapter == null ? 0 : mAdapter.getItemCount();
        scrollTo(clampX(getScrollX()), clampY(getScrollY()));
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return getOrientation() == VERTICAL
                ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    // ---- scrolling ----

    int contentWidth() {
        int right = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            right = Math.max(right, c.getRight() + ((MarginLayoutParams) c.getLayoutParams()).rightMargin);
        }
        return right + getPaddingRight();
    }

    int contentHeight() {
        int bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            bottom = Math.max(bottom, c.getBottom() + ((MarginLayoutParams) c.getLayoutParams()).bottomMargin);
        }
        return bottom + getPaddingBottom();
    }

    private int clampX(int x) {
        return Math.max(0, Math.min(x, contentWidth() - getWidth()));
    }

    private int clampY(int y) {
        return Math.max(0, Math.min(y, contentHeight() - getHeight()));
    }

    @Override
    public int computeVerticalScrollRange() {
        return contentHeight();
    }

    @Override
    public int computeVerticalScrollOffset() {
        return getScrollY();
    }

    @Override
    public int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    public int computeHorizontalScrollRange() {
        return contentWidth();
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return getScrollX();
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return getWidth();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) listener.onScrolled(this, l - oldl, t - oldt);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        mScrollListeners.remove(listener);
    }

    public int getScrollState() {
        return mScrollState;
    }

    void setScrollState(int state) {
        if (state == mScrollState) return;
        mScrollState = state;
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) listener.onScrollStateChanged(this, state);
    }

    /** Scrolls so that the row at the position starts at the top (or left) edge, as far as the content allows. */
    public void scrollToPosition(int position) {
        if (mDataDirty) bindRows();
        if (position < 0 || position >= mHolders.size()) return;
        View row = mHolders.get(position).itemView;
        if (getOrientation() == VERTICAL) scrollTo(getScrollX(), clampY(row.getTop() - getPaddingTop()));
        else scrollTo(clampX(row.getLeft() - getPaddingLeft()), getScrollY());
    }

    /**
     * This jumps straight to the position, with the settling and idle states both passing within
     * the call, while the library animates the scroll.
     */
    public void smoothScrollToPosition(int position) {
        setScrollState(SCROLL_STATE_SETTLING);
        scrollToPosition(position);
        setScrollState(SCROLL_STATE_IDLE);
    }

    /** Scrolls by what the layout manager takes of it (see LayoutManager.scrollHorizontallyBy/scrollVerticallyBy). */
    @Override
    public void scrollBy(int x, int y) {
        if (mLayout == null) return;
        if (x != 0 && mLayout.canScrollHorizontally()) mLayout.scrollHorizontallyBy(x, mRecycler, mState);
        if (y != 0 && mLayout.canScrollVertically()) mLayout.scrollVerticallyBy(y, mRecycler, mState);
    }

    /** Moves the content by up to the given pixels, within its bounds; returns how far it moved. */
    int scrollContentBy(int dx, int dy) {
        int oldX = getScrollX(), oldY = getScrollY();
        scrollTo(clampX(oldX + dx), clampY(oldY + dy));
        return dx != 0 ? getScrollX() - oldX : getScrollY() - oldY;
    }

    public String exceptionLabel() {
        return " " + super.toString() + ", adapter:" + mAdapter + ", layout:" + mLayout + ", context:" + getContext();
    }

    // ---- touches: item touch listeners first, then dragging to scroll ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) mActiveTouchListener = null;
        for (OnItemTouchListener listener : mItemTouchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                mActiveTouchListener = listener;
                return true;
            }
        }
        if (action == MotionEvent.ACTION_DOWN) {
            mDownX = mLastX = e.getX();
            mDownY = mLastY = e.getY();
            if (mVelocityTracker != null) mVelocityTracker.clear();
        } else if (action == MotionEvent.ACTION_MOVE && mScrollState != SCROLL_STATE_DRAGGING) {
            float d = getOrientation() == VERTICAL ? e.getY() - mDownY : e.getX() - mDownX;
            if (Math.abs(d) > mTouchSlop) {
                setScrollState(SCROLL_STATE_DRAGGING);
                return true;
            }
        }
        return mScrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A gesture this view took from the start (no row took the down) still goes to the item
        // touch listeners first, as onInterceptTouchEvent is not called for it.
        if (mActiveTouchListener == null && e.getActionMasked() != MotionEvent.ACTION_DOWN) {
            for (OnItemTouchListener listener : mItemTouchListeners) {
                if (listener.onInterceptTouchEvent(this, e)) {
                    mActiveTouchListener = listener;
                    break;
                }
            }
        }
        if (mActiveTouchListener != null) {
            mActiveTouchListener.onTouchEvent(this, e);
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) mActiveTouchListener = null;
            return true;
        }
        if (mVelocityTracker == null) mVelocityTracker = VelocityTracker.obtain();
        mVelocityTracker.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = e.getX();
                mDownY = mLastY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setScrollState(SCROLL_STATE_DRAGGING);
                if (getOrientation() == VERTICAL) scrollBy(0, (int) (mLastY - e.getY()));
                else scrollBy((int) (mLastX - e.getX()), 0);
                mLastX = e.getX();
                mLastY = e.getY();
                return true;
            case MotionEvent.ACTION_UP:
                mVelocityTracker.computeCurrentVelocity(1000);
                int vx = (int) -mVelocityTracker.getXVelocity();
                int vy = (int) -mVelocityTracker.getYVelocity();
                mVelocityTracker.clear();
                if (mScrollState == SCROLL_STATE_DRAGGING && mOnFlingListener != null && mOnFlingListener.onFling(vx, vy)) {
                    return true;
                }
                // When no fling listener takes the lift, scrolling just stops here, while the
                // library keeps the list moving with the fling's velocity.
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                return true;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration decor : mDecorations) decor.onDraw(c, this, mState);
    }

    // ---- nested types ----

    public static class LayoutParams extends LinearLayout.LayoutParams {

        Rect mBaseMargins;
        final Rect mDecorInsets = new Rect();

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;
        long mItemId = -1;
        RecyclerView mOwner;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        /**
         * This stays at the last bound position until the next measure after a data change, while
         * the library gives NO_POSITION while adapter updates are pending.
         */
        public final int getAdapterPosition() {
            return mOwner == null ? NO_POSITION : mPosition;
        }

        public final int getLayoutPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }

        public final long getItemId() {
            return mItemId;
        }

        public final void setIsRecyclable(boolean recyclable) {
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        final List<RecyclerView> mRecyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return -1;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public void onViewAttachedToWindow(VH holder) {
        }

        public void onViewDetachedFromWindow(VH holder) {
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : mRecyclerViews) rv.markDataDirty();
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView rv : mRecyclerViews) rv.rebindItem(position);
        }

        /**
         * The payload is dropped, so the row gets the full onBindViewHolder, while the library
         * passes payloads to its three-argument onBindViewHolder.
         */
        public final void notifyItemChanged(int position, Object payload) {
            notifyItemChanged(position);
        }

        /**
         * Here every range, insert, remove and move notice rebinds all rows on the next measure,
         * with no animation, while the library updates only the affected rows and animates them.
         */
        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            notifyDataSetChanged();
        }
    }

    public abstract static class LayoutManager {

        RecyclerView mRecyclerView;

        /** The scroll direction; LinearLayoutManager keeps its own. */
        int getOrientation() {
            return VERTICAL;
        }

        public int getChildCount() {
            return mRecyclerView == null ? 0 : mRecyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return mRecyclerView == null ? null : mRecyclerView.getChildAt(index);
        }

        public int getItemCount() {
            Adapter adapter = mRecyclerView == null ? null : mRecyclerView.getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }

        public int getPosition(View view) {
            return mRecyclerView == null ? NO_POSITION : mRecyclerView.getChildAdapterPosition(view);
        }

        public View findViewByPosition(int position) {
            ViewHolder holder = mRecyclerView == null ? null : mRecyclerView.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        }

        /**
         * The library's base LayoutManager does nothing here and leaves this to its subclasses,
         * while this stub scrolls the RecyclerView itself.
         */
        public void scrollToPosition(int position) {
            if (mRecyclerView != null) mRecyclerView.scrollToPosition(position);
        }

        public int getWidth() {
            return mRecyclerView == null ? 0 : mRecyclerView.getWidth();
        }

        public int getHeight() {
            return mRecyclerView == null ? 0 : mRecyclerView.getHeight();
        }

        /** A row's edges with its decoration, relative to the visible part of the RecyclerView. */
        public int getDecoratedLeft(View child) {
            return child.getLeft() - insets(child).left - mRecyclerView.getScrollX();
        }

        public int getDecoratedRight(View child) {
            return child.getRight() + insets(child).right - mRecyclerView.getScrollX();
        }

        public int getDecoratedTop(View child) {
            return child.getTop() - insets(child).top - mRecyclerView.getScrollY();
        }

        public int getDecoratedBottom(View child) {
            return child.getBottom() + insets(child).bottom - mRecyclerView.getScrollY();
        }

        private static Rect insets(View child) {
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            return lp instanceof LayoutParams ? ((LayoutParams) lp).mDecorInsets : new Rect();
        }

        public int scrollHorizontallyBy(int dx, Recycler recycler, State state) {
            return 0;
        }

        public int scrollVerticallyBy(int dy, Recycler recycler, State state) {
            return 0;
        }

        /**
         * In the library, both canScroll methods of the base LayoutManager return false. Here they
         * follow getOrientation, which is VERTICAL unless a subclass such as LinearLayoutManager
         * overrides it.
         */
        public boolean canScrollHorizontally() {
            return getOrientation() == HORIZONTAL;
        }

        public boolean canScrollVertically() {
            return getOrientation() == VERTICAL;
        }

        /** How much of a row shows in the visible part of the list, along the scroll direction (0 when none). */
        int visiblePart(View child, boolean completely) {
            RecyclerView rv = mRecyclerView;
            boolean vertical = getOrientation() == VERTICAL;
            int start = vertical ? rv.getScrollY() + rv.getPaddingTop() : rv.getScrollX() + rv.getPaddingLeft();
            int end = vertical ? rv.getScrollY() + rv.getHeight() - rv.getPaddingBottom()
                    : rv.getScrollX() + rv.getWidth() - rv.getPaddingRight();
            int cs = vertical ? child.getTop() : child.getLeft();
            int ce = vertical ? child.getBottom() : child.getRight();
            if (child.getVisibility() == View.GONE || ce <= start || cs >= end) return 0;
            if (completely && (cs < start || ce > end)) return 0;
            return Math.min(ce, end) - Math.max(cs, start);
        }

        int findVisible(boolean first, boolean completely) {
            if (mRecyclerView == null) return NO_POSITION;
            List<ViewHolder> holders = mRecyclerView.mHolders;
            for (int k = 0; k < holders.size(); k++) {
                ViewHolder holder = holders.get(first ? k : holders.size() - 1 - k);
                if (visiblePart(holder.itemView, completely) > 0) return holder.mPosition;
            }
            return NO_POSITION;
        }
    }

    /** Hands rows to the layout manager in the real library; here rows are made by RecyclerView itself. */
    public final static class Recycler {
    }

    public static class State {

        int mItemCount;

        public int getItemCount() {
            return mItemCount;
        }
    }

    public abstract static class ItemDecoration {

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public abstract static class ItemAnimator {
    }

    public abstract static class OnScrollListener {

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class OnFlingListener {

        public abstract boolean onFling(int velocityX, int velocityY);
    }

    public interface OnItemTouchListener {

        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    /** Rows stay attached in place (see bindRows); no detached rows are kept, so clearing the pool has nothing to drop. */
    public static class RecycledViewPool {

        public void clear() {
        }
    }
}
