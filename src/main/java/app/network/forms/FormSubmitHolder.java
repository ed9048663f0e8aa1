package app.network.forms;

import com.zaldeto.arccustomerapp.model.ydlforms.FormBaseDO;
import com.zaldeto.arccustomerapp.view.dashboard.ydlforms.NorraDorActivity;
import com.zaldeto.arccustomerapp.viewModel.ydlforms.interfaces.CustomFormInterface;

import app.network.RetrofitProvider;

/**
 * Holds the custom-form screen for the load and submit callbacks, which report back through
 * Callback.
 */
public class FormSubmitHolder {
    /**
     * Created once per process and shared by every holder.
     */
    public static CustomFormInterface formApi = RetrofitProvider.getRetrofit().create(CustomFormInterface.class);
    public NorraDorActivity activity;
    public Callback callback;

    public FormSubmitHolder(NorraDorActivity activity) {
        this.activity = activity;
    }

    /**
     * Results of loading and submitting a custom form.
     */
    public interface Callback {

        void onFormLoaded(FormBaseDO formData);

        void onFormError(String message);

        void onFormSubmitted(boolean isSuccess);
    }
}
