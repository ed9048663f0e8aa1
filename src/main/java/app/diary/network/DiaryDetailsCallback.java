package app.diary.network;

import com.zaldeto.arccustomerapp.model.diary.Diary;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

/**
 * Retrofit callback for a single diary entry; success yields a Diary object.
 */
public class DiaryDetailsCallback implements Callback<BaseResponseDO> {


    public final DiaryService service;

    public DiaryDetailsCallback(DiaryService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Cancellation and transport failures both report "diary-details/".
        service.listener.onError("diary-details/");

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Diary List " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The data field is converted to Diary through a JSON round trip.
                String str = gson.toJson(response.body().getData());
                Diary dldo = gson.fromJson(str, Diary.class);
                service.listener.onDiaryDetails(dldo);
            } else {
                service.listener.onError("diary-details/");

            }
        } catch (Exception e) {
            // Any exception, including a null body, reports "diary-details/".
            service.listener.onError("diary-details/");
        }

    }


}
