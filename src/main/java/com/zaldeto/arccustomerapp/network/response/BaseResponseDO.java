/*
 * Wraps the common response envelope: a message, status code, status and extra parameter as
 * strings, plus a data payload of any shape. Gson fills the fields through the no-arg constructor,
 * while the five-argument constructor builds one in code. toString prints all five fields on one
 * line.
 */
package com.zaldeto.arccustomerapp.network.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponseDO {

    public BaseResponseDO(String message, String status_code, String status,
                          Object data, String extra_param) {
        this.message = message;
        this.status_code = status_code;
        this.status = status;
        this.data = data;
        this.extra_param = extra_param;
    }

    public BaseResponseDO() {
    }

    @SerializedName("message")
    public String message;

    @SerializedName("status_code")
    public String status_code;

    @SerializedName("status")
    public String status;

    /**
     * Typed Object, so Gson fills it with generic maps, lists, numbers or strings depending on the
     * JSON, and callers convert it to a concrete model.
     */
    @SerializedName("data")
    public Object data;

    @SerializedName("extra_param")
    public String extra_param;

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
    public Object getData() {
        return data;
    }


    @Override
    public String toString() {
        // Null fields print as the word null, e.g. {message = null, status_code = 200, ...}.
        return new StringBuilder()
                .append("{message = ").append(message).append(", status_code = ").append(status_code)
                .append(", status = ").append(status).append(", data = ").append(data)
                .append(", extra_param = ").append(extra_param).append("}")
                .toString();
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setData(Object data) {
        this.data = data;
    }
    public String getExtra_param() {
        return extra_param;
    }

    public void setExtra_param(String extra_param) {
        this.extra_param = extra_param;
    }
}
