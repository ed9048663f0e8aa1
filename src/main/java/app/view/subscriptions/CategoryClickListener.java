/*
 * Handles taps on a subscription category row. Logged-in users are sent on: with no adapter type,
 * a category whose sub-category flag is "1" opens another category screen one level down, and any
 * other category opens its memberships list. With a type set, the trainers list opens, filtered by
 * the category id. Guests instead get a dialog whose listener, built with this object, starts the
 * follow-up screen.
 */
package app.view.subscriptions;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainersListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionCategoryActivity;

import app.util.AppUtils;
import app.util.Preferences;

public class CategoryClickListener implements View.OnClickListener {

    public final SubscriptionCategoryActivity.CategoryAdapter owner;

    public CategoryClickListener(SubscriptionCategoryActivity.CategoryAdapter categoryAdapter) {
        owner = categoryAdapter;
    }

    @Override
    public void onClick(View view) {
        if (Preferences.getInstance().getBoolean(Preferences.userLoggedIn, false)) {
            Intent intent;
            // The row position must be stored as an Integer tag on the clicked view; it indexes
            // owner.categories.
            int pos = (int) view.getTag();
            if (owner.type == null || owner.type.equalsIgnoreCase("")) {
                if (owner.categories.get(pos).getSubCatAvailable().equals("1")) {
                    intent = new Intent(owner.context, SubscriptionCategoryActivity.class);
                    intent.putExtra("categoryId", owner.categories.get(pos).getId());
                    intent.putExtra("title", owner.categories.get(pos).getTitle());
                    // Trainer id and sign-up flag are carried down so nested category and
                    // membership screens keep the same context.
                    intent.putExtra("trainerId", owner.activity.trainerId);
                    intent.putExtra("isFromSignUp", owner.activity.isFromSignUp);
                } else {
                    intent = new Intent(owner.context, FCMembershipsActivity.class);
                    intent.putExtra("categoryId", owner.categories.get(pos).getId());
                    intent.putExtra("trainerId", owner.activity.trainerId);
                    intent.putExtra("isFromSignUp", owner.activity.isFromSignUp);
                }
            } else {
                intent = new Intent(owner.context, TrainersListActivity.class);

                intent.putExtra("filterId", "");
                intent.putExtra("filterValue", owner.categories.get(pos).getId());
                intent.putExtra("type", owner.type);
            }
            owner.context.startActivity(intent);
            // Returning here keeps logged-in users from also getting the guest dialog.
            return;

        }

        // when user not logged in.
        if (AppUtils.isMemberIdLogin()) {
            AppUtils.showConfirmDialog(owner.context, "Sign Up to know more about our services", "Sign Up", "YES", "NO", new SignUpDialogListener(this));
        } else {
            AppUtils.showConfirmDialog(owner.activity, "Contact your fitness center for more information", "Alert", "Contact Now", "", new ContactDialogListener(this));
        }


    }
}
