/*
 * Wraps the PTSessions array of a response for Gson. Each PTSession holds a session's id, title,
 * record time, check-in id and no-show flag as strings, and the accessors only read and write
 * those fields.
 */
package com.zaldeto.arccustomerapp.model.torreRex;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PtSubscriptionSessionListDO {
    /**
     * The field is null until set. The accessors are named getPTSessions and setPTSessions while
     * the field is pTSessions.
     */
    @SerializedName("PTSessions")
    public List<PTSession> pTSessions = null;

    public List<PTSession> getPTSessions() {
        return pTSessions;
    }

    public void setPTSessions(List<PTSession> pTSessions) {
        this.pTSessions = pTSessions;
    }

    /**
     * This is a non-static inner class, so one built in code needs an enclosing instance, as in
     * list.new PTSession().
     */
    public class PTSession{
        /**
         * Kept as a string, so a caller testing it must compare text, not a boolean.
         */
        @SerializedName("IsNoShow")
        public String isNoShow;

        @SerializedName("RecordTime")
        public String recordTime;

        @SerializedName("SessionId")
        public String sessionId;

        @SerializedName("Title")
        public String title;

        @SerializedName("CheckInId")
        public String checkInId;

        public String getCheckInId() {
            return checkInId;
        }

        public String getIsNoShow() {
            return isNoShow;
        }

        public String getRecordTime() {
            return recordTime;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getTitle() {
            return title;
        }

        public void setCheckInId(String checkInId) {
            this.checkInId = checkInId;
        }

        public void setIsNoShow(String isNoShow) {
            this.isNoShow = isNoShow;
        }

        public void setRecordTime(String recordTime) {
            this.recordTime = recordTime;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
