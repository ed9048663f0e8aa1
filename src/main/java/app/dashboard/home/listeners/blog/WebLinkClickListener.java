package app.dashboard.home.listeners.blog;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.zaldeto.arccustomerapp.model.home.HomePageDO;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;

/**
 * Click listener for handling web link actions from the task list.
 * It builds and launches the appropriate screen based on the checklist link data.
 */
public class WebLinkClickListener implements View.OnClickListener {
    /**
     * Supplies the check list and the context used to start the activity.
     */
    public final TaskListAdapter owner;
    public WebLinkClickListener(TaskListAdapter owner) {
        this.owner =  owner;
    }
    /**
     * Handles the click event on a checklist item.
     * Constructs an intent to open a specific screen based on the checklist's link details.
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        // Retrieve the position index from the clicked view's tag
        int position = (Integer) view.getTag();
        // Get the checklist item corresponding to the clicked position
        HomePageDO.DailyCheckList checkList = owner.checkLists.get(position);
        // An empty link object is passed through; buildScreenIntent may fill it or ignore it.
        WebLinkDO link = new WebLinkDO();
        // Proceed only if the checklist item has a non-null link
        if(checkList.getLink() != null) {
            // Build an intent based on various properties of the checklist item
            Intent intent = AppUtils.buildScreenIntent(owner.context, (checkList.getLink() != null)?checkList.getLink():"",
                    (checkList.getLinkId()!=null)?checkList.getLinkId():"", (checkList.getLinkSubId() != null)?checkList.getLinkSubId():"",
                    (checkList.getCustomerUserType() != null)?checkList.getCustomerUserType():"", link);
            // Start the activity with the built intent if it's not null
            if (intent != null) {
                owner.context.startActivity(intent);
            }
        }
    }

}
