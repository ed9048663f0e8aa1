// Stands in for Chat SDK v5's sdk.chat.ui.activities.SearchActivity: the chat user search screen.
// Plain: it holds the views its (tree-held) view binding fills in.
package sdk.chat.ui.activities;

import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class SearchActivity extends BaseActivity {
    public Toolbar toolbar;
    public Button addUserButton;
    public RecyclerView recyclerView;
    public FloatingActionButton fab;
    public MaterialSearchView searchView;
    public FrameLayout root;
}
