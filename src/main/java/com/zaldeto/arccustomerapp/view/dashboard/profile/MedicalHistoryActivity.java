/*
 * Loads the user's medical-history checklist and notes, lets the user tick items and edit notes,
 * and submits both. onCreate calls fetchMedicalPointers, and the MedicalHistoryDO event fills the
 * notes, builds the adapter with items the server marked selected, and seeds selectedPointerIds.
 * The adapter's selection callback keeps selectedPointerIds current, and submitMedicalHistory
 * sends it with the notes. The BaseResponseDO event shows the server message in a dialog whose Ok
 * finishes the screen. Events are only delivered between onStart and onStop.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.profile.MedicalHistoryDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import app.util.Constants;
import app.util.AppUtils;
import app.util.Logger;
import app.util.Preferences;
import app.profile.list.MedicalHistoryAdapter;
import app.network.callbacks.MedicalHistoryCallback;
import app.network.callbacks.BaseResponseCallback;
import app.network.callbacks.ProfileService;

public class MedicalHistoryActivity extends AppCompatActivity {
    public TextView navBarTitle, submitButton, hintLabel;
    public LinearLayout navBarLayout;
    public ImageView titleImage;
    public ImageButton backButton;
    public RelativeLayout mainContainer;
    public EditText notesInput;
    public RecyclerView pointersRecycler;
    /**
     * Comma-separated ids of the ticked items; empty means none are ticked.
     */
    public String selectedPointerIds = "";
    ArrayList<String> selectedIds = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppApplication.restrictScreenshot) {
            // FLAG_SECURE makes the window content secure, blocking screenshots and showing it
            // only on secure displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_medical_history);
        try {
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            submitButton = (TextView) findViewById(R.id.btnSubmit);
            pointersRecycler = (RecyclerView) findViewById(R.id.recyclerView);
            navBarTitle = (TextView) findViewById(R.id.navBarTitle);
            titleImage = (ImageView) findViewById(R.id.titleImg);
            navBarLayout = (LinearLayout) findViewById(R.id.navBarLayout);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            notesInput = (EditText) findViewById(R.id.inputField);
            hintLabel = (TextView) findViewById(R.id.hintLabel);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Submitting needs at least one ticked item or non-empty notes;
                    // whitespace-only notes still pass.
                    if (selectedPointerIds.equals("") && notesInput.getText().toString().equals(""))
                        AppUtils.showSnackbar(mainContainer, getResources().getString(R.string.lbl_select_points_medical_history), 0);
                    else
                        submitMedicalHistory();
                }
            });

            fetchMedicalPointers();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    private void fetchMedicalPointers() {
        // The wait dialog is dismissed by whichever of the success or error handlers runs.
        AppUtils.showPleaseWait(MedicalHistoryActivity.this);
        ProfileService presenter = new ProfileService(MedicalHistoryActivity.this);
        // Falls back to "0" when no user id is stored.
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        ProfileService.profileApi.getMedicalHistoryPointers(Constants.appApiKey, Constants.formContentType, userId).enqueue(new MedicalHistoryCallback(presenter));
    }

    private void submitMedicalHistory() {
        AppUtils.showPleaseWait(MedicalHistoryActivity.this);
        ProfileService presenter = new ProfileService(MedicalHistoryActivity.this);
        String notes = notesInput.getText().toString();
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        ProfileService.profileApi.submitMedicalHistroy(Constants.appApiKey, Constants.formContentType, userId, selectedPointerIds, notes).enqueue(new BaseResponseCallback(presenter));
    }

    @Subscribe
    public void onSuccsessEvent(MedicalHistoryDO medicalHistoryDO) {
        AppUtils.dismissProgressDialog(MedicalHistoryActivity.this);
        try {
            populateHistory(medicalHistoryDO);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onError(ErrorResponse errorResponse) {
        //check if the error belongs to current class in case if the same network call is being used in some other activity too
        if (errorResponse.getClassName().equals(MedicalHistoryActivity.class.getName())) {
            AppUtils.dismissProgressDialog(MedicalHistoryActivity.this);
        }
    }

    @Subscribe
    public void onSuccsess(BaseResponseDO responseDO) {
        AppUtils.dismissProgressDialog(MedicalHistoryActivity.this);
        try {
            // The dialog's Ok closes this screen after the server message is shown.
            AppUtils.showConfirmDialogCancelable(MedicalHistoryActivity.this, responseDO.getMessage(), getResources().getString(R.string.lbl_update_medical_history), "Ok", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            }, false, false);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public final void populateHistory(MedicalHistoryDO medicalHistoryDO) {
        try {
            //check for notes
            if (medicalHistoryDO.getNotes() != null && !medicalHistoryDO.getNotes().matches("")) {
                notesInput.setText(medicalHistoryDO.getNotes());
            }

            ArrayList<String> selectedIds = new ArrayList<>();
            for (int i = 0; i < medicalHistoryDO.getMedicalHistoryPointers().size(); i++) {
                // Example: items with ids 4 and 9 flagged "1" give selectedIds [4, 9], joined
                // below into "4,9".
                if (medicalHistoryDO.getMedicalHistoryPointers().get(i).getIsSelected().equals("1")) {
                    selectedIds.add(medicalHistoryDO.getMedicalHistoryPointers().get(i).getId());
                }
            }

            // Seeding from the server means submitting without touching any tick resends the
            // existing selection.
            selectedPointerIds = TextUtils.join(",", selectedIds);

            // Each tick hands the whole current selection to selectedPointerIds, so it is what
            // gets submitted.
            MedicalHistoryAdapter medicalHistoryAdapter = new MedicalHistoryAdapter(MedicalHistoryActivity.this, medicalHistoryDO.getMedicalHistoryPointers(), selectedIds, new MedicalHistoryAdapter.OnSelectionListener() {
                @Override
                public void onSelect(String ids) {
                    // Each change replaces the field with the adapter's full current selection
                    // string, which is what gets submitted.
                    selectedPointerIds = ids;
                }
            });
            pointersRecycler.setAdapter(medicalHistoryAdapter);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(MedicalHistoryActivity.this, LinearLayoutManager.VERTICAL, false);
            pointersRecycler.setLayoutManager(layoutManager);
            // Nested scrolling is turned off so the list scrolls with its container.
            pointersRecycler.setNestedScrollingEnabled(false);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(MedicalHistoryActivity.this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(MedicalHistoryActivity.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a wait dialog still showing if the activity is destroyed before its response
        // arrives.
        AppUtils.dismissProgressDialog(MedicalHistoryActivity.this);
    }
}
