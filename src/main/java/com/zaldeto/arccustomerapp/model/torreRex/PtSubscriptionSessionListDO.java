package com.zaldeto.arccustomerapp.model.torreRex;

import java.util.List;

import w.r.c.c0.b;

/**
 * Wraps the PT session history; the list is null when "PTSessions" is absent.
 */
public class PtSubscriptionSessionListDO {
    @b("PTSessions")
    public List<PTSession> pTSessions = null;

    public List<PTSession> getPTSessions() {
        return pTSessions;
    }

    public void setPTSessions(List<PTSession> pTSessions) {
        this.pTSessions = pTSessions;
    }

    /**
     * Non-static inner class, so an instance needs an enclosing list object; the no-show flag is a
     * String.
     */
    public class PTSession{
        @b("IsNoShow")
        public String isNoShow;

        @b("RecordTime")
        public String recordTime;

        @b("SessionId")
        public String sessionId;

        @b("Title")
        public String title;

        /**
         * Bound to "CheckInId"; stays null when the server omits it.
         */
        @b("CheckInId")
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
