package com.zaldeto.arccustomerapp.model.fitnesscenter;

import w.r.c.c0.b;

/**
 * Most fields default to "", but image and gif start as null. Code reading those two must
 * null-check, while the rest can be tested with isEmpty().
 */
public class FCClientDO {

    @b("Body")
    public String body = "";
    @b("Id")
    public String id = "";
    @b("Title")
    public String title = "";
    @b("Image")
    public String image = null;
    /**
     * The Java name smallPic differs from the key "TrainerImage". Search by the key when tracing
     * where this value comes from.
     */
    @b("TrainerImage")
    public String smallPic = "";
    @b("Gif")
    public String gif = null;
    @b("SubTitle")
    public String subTitle = "";
    @b("ShortDescription")
    public String shortDescription = "";
    @b("WebURL")
    public String webURL = "";
    /**
     * Flag-like fields isExternalLink and appendData default to the text "0". A missing key
     * therefore reads the same as an explicit "0".
     */
    @b("IsExternalLink")
    public String isExternalLink = "0";
    /**
     * Held as text like isExternalLink. No parsing or range check happens here.
     */
    @b("AppendData")
    public String appendData = "0";
    @b("Link")
    public String link = "";
    @b("TrainerId")
    public String trainerId = "";
    @b("CategoryId")
    public String categoryId = "";
    @b("CustomerUserType")
    public String customerUserType = "";
    @b("ClientName")
    public String clientName = "";

    /**
     * tranUnit and tranValue are both text and are set separately. Nothing here ensures that a
     * value comes with a unit.
     */
    @b("TranUnit")
    public String tranUnit = "";
    @b("TranValue")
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

    public String getWebURL() {
        return webURL;
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }

}
