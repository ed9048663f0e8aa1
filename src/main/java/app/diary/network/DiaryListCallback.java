package app.diary.network;

import com.zaldeto.arccustomerapp.model.diary.DiaryListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

/**
 * Retrofit callback for loading the diary; delivers onDiaryList or onError("load-diary/").
 */
public class DiaryListCallback implements Callback<BaseResponseDO> {


    public final DiaryService service;

    public DiaryListCallback(DiaryService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Cancellation also lands here and is reported as an error.
        service.listener.onError("load-diary/");

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Diary List " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // Only the data field is converted to DiaryListDO via a JSON round trip.
                String str = gson.toJson(response.body().getData());
                DiaryListDO dldo = gson.fromJson(str, DiaryListDO.class);
                service.listener.onDiaryList(dldo);
            } else {
                service.listener.onError("load-diary/");

            }
        } catch (Exception e) {
            // A null body or a status check failure ends here with the same tag.
            service.listener.onError("load-diary/");
        }

    }


}
