/*
 * Holds one page of body-measurement records and the overall count, parsed by Gson; each record is
 * a static nested class whose fields are all Strings read through getters. Only the nested class
 * is Serializable, so a single record can be passed in an Intent, but the page wrapper cannot.
 */
package com.zaldeto.arccustomerapp.model.profile;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the member's logged body measurements with the total count. Values the member left out come as "--".
 */
public class ClientsShowMeasurementDO {
    /**
     * The list is null, not empty, when the ClientMeasurements key is absent, so check it before
     * iterating.
     */
    @SerializedName("ClientMeasurements")
    public ArrayList<ClientMeasurements> clientMeasurementsArrayList;
    /**
     * The count is text, so parse it before comparing it with the records loaded; for example, 10
     * loaded of "25" leaves 15 to fetch.
     */
    @SerializedName("TotalCount")
    public String totalCount;

    public ArrayList<ClientMeasurements> getClientMeasurementsArrayList() {
        return clientMeasurementsArrayList;
    }

    public String getTotalCount() {
        return totalCount;
    }

    /**
     * One logged measurement record; circumferences are in cm.
     */
    public static class ClientMeasurements implements Serializable {
        /**
         * Because the class is static, it holds no hidden reference to the non-Serializable outer
         * object, so Java serialization can write a record on its own.
         */
        @SerializedName("MeasurementId")
        public String measurementId;
        @SerializedName("MeasureDate")
        public String measureDate;
        /**
         * Height comes split across two fields; combine them as feet × 12 + inches, so "5" and "7"
         * give 67 inches.
         */
        @SerializedName("HeightFeet")
        public String heightFeet;
        @SerializedName("HeightInch")
        public String heightInch;
        /**
         * Weight and the other numbers here are text and may hold the "--" value, which
         * Float.parseFloat rejects with a NumberFormatException, so test for it before parsing.
         */
        @SerializedName("WeightKG")
        public String weightKG;
        @SerializedName("HeartRate")
        public String heartRate;
        @SerializedName("BodyFat")
        public String bodyFat;
        /**
         * Blood pressure is kept as one String; nothing here splits or checks it.
         */
        @SerializedName("BloodPressure")
        public String bloodPressure;
        /**
         * The circumferences from Bust to LowerAbdomen are independent fields; each can be "--" on
         * its own, so a single record can mix given and left-out values.
         */
        @SerializedName("Bust")
        public String bust;
        @SerializedName("Chest")
        public String chest;
        @SerializedName("Waist")
        public String waist;
        @SerializedName("Hips")
        public String hips;
        @SerializedName("Midway")
        public String midway;
        @SerializedName("Thighs")
        public String thighs;
        @SerializedName("Knees")
        public String knees;
        @SerializedName("Calves")
        public String calves;
        @SerializedName("UpperArm")
        public String upperArm;
        @SerializedName("Forearm")
        public String forearm;
        @SerializedName("Neck")
        public String neck;
        @SerializedName("Shoulder")
        public String shoulder;
        @SerializedName("Wrist")
        public String wrist;
        @SerializedName("UpperAbdomen")
        public String upperAbdomen;
        @SerializedName("LowerAbdomen")
        public String lowerAbdomen;
        /**
         * The key BMI maps to the field bMI; Gson reads fields directly, so only the annotation
         * affects parsing, not the getter name getbMI.
         */
        @SerializedName("BMI")
        public String bMI;
        @SerializedName("BMR")
        public String bMR;
        @SerializedName("VisceralFat")
        public String visceralFat;
        @SerializedName("SubCutaneousFat")
        public String subCutaneousFat;
        @SerializedName("BodyMetabolicAge")
        public String bodyMetabolicAge;
        @SerializedName("MuscleMass")
        public String muscleMass;
        @SerializedName("DeviationNote")
        public String deviationNote;
        /**
         * MeasureUnit comes with each record, so read it per record rather than once per page.
         */
        @SerializedName("MeasureUnit")
        public String measureUnit;
        /**
         * WeeklyImage, ImageTwo and ImageThree are three separate fields, so code that shows the
         * photos must check each one on its own for a missing value.
         */
        @SerializedName("WeeklyImage")
        public String weeklyImage;
        @SerializedName("ImageTwo")
        public String imageTwo;
        @SerializedName("ImageThree")
        public String imageThree;

        public String getMeasurementId() {
            return measurementId;
        }

        public String getMeasureDate() {
            return measureDate;
        }

        public String getHeightFeet() {
            return heightFeet;
        }

        public String getHeightInch() {
            return heightInch;
        }

        public String getWeightKG() {
            return weightKG;
        }

        public String getHeartRate() {
            return heartRate;
        }

        public String getBodyFat() {
            return bodyFat;
        }

        public String getBloodPressure() {
            return bloodPressure;
        }

        public String getBust() {
            return bust;
        }

        public String getChest() {
            return chest;
        }

        public String getWaist() {
            return waist;
        }

        public String getHips() {
            return hips;
        }

        public String getMidway() {
            return midway;
        }

        public String getThighs() {
            return thighs;
        }

        public String getKnees() {
            return knees;
        }

        public String getCalves() {
            return calves;
        }

        public String getUpperArm() {
            return upperArm;
        }

        public String getForearm() {
            return forearm;
        }

        public String getNeck() {
            return neck;
        }

        public String getShoulder() {
            return shoulder;
        }

        public String getWrist() {
            return wrist;
        }

        public String getUpperAbdomen() {
            return upperAbdomen;
        }

        public String getLowerAbdomen() {
            return lowerAbdomen;
        }

        /**
         * The getter is named after the field bMI; renaming it changes only the Java callers, not
         * the JSON key.
         */
        public String getbMI() {
            return bMI;
        }

        public String getbMR() {
            return bMR;
        }

        public String getVisceralFat() {
            return visceralFat;
        }

        public String getSubCutaneousFat() {
            return subCutaneousFat;
        }

        public String getBodyMetabolicAge() {
            return bodyMetabolicAge;
        }

        public String getMuscleMass() {
            return muscleMass;
        }

        public String getDeviationNote() {
            return deviationNote;
        }

        public String getMeasureUnit() {
            return measureUnit;
        }

        public String getWeeklyImage() {
            return weeklyImage;
        }

        public String getImageTwo() {
            return imageTwo;
        }

        public String getImageThree() {
            return imageThree;
        }
    }
}
