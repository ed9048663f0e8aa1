package app.diary.network;

import android.content.Context;

import com.zaldeto.arccustomerapp.model.diary.Diary;
import com.zaldeto.arccustomerapp.model.diary.DiaryListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.viewModel.diary.interfaces.DiaryInterface;

import app.network.RetrofitProvider;
import app.util.Constants;
import app.util.Preferences;

/**
 * Holds the diary API and two listeners; callbacks read listener directly, itemListener only when
 * set.
 */
public class DiaryService {


    public DiaryListener listener;
    /**
     * Created once when the class loads and shared by all instances.
     */
    public static DiaryInterface diaryApi = RetrofitProvider.getRetrofit().create(DiaryInterface.class);
    public DiaryItemListener itemListener;

    /**
     * The parameter is not used.
     */
    public DiaryService(Context listener) {

    }

    /**
     * Sends a new diary note for the stored user; if no user ID is saved, "0" is sent. The last
     * two fields are always empty strings.
     */
    public void addNote(String title, String note, String date, String time, String priority, String category, String type, String group) {
        diaryApi.addDiaryNote(Constants.appApiKey,
                Constants.formContentType,
                Preferences.getInstance().getString(Preferences.userId, "0"),
                title, note, date, time, priority, category, type, group,
                "",
                ""
        ).enqueue(new AddDiaryCallback(this));
    }

    public interface DiaryListener {
        void onDiaryList(DiaryListDO progList);

        void onError(String taskName);

        void onDiaryDetails(Diary diary);

        void onNoteAdded(BaseResponseDO progList);

        void onNoteDeleted(BaseResponseDO progList);


    }

    /**
     * Separate hook for screens that only need to know an item was added.
     */
    public interface DiaryItemListener {
        void onItemAdded(BaseResponseDO brdo);


    }
}
