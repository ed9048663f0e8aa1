// Stands in for Chat SDK v5's sdk.chat.ui.activities.PostRegistrationActivity: the screen after a
// chat sign-up. Plain: it holds the views its (tree-held) view binding fills in.
package sdk.chat.ui.activities;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;
import sdk.chat.ui.views.IconEditView;

public class PostRegistrationActivity extends BaseActivity {
    public CircleImageView avatarImageView;
    public IconEditView nameEditView;
    public IconEditView locationEditView;
    public IconEditView phoneEditView;
    public IconEditView emailEditView;
    public LinearLayout iconLinearLayout;
    public FloatingActionButton doneFab;
    public RelativeLayout root;
}
