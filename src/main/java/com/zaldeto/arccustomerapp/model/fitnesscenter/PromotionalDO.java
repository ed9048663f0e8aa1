/*
 * Holds one promotion card parsed by Gson and read through getters only. No field has an
 * initializer, so any absent key leaves null rather than "". The card's display text and images
 * sit beside routing data: a link value, a web address, an external-link flag, and ids for a
 * trainer and a category.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;


/**
 * A promotion card: text, art and the screen or web page its link opens.
 */
public class PromotionalDO {

    @SerializedName("Id")
    public String id;
    @SerializedName("Title")
    public String title;
    @SerializedName("SubTitle")
    public String subTitle;
    @SerializedName("Description")
    public String description;
    @SerializedName("ImageUrl")
    public String imageUrl;
    @SerializedName("ActionTitle")
    public String actionTitle;
    @SerializedName("SmallPic")
    public String smallPic;
    /**
     * Link and WebURL are separate fields and nothing here chooses between them; IsExternalLink is
     * kept as text beside them.
     */
    @SerializedName("Link")
    public String link;
    @SerializedName("WebURL")
    public String webURL;
    /**
     * Free-form text passed through as the server sends it; null when absent.
     */
    @SerializedName("BlogBody")
    public String blogBody;
    @SerializedName("AppendData")
    public String appendData;
    @SerializedName("IsExternalLink")
    public String isExternalLink;
    /**
     * Ids and user type stay as text and are null when the card carries none.
     */
    @SerializedName("TrainerId")
    public String trainerId;
    @SerializedName("CategoryId")
    public String categoryId;
    @SerializedName("CustomerUserType")
    public String customerUserType;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public String getLink() {
        return link;
    }

    public String getWebURL() {
        return webURL;
    }

    public String getBlogBody() {
        return blogBody;
    }

    public String getAppendData() {
        return appendData;
    }

    public String getIsExternalLink() {
        return isExternalLink;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCustomerUserType() {
        return customerUserType;
    }

}
