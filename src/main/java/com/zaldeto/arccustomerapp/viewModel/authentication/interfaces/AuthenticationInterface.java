package com.zaldeto.arccustomerapp.viewModel.authentication.interfaces;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/******************************** A U T H E N T I C A T I O N   I N T E R F A C E S       ***************************************/

public interface AuthenticationInterface {

    // Signs the customer in with phone number and password; the data is the customer's session //
    @FormUrlEncoded
    @POST("signIn")
    Call<BaseResponseDO> signIn(
            @Header("Authorization") String authorization,
            @Header("Content-Type") String contentType,
            @Field("CustomerMobile") String customerMobile,
            @Field("Password") String password
    );
}
