/*
 * Parses a page of notifications and two counts. The list starts empty and both counts start as
 * "0", so a response missing those keys yields an empty page and zero counts rather than null. The
 * class has getters only, although its fields are public and can still be assigned directly.
 */
package com.zaldeto.arccustomerapp.model.community;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of community notifications, with the total and the number not yet read.
 */
public class CommunityNotificationDO {
    @SerializedName("NotificationList")
    public List<NotificationList> notificationList = new ArrayList<>();
    /**
     * The total and unread counts are both text; parsed, "30" and "4" mean 4 of 30 notifications
     * are unread.
     */
    @SerializedName("NotificationCount")
    public String notificationCount = "0";
    @SerializedName("UnreadNotificationCount")
    public String unreadNotificationCount = "0";

    public List<NotificationList> getNotificationList() {
        return notificationList;
    }

    public String getNotificationCount() {
        return notificationCount;
    }

    public String getUnreadNotificationCount() {
        return unreadNotificationCount;
    }

    /**
     * A notification; Link/LinkId/LinkSubId name the screen it opens (see AppUtils.buildScreenIntent).
     */
    public static class NotificationList {
        /**
         * Each instance is one notification, despite the plural class name. None of its fields has
         * a default, so each is null when its key is absent.
         */
        @SerializedName("NotificationTitle")
        public String notificationTitle;
        @SerializedName("NotificationDescription")
        public String notificationDescription;
        @SerializedName("CreatedAt")
        public String createdAt;
        @SerializedName("Link")
        public String link;
        @SerializedName("LinkId")
        public String linkId;
        @SerializedName("LinkSubId")
        public String linkSubId;
        /**
         * Null when the key is absent, so an image loader given this value must cope with null.
         */
        @SerializedName("ImageUrl")
        public String imageUrl;
        @SerializedName("CustomerUserType")
        public String customerUserType;

        public String getNotificationTitle() {
            return notificationTitle;
        }

        public String getNotificationDescription() {
            return notificationDescription;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getLink() {
            return link;
        }

        public String getLinkId() {
            return linkId;
        }

        public String getLinkSubId() {
            return linkSubId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getCustomerUserType() {
            return customerUserType;
        }
    }
}
