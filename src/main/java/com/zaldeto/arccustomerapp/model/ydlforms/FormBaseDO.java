/*
 * Models a form as Gson reads it: a title plus a list of questions. Each question carries a label,
 * a type, a required flag, an input id, a value and a list of choices. Non-static inner classes do
 * the nesting, so FormDataDO sits inside FormBaseDO and OptionsDO sits inside FormDataDO, matching
 * QuestionList and then Options in the JSON. Every value, Required included, is a plain string, so
 * any conversion to a number or boolean happens in the code that reads it.
 */
package com.zaldeto.arccustomerapp.model.ydlforms;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FormBaseDO {

    public FormBaseDO() {
    }

    /**
     * Stays null rather than empty when the JSON has no QuestionList, so readers need to check it
     * before iterating.
     */
    @SerializedName("QuestionList")
    public List<FormDataDO> formData = null;

    /**
     * Stays an empty string when Title is absent, because the no-arg constructor runs the field
     * initializers before Gson sets only the keys that are present.
     */
    @SerializedName("Title")
    public String title = "";

    public List<FormDataDO> getFormData() {
        return formData;
    }

    public void setFormData(List<FormDataDO> formData) {
        this.formData = formData;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Being a non-static inner class, an instance built by hand needs an enclosing FormBaseDO, as
     * in form.new FormDataDO().
     */
    public class FormDataDO {

        @SerializedName("Label")
        public String Label;
        @SerializedName("Type")
        public String Type;
        /**
         * Kept as the raw JSON text, not as a boolean.
         */
        @SerializedName("Required")
        public String Required;
        @SerializedName("InputId")
        public String inputId;
        @SerializedName("Value")
        public String Value;
        @SerializedName("Options")
        public List<OptionsDO> options;


        public String getLabel() {
            return Label;
        }

        public void setLabel(String label) {
            Label = label;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getRequired() {
            return Required;
        }

        public void setRequired(String required) {
            Required = required;
        }

        public String getInputId() {
            return inputId;
        }

        public void setInputId(String inputId) {
            this.inputId = inputId;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String value) {
            Value = value;
        }

        public List<OptionsDO> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsDO> options) {
            this.options = options;
        }


        public class OptionsDO {

            @SerializedName("OptionId")
            public String OptionId;
            @SerializedName("OptionLabel")
            public String OptionLabel;
            @SerializedName("OptionValue")
            public String OptionValue;

            public String getOptionId() {
                return OptionId;
            }

            public void setOptionId(String optionId) {
                OptionId = optionId;
            }

            public String getOptionLabel() {
                return OptionLabel;
            }

            public void setOptionLabel(String optionLabel) {
                OptionLabel = optionLabel;
            }

            public String getOptionValue() {
                return OptionValue;
            }

            public void setOptionValue(String optionValue) {
                OptionValue = optionValue;
            }
        }
    }
}
