/*
 * Parses the ClassList array by key; with no initializer, the list is null when the response omits
 * it.
 */
package com.zaldeto.arccustomerapp.model.classes;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The classes held on one day.
 */
public class ClassListDO {

    @SerializedName("ClassList")
    public List<ClassList> classList;

    public List<ClassList> getClassList() {
        return classList;
    }
}
