package com.zaldeto.arccustomerapp.model.pelsania;


/**
 * One computed macro figure: its value and label.
 */
public class CalculateMacros {
    public String value;
    public String label;

    public CalculateMacros(String value, String label) {
        this.value = value;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
