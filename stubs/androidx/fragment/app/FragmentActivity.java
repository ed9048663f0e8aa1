// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX Fragment): an Activity that owns a
// FragmentManager, moves its fragments along with its own lifecycle, hands activity results, permission
// answers and context-menu picks to the fragment that asked, and makes <fragment> tags of its layouts.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivity extends Activity implements LifecycleOwner {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final FragmentManager mFragments = new FragmentManager(this, null);
    private final Lifecycle mLifecycle = new Lifecycle(this);
    /** Fragments waiting for an activity result or a permission answer; index + 1 goes in the code's high bits. */
    private final List<Fragment> mRequests = new ArrayList<>();

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragments.dispatchState(Fragment.CREATED);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFragments.executePendingTransactions();
        mFragments.dispatchState(Fragment.STARTED);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mFragments.executePendingTransactions();
        mFragments.dispatchState(Fragment.RESUMED);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFragments.dispatchState(Fragment.STARTED);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mFragments.dispatchState(Fragment.VIEW_CREATED);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.dispatchState(Fragment.INITIALIZING);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    // ---- answers for fragments ----

    private int codeFor(Fragment fragment, int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        // Entries are never removed, so each request takes a new index; AndroidX frees the index
        // once the answer arrives and reuses it.
        mRequests.add(fragment);
        return (mRequests.size() << 16) + (requestCode & 0xffff);
    }

    private Fragment fragmentFor(int requestCode) {
        int index = (requestCode >> 16) - 1;
        if (index < 0 || index >= mRequests.size()) return null;
        Fragment f = mRequests.get(index);
        return mFragments.findAnywhere(f);
    }

    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1);
            return;
        }
        startActivityForResult(intent, codeFor(fragment, requestCode));
    }

    void requestPermissionsFromFragment(Fragment fragment, String[] permissions, int requestCode) {
        requestPermissions(permissions, codeFor(fragment, requestCode));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode >> 16) != 0) {
            Fragment f = fragmentFor(requestCode);
            if (f != null) f.onActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if ((requestCode >> 16) != 0) {
            Fragment f = fragmentFor(requestCode);
            if (f != null) f.onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Only fragments of this activity's own manager are asked; AndroidX also passes the item
        // on to each visible fragment's child fragments.
        for (Fragment f : mFragments.getFragments()) {
            if (!f.isHidden() && f.onContextItemSelected(item)) return true;
        }
        return super.onContextItemSelected(item);
    }

    // ---- <fragment android:name="..." android:id="..."/> in a layout ----

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) return super.onCreateView(parent, name, context, attrs);
        String className = attrs.getAttributeValue(ANDROID_NS, "name");
        if (className == null) className = attrs.getAttributeValue(null, "class");
        int id = attrs.getAttributeResourceValue(ANDROID_NS, "id", View.NO_ID);
        String tag = attrs.getAttributeValue(ANDROID_NS, "tag");
        // An existing fragment is looked up by id alone; AndroidX also tries the tag and then the
        // parent view's id before making a new one.
        Fragment f = mFragments.findFragmentById(id);
        if (f == null) {
            try {
                f = (Fragment) Class.forName(className, true, getClassLoader()).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to instantiate fragment " + className, e);
            }
            f.mFromLayout = true;
            mFragments.addFragment(f, id, tag);
        }
        mFragments.moveToState(f, Fragment.VIEW_CREATED);
        if (f.mView == null) throw new IllegalStateException("Fragment " + className + " did not create a view.");
        f.mView.setId(id);
        return f.mView;
    }
}
