package com.zaldeto.arccustomerapp.viewModel.notification.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/******************************** N O T I F I C A T I O N   I N T E R F A C E S           ***************************************/

public interface NotificationInterface {

    // Registers the device's push token for the customer //
    @FormUrlEncoded
    @POST("sendTokenToServer")
    Call<BaseResponseDO> sendTokenToServer(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerUserId") String customerUserId,
            @Field("DeviceToken") String deviceToken
    );
}
