/*
 * Lists the fitness centers and stores the one the user picks as the session's center. onCreate
 * shows a wait dialog and enqueues the list call with an FCListCallback. The result arrives as an
 * EventBus List event, and its names fill a plain ListView. An ErrorResponse tagged with this
 * class shows a snackbar instead. A tap saves the center's api key, name and logo, clears the
 * stored latitude, and starts either the home page or the splash screen as a new task.
 */
package com.zaldeto.arccustomerapp.view.starter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCListDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.AppHomePageActitvity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import w.d.a.g.l.fitnesscenter.FCListCallback;
import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import app.util.AppUtils;
import app.util.Constants;
import app.util.SessionPrefs;

/******************************** Fitness Center Listing Screen ******************************/

/**
 * Sets a universal build up for one fitness center: lists them, and the one picked gives the api
 * key. With goToHome (changing from inside the app) the home page opens, else the splash goes on.
 */
public class FCListingActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    public LinearLayout mainContainer;
    public ListView fcListView;
    /**
     * Replaced by the loaded list. onItemClick indexes it by the tapped position, which matches
     * because the adapter's names are built from this list in the same order.
     */
    public List<FCListDO> fcList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fc_listing);

        mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
        fcListView = (ListView) findViewById(R.id.fcListView);
        fcListView.setOnItemClickListener(this);

        AppUtils.showPleaseWait(this);
        FitnessCenterApi fcApi = new FitnessCenterApi(this);
        // The service comes from a static field of FitnessCenterApi, and the instance made just
        // before is handed to the callback. The reply is only handled once onStart has registered
        // with EventBus.
        FitnessCenterApi.fcService.getFCList(Constants.appApiKey, Constants.formContentType)
                .enqueue(new FCListCallback(fcApi));
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.dismissProgressDialog(this);
    }

    @Subscribe
    public void onSuccessEvent(List<FCListDO> result) {
        // List events of other screens reach every list subscriber, so only fitness centers count.
        if (!result.isEmpty() && !(result.get(0) instanceof FCListDO)) {
            // Type arguments are erased at run time, so this method can receive any List event and
            // only the first element's type decides. An empty list passes the check and clears the
            // shown list.
            return;
        }
        AppUtils.dismissProgressDialog(this);
        fcList = result;
        List<String> names = new ArrayList<>();
        for (FCListDO fc : fcList) {
            names.add(fc.getFitnessCenterName());
        }
        // One text line per center name.
        fcListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        // Errors from other screens reach this subscriber too; only those tagged with this class
        // name are shown.
        if (FCListingActivity.class.getName().equals(response.getClassName())) {
            AppUtils.dismissProgressDialog(this);
            AppUtils.showSnackbar(mainContainer, "Failed to load data", 0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FCListDO fc = fcList.get(position);
        // The picked center's api key, name and logo become the session values.
        SessionPrefs.getInstance().setApiKey(fc.getApiKey());
        SessionPrefs.getInstance().setFcName(fc.getFitnessCenterName());
        SessionPrefs.getInstance().setFcImage(fc.getFitnessCenterLogo());
        // The new center's location is fetched again by the splash screen //
        SessionPrefs.getInstance().setFcLat("");

        Intent nextIntent;
        // Without the goToHome extra the flag is false and the splash screen opens.
        if (getIntent().getBooleanExtra("goToHome", false)) {
            nextIntent = new Intent(this, AppHomePageActitvity.class);
        } else {
            nextIntent = new Intent(this, SplashScreen.class);
        }
        // NEW_TASK with CLEAR_TASK removes every activity already in the task, so back does not
        // return to earlier screens.
        nextIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(nextIntent);
        finish();
    }
}
