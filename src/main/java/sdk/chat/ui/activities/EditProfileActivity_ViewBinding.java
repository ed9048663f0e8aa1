/*
 * Finds each view of the profile-editing screen by its resource id under a root view and stores it
 * in the matching field of the activity, then clears those fields again on unbind. The
 * one-argument constructor picks the window's decor view as the root and passes it to the
 * two-argument constructor, which does every lookup. Unbind reverses the bindings and works once
 * per binding, because it nulls the target reference it checks.
 */
package sdk.chat.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaredrummler.materialspinner.MaterialSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import sdk.chat.ui.R;
import sdk.chat.ui.views.IconEditView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  public EditProfileActivity target;

  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content view must
    // already be set before this runs or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public EditProfileActivity_ViewBinding(EditProfileActivity target, View source) {
    this.target = target;

    // ButterKnife's helper throws IllegalStateException, quoting the given field description, when
    // the id is missing under the source or the view is not of the requested class. Every view
    // here is therefore required, and the first failure stops binding with later fields left
    // unset.
    target.headerImageView = Utils.findRequiredViewAsType(source, R.id.headerImageView, "field 'headerImageView'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.topSpace = Utils.findRequiredViewAsType(source, R.id.topSpace, "field 'topSpace'", Space.class);
    target.statusTitleTextView = Utils.findRequiredViewAsType(source, R.id.statusTitleTextView, "field 'statusTitleTextView'", TextView.class);
    target.statusEditText = Utils.findRequiredViewAsType(source, R.id.statusEditText, "field 'statusEditText'", EditText.class);
    target.statusLinearLayout = Utils.findRequiredViewAsType(source, R.id.statusLinearLayout, "field 'statusLinearLayout'", LinearLayout.class);
    target.statusCardView = Utils.findRequiredViewAsType(source, R.id.statusCardView, "field 'statusCardView'", CardView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", MaterialSpinner.class);
    target.availabilityCardView = Utils.findRequiredViewAsType(source, R.id.availabilityCardView, "field 'availabilityCardView'", CardView.class);
    // These four fields expect the custom IconEditView, so the layout must declare that class at
    // each id, not a plain EditText.
    target.nameEditView = Utils.findRequiredViewAsType(source, R.id.nameEditView, "field 'nameEditView'", IconEditView.class);
    target.locationEditView = Utils.findRequiredViewAsType(source, R.id.locationEditView, "field 'locationEditView'", IconEditView.class);
    target.phoneEditView = Utils.findRequiredViewAsType(source, R.id.phoneEditView, "field 'phoneEditView'", IconEditView.class);
    target.emailEditView = Utils.findRequiredViewAsType(source, R.id.emailEditView, "field 'emailEditView'", IconEditView.class);
    target.iconLinearLayout = Utils.findRequiredViewAsType(source, R.id.iconLinearLayout, "field 'iconLinearLayout'", LinearLayout.class);
    target.doneFab = Utils.findRequiredViewAsType(source, R.id.doneFab, "field 'doneFab'", FloatingActionButton.class);
    target.logoutFab = Utils.findRequiredViewAsType(source, R.id.logoutFab, "field 'logoutFab'", FloatingActionButton.class);
    target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.avatarImageView, "field 'avatarImageView'", CircleImageView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CoordinatorLayout.class);
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second call fails loudly instead of doing nothing, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as spent before the fields are touched.
    this.target = null;

    // Nulling each field drops the activity's references to its views. Code that reads these
    // fields after unbind sees null and must check for it.
    target.headerImageView = null;
    target.toolbar = null;
    target.titleTextView = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.topSpace = null;
    target.statusTitleTextView = null;
    target.statusEditText = null;
    target.statusLinearLayout = null;
    target.statusCardView = null;
    target.spinner = null;
    target.availabilityCardView = null;
    target.nameEditView = null;
    target.locationEditView = null;
    target.phoneEditView = null;
    target.emailEditView = null;
    target.iconLinearLayout = null;
    target.doneFab = null;
    target.logoutFab = null;
    target.avatarImageView = null;
    target.root = null;
  }
}
