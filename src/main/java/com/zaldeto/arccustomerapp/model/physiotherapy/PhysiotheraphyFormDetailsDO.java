/*
 * Holds a saved physiotherapy assessment as Gson parses it, read only through getters; every field
 * is a String and stays null when its key is missing.
 */
package com.zaldeto.arccustomerapp.model.physiotherapy;

import com.google.gson.annotations.SerializedName;

/**
 * The physiotherapy assessment the member saved: complaint, duration, onset, pain grade, four photos and a note.
 */
public class PhysiotheraphyFormDetailsDO {
    @SerializedName("PhysioId")
    public String physioId;
    /**
     * The key "CheifComplain" must match the server's key exactly as written; renaming the Java
     * field is harmless, but the annotation value must not change.
     */
    @SerializedName("CheifComplain")
    public String cheifComplain;
    @SerializedName("ProblemDurationValue")
    public String problemDurationValue;
    @SerializedName("HowStartValue")
    public String howStartValue;
    @SerializedName("UnknownReason")
    public String unknownReason;
    /**
     * The pain grade arrives as text; if it holds a number, parse it before comparing grades,
     * because as strings "10" sorts before "2".
     */
    @SerializedName("PainGrade")
    public String painGrade;
    /**
     * The four images are separate fields, not a list, so code that shows them must check each one
     * for null or empty on its own.
     */
    @SerializedName("ImageOne")
    public String imageOne;
    @SerializedName("ImageTwo")
    public String imageTwo;
    @SerializedName("ImageThree")
    public String imageThree;
    @SerializedName("ImageFour")
    public String imageFour;
    @SerializedName("Note")
    public String note;

    public String getPhysioId() {
        return physioId;
    }

    public String getCheifComplain() {
        return cheifComplain;
    }

    public String getProblemDurationValue() {
        return problemDurationValue;
    }

    public String getHowStartValue() {
        return howStartValue;
    }

    public String getUnknownReason() {
        return unknownReason;
    }

    public String getPainGrade() {
        return painGrade;
    }

    public String getImageOne() {
        return imageOne;
    }

    public String getImageTwo() {
        return imageTwo;
    }

    public String getImageThree() {
        return imageThree;
    }

    public String getImageFour() {
        return imageFour;
    }

    public String getNote() {
        return note;
    }
}
