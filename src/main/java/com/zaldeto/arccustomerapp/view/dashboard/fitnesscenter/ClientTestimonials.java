/*
 * Fetches and lists the client transformations of one trainer for the user id stored in
 * preferences. onCreate binds the views, reads the trainer id and starts loadTestimonials, which
 * shows a wait dialog and enqueues the request. The answer is expected as EventBus events while
 * the activity is started, since it registers in onStart and unregisters in onStop. isLoading ties
 * a request to its answer: it is set when a request goes out and cleared by a success or a
 * matching error, and either one also closes the dialog. On error a snackbar offers a retry that
 * repeats the same load.
 */
package com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCClientDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import app.promo.adapters.PromoAdapter;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Preferences;
import w.d.a.g.l.fitnesscenter.ClientTransformationCallback;
import w.d.a.g.l.fitnesscenter.FitnessCenterApi;

/**
 * The client transformations (testimonials) of one trainer (extra "trainerId"), shown as the home
 * screen shows transformations.
 */
public class ClientTestimonials extends AppCompatActivity implements View.OnClickListener {

    public RelativeLayout mainContainer;
    public ImageButton backButton;
    public TextView emptyText;
    public RecyclerView recyclerView;
    /**
     * Stays empty when the launching intent carries no "trainerId" extra, and the request is then
     * sent with an empty string.
     */
    public String trainerId = "";
    public boolean isLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client_testimonials);

        mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
        backButton = (ImageButton) findViewById(R.id.backBtn);
        emptyText = (TextView) findViewById(R.id.emptyText);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        backButton.setOnClickListener(this);

        if (getIntent().getStringExtra("trainerId") != null) {
            trainerId = getIntent().getStringExtra("trainerId");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Stays hidden until an answer shows whether the list is empty.
        AppUtils.hideViews(emptyText);
        loadTestimonials();
    }

    public final void loadTestimonials() {
        isLoading = true;
        AppUtils.showPleaseWait(this);
        FitnessCenterApi api = new FitnessCenterApi(this);
        // The user id falls back to "0" when none is stored in preferences.
        FitnessCenterApi.fcService.getClientTransformations(Constants.appApiKey, Constants.formContentType,
                Preferences.getInstance().getString(Preferences.userId, "0"), trainerId)
                .enqueue(new ClientTransformationCallback(api));
    }

    @Subscribe
    public void onSuccessEvent(List<FCClientDO> transformations) {
        // List events reach every list subscriber, so only a pending load counts.
        if (!isLoading) {
            return;
        }
        isLoading = false;
        AppUtils.dismissProgressDialog(this);
        // An empty answer swaps the list for the empty message. A non-empty one gets a fresh
        // adapter, so a retry replaces the rows rather than appending to them.
        if (transformations.isEmpty()) {
            AppUtils.hideViews(recyclerView);
            AppUtils.showViews(emptyText);
        } else {
            AppUtils.hideViews(emptyText);
            AppUtils.showViews(recyclerView);
            recyclerView.setAdapter(new PromoAdapter(this, transformations, false, 0));
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Error events are shared across screens, so only one tagged with this class's name is
        // handled here and all others are ignored.
        if (ClientTestimonials.class.getName().equals(errorResponse.getClassName())) {
            isLoading = false;
            AppUtils.dismissProgressDialog(this);
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadTestimonials();
                }
            });
        }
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
        // Closes any wait dialog still open so it does not outlive the activity, for example when
        // the screen is left mid-load.
        AppUtils.dismissProgressDialog(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is given this listener, so every click here closes the screen.
        finish();
    }
}
