// Stand-in for androidx.fragment.app.FragmentManager (AndroidX Fragment): holds the fragments of an activity
// (or of a parent fragment), runs their transactions and moves each one through its lifecycle along with
// its host: attach, create, view (put in its container), start, resume, and back down.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    final FragmentActivity mActivity;
    final Fragment mParent;
    final List<Fragment> mAdded = new ArrayList<>();
    private final List<FragmentTransaction> mPending = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    int mCurState = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        mActivity = activity;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        // This and findFragmentById search from the first added fragment; AndroidX searches from
        // the last added, so with duplicates they return different fragments.
        for (Fragment f : mAdded) {
            if (tag != null && tag.equals(f.mTag)) return f;
        }
        return null;
    }

    public Fragment findFragmentById(int id) {
        for (Fragment f : mAdded) {
            if (f.mContainerId == id) return f;
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(mAdded);
    }

    public boolean executePendingTransactions() {
        boolean did = false;
        while (!mPending.isEmpty()) {
            mPending.remove(0).run();
            did = true;
        }
        return did;
    }

    // ---- transactions ----

    void enqueue(FragmentTransaction transaction) {
        mPending.add(transaction);
        mHandler.post(this::executePendingTransactions);
    }

    void execNow(FragmentTransaction transaction) {
        mPending.remove(transaction);
        transaction.run();
    }

    void addFragment(Fragment f, int containerId, String tag) {
        if (tag != null) f.mTag = tag;
        if (containerId != 0) f.mContainerId = containerId;
        // A fragment that is already in the list stays as one entry with no error; AndroidX throws
        // IllegalStateException.
        if (!mAdded.contains(f)) mAdded.add(f);
        f.mAdded = true;
        moveToState(f, mCurState);
    }

    void removeFragment(Fragment f) {
        mAdded.remove(f);
        f.mAdded = false;
        moveToState(f, Fragment.INITIALIZING);
    }

    void showHide(Fragment f, boolean hide) {
        if (f.mHidden == hide) return;
        f.mHidden = hide;
        if (f.mView != null) f.mView.setVisibility(hide ? View.GONE : View.VISIBLE);
        f.onHiddenChanged(hide);
    }

    // ---- lifecycle ----

    /** The host moved: bring every fragment along. */
    void dispatchState(int state) {
        mCurState = state;
        for (Fragment f : new ArrayList<>(mAdded)) moveToState(f, state);
    }

    void moveToState(Fragment f, int target) {
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.mActivity = mActivity;
                    f.mFragmentManager = this;
                    f.mParentFragment = mParent;
                    f.onAttach(mActivity);
                    break;
                case Fragment.ATTACHED:
                    // No state is saved: every callback gets a null bundle, where AndroidX passes
                    // saved state after the activity is recreated.
                    f.onCreate(null);
                    break;
                case Fragment.CREATED:
                    f.mContainer = f.mFromLayout ? null : findContainer(f.mContainerId);
                    f.performCreateView();
                    break;
                case Fragment.VIEW_CREATED:
                    f.performStart();
                    break;
                case Fragment.STARTED:
                    f.onResume();
                    break;
            }
            f.mState++;
            if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatchState(f.mState);
        }
        while (f.mState > target) {
            if (f.mChildFragmentManager != null) f.mChildFragmentManager.dispatchState(f.mState - 1);
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.onPause();
                    break;
                case Fragment.STARTED:
                    f.performStop();
                    break;
                case Fragment.VIEW_CREATED:
                    f.performDestroyView();
                    f.mContainer = null;
                    break;
                case Fragment.CREATED:
                    f.onDestroy();
                    break;
                case Fragment.ATTACHED:
                    f.onDetach();
                    f.mActivity = null;
                    f.mFragmentManager = null;
                    break;
            }
            f.mState--;
        }
    }

    private ViewGroup findContainer(int id) {
        if (id == 0) return null;
        View v = null;
        if (mParent != null && mParent.mView != null) v = mParent.mView.findViewById(id);
        // For a child manager AndroidX looks only inside the parent fragment's view; this stub
        // falls back to the whole activity.
        if (v == null) v = mActivity.findViewById(id);
        if (v == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id) + " for fragment");
        }
        return (ViewGroup) v;
    }

    /** Fragments that started activities or asked for permissions get the answer (see FragmentActivity). */
    Fragment findAnywhere(Fragment target) {
        for (Fragment f : mAdded) {
            if (f == target) return f;
            if (f.mChildFragmentManager != null && f.mChildFragmentManager.findAnywhere(target) != null) return target;
        }
        return null;
    }
}
