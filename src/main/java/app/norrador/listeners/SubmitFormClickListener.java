/*
 * Validates the form activity's fields, collects one answer per field and sends them as JSON
 * through FormSubmitHolder.formApi, with FormSubmitCallback handling the reply. A new AnswerBaseDO
 * is stored on the activity on every click, before validation runs.
 */
package app.norrador.listeners;

import android.view.View;

import com.zaldeto.arccustomerapp.model.ydlforms.AnswerBaseDO;
import com.zaldeto.arccustomerapp.model.ydlforms.AnswerDO;
import com.zaldeto.arccustomerapp.model.ydlforms.FormBaseDO;
import com.zaldeto.arccustomerapp.view.dashboard.ydlforms.NorraDorActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.network.forms.FormSubmitCallback;
import app.network.forms.FormSubmitHolder;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Preferences;

public class SubmitFormClickListener implements View.OnClickListener {

    public final NorraDorActivity activity;

    public SubmitFormClickListener(NorraDorActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no formData the click does nothing.
        if(activity.formData == null){
            return;
        }
        activity.answer = new AnswerBaseDO();

        boolean isValidInput = true;
        ArrayList<AnswerDO> answers = new ArrayList<>();
        // Stops at the first required field with an empty value, so that field and any later ones
        // are not collected. For example, with three fields where the second is required and
        // empty, answers holds only the first, a toast is shown and no request is made.
        for(int i = 0;i<activity.formData.getFormData().size(); i++){
            FormBaseDO.FormDataDO formDataDO = activity.formData.getFormData().get(i);
            AnswerDO answer = new AnswerDO(formDataDO.getInputId(),formDataDO.getValue());

            //validation
            if(formDataDO.getRequired().equals("1") && formDataDO.getValue().equals("")){
                isValidInput = false;
            }
            else{
                isValidInput = true;
            }
            if(!isValidInput){
                AppUtils.showErrorToast(activity,"Please fill all required details");
                break;
            }
            else answers.add(answer);
        }
        // The list is set on activity.answer even when validation failed, in which case it is
        // partial.
        activity.answer.setAnswers(answers);
        if(isValidInput){
            Gson gson = new Gson();
            // The whole AnswerBaseDO is serialised with Gson and sent as one string argument.
            String answer = gson.toJson(activity.answer);
            FormSubmitHolder holder = new FormSubmitHolder(activity);
            holder.activity = activity;
            // The user id comes from Preferences, falling back to "0" when unset; enqueue runs the
            // call asynchronously, and the please-wait indicator is shown right after.
            FormSubmitHolder.formApi.submitCustomForm(Constants.appApiKey, Constants.formContentType,
                    Preferences.getInstance().getString(Preferences.userId, "0"), answer)
                    .enqueue(new FormSubmitCallback(holder));
            AppUtils.showPleaseWait(activity);
        }
    }
}
