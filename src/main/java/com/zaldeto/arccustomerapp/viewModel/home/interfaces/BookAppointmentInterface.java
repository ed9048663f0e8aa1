package com.zaldeto.arccustomerapp.viewModel.home.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/******************************** B O O K   A P P O I N T M E N T   I N T E R F A C E S        ***************************************/

public interface BookAppointmentInterface {

    // The customer's appointments and the dates that can be booked //
    @FormUrlEncoded
    @POST("appointmentList")
    Call<BaseResponseDO> appointmentList(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId
    );

    // The slots of one virtual trainer on one date (yyyy-MM-dd) //
    @FormUrlEncoded
    @POST("appointmentSlots")
    Call<BaseResponseDO> appointmentSlots(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("VirtualId") String virtualId,
            @Field("AppointmentDate") String date
    );

    // Books a slot; RecordId is empty for a new appointment //
    @FormUrlEncoded
    @POST("bookAppointment")
    Call<BaseResponseDO> bookAppointment(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("SlotId") String slotId,
            @Field("AppointmentPurposeId") String purposeId,
            @Field("ToDoTask") String toDoTask,
            @Field("AppointmentDate") String date,
            @Field("AppointmentStartTime") String startTime,
            @Field("AppointmentEndTime") String endTime,
            @Field("AppointmentStatus") String status,
            @Field("NotifyClient") String notifyClient,
            @Field("RecordId") String recordId,
            @Field("VirtualId") String virtualId
    );
}
