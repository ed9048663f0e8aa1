/*
 * Converts a successful address-list reply into an AddressListDO for the service listener; every
 * failure path reports "AddressList" through onError.
 */
package app.ecommerce.api;

import app.util.Logger;
import com.zaldeto.arccustomerapp.model.ecommerce.AddressListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddressListCallback implements Callback<BaseResponseDO> {
    public final EcommerceService service;

    public AddressListCallback(EcommerceService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onError("AddressList");
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Address List " + response.body().getData());
            // The status check is case-sensitive, so a status of, for example, "Success" goes to
            // onError.
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Only the data field is converted: Gson writes the untyped payload back to JSON
                // and parses it as AddressListDO, so a shape mismatch throws and lands in the
                // catch below.
                AddressListDO aldo = gson.fromJson(gson.toJson(response.body().getData()), AddressListDO.class);
                service.listener.onAddressList(aldo);
            } else {
                service.listener.onError("AddressList");
            }

        } catch (Exception e) {
            service.listener.onError("AddressList");
        }
    }
}
