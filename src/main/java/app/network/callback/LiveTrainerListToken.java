package app.network.callback;

import com.zaldeto.arccustomerapp.model.home.LiveTrainerDO;

import java.util.List;

// Captures the generic list type used to deserialize the live trainer list.
public class LiveTrainerListToken extends com.google.gson.reflect.TypeToken<List<LiveTrainerDO>> {

    /**
     * The callback argument is not used; only the captured type matters.
     */
    public LiveTrainerListToken(LiveTrainerCallback liveTrainerCallback) {
    }
}
