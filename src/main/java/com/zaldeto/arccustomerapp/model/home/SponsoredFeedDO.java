package com.zaldeto.arccustomerapp.model.home;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Sponsored feed cards for one screen; ScreenName tells which screen asked for them.
 */
public class SponsoredFeedDO {
    @SerializedName("ScreenName")
    public String screenName;
    @SerializedName("FeedTitle")
    public String feedTitle;
    @SerializedName("SponsoredFeed")
    public List<BlogsDO> sponsoredFeed;

    public String getScreenName() {
        return screenName;
    }

    public String getFeedTitle() {
        return feedTitle;
    }

    public List<BlogsDO> getSponsoredFeed() {
        return sponsoredFeed;
    }
}
