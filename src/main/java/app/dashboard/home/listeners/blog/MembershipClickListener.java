/*
 * Sends a tap on a category row either to an alert or to the memberships screen for that category.
 * It looks up the category in the adapter's list by the position tag on the tapped view.
 */
package app.dashboard.home.listeners.blog;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.CategoryListDO;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;

public class MembershipClickListener implements View.OnClickListener {

    public final CategoryAdapter adapter;

    public MembershipClickListener(CategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();

        CategoryListDO category = adapter.categories.get(position);

        // The category with id "125", matched ignoring case, shows a no-events alert instead of
        // navigating. Every other category opens memberships with the app's default trainer id and
        // the sign-up flag set to true.
        if(category.getCategoryId().equalsIgnoreCase("125")){
            AppUtils.showAlert(adapter.context, "No workshop & events available", "Alert");
        }else{
            Intent intent = new Intent(adapter.context, FCMembershipsActivity.class);
            intent.putExtra("categoryId", category.getCategoryId());
            intent.putExtra("trainerId", AppApplication.defaultTrainerId);
            intent.putExtra("isFromSignUp", true);
            adapter.context.startActivity(intent);
        }
    }
}
