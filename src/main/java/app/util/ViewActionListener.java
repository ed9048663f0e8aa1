/*
 * Callback for actions on list item views: one method reports an action by code, name and
 * position, the other by name with a message.
 */
package app.util;

import android.view.View;

public interface ViewActionListener
{
	void onItemAction(View itemView, int actionCode, String actionName, int position);

	void onItemActionText(View itemView, String actionName, String actionMsg);


}
