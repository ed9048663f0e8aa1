package com.zaldeto.arccustomerapp.viewModel.chat.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/******************************** C H A T   I N T E R F A C E S                           ***************************************/

public interface ChatBOInterface {

    // Stores the member's chat SDK entity id on the backend //
    @FormUrlEncoded
    @POST("updateChatId")
    Call<BaseResponseDO> updateChatId(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("TrainerId") String trainerId,
            @Field("GymId") String gymId,
            @Field("CustomerUserId") String customerUserId,
            @Field("ChatId") String chatId
    );
}
