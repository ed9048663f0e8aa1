/*
 * Carries one trainer's profile from Gson to the profile screen through getters only. All text
 * fields default to "", so absent keys read as empty; the certificate list, the award list and the
 * offer have no default and stay null when missing. Certificates and awards share the
 * TrainerCertDO type, each an image with a title, and the offer is parsed into a nested OfferDO.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A trainer's profile: photo, personal details, experience, timings, certificates and awards, contact, ratings, offer and personal-training availability.
 */
public class TrainerProfileDO {
    @SerializedName("TrainerUserId")
    public String trainerUserId = "";
    @SerializedName("TrainerName")
    public String trainerName = "";
    @SerializedName("TrainerProfilePic")
    public String trainerProfilePic = "";
    /**
     * Flags like this arrive as text, not booleans, so compare the string rather than parsing a
     * boolean.
     */
    @SerializedName("Certified")
    public String certified = "";
    @SerializedName("TrainerAge")
    public String trainerAge = "";
    @SerializedName("TrainerGender")
    public String trainerGender = "";
    @SerializedName("TrainerMsg")
    public String trainerMsg = "";
    /**
     * Experience is split into a number and a unit, both text; the number alone does not say which
     * unit it counts, so show the two together.
     */
    @SerializedName("TrainerExp")
    public String trainerExp = "";
    @SerializedName("TrainerExpUnits")
    public String trainerExpUnits = "";
    @SerializedName("TrainerSpecialisation")
    public String trainerSpecialisation = "";
    @SerializedName("Trainertiming")
    public String trainertiming = "";
    /**
     * Null when the key is absent, unlike the string fields; check before iterating.
     */
    @SerializedName("TrainerCerts")
    public List<TrainerCertDO> trainerCerts;
    @SerializedName("TrainerAwards")
    public List<TrainerCertDO> trainerAwards;
    @SerializedName("TrainerEmail")
    public String trainerEmail = "";
    /**
     * The phone number and IsdCode are separate fields; combine them to show or dial a full
     * number.
     */
    @SerializedName("TrainerPhoneNo")
    public String trainerPhoneNo = "";
    @SerializedName("IsdCode")
    public String isdCode = "";
    /**
     * Availability, subscription state and its message all come as text from the server, and this
     * class derives none of them from another.
     */
    @SerializedName("IsTorreRexAvailable")
    public String isTorreRexAvailable = "";
    @SerializedName("IsSubscribed")
    public String isSubscribed = "";
    @SerializedName("TorreRexMsg")
    public String torreRexMsg = "";
    /**
     * Rating and rating count are text. Parse them before comparing or averaging, and expect ""
     * when absent, which number parsing rejects.
     */
    @SerializedName("TrainerRatings")
    public String trainerRatings = "";
    @SerializedName("TrainerRatingsCount")
    public String trainerRatingsCount = "";
    /**
     * Null when the profile carries no offer, so check before reading its fields.
     */
    @SerializedName("Offer")
    public OfferDO offer;
    /**
     * Text flag kept as sent; empty when the key is absent.
     */
    @SerializedName("ShowTransformations")
    public String showTransformations = "";

    public String getTrainerUserId() {
        return trainerUserId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public String getTrainerProfilePic() {
        return trainerProfilePic;
    }

    public String getCertified() {
        return certified;
    }

    public String getTrainerAge() {
        return trainerAge;
    }

    public String getTrainerGender() {
        return trainerGender;
    }

    public String getTrainerMsg() {
        return trainerMsg;
    }

    public String getTrainerExp() {
        return trainerExp;
    }

    public String getTrainerExpUnits() {
        return trainerExpUnits;
    }

    public String getTrainerSpecialisation() {
        return trainerSpecialisation;
    }

    public String getTrainertiming() {
        return trainertiming;
    }

    public List<TrainerCertDO> getTrainerCerts() {
        return trainerCerts;
    }

    public List<TrainerCertDO> getTrainerAwards() {
        return trainerAwards;
    }

    public String getTrainerEmail() {
        return trainerEmail;
    }

    public String getTrainerPhoneNo() {
        return trainerPhoneNo;
    }

    public String getIsdCode() {
        return isdCode;
    }

    public String getIsTorreRexAvailable() {
        return isTorreRexAvailable;
    }

    public String getIsSubscribed() {
        return isSubscribed;
    }

    public String getTorreRexMsg() {
        return torreRexMsg;
    }

    public String getTrainerRatings() {
        return trainerRatings;
    }

    public String getTrainerRatingsCount() {
        return trainerRatingsCount;
    }

    public OfferDO getOffer() {
        return offer;
    }

    public String getShowTransformations() {
        return showTransformations;
    }
}
