/*
 * Shows the user's notifications in a list, or an empty-state message when there are none.
 * onCreate binds the views, shows a progress dialog and a count of new notifications, then asks
 * ProfileService for the notifications of the stored user id. The reply comes back through
 * EventBus: onDataRecieved fills the RecyclerView, and onError falls back to the empty state. The
 * activity is registered with EventBus only between onStart and onStop, so events posted while it
 * is stopped do not reach it.
 */
package com.zaldeto.arccustomerapp.view.dashboard.profile;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.profile.NotificationsDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import app.util.AppUtils;
import app.util.Logger;
import app.util.Preferences;
import app.profile.list.NotificationsAdapter;
import app.network.callbacks.ProfileService;

public class NotificationsActivity extends AppCompatActivity {

    public TextView navBarTitle, subTitleText, emptyText;
    public RelativeLayout mainContainer;
    public RecyclerView recyclerView;
    public LinearLayout navBarLayout;
    public ImageButton backButton;
    public int newNotificationCount = 0;
    public ProfileService presenter;
    public ImageView titleImage;
    public List<NotificationsDO> notifications;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays; it is set
        // before setContentView.
        if (AppApplication.restrictScreenshot) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams. FLAG_SECURE);
        }
        setContentView(R.layout.activity_notifications);
        subTitleText = findViewById(R.id.subTitleTxt);
        emptyText = findViewById(R.id.emptyText);


        presenter = new ProfileService(this);
        navBarTitle = findViewById(R.id.navBarTitle);
        mainContainer = findViewById(R.id.mainContainer);
        recyclerView = findViewById(R.id.recyclerView);
        navBarLayout = findViewById(R.id.navBarLayout);
        backButton = findViewById(R.id.backBtn);
        titleImage = findViewById(R.id.titleImg);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        AppUtils.showProgressDialog(this,"Please wait...",true);
        AppUtils.applyBoldTypeface(this, navBarTitle);
        AppUtils.applyRegularTypeface(this,emptyText,subTitleText);

        // The count comes from the "newCount" extra, and a missing extra gives 0. For example, 1
        // gives "1 new notification", 3 gives "3 new notifications", and 0 hides the subtitle.
        newNotificationCount = getIntent().getIntExtra("newCount",0);
        if (newNotificationCount > 0) {
            AppUtils.showViews(subTitleText);
            subTitleText.setText(new StringBuilder("").append(newNotificationCount).append(" new notification").append(newNotificationCount > 1 ? "s" : "").toString());
        } else {
            AppUtils.hideViews(subTitleText);
        }
        // If no user id is stored, "0" is sent as the id.
        presenter.getNotifications(Preferences.getInstance().getString(Preferences.userId, "0"));
    }

    @Subscribe
    public void onDataRecieved(List<NotificationsDO> responseObject) {
        AppUtils.dismissProgressDialog(NotificationsActivity.this);
        // Any exception thrown outside the inner try drops to the outer catch, which shows the
        // empty state.
        try {
        // A non-null list means an earlier response was already shown. A later delivery hides the
        // subtitle and passes 0 as the new count to the adapter.
        if (notifications != null) {
                AppUtils.hideViews(subTitleText);
            newNotificationCount = 0;
        }
        // If reading the response throws, the error is logged and the method returns without
        // changing which views are visible.
        try {
            notifications =    responseObject;
            if (notifications.size() > 0)
            Logger.logError(notifications.get(0).getTitle());
        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
            return;
        }

        AppUtils.showViews(recyclerView);
        AppUtils.hideViews(emptyText);

        // An empty list shows the empty text instead of the list, overriding the show and hide
        // calls just above.
        if (notifications.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this,
                    LinearLayoutManager.VERTICAL, false));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(new NotificationsAdapter(this, notifications, newNotificationCount));
        } else {
            showEmptyState();
        }
    }catch (Exception e) {
            showEmptyState();
    }
    }

    @Subscribe
    public void onError(ErrorResponse responseObject) {
        // ErrorResponse events can be meant for other screens, so only those tagged with this
        // activity's class name are handled here.
        if (responseObject.getClassName().equals(NotificationsActivity.class.getName())) {
            AppUtils.dismissProgressDialog(NotificationsActivity.this);
            showEmptyState();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the two subscriber methods active
        // only while the activity is visible.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Used both for an empty reply and for errors, so the same message appears in either case.
     */
    public final void showEmptyState(){
        AppUtils.hideViews(recyclerView);
        AppUtils.showViews(emptyText);
        emptyText.setText("No Notifications found");
    }

}
