/*
 * Holds one course's details as Gson fills them from a JSON object, each field bound by its
 * @SerializedName key rather than its Java name. Every field is a String that starts as "",
 * because Gson runs the implicit no-argument constructor before reading. A key absent from the
 * response therefore leaves "", while a key sent as JSON null overwrites it with null. Prices,
 * counts, duration and rating all arrive as text, so a reader must parse them and handle "" before
 * doing arithmetic.
 */
package com.zaldeto.arccustomerapp.model.course;

import com.google.gson.annotations.SerializedName;

/**
 * Everything the course details screen shows about one course.
 */
public class CourseDetailsDO {

    @SerializedName("DemoVideoURL")
    public String demoVideoURL = "";
    @SerializedName("CourseImage")
    public String courseImage = "";
    @SerializedName("CourseName")
    public String courseName = "";
    @SerializedName("CreatedBy")
    public String createdBy = "";
    @SerializedName("CreatedOn")
    public String createdOn = "";
    /**
     * customerCount is a count held as text; Integer.parseInt("") throws NumberFormatException, so
     * check for empty before parsing when the key was missing.
     */
    @SerializedName("CustomerCount")
    public String customerCount = "";
    /**
     * The number here has no scale of its own; its unit sits in durationUnit, so format or compare
     * the two together.
     */
    @SerializedName("Duration")
    public String duration = "";
    @SerializedName("DurationUnit")
    public String durationUnit = "";
    @SerializedName("CourseLevel")
    public String courseLevel = "";
    @SerializedName("CourseCategory")
    public String courseCategory = "";
    @SerializedName("CourseType")
    public String courseType = "";
    /**
     * Three price figures arrive separately here and below; none is derived from another in this
     * class, so any relation between them is whatever the response sends.
     */
    @SerializedName("BuyCoursePrice")
    public String buyCoursePrice = "";
    @SerializedName("CourseDiscountedAmt")
    public String courseDiscountedAmt = "";
    @SerializedName("CourseAmount")
    public String courseAmount = "";
    /**
     * buyCourse and buyCourseValidity are plain text; compare them with equals, since a string
     * read from JSON is a distinct object from any literal and == would fail.
     */
    @SerializedName("BuyCourse")
    public String buyCourse = "";
    @SerializedName("BuyCourseValidity")
    public String buyCourseValidity = "";
    @SerializedName("Validity")
    public String validity = "";
    @SerializedName("CourseDescription")
    public String courseDescription = "";
    @SerializedName("PdfUrl")
    public String pdfUrl = "";
    @SerializedName("TermsCondition")
    public String termsCondition = "";
    @SerializedName("Rating")
    public String rating = "";
    @SerializedName("Offer")
    public String offer = "";

    public String getDemoVideoURL() {
        return demoVideoURL;
    }

    public String getCourseImage() {
        return courseImage;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getCustomerCount() {
        return customerCount;
    }

    public String getDuration() {
        return duration;
    }

    public String getDurationUnit() {
        return durationUnit;
    }

    public String getCourseLevel() {
        return courseLevel;
    }

    public String getCourseCategory() {
        return courseCategory;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getBuyCoursePrice() {
        return buyCoursePrice;
    }

    public String getCourseDiscountedAmt() {
        return courseDiscountedAmt;
    }

    public String getCourseAmount() {
        return courseAmount;
    }

    public String getBuyCourse() {
        return buyCourse;
    }

    public String getBuyCourseValidity() {
        return buyCourseValidity;
    }

    public String getValidity() {
        return validity;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public String getTermsCondition() {
        return termsCondition;
    }

    public String getRating() {
        return rating;
    }

    public String getOffer() {
        return offer;
    }
}
