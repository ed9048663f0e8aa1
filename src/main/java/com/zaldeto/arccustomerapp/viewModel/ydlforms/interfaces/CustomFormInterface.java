package com.zaldeto.arccustomerapp.viewModel.ydlforms.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/******************************** C U S T O M   F O R M   I N T E R F A C E S               ***************************************/

public interface CustomFormInterface {

    @FormUrlEncoded
    @POST("getCustomForm")
    Call<BaseResponseDO> getCustomForm(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String userId
    );

    // Answers is the JSON of AnswerBaseDO //
    @FormUrlEncoded
    @POST("submitCustomForm")
    Call<BaseResponseDO> submitCustomForm(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerId,
            @Field("Answers") String answers
    );
}
