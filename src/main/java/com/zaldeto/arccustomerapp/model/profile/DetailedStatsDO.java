/*
 * Wraps the list of check-in logs that Gson reads from JSON, one BodyPartSessionsLog per entry.
 * Each log holds only text fields with getters.
 */
package com.zaldeto.arccustomerapp.model.profile;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The member's check-ins of a month, one log each.
 */
public class DetailedStatsDO {
    /**
     * This list has no initializer, so it is null when the key is absent.
     */
    @SerializedName("BodyPartSessionsLog")
    public List<BodyPartSessionsLog> bodyPartSessionsLog;

    public List<BodyPartSessionsLog> getBodyPartSessionsLog() {
        return bodyPartSessionsLog;
    }

    /**
     * One check-in: what was trained, its category and when ("EEEE dd MMM yyyy hh:mm a").
     */
    public static class BodyPartSessionsLog {
        /**
         * Ids are kept as text, so matching them against other models is a String comparison.
         */
        @SerializedName("BodyPartId")
        public String bodyPartId;
        @SerializedName("CatId")
        public String catId;
        @SerializedName("Title")
        public String title;
        @SerializedName("Image")
        public String image;
        /**
         * Parsing this text with the pattern in the class comment depends on the locale, because
         * EEEE and MMM produce day and month names.
         */
        @SerializedName("LogDate")
        public String logDate;
        @SerializedName("CheckedInId")
        public String checkedInId;
        @SerializedName("Type")
        public String type;

        public String getBodyPartId() {
            return bodyPartId;
        }

        public String getCatId() {
            return catId;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getLogDate() {
            return logDate;
        }

        public String getCheckedInId() {
            return checkedInId;
        }

        public String getType() {
            return type;
        }
    }
}
