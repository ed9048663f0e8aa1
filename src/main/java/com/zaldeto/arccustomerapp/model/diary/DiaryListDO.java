/*
 * Holds one page of Diary entries with the overall count as text. diary is null when the "Diary"
 * key is missing, and totalCount must be parsed before comparing it with diary.size().
 */
package com.zaldeto.arccustomerapp.model.diary;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;

/**
 * One page of diaries and the total count as text.
 */
public class DiaryListDO {
    @SerializedName("Diary")
    public ArrayList<Diary> diary;
    @SerializedName("TotalCount")
    public String totalCount = "";

    public ArrayList<Diary> getDiary() {
        return diary;
    }

    public void setDiary(ArrayList<Diary> diary) {
        this.diary = diary;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
