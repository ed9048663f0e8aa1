/*
 * Loads a custom form for the stored user, shows its fields in a list, and reports the result of
 * submitting it. onCreate requests the form through FormSubmitHolder.formApi with a
 * FormLoadCallback, then waits for the holder to report back through the FormSubmitHolder.Callback
 * methods this activity implements. onFormLoaded sets the title and builds the inner FormAdapter.
 * The adapter picks a row layout from each field's type and writes typed text straight back into
 * the field objects, through one InputWatcher per text row. Back and submit clicks are handled by
 * FinishFormClickListener and SubmitFormClickListener, which both receive this activity.
 */
package com.zaldeto.arccustomerapp.view.dashboard.ydlforms;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.ydlforms.AnswerBaseDO;
import com.zaldeto.arccustomerapp.model.ydlforms.FormBaseDO;
import com.hnw.dancity.R;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.norrador.listeners.FinishFormClickListener;
import app.norrador.listeners.SubmitFormClickListener;
import app.client.core.network.forms.api.FormLoadCallback;
import app.network.forms.FormSubmitHolder;

public class NorraDorActivity extends AppCompatActivity implements FormSubmitHolder.Callback {

    // data
    public FormBaseDO formData;
    public AnswerBaseDO answer;
    /**
     * Taken from the "formId" extra, so it may be null. The form request itself is keyed only by
     * user id.
     */
    public String formId = "";
    // views
    public RelativeLayout mainContainer;
    public TextView titleText;
    public ImageButton backButton;
    public RecyclerView formRecycler;
    public Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_y_d_l_form);
        formId = getIntent().getStringExtra("formId");
        try {
            mainContainer = findViewById(R.id.mainContainer);
            titleText = findViewById(R.id.txtTitle);
            backButton = findViewById(R.id.backBtn);
            formRecycler = findViewById(R.id.formRV);
            submitButton = findViewById(R.id.btnSubmit);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
        // Both listeners get the whole activity, so they can reach formData and the views.
        backButton.setOnClickListener(new FinishFormClickListener(this));
        submitButton.setOnClickListener(new SubmitFormClickListener(this));
        FormSubmitHolder holder = new FormSubmitHolder(this);
        // Falls back to "0" when no user id is stored.
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        FormSubmitHolder.formApi.getCustomForm(Constants.appApiKey, Constants.formContentType, userId)
                .enqueue(new FormLoadCallback(holder));
        // The holder reports results through this callback: onFormLoaded, onFormError and
        // onFormSubmitted.
        holder.callback = this;
        // The wait dialog is dismissed in whichever callback the holder reports to first.
        AppUtils.showPleaseWait(this);
    }

    @Override
    public void onFormLoaded(FormBaseDO formData) {
        AppUtils.dismissProgressDialog(this);
        this.formData = formData;
        // Used when the form has a null or empty title.
        String titleValue = "Fitness profile form";
        if (this.formData.getTitle() != null && !this.formData.getTitle().equals("")) {
            titleValue = this.formData.getTitle();
        }
        this.titleText.setText(titleValue);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NorraDorActivity.this, LinearLayoutManager.VERTICAL,
                false);
        formRecycler.setLayoutManager(linearLayoutManager);
        // setHasFixedSize tells the RecyclerView that content changes do not resize the list
        // itself.
        formRecycler.setHasFixedSize(true);
        RecyclerView.Adapter formAdapter = new FormAdapter(this, this.formData.getFormData());
        formRecycler.setAdapter(formAdapter);
    }

    @Override
    public void onFormError(String message) {
        // A load error only removes the wait dialog, so the user sees an empty form with no
        // message.
        AppUtils.dismissProgressDialog(this);
    }

    @Override
    public void onFormSubmitted(boolean isSuccess) {
        AppUtils.dismissProgressDialog(this);
        // On success, a dialog with only "Ok" closes the screen on any click. On failure, a toast
        // appears and the form stays open for another try.
        if(isSuccess){
            AppUtils.showConfirmDialogOptional(this, "Form has been submitted", "Alert", "Ok",
                    "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }, false);
        }
        else{
            AppUtils.showErrorToast(this, "Something went wrong");
        }
    }

    /**
     * Adapter over the form's field list. It does not copy the list: its InputWatchers edit those
     * same FormDataDO objects as the user types.
     */
    public class FormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public List<FormBaseDO.FormDataDO> formItems;

        public class TextViewHolder extends RecyclerView.ViewHolder {
            public TextView titleText;
            public EditText inputText;
            public InputWatcher watcher;

            /**
             * The watcher is attached once, when the holder is created. Rebinding only changes its
             * position, so listeners do not pile up on recycled rows.
             */
            public TextViewHolder(View view, final InputWatcher watcher) {
                super(view);
                this.titleText = view.findViewById(R.id.txtTitle);
                inputText = view.findViewById(R.id.edtInput);
                this.watcher = watcher;
                inputText.addTextChangedListener(watcher);
            }
        }

        public class TickViewHolder extends RecyclerView.ViewHolder {
            public TextView titleText;
            public RelativeLayout container;
            public TextView descriptionText;
            public ImageView disclosureIndicator;

            public TickViewHolder(View view) {
                super(view);
                this.titleText = view.findViewById(R.id.titleTxt);
                this.descriptionText = view.findViewById(R.id.descriptionTxt);
                this.disclosureIndicator = view.findViewById(R.id.disclosureIndicator);
                this.container = view.findViewById(sdk.chat.ui.R.id.container);
                // Descriptions are hidden for every tick row as soon as it is created.
                AppUtils.hideViews(descriptionText);
            }
        }

        public class InputWatcher implements TextWatcher {

            /**
             * Index of the field this watcher writes to. bindItem sets it on each bind, because
             * recycled holders move between positions.
             */
            public int position;
            public InputWatcher(FinishFormClickListener listener){

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change overwrites the field's value with the full current text.
                FormBaseDO.FormDataDO formDataDO = formItems.get(position);
                formDataDO.setValue(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        }

        public FormAdapter(Context context, List<FormBaseDO.FormDataDO> formList) {
            this.context = context;
            this.formItems = formList;
        }

        @Override
        public int getItemCount() {
            return formItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            FormBaseDO.FormDataDO formItem = formItems.get(position);
            int viewType = -1;
            // Matching ignores case. For example, "single_select" becomes "SINGLE_SELECT", gives
            // 2, and is then returned as 3. An unknown type keeps -1.
            String value = formItem.getType().toUpperCase();
            switch (value) {
                case "TEXT":
                    viewType = 0;
                    break;
                case "TICK":
                    viewType = 1;
                    break;
                case "SINGLE_SELECT":
                    viewType = 2;
                    break;
                case "MULTI_SELECT":
                    viewType = 3;
                    break;
                case "IMAGE":
                    viewType = 4;
                    break;
            }
            // Shifts the index by one, giving view types 1 to 5. Unknown types (-1) fall back to
            // 1, the text row.
            switch (viewType) {
                case 0:
                    return 1;
                case 1:
                    return 2;
                case 2:
                    return 3;
                case 3:
                    return 4;
                case 4:
                    return 5;
                default:
                    return 1;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            try {
                int viewType = viewHolder.getItemViewType();
                // cases fall through: a view type binds the item as many times as its number
                switch (viewType) {
                    case 5:
                        bindItem(viewHolder, position);
                    case 4:
                        bindItem(viewHolder, position);
                    case 3:
                        bindItem(viewHolder, position);
                    case 2:
                        bindItem(viewHolder, position);
                }
                bindItem(viewHolder, position);
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // View type 1 and any unrecognised type get a text-input row with a fresh watcher.
            // Types 2 to 5 all share the yd_form_tick layout.
            switch(viewType){
                case 1:
                    return new TextViewHolder(LayoutInflater.from(context)
                            .inflate(R.layout.ydl_form_text_input, parent, false), new InputWatcher(null));
                case 2:
                    return new TickViewHolder(LayoutInflater.from(context)
                            .inflate(R.layout.yd_form_tick, parent, false));
                case 3:
                    return new TickViewHolder(LayoutInflater.from(context)
                            .inflate(R.layout.yd_form_tick, parent, false));
                case 4:
                    return new TickViewHolder(LayoutInflater.from(context)
                            .inflate(R.layout.yd_form_tick, parent, false));
                case 5:
                    return new TickViewHolder(LayoutInflater.from(context)
                            .inflate(R.layout.yd_form_tick, parent, false));
                default:
                    return new TextViewHolder(LayoutInflater.from(context)
                            .inflate(R.layout.ydl_form_text_input, parent, false), new InputWatcher(null));
            }
        }

        /**
         * Binds only TextViewHolder rows: the label comes from getLabel and the input from
         * getValue. Any other holder fails the cast, and the exception is logged here.
         */
        public final void bindItem(RecyclerView.ViewHolder viewHolder, int position) {
            try {
                TextViewHolder textHolder = (TextViewHolder) viewHolder;
                FormBaseDO.FormDataDO formItem = formItems.get(position);
                textHolder.titleText.setText(formItem.getLabel());
                // setText fires the watcher, which stores the value at watcher.position, so that
                // position is updated first.
                textHolder.watcher.position = position;
                textHolder.inputText.setText(formItem.getValue());
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }
        }
    }

}
