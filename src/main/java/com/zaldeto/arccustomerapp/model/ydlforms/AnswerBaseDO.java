package com.zaldeto.arccustomerapp.model.ydlforms;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answers to a custom form, sent as JSON when the form is submitted.
 */
public class AnswerBaseDO {

    @SerializedName("Answers")
    public List<AnswerDO> answers;

    public List<AnswerDO> getAnswers() {
        return answers;
    }

    public void setAnswers(List<AnswerDO> answers) {
        this.answers = answers;
    }
}
