/*
 * Declares Retrofit endpoints for gym classes: listing by date, attending, cancelling attendance
 * and cancelling a class. Each method builds a form-encoded POST with caller-supplied
 * Authorization and Content-Type headers and returns an unexecuted Call of BaseResponseDO. Dates
 * travel as plain strings whose format the caller must supply.
 */
package com.zaldeto.arccustomerapp.viewModel.classes.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/******************************** C L A S S B O   I N T E R F A C E S                   ***************************************/

public interface ClassesBOInterface {


    // To send the request for getting the class listing //
    @FormUrlEncoded
    @POST("class-listing/")
    Call<BaseResponseDO> classesList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("RecordDate") String recordDate
    );

    /**
     * Attendance is keyed by both ClassId and ClassDate, so one class can be booked on separate
     * dates.
     */
    @FormUrlEncoded
    @POST("attend-class/")
    Call<BaseResponseDO> addAttendedClass(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("ClassId") String classId,
            @Field("ClassDate") String classDate
    );

    /**
     * Takes the same fields as addAttendedClass, so a cancellation must match the original class
     * id and date.
     */
    @FormUrlEncoded
    @POST("cancel-attend-class/")
    Call<BaseResponseDO> cancelAttendedClass(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("ClassId") String classId,
            @Field("ClassDate") String classDate
    );

    /**
     * Unlike the attendance calls, this sends the date as RecordDate and also needs a
     * SubscriptionId.
     */
    @FormUrlEncoded
    @POST("cancel-class/")
    Call<BaseResponseDO> cancelClass(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("RecordDate") String recordDate,
            @Field("ClassId") String classId,
            @Field("SubscriptionId") String subscriptionId
    );
}
