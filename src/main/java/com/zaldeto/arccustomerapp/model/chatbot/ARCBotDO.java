/*
 * Wraps a chatbot reply: Gson maps its ARC_DATA array to ARCMessage objects, and the list stays
 * null if that key is absent.
 */
package com.zaldeto.arccustomerapp.model.chatbot;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ARCBotDO {

    @SerializedName("ARC_DATA")
    public List<ARCMessage> arcData;

    public List<ARCMessage> getArcData() {
        return arcData;
    }

    public void setArcData(List<ARCMessage> arcData) {
        this.arcData = arcData;
    }


}
