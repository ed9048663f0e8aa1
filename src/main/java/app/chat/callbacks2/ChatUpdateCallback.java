/*
 * Turns the reply to a chat-id update into a boolean for the ChatBO's listener. It reports true
 * only when the status is "success" and a listener is set. It reports false on transport failure
 * or any other status.
 */
package app.chat.callbacks2;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.AppUtils;
import app.util.Logger;

public class ChatUpdateCallback implements Callback<BaseResponseDO> {
    public final ChatBO chatBO;

    public ChatUpdateCallback(ChatBO chatBo) {
        this.chatBO = chatBo;
    }

    @Override
    public void onFailure(Call<BaseResponseDO> call, Throwable t) {
        // Handle error
        chatBO.listener.onChatUpdated(false);
    }

    @Override
    public void onResponse(Call<BaseResponseDO> call, Response<BaseResponseDO> response) {
        try {
            Logger.logError("Stats Response " + response.body().toString());
            if (response.body().getStatus().equals("success") && chatBO.listener != null) {
                chatBO.listener.onChatUpdated(true);
            }
            else{
                chatBO.listener.onChatUpdated(false);
            }

        } catch (Exception e) {
            // Exceptions never reach the listener. They go to the API error reporter with the
            // class name of the static ChatBO context, which a ChatBO constructor must have set.
            AppUtils.reportApiError(e.getLocalizedMessage(), ChatBO.context.getClass().getName());
        }
    }
}
