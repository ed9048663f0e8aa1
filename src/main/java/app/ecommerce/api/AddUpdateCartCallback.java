/*
 * Handles the add-or-update cart reply. The server's message is shown as a toast on the shared
 * static context, and the service listener then gets a Gson copy of the body. A network failure, a
 * non-success status or any exception leads to onError("AddUpdateCart").
 */
package app.ecommerce.api;

import app.util.AppUtils;
import app.util.Logger;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddUpdateCartCallback implements Callback<BaseResponseDO> {
    public final EcommerceService service;

    public AddUpdateCartCallback(EcommerceService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onError("AddUpdateCart");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Add & Update Cart " + response.body());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                BaseResponseDO brdo = gson.fromJson(gson.toJson(response.body()), BaseResponseDO.class);
                // The toast uses EcommerceService.context, which holds whichever Context the most
                // recent EcommerceService constructor stored.
                AppUtils.showShortToast(EcommerceService.context, response.body().getMessage());
                service.listener.onAddUpdateCart(brdo);
            } else {
                // If this toast throws, the next line is skipped, but the catch still sends
                // onError, so the listener hears of the failure once.
                AppUtils.showErrorToast(EcommerceService.context, response.body().getMessage());
                service.listener.onError("AddUpdateCart");
            }

        } catch (Exception e) {
            service.listener.onError("AddUpdateCart");
        }
    }
}
