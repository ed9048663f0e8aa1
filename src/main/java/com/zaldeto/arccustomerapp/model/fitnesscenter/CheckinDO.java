/*
 * Holds check-in related values that Gson reads from JSON. These cover a checked-in id and flag, a
 * scanned body part, today's body-part workout and its id, a rest-day flag, a QR code type, a
 * personalised flag, and a blog id, web URL and redirect link. Flags and ids are all Strings,
 * exposed both as public fields and through getters and setters.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

public class CheckinDO {

    /**
     * No field has an initializer, so any key absent from the JSON leaves its field null. Compare
     * flag strings such as IsCheckedIn or IsRestDay with the literal first, or check for null
     * before calling methods on them.
     */
    @SerializedName("CheckedInId")
    public String checkedInId;
    @SerializedName("ScanBodyPartId")
    public String scanBodyPartId;
    @SerializedName("BlogId")
    public String blogId;
    /**
     * Gson matches this key case-sensitively, and it starts lowercase unlike its neighbours, so a
     * key sent with different casing leaves the field null.
     */
    @SerializedName("isPersonlized")
    public String isPersonlized;
    /**
     * The field starts with a lowercase q while its accessors are getQRCodeType and setQRCodeType.
     * Gson uses the annotation, so renaming the field does not change the JSON key.
     */
    @SerializedName("QRCodeType")
    public String qRCodeType;
    @SerializedName("IsCheckedIn")
    public String isCheckedIn;
    @SerializedName("TodaysBodyPartWorkout")
    public String todaysBodyPartWorkout;
    @SerializedName("TodaysBodyPartWorkoutId")
    public String todaysBodyPartWorkoutId;
    @SerializedName("IsRestDay")
    public String isRestDay;
    @SerializedName("RedirectLink")
    public String redirectLink;
    @SerializedName("BlogWebURL")
    public String blogWebURL;

    public String getBlogId() {
        return blogId;
    }

    public void setBlogId(String blogId) {
        this.blogId = blogId;
    }

    public String getBlogWebURL() {
        return blogWebURL;
    }

    public void setBlogWebURL(String blogWebURL) {
        this.blogWebURL = blogWebURL;
    }

    public String getCheckedInId() {
        return checkedInId;
    }

    public void setCheckedInId(String checkedInId) {
        this.checkedInId = checkedInId;
    }

    public String getIsCheckedIn() {
        return isCheckedIn;
    }

    public void setIsCheckedIn(String isCheckedIn) {
        this.isCheckedIn = isCheckedIn;
    }

    public String getIsPersonlized() {
        return isPersonlized;
    }

    public void setIsPersonlized(String isPersonlized) {
        this.isPersonlized = isPersonlized;
    }

    public String getIsRestDay() {
        return isRestDay;
    }

    public void setIsRestDay(String isRestDay) {
        this.isRestDay = isRestDay;
    }

    public String getQRCodeType() {
        return qRCodeType;
    }

    public void setQRCodeType(String qRCodeType) {
        this.qRCodeType = qRCodeType;
    }

    public String getRedirectLink() {
        return redirectLink;
    }

    public void setRedirectLink(String redirectLink) {
        this.redirectLink = redirectLink;
    }

    public String getScanBodyPartId() {
        return scanBodyPartId;
    }

    public void setScanBodyPartId(String scanBodyPartId) {
        this.scanBodyPartId = scanBodyPartId;
    }

    public String getTodaysBodyPartWorkout() {
        return todaysBodyPartWorkout;
    }

    public void setTodaysBodyPartWorkout(String todaysBodyPartWorkout) {
        this.todaysBodyPartWorkout = todaysBodyPartWorkout;
    }

    /**
     * Pairs with getTodaysBodyPartWorkout: that one returns the workout text and this one its id.
     * Each is read independently, so either can be null while the other is set.
     */
    public String getTodaysBodyPartWorkoutId() {
        return todaysBodyPartWorkoutId;
    }

    public void setTodaysBodyPartWorkoutId(String todaysBodyPartWorkoutId) {
        this.todaysBodyPartWorkoutId = todaysBodyPartWorkoutId;
    }

}
