/*
 * Carries an error's message, status code, status and class name as strings, with Gson keys equal
 * to the field names.
 */
package com.zaldeto.arccustomerapp.network.response;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
    /**
     * Sets three of the four fields; className stays null until setClassName is called or Gson
     * fills it.
     */
    public ErrorResponse(String message, String status_code, String status) {
        this.message = message;
        this.status_code = status_code;
        this.status = status;
    }

    @SerializedName("className")
    public String className;

    @SerializedName("message")
    public String message;

    /**
     * Kept as a string, so comparing it with numeric codes needs string literals or parsing.
     */
    @SerializedName("status_code")
    public String status_code;

    @SerializedName("status")
    public String status;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
