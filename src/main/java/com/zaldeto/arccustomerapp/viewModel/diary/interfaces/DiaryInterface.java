package com.zaldeto.arccustomerapp.viewModel.diary.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/******************************** D I A R Y  I N T E R F A C E S                   ***************************************/

public interface DiaryInterface {

    /**
     * Adds an item (a note, or a new entry with its photo or video link) to the customer's diary.
     */
    @FormUrlEncoded
    @POST("add-new-item-in-diary/")
    Call<BaseResponseDO> addDiaryNote(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("DiaryId") String diaryId,
            @Field("ImageLink") String imageLink,
            @Field("VideoLink") String videoLink,
            @Field("Name") String name,
            @Field("Note") String note,
            @Field("Date") String date,
            @Field("Level") String level,
            @Field("CheckInId") String checkInId,
            @Field("NoteId") String noteId,
            @Field("IsEdit") String isEdit
    );

    // One page of the customer's diaries, optionally only those of one check-in //
    @FormUrlEncoded
    @POST("load-diary/")
    Call<BaseResponseDO> diaryList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("PageNo") int pageNo,
            @Field("CheckInId") String checkInId
    );

    @FormUrlEncoded
    @POST("diary-details/")
    Call<BaseResponseDO> diaryDetails(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("DiaryId") String diaryId
    );

    @FormUrlEncoded
    @POST("delete-diary/")
    Call<BaseResponseDO> deleteDairy(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("DiaryId") String diaryId
    );
}
