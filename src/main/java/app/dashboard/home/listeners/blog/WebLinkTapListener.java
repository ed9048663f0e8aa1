package app.dashboard.home.listeners.blog;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.zaldeto.arccustomerapp.model.home.HomePageDO;
import com.zaldeto.arccustomerapp.model.home.WebLinkDO;

/**
 * Handles click events on daily task items that contain web links.
 * Builds and launches the appropriate target screen or action based on link data.
 */
public class WebLinkTapListener implements View.OnClickListener {
    /**
     * Supplies the check list and the context used to start the activity.
     */
    public final TaskListAdapter owner;
    public WebLinkTapListener(TaskListAdapter owner) {
        this.owner =  owner;
    }
    /**
     * Called when a daily task item is clicked.
     * Launches a target screen using intent metadata if a link is available.
     *
     * @param view The clicked view containing a position tag.
     */
    @Override
    public void onClick(View view) {
        // Retrieve the position index from the clicked view's tag
        int positionIndex = (Integer) view.getTag();

        // Get the checklist item corresponding to the clicked position
        HomePageDO.DailyCheckList checkList = owner.checkLists.get(positionIndex);
        // An empty link object is passed through to buildScreenIntent.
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
