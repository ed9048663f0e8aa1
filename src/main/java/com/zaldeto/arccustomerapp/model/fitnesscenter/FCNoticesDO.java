/*
 * Holds one notice parsed by Gson, exposed only through getters. Each field defaults to "", so a
 * notice missing its date or text still gives empty strings rather than null; the date stays in
 * the server's text form.
 */
package com.zaldeto.arccustomerapp.model.fitnesscenter;

import com.google.gson.annotations.SerializedName;

/**
 * A notice of the fitness center: title, text and date.
 */
public class FCNoticesDO {
    @SerializedName("NoticeTitle")
    public String noticeTitle = "";
    @SerializedName("NoticeDescription")
    public String noticeDescription = "";
    @SerializedName("NoticeDate")
    public String noticeDate = "";

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public String getNoticeDescription() {
        return noticeDescription;
    }

    public String getNoticeDate() {
        return noticeDate;
    }
}
