// Stands in for Chat SDK v5's sdk.chat.ui.activities.EditProfileActivity: the chat profile editing
// screen. Plain: it holds the views its (tree-held) view binding fills in.
package sdk.chat.ui.activities;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaredrummler.materialspinner.MaterialSpinner;

import de.hdodenhof.circleimageview.CircleImageView;
import sdk.chat.ui.views.IconEditView;

/**
 * Nothing here assigns these views, so each stays null and no layout is set, unlike Chat SDK's
 * screen, which fills them from its layout.
 */
public class EditProfileActivity extends BaseActivity {
    public ImageView headerImageView;
    public Toolbar toolbar;
    public TextView titleTextView;
    public CollapsingToolbarLayout collapsingToolbar;
    public AppBarLayout appbar;
    public Space topSpace;
    public TextView statusTitleTextView;
    public EditText statusEditText;
    public LinearLayout statusLinearLayout;
    public CardView statusCardView;
    public MaterialSpinner spinner;
    public CardView availabilityCardView;
    public IconEditView nameEditView;
    public IconEditView locationEditView;
    public IconEditView phoneEditView;
    public IconEditView emailEditView;
    public LinearLayout iconLinearLayout;
    public FloatingActionButton doneFab;
    public FloatingActionButton logoutFab;
    public CircleImageView avatarImageView;
    public CoordinatorLayout root;
}
