/*
 * Models a diary entry and its notes as Gson reads them and as Java serialization carries them.
 * Both Diary and the static nested Note implement Serializable. Because Note is static it holds no
 * reference to an enclosing Diary, so each can be written out on its own. For a Diary to
 * serialize, the notes list must be a Serializable implementation; Gson builds an ArrayList for a
 * List field, which qualifies. Unlike the course models, every field here also has a setter, so
 * values can be changed after parsing.
 */
package com.zaldeto.arccustomerapp.model.diary;

import java.io.Serializable;
import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * One diary entry: a name, a photo or video, and its notes. date is dd-MM-yyyy. Serializable, so
 * it can travel in the "diaryData" extra.
 */
public class Diary implements Serializable {
    @SerializedName("DiaryId")
    public String diaryId = "";
    @SerializedName("Name")
    public String name = "";
    /**
     * Parse date with the dd-MM-yyyy pattern from the class comment, not the yyyy-MM-dd used by
     * DailyCaloriesIntake; the two models differ.
     */
    @SerializedName("Date")
    public String date = "";
    /**
     * An entry carries an image link and a video link as separate texts; nothing in this class
     * requires exactly one of them to be set.
     */
    @SerializedName("ImageLink")
    public String imageLink = "";
    @SerializedName("VideoLink")
    public String videoLink = "";
    @SerializedName("CheckInId")
    public String checkInId = "";
    @SerializedName("Notes")
    public List<Note> notes;

    public String getDiaryId() {
        return diaryId;
    }

    public void setDiaryId(String diaryId) {
        this.diaryId = diaryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getCheckInId() {
        return checkInId;
    }

    public void setCheckInId(String checkInId) {
        this.checkInId = checkInId;
    }

    public List<Note> getNotes() {
        return notes;
    }

    public void setNotes(List<Note> notes) {
        this.notes = notes;
    }

    /**
     * One note of a diary; note is HTML, userType "CUSTOMER" or a trainer type.
     */
    public static class Note implements Serializable {
        @SerializedName("NoteId")
        public String noteId = "";
        @SerializedName("Note")
        public String note = "";
        @SerializedName("UserId")
        public String userId = "";
        @SerializedName("UserName")
        public String userName = "";
        @SerializedName("UserType")
        public String userType = "";
        /**
         * The key is spelled "UserProfielPic" and must stay so for Gson to match the response.
         * Renaming only the Java field keeps the binding; changing the annotation string breaks
         * it.
         */
        @SerializedName("UserProfielPic")
        public String userProfielPic = "";
        @SerializedName("Date")
        public String date = "";

        public String getNoteId() {
            return noteId;
        }

        public void setNoteId(String noteId) {
            this.noteId = noteId;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getUserProfielPic() {
            return userProfielPic;
        }

        public void setUserProfielPic(String userProfielPic) {
            this.userProfielPic = userProfielPic;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
