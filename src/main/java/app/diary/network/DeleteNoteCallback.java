package app.diary.network;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.Logger;

/**
 * Retrofit callback for deleting a note; its error tag "deleteNote" differs in form from the
 * endpoint tags used elsewhere.
 */
public class DeleteNoteCallback implements Callback<BaseResponseDO> {


    public final DiaryService service;

    public DeleteNoteCallback(DiaryService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        service.listener.onError("deleteNote");

    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Delete Note " + response.body().toString());
            if (response.body().getStatus().equals("success")) {
                Gson gson = new Gson();
                // The full response body is copied for onNoteDeleted.
                String str = gson.toJson(response.body());
                BaseResponseDO brdo = gson.fromJson(str, BaseResponseDO.class);
                service.listener.onNoteDeleted(brdo);
            } else {
                service.listener.onError("deleteNote");

            }
        } catch (Exception e) {
            // Null body and parse errors report the same tag as a network failure.
            service.listener.onError("deleteNote");

        }

    }
}
