package com.zaldeto.arccustomerapp.model.course;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The live programs the customer can join.
 */
public class ProgramListDO {

    @SerializedName("Program")
    public List<Program> program;

    public List<Program> getProgram() {
        return program;
    }
}
