/*
 * Binds SearchActivity's toolbar, add-user button, results RecyclerView, floating action button,
 * search view and root layout to the activity's fields. It finds each view by id under a source
 * view, which by default is the activity's decor view. Utils.findRequiredViewAsType makes
 * construction fail if a view is missing or of another class. unbind nulls each of these six
 * fields along with the target reference, and a second call throws IllegalStateException.
 */
package sdk.chat.ui.activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import sdk.chat.ui.R;

import butterknife.internal.Utils;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * A null value here records that unbind has already run.
     */
    public SearchActivity target;

    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The order of the lookups does not matter, but each id and class must match the layout
     * attached under source.
     */
    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.addUserButton = Utils.findRequiredViewAsType(source, R.id.addUserButton, "field 'addUserButton'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", MaterialSearchView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind is rejected by the check above.
        this.target = null;

        target.toolbar = null;
        target.addUserButton = null;
        target.recyclerView = null;
        target.fab = null;
        target.searchView = null;
        target.root = null;
    }
}
