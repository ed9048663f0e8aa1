/*
 * Binds PostRegistrationActivity's profile form to its fields: the avatar image, four IconEditView
 * inputs for name, location, phone and email, the icon row, the done button and the root layout.
 * Views are found by id under a source view, by default the window's decor view. A missing view or
 * a mismatched type makes construction fail instead of leaving a field null. unbind drops the
 * target reference and nulls the avatar, edit-view and done-button fields. A repeated call throws
 * because the reference is already gone.
 */
package sdk.chat.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import sdk.chat.ui.R;
import sdk.chat.ui.views.IconEditView;

import butterknife.internal.Utils;

public class PostRegistrationActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind runs, which lets unbind detect a second call.
     */
    public PostRegistrationActivity target;

    public PostRegistrationActivity_ViewBinding(PostRegistrationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup depends on the layout under source declaring each of these ids with a matching
     * view class.
     */
    public PostRegistrationActivity_ViewBinding(PostRegistrationActivity target, View source) {
        this.target = target;

        target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.avatarImageView, "field 'avatarImageView'", CircleImageView.class);
        target.nameEditView = Utils.findRequiredViewAsType(source, R.id.nameEditView, "field 'nameEditView'", IconEditView.class);
        target.locationEditView = Utils.findRequiredViewAsType(source, R.id.locationEditView, "field 'locationEditView'", IconEditView.class);
        target.phoneEditView = Utils.findRequiredViewAsType(source, R.id.phoneEditView, "field 'phoneEditView'", IconEditView.class);
        target.emailEditView = Utils.findRequiredViewAsType(source, R.id.emailEditView, "field 'emailEditView'", IconEditView.class);
        target.iconLinearLayout = Utils.findRequiredViewAsType(source, R.id.iconLinearLayout, "field 'iconLinearLayout'", LinearLayout.class);
        target.doneFab = Utils.findRequiredViewAsType(source, R.id.doneFab, "field 'doneFab'", FloatingActionButton.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PostRegistrationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means any later unbind call fails at the check
        // above.
        this.target = null;

        target.avatarImageView = null;
        target.nameEditView = null;
        target.locationEditView = null;
        target.phoneEditView = null;
        target.emailEditView = null;
        target.doneFab = null;
    }
}
