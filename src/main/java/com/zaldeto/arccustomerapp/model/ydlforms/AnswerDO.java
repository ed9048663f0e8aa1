/*
 * Holds one answer as an id and value pair, which Gson writes under the JSON keys InputId and
 * InputValue whatever the Java field names say.
 */
package com.zaldeto.arccustomerapp.model.ydlforms;

import com.google.gson.annotations.SerializedName;

public class AnswerDO {

    /**
     * Uses the same JSON key as FormBaseDO.FormDataDO.inputId.
     */
    @SerializedName("InputId")
    public String OptionId;
    @SerializedName("InputValue")
    public String OptionValue;

    public AnswerDO(String optionId, String optionValue) {
        OptionId = optionId;
        OptionValue = optionValue;
    }

    public String getOptionId() {
        return OptionId;
    }

    public void setOptionId(String optionId) {
        OptionId = optionId;
    }

    public String getOptionValue() {
        return OptionValue;
    }

    public void setOptionValue(String optionValue) {
        OptionValue = optionValue;
    }
}
