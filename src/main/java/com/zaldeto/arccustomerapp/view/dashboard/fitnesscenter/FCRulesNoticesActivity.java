/*
 * Shows either the fitness center's rules or its notices in a vertical list, chosen once in
 * onCreate from the "type" extra. onStart registers this screen on the default EventBus, shows a
 * wait dialog and enqueues the matching request with a rules or notices callback built on a
 * FitnessCenterApi. The reply comes back over the bus as a List event or an ErrorResponse event.
 * onStop unregisters again, so the request is sent afresh on every start and nothing is delivered
 * here while the screen is stopped.
 */
package com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCNoticesDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCRulesDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import app.promo.adapters.NoticesAdapter;
import app.promo.adapters.RulesAdapter;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import w.d.a.g.l.fitnesscenter.NoticesCallback;
import w.d.a.g.l.fitnesscenter.RulesCallback;

/******************************** Rules / Notices Screen ******************************/

/**
 * Lists the fitness center's rules (extra type RULES) or its notices (type NOTICES).
 */
public class FCRulesNoticesActivity extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public TextView titleText, emptyText;
    public RecyclerView listView;
    /**
     * Any extra value other than NOTICES, compared without case, also loads rules.
     */
    public String type = "RULES";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fc_rules_notices);
        mainContainer = findViewById(R.id.mainContainer);
        backButton = findViewById(R.id.backBtn);
        titleText = findViewById(R.id.txtTitle);
        emptyText = findViewById(R.id.emptyText);
        listView = findViewById(R.id.recyclerView);
        backButton.setOnClickListener(this);

        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        // The title uses the same case-insensitive test as onStart, so the heading and the request
        // always agree.
        titleText.setText(type.equalsIgnoreCase("NOTICES") ? "Notices" : "Rules");
        listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The empty text stays hidden until a reply says the list is empty or the load failed.
        AppUtils.hideViews(emptyText);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        AppUtils.showPleaseWait(this);
        FitnessCenterApi api = new FitnessCenterApi(this);
        // Falls back to "0" when no user id is stored.
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        if (type.equalsIgnoreCase("NOTICES")) {
            FitnessCenterApi.fcService.getNotices(Constants.appApiKey, Constants.formContentType, userId).enqueue(new NoticesCallback(api));
        } else {
            FitnessCenterApi.fcService.getRules(Constants.appApiKey, Constants.formContentType, userId).enqueue(new RulesCallback(api));
        }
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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backBtn) {
            finish();
        }
    }

    /**
     * Takes any List posted on the bus. The class of the first item picks the adapter, so an empty
     * list only shows the empty text, and a list of any other element type changes nothing.
     */
    @Subscribe
    public void onListEvent(List<?> items) {
        AppUtils.dismissProgressDialog(this);
        try {
            if (items.isEmpty()) {
                AppUtils.showViews(emptyText);
            } else if (items.get(0) instanceof FCNoticesDO) {
                listView.setAdapter(new NoticesAdapter(this, (List<FCNoticesDO>) items));
            } else if (items.get(0) instanceof FCRulesDO) {
                listView.setAdapter(new RulesAdapter(this, (List<FCRulesDO>) items));
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // ErrorResponse events are shared by many screens; only those tagged with this class's
        // name are handled here.
        if (FCRulesNoticesActivity.class.getName().equals(errorResponse.getClassName())) {
            AppUtils.dismissProgressDialog(this);
            AppUtils.showViews(emptyText);
        }
    }
}
