/*
 * Sends attended-class add and cancel requests for the stored user. Each reply goes to a callback
 * that reports through ClassesListener. The shared service is static and created when the class
 * loads. Set the listener before a reply arrives, because the callbacks call it without a null
 * check.
 */
package app.classes.callbacks;

import android.content.Context;

import com.zaldeto.arccustomerapp.model.classes.CancelClassesDO;
import com.zaldeto.arccustomerapp.model.classes.ClassListDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.viewModel.classes.interfaces.ClassesBOInterface;

import retrofit2.Call;

import app.network.RetrofitProvider;
import app.util.Constants;
import app.util.Preferences;

public class ClassesBO {
    public static ClassesBOInterface classesApi = RetrofitProvider.getRetrofit().create(ClassesBOInterface.class);
    public ClassesListener listener;

    /**
     * The context argument is not stored.
     */
    public ClassesBO(Context context) {


    }

    public void addAttendedClass(String bookingId,String classType) {
        // The user id defaults to "0" when none is stored, and bookingId and classType are passed
        // as given.
        Call<BaseResponseDO> call = classesApi.addAttendedClass(Constants.appApiKey, Constants.formContentType,Preferences.getInstance().getString(Preferences.userId,"0"),bookingId,classType);
        // Each request gets a new callback holding this BO, so the reply goes to whatever listener
        // is set when it arrives.
        call.enqueue(new AddAttendedClassCallback(this));
    }

    public void cancelAttendedClass(String bookingId,String classType) {
        Call<BaseResponseDO> call = classesApi.cancelAttendedClass(Constants.appApiKey, Constants.formContentType,Preferences.getInstance().getString(Preferences.userId,"0"),bookingId,classType);
        call.enqueue(new CancelAttendedClassCallback(this));
    }
    public interface ClassesListener {
        void onClassListLoaded(ClassListDO cldo);

        void onCancelClassesLoaded(CancelClassesDO ccdo);

        /**
         * Receives an operation name such as "AddAttendedClass" or a path fragment such as
         * "class-listing/", depending on which callback reports.
         */
        void onClassesError(String url);

        void onAttendedClassAdded(BaseResponseDO brdo);

        void onAttendedClassCancelled(BaseResponseDO brdo);
    }
}
