/*
 * Both counts are text with no default, so each is null when its key is missing and must be
 * checked before it is parsed.
 */
package com.zaldeto.arccustomerapp.model.community;

import com.google.gson.annotations.SerializedName;

/**
 * Unread community notifications and pending follow requests, as text counts.
 */
public class CommunityNotificationCountDO {
    @SerializedName("NotificationCount")
    public String notificationCount;
    @SerializedName("FriendRequestsCount")
    public String friendRequestsCount;

    public String getNotificationCount() {
        return notificationCount;
    }

    public String getFriendRequestsCount() {
        return friendRequestsCount;
    }
}
