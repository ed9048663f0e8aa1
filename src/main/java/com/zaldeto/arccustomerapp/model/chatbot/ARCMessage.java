/*
 * Describes one chatbot message as Gson reads it from JSON, with each public field bound to the
 * key in its SerializedName annotation and exposed again through plain getters and setters. No
 * field has an empty-string default, so any key left out of a message reads back as null.
 */
package com.zaldeto.arccustomerapp.model.chatbot;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ARCMessage {

    @SerializedName("speech")
    public String speech ;
    @SerializedName("platform")
    public String platform;
    /**
     * Explicitly null, so a message without replies has no list to iterate until one is set.
     */
    @SerializedName("replies")
    public List<String> replies = null;
    @SerializedName("subtitle")
    public String subtitle ;
    @SerializedName("imageUrl")
    public String imageUrl ;
    @SerializedName("buttonText")
    public String buttonText ;
    @SerializedName("link")
    public String link ;
    @SerializedName("title")
    public String title ;
    /**
     * A boxed Integer, so it is null when the key is missing, and unboxing it to int would then
     * throw a NullPointerException.
     */
    @SerializedName("type")
    public Integer type;
    /**
     * Also boxed: check for null before comparing it as a number.
     */
    @SerializedName("isMultiSelect")
    public Integer isMultiSelect;

    public String getSpeech() {
        return speech;
    }

    public void setSpeech(String speech) {
        this.speech = speech;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public List<String> getReplies() {
        return replies;
    }

    public void setReplies(List<String> replies) {
        this.replies = replies;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getIsMultiSelect() {
        return isMultiSelect;
    }

    public void setIsMultiSelect(Integer isMultiSelect) {
        this.isMultiSelect = isMultiSelect;
    }
}
