/*
 * Sends a chat-id update for the stored user, and ChatUpdateCallback reports the outcome through
 * ChatListener. The constructor writes its context to a static field. The context of the most
 * recently built ChatBO is the one ChatUpdateCallback uses when reporting exceptions.
 */
package app.chat.callbacks2;

import android.content.Context;

import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.viewModel.chat.interfaces.ChatBOInterface;

import retrofit2.Call;

import app.network.RetrofitProvider;
import app.util.Constants;
import app.util.Preferences;

public class ChatBO {
    public static ChatBOInterface chatApi = RetrofitProvider.getRetrofit().create(ChatBOInterface.class);
    public static Context context;
    public ChatListener listener;

    public ChatBO(Context context) {
        ChatBO.context = context;
    }
    public void updateChatId(String chatId){
        // The user id comes from Preferences, with an empty string if none is stored. The two
        // arguments before it are sent as empty strings.
        Call<BaseResponseDO> call = chatApi.updateChatId(Constants.appApiKey,Constants.formContentType,"","",Preferences.getInstance().getString(Preferences.userId,""),chatId);
        call.enqueue(new ChatUpdateCallback(this));
    }


    public interface ChatListener {
        void onChatUpdated(boolean success);
    }


}
