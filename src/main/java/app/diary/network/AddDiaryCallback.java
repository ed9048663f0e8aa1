package app.diary.network;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

/**
 * Retrofit callback for adding a diary item; success may notify both the note listener and the
 * item listener.
 */
public class AddDiaryCallback implements Callback<BaseResponseDO> {


    public final DiaryService service;

    public AddDiaryCallback(DiaryService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onError("add-new-item-in-diary/");

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Add Diary " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The whole body is copied, so both listeners receive the full BaseResponseDO.
                String str = gson.toJson(response.body());
                BaseResponseDO brdo = gson.fromJson(str, BaseResponseDO.class);
                // Either listener may be unset; each is checked before use.
                if (service.listener != null) {
                    service.listener.onNoteAdded(brdo);

                }
                if (service.itemListener != null) {
                    service.itemListener.onItemAdded(brdo);

                }
            } else {
                // The error paths call listener without a null check, so an unset listener throws
                // here.
                service.listener.onError("add-new-item-in-diary/");

            }
        } catch (Exception e) {
            service.listener.onError("add-new-item-in-diary/");
        }

    }


}
