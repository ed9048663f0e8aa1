/*
 * Routes a tap on a subscription category card. Once the static child-form flag is set, the
 * category opens either the screen its link names or the membership plan list for that category;
 * until then, a dialog sends the user to fill the form first.
 */
package app.membership.subscriptions;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;

import app.util.AppUtils;

public class CategoryClickListener implements View.OnClickListener {
    public final SubscriptionCategoryAdapter adapter;
    public CategoryClickListener(SubscriptionCategoryAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        if (AppApplication.childFormFilled){
            // The tag is the position that SubscriptionCategoryAdapter stores on each bind, so it
            // indexes the same categories list.
            int pos = (int) v.getTag();
            final SubscriptionCategoryDO scdo = adapter.categories.get(pos);
            // A null link or SUBSCRIPTIONS in any letter case falls through to the plan list. Any
            // other link is resolved by AppUtils, and a null intent means the tap is ignored.
            if (scdo.getLink() != null && !scdo.getLink().equalsIgnoreCase("SUBSCRIPTIONS")) {
                Intent i = AppUtils.buildScreenIntent(adapter.context, scdo.getLink(), scdo.getLinkId(), scdo.getLinkSubId(), "", new WebLinkDO());
                if (i != null) {
                    adapter.context.startActivity(i);
                }
            } else {
                Intent intent = new Intent(adapter.context, FCMembershipsActivity.class);
                intent.putExtra("categoryId", scdo.getId());
                intent.putExtra("trainerId", AppApplication.defaultTrainerId);
                intent.putExtra("isFromSignUp", true);
                adapter.context.startActivity(intent);
            }
        } else {
            // the positive button opens the form to fill in first
            AppUtils.showConfirmDialog(adapter.context, "Please submit the form", "Alert", "Ok", "", new AddChildClickListener(this));
        }
    }
}
