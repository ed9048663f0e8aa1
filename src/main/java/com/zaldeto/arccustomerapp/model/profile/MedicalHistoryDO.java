/*
 * Holds the medical-history payload: free-text notes plus the list of checklist points, all read
 * by Gson from JSON.
 */
package com.zaldeto.arccustomerapp.model.profile;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The medical-history checklist of the member with the notes typed earlier.
 */
public class MedicalHistoryDO {
    /**
     * The notes field and the pointer list have no initializers, so each is null when its key is
     * absent.
     */
    @SerializedName("Notes")
    public String notes;
    @SerializedName("MedicalHistoryPointers")
    public List<MedicalHistoryPointer> medicalHistoryPointers;

    public String getNotes() {
        return notes;
    }

    public List<MedicalHistoryPointer> getMedicalHistoryPointers() {
        return medicalHistoryPointers;
    }

    /**
     * One tickable point; IsSelected is "1" when the member ticked it.
     */
    public static class MedicalHistoryPointer {
        @SerializedName("Id")
        public String id;
        @SerializedName("Title")
        public String title;
        @SerializedName("Description")
        public String description;
        /**
         * The flag is a String, not a boolean. Testing it means a text comparison, and a null
         * value (key absent) never matches. Calling equals on the literal, rather than on this
         * field, avoids a NullPointerException.
         */
        @SerializedName("IsSelected")
        public String isSelected;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getIsSelected() {
            return isSelected;
        }
    }
}
