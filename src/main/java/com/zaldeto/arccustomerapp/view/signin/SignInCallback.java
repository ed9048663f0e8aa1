/*
 * Turns the Retrofit sign-in result into app events. A body whose status is "success" has its data
 * posted as an AuthenticationDO result. Any other status goes to reportResponseError. A network
 * failure, or any exception while reading the body, goes to reportApiError. Each error is tagged
 * with the class name given to the constructor.
 */
package com.zaldeto.arccustomerapp.view.signin;

import com.zaldeto.arccustomerapp.model.authentication.AuthenticationDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;

/**
 * Handles the sign-in call: posts AuthenticationDO on success, else an error tagged with ArcSignIn.
 */
public class SignInCallback implements Callback<BaseResponseDO> {

    /**
     * ArcSignIn passes its own class name, which its error subscriber compares against.
     */
    public final String className;

    public SignInCallback(String className) {
        this.className = className;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable throwable) {
        AppUtils.reportApiError(throwable.getLocalizedMessage(), className);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        // A null body, as Retrofit gives for an HTTP error, or a null status throws here. The
        // catch below then reports it instead of crashing.
        try {
            if (response.body().getStatus().equals("success")) {
                AppUtils.postResultEvent(AuthenticationDO.class, response.body().getData());
            } else {
                AppUtils.reportResponseError(response.body(), className);
            }
        } catch (Exception e) {
            AppUtils.reportApiError(e.getLocalizedMessage(), className);
        }
    }
}
