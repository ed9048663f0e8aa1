/*
 * Binds six views from a MainAppBarActivity's layout (toolbar, tabs, pager, content area, search
 * view and root) to the activity's fields, and later releases them. Each view is looked up by id
 * in a source view with Utils.findRequiredViewAsType, which fails rather than leaving a field null
 * when a view is missing or has the wrong type. unbind must be called at most once, since it
 * clears the target reference that marks the binding as live.
 */
package sdk.chat.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import sdk.chat.ui.R;

import butterknife.internal.Utils;

public class MainAppBarActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings have already
     * been cleared.
     */
    public MainAppBarActivity target;

    public MainAppBarActivity_ViewBinding(MainAppBarActivity target) {
        // Searches the window's decor view, so any view in the activity's whole window hierarchy
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MainAppBarActivity_ViewBinding(MainAppBarActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", MaterialSearchView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MainAppBarActivity target = this.target;
        // A second unbind call reaches this throw because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.content = null;
        target.searchView = null;
        target.root = null;
    }
}
