package app.community.feed;

import android.view.View;

import app.util.ViewActionListener;

/**
 * Follow actions of the "Liked by" sheet rows (Follow, Follow Back, Accept, Following,
 * requestCancel, receivedCancel): the tapped member goes as the target, value as the accept code.
 */
public class ClientClickListener implements ViewActionListener {
    public final CommunityFragment fragment;

    public ClientClickListener(CommunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(View view, int position, String action, int value) {
        fragment.selectedPosition = position;
        fragment.apiMode = action;
        fragment.requestApi(action, fragment.pageNumber, fragment.filterType, fragment.filterKeyword, fragment.filterLocation,
                fragment.sortBy, fragment.clientPage, value, fragment.clients.get(position).getClientUserId());
    }

    @Override
    public void onItemActionText(View view, String actionName, String actionMsg) {
    }
}
