// Stand-in for androidx.fragment.app.FragmentTransaction (AndroidX Fragment): a list of add/replace/remove/
// hide/show steps that its FragmentManager carries out on commit (posted to the main thread, as the real
// one does; commitNow runs it at once).
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {

    private static final int ADD = 1, REPLACE = 2, REMOVE = 3, HIDE = 4, SHOW = 5;

    private static final class Op {
        final int cmd;
        final Fragment fragment;
        final int containerId;
        final String tag;

        Op(int cmd, Fragment fragment, int containerId, String tag) {
            this.cmd = cmd;
            this.fragment = fragment;
            this.containerId = containerId;
            this.tag = tag;
        }
    }

    private final FragmentManager mManager;
    private final List<Op> mOps = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        return add(containerViewId, fragment, null);
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        mOps.add(new Op(ADD, fragment, containerViewId, tag));
        return this;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment, null);
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        mOps.add(new Op(REPLACE, fragment, containerViewId, tag));
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        mOps.add(new Op(REMOVE, fragment, 0, null));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        mOps.add(new Op(HIDE, fragment, 0, null));
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        mOps.add(new Op(SHOW, fragment, 0, null));
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        // No back stack: the name is ignored and Back does not undo this transaction, unlike
        // AndroidX.
        return this;
    }

    public int commit() {
        // Committing twice queues the ops twice; AndroidX throws "commit already called".
        mManager.enqueue(this);
        // Always 0; AndroidX returns the back stack entry id, or a negative number when
        // addToBackStack was not called.
        return 0;
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    public void commitNow() {
        mManager.execNow(this);
    }

    void run() {
        for (Op op : mOps) {
            switch (op.cmd) {
                case ADD:
                    mManager.addFragment(op.fragment, op.containerId, op.tag);
                    break;
                case REPLACE:
                    for (Fragment old : new ArrayList<>(mManager.mAdded)) {
                        if (old.mContainerId == op.containerId && old != op.fragment) mManager.removeFragment(old);
                    }
                    mManager.addFragment(op.fragment, op.containerId, op.tag);
                    break;
                case REMOVE:
                    mManager.removeFragment(op.fragment);
                    break;
                case HIDE:
                    mManager.showHide(op.fragment, true);
                    break;
                case SHOW:
                    mManager.showHide(op.fragment, false);
                    break;
            }
        }
    }
}
