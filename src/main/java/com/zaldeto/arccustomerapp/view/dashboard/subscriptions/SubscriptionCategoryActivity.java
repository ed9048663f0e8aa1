package com.zaldeto.arccustomerapp.view.dashboard.subscriptions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;
import app.util.Logger;
import app.view.subscriptions.CategoryClickListener;
import w.d.a.g.l.fitnesscenter.FitnessCenterApi;

public class SubscriptionCategoryActivity extends AppCompatActivity {
    public RelativeLayout mainContainer;
    public TextView emptyText;
    public RecyclerView recyclerView;
    public TextView navBarTitle;
    public LinearLayout navBarLayout;
    public ImageView titleImage;
    public ImageButton backButton;
    public String trainerId = "";
    public List<SubscriptionCategoryDO> categories = new ArrayList<SubscriptionCategoryDO>();
    public boolean isFromSignUp = false;
    public String categoryId = "";
    public boolean isLoading = false;
    public String type = "";

    /**
     * Used by the retry action to start a fresh fetch on the given screen.
     */
    public static void reload(SubscriptionCategoryActivity instance) {
        instance.fetchCategories();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_category);

        try {
            mainContainer = (RelativeLayout) (RelativeLayout) findViewById(R.id.mainContainer);
            emptyText = (TextView) findViewById(R.id.emptyText);
            recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            navBarTitle = (TextView) findViewById(R.id.navBarTitle);
            titleImage = (ImageView) findViewById(R.id.titleImg);
            navBarLayout = (LinearLayout) findViewById(R.id.navBarLayout);
            backButton = (ImageButton) findViewById(R.id.backBtn);

            trainerId = getIntent().getStringExtra("trainerId");

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            isFromSignUp = getIntent().getBooleanExtra("isFromSignUp", false);

            if (getIntent().getBooleanExtra("isFromFCInfo", false)){
                navBarTitle.setText("Services");
            }

            if (getIntent().getStringExtra("title") != null){
                navBarTitle.setText(getIntent().getStringExtra("title"));
            }
            if (getIntent().getStringExtra("categoryId") != null){
                categoryId=getIntent().getStringExtra("categoryId");
            }
            if (getIntent().getStringExtra("type") != null){
                type=getIntent().getStringExtra("type");
            }

            fetchCategories();

            AppUtils.applyBoldTypeface(this, navBarTitle);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.dismissProgressDialog(SubscriptionCategoryActivity.this);
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        // Error events are broadcast to every registered screen; only those tagged with this class
        // name are handled here.
        if (response.getClassName().equals(SubscriptionCategoryActivity.class.getName())) {
            isLoading = false;
            AppUtils.dismissProgressDialog(SubscriptionCategoryActivity.this);
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reload(SubscriptionCategoryActivity.this);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A set finishOnResume flag closes this screen on return, except when it was opened from
        // sign-up.
        if ((AppApplication.finishOnResume) && (!isFromSignUp)){
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to onStart/onStop, so results delivered while the screen is stopped
        // are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(List<SubscriptionCategoryDO> categories) {
        // Events arriving when no fetch is pending are ignored; isLoading is set only by
        // fetchCategories and cleared by the first success or error event.
        if (!isLoading)
            return;

        isLoading = false;
        AppUtils.dismissProgressDialog(SubscriptionCategoryActivity.this);

        try {
            if (categories.size() > 0) {
                // The first element is read only so that an unexpected payload type throws here
                // and is logged, rather than failing later in the adapter.
                SubscriptionCategoryDO c = categories.get(0);
                this.categories = categories;
            } else {
                // An empty result falls through to the empty-text branch below.
                this.categories = categories;
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
            return;
        }

        if (this.categories.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(new CategoryAdapter(this.categories, this, type));

            AppUtils.hideViews(emptyText);
            AppUtils.showViews(recyclerView);
        } else {
            AppUtils.hideViews(recyclerView);
            AppUtils.showViews(emptyText);
        }
    }

    /**
     * Sets isLoading before the request so the matching success event is accepted, and shows a
     * progress dialog until a result arrives.
     */
    public final void fetchCategories() {
        isLoading = true;

        AppUtils.showProgressDialog(this, "Please wait...", true);
        FitnessCenterApi api = new FitnessCenterApi(this);
        api.getFCMemberShipsCategory(trainerId, categoryId);
    }

    public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<SubscriptionCategoryDO> categories;
        public Context context;
        public SubscriptionCategoryActivity activity = SubscriptionCategoryActivity.this;
        public String type;

        public CategoryAdapter(List<SubscriptionCategoryDO> objects, Context context, String type) {
            this.categories = objects;
            this.context = context;
            this.type = type;
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.other_fitness_category_list_item, parent, false);
            return new CategoryViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CategoryViewHolder mainHolder = (CategoryViewHolder) holder;

            try {
                AppUtils.loadImage(context, mainHolder.image, categories.get(position).getImage());
                String tempTitle=categories.get(position).getTitle();
                // A title such as "Yoga (Beginners)" becomes "Yoga\n(Beginners)", putting the
                // bracketed part on its own line.
                if (tempTitle.contains("(")){
                    tempTitle=tempTitle.replace("(","\n(");
                }
                mainHolder.title.setText(tempTitle);
                // The title is cleared right after being set, so each row shows only its image;
                // the newline split above has no visible effect.
                mainHolder.title.setText("");
                // The row position is stored as the tag so the shared click listener can look up
                // which category was tapped.
                mainHolder.container.setTag(position);
                mainHolder.container.setOnClickListener(new CategoryClickListener(this));
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;
            public CardView container;
            public TextView title;

            public CategoryViewHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.image);
                container=(CardView)itemView.findViewById(R.id.container);
                title=(TextView)itemView.findViewById(R.id.title);

                AppUtils.applyBoldTypeface(context, title);
            }
        }
    }
}
