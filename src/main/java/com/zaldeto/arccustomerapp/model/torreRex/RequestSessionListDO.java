/*
 * Wraps the PTRequests array of a response for Gson. Each PTRequest holds a request's title,
 * description, request time and session id, plus a NoShowButton value, all as strings.
 */
package com.zaldeto.arccustomerapp.model.torreRex;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RequestSessionListDO {


    /**
     * The field is null until set, so iterate it only after a null check.
     */
    @SerializedName("PTRequests")
    public List<PTRequest> pTRequests = null;

    public List<PTRequest> getPTRequests() {
        return pTRequests;
    }

    public void setPTRequests(List<PTRequest> pTRequests) {
        this.pTRequests = pTRequests;
    }

    /**
     * This is a non-static inner class; creating one in code requires an enclosing
     * RequestSessionListDO, as in list.new PTRequest().
     */
    public class PTRequest{
        @SerializedName("Description")
        public String description;
        @SerializedName("RequestTime")
        public String requestTime;
        @SerializedName("SessionId")
        public String sessionId;
        @SerializedName("Title")
        public String title;
        /**
         * Starts as "0" when built by its constructor and is replaced when the NoShowButton value
         * is set. The Java name uses a lowercase s, unlike the key.
         */
        @SerializedName("NoShowButton")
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
