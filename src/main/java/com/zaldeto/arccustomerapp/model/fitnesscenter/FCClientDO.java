/*
 * Holds one content item that Gson reads from JSON. It carries title, subtitle, body and short
 * description text, an image, a gif and a trainer image, a web URL and a link with an
 * external-link flag, an append flag, ids for trainer and category, a customer user type, a client
 * name, and a TranUnit and TranValue pair. Every value is a String with a public field plus a
 * getter and setter, and unlike BatchList the class is not Serializable.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class FCClientDO {

    /**
     * Most fields default to "" because Gson creates the object through the implicit no-argument
     * constructor and leaves fields with no matching key untouched.
     */
    @SerializedName("Body")
    public String body = "";
    @SerializedName("Id")
    public String id = "";
    @SerializedName("Title")
    public String title = "";
    /**
     * Image and Gif default to null instead, so a check for a missing picture must test for null;
     * an empty string appears only if the JSON sends one.
     */
    @SerializedName("Image")
    public String image = null;
    /**
     * The JSON key TrainerImage is stored in a field named smallPic, accessed through getSmallPic
     * and setSmallPic. The annotation is the only place that key name appears here.
     */
    @SerializedName("TrainerImage")
    public String smallPic = "";
    @SerializedName("Gif")
    public String gif = null;
    @SerializedName("SubTitle")
    public String subTitle = "";
    @SerializedName("ShortDescription")
    public String shortDescription = "";
    @SerializedName("WebURL")
    public String webURL = "";
    /**
     * IsExternalLink and AppendData start at "0" rather than "", so parsing either as an integer
     * yields 0 when the key is missing instead of throwing NumberFormatException.
     */
    @SerializedName("IsExternalLink")
    public String isExternalLink = "0";
    @SerializedName("AppendData")
    public String appendData = "0";
    @SerializedName("Link")
    public String link = "";
    @SerializedName("TrainerId")
    public String trainerId = "";
    @SerializedName("CategoryId")
    public String categoryId = "";
    @SerializedName("CustomerUserType")
    public String customerUserType = "";
    @SerializedName("ClientName")
    public String clientName = "";

    /**
     * TranUnit and TranValue are read as separate keys, so one may be filled while the other stays
     * "".
     */
    @SerializedName("TranUnit")
    public String tranUnit = "";
    @SerializedName("TranValue")
    public String tranValue = "";

    public String getAppendData() {
        return appendData;
    }

    public void setAppendData(String appendData) {
        this.appendData = appendData;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getCustomerUserType() {
        return customerUserType;
    }

    public void setCustomerUserType(String customerUserType) {
        this.customerUserType = customerUserType;
    }

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIsExternalLink() {
        return isExternalLink;
    }

    public void setIsExternalLink(String isExternalLink) {
        this.isExternalLink = isExternalLink;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public String getTranUnit() {
        return tranUnit;
    }

    public void setTranUnit(String tranUnit) {
        this.tranUnit = tranUnit;
    }

    public String getTranValue() {
        return tranValue;
    }

    public void setTranValue(String tranValue) {
        this.tranValue = tranValue;
    }

    /**
     * Returns the WebURL value, or "" when the key was absent. It can still be null if the JSON
     * sent an explicit null or setWebURL was given null.
     */
    public String getWebURL() {
        return webURL;
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }

}
