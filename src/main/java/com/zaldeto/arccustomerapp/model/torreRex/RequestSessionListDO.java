package com.zaldeto.arccustomerapp.model.torreRex;

import java.util.List;

import w.r.c.c0.b;

/**
 * Wraps the PT requests; the list stays null when "PTRequests" is missing, so check before use.
 */
public class RequestSessionListDO {


    @b("PTRequests")
    public List<PTRequest> pTRequests = null;

    public List<PTRequest> getPTRequests() {
        return pTRequests;
    }

    public void setPTRequests(List<PTRequest> pTRequests) {
        this.pTRequests = pTRequests;
    }

    /**
     * Non-static inner class tied to its enclosing list object.
     */
    public class PTRequest{
        @b("Description")
        public String description;
        @b("RequestTime")
        public String requestTime;
        @b("SessionId")
        public String sessionId;
        @b("Title")
        public String title;
        /**
         * Defaults to "0" so a missing key leaves a defined value; other fields stay null.
         */
        @b("NoShowButton")
        public String noshowButton="0";

        public String getDescription() {
            return description;
        }

        public String getNoshowButton() {
            return noshowButton;
        }

        public String getRequestTime() {
            return requestTime;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setNoshowButton(String noshowButton) {
            this.noshowButton = noshowButton;
        }

        public void setRequestTime(String requestTime) {
            this.requestTime = requestTime;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
