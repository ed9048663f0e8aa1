/*
 * Loads and shows the fitness center's profile, notices and rules for the user id stored in
 * preferences. loadInfo sends three requests at once, and one wait dialog covers them. Answers
 * come back as EventBus events while the activity is started: onInfoEvent fills the header,
 * gallery and links, and onListEvent fills notices or rules according to the type of the first
 * element. Every optional section starts hidden and is shown only when its data arrives non-empty.
 * The inner adapters feed the gallery and link rows and hand taps to listeners built from the
 * adapter, with the row's position in the view tag.
 */
package com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCInfoDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCNoticesDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FCRulesDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.FitnessCenterSocialLinkDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionCategoryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import app.fitnesscenter.FCInfoImageClickListener;
import app.fitnesscenter.FCInfoLinkClickListener;
import app.fitnesscenter.FCInfoSlideRunnable;
import app.promo.adapters.NoticesAdapter;
import app.promo.adapters.RulesAdapter;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import w.d.a.g.l.fitnesscenter.NoticesCallback;
import w.d.a.g.l.fitnesscenter.RulesCallback;

/**
 * The fitness center's info: logo, name, contact, a gallery (with a sliding swipe hint), social
 * links, notices and rules. With the "showMembershipBtn" extra it offers the membership categories.
 */
public class FCInfoActivity extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout mainContainer;
    public ImageButton backButton;
    public ImageView logoImage;
    public TextView nameText, emailText, mobileText, noticesLabel, rulesLabel, membershipButton;
    public RecyclerView imagesRecycler, linksRecycler, noticesRecycler, rulesRecycler;
    public View trackView, slidingView;
    /**
     * Guards the gallery's slide hint so it is posted only once per activity, even when a retry
     * delivers the info again.
     */
    public boolean slideStarted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fc_info);

        mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
        backButton = (ImageButton) findViewById(R.id.backBtn);
        logoImage = (ImageView) findViewById(R.id.imgGymLogo);
        nameText = (TextView) findViewById(R.id.txtFCName);
        emailText = (TextView) findViewById(R.id.txtFCEmail);
        mobileText = (TextView) findViewById(R.id.txtFCMobile);
        imagesRecycler = (RecyclerView) findViewById(R.id.imagesRV);
        trackView = findViewById(R.id.trackView);
        slidingView = findViewById(R.id.slidingView);
        linksRecycler = (RecyclerView) findViewById(R.id.socialLinkRv);
        noticesLabel = (TextView) findViewById(R.id.noticesL);
        noticesRecycler = (RecyclerView) findViewById(R.id.noticesRV);
        rulesLabel = (TextView) findViewById(R.id.rulesL);
        rulesRecycler = (RecyclerView) findViewById(R.id.rulesRV);
        membershipButton = (TextView) findViewById(R.id.browseMemberShipsBtn);

        backButton.setOnClickListener(this);
        membershipButton.setOnClickListener(this);
        // Without a true "showMembershipBtn" extra the button stays hidden, so the membership
        // branch of onClick cannot be reached.
        if (!getIntent().getBooleanExtra("showMembershipBtn", false)) {
            AppUtils.hideViews(membershipButton);
        }

        imagesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        linksRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        noticesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rulesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Every data-dependent section starts hidden, and the event handlers reveal each one only
        // when its data is present, so a missing or empty section never appears.
        AppUtils.hideViews(imagesRecycler, trackView, linksRecycler, noticesLabel, noticesRecycler, rulesLabel, rulesRecycler);

        loadInfo();
    }

    public final void loadInfo() {
        AppUtils.showPleaseWait(this);
        FitnessCenterApi api = new FitnessCenterApi(this);
        // Only the info answer is tied to the wait dialog: onInfoEvent and onErrorEvent close it,
        // while notice and rule answers leave it alone.
        api.getFitnessCenterInfo(true);
        // The user id defaults to "0" when none is stored, and the same value goes to both list
        // requests.
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        FitnessCenterApi.fcService.getNotices(Constants.appApiKey, Constants.formContentType, userId).enqueue(new NoticesCallback(api));
        FitnessCenterApi.fcService.getRules(Constants.appApiKey, Constants.formContentType, userId).enqueue(new RulesCallback(api));
    }

    @Subscribe
    public void onInfoEvent(FCInfoDO info) {
        AppUtils.dismissProgressDialog(this);
        nameText.setText(info.getFitnessCenterName());
        emailText.setText(info.getFitnessCenterEmail());
        mobileText.setText(info.getFitnessCenterMobile());
        AppUtils.loadImage(this, logoImage, info.getFitnessCenterLogo());

        // A null image list and an empty one both leave the gallery hidden.
        if (info.getFitnessCenterImages() != null && info.getFitnessCenterImages().size() > 0) {
            imagesRecycler.setAdapter(new ImagesAdapter(this, info.getFitnessCenterImages()));
            AppUtils.showViews(imagesRecycler);
            // With a single image the track stays hidden and no slide runs. From two images on,
            // both are used.
            if (info.getFitnessCenterImages().size() > 1) {
                AppUtils.showViews(trackView);
                if (!slideStarted) {
                    slideStarted = true;
                    // The handler uses the looper of the thread that delivers this event, and the
                    // runnable is queued on it rather than run inline.
                    new Handler().post(new FCInfoSlideRunnable(this));
                }
            }
        }
        // Links follow the gallery's rule: a null or empty list leaves the row hidden.
        if (info.getSocialLinks() != null && info.getSocialLinks().size() > 0) {
            linksRecycler.setAdapter(new LinksAdapter(this, info.getSocialLinks()));
            AppUtils.showViews(linksRecycler);
        }
    }

    @Subscribe
    public void onListEvent(List<?> items) {
        // Notices and rules both arrive as list events; the element type tells them apart.
        try {
            // An empty list has no element to tell notices from rules, so it is dropped and both
            // sections stay as they were.
            if (items.isEmpty()) {
                return;
            }
            // The casts are unchecked and the first element alone decides. For example, a list of
            // three notices goes to the notices section, while a list of any other element type
            // matches neither branch and is ignored.
            if (items.get(0) instanceof FCNoticesDO) {
                noticesRecycler.setAdapter(new NoticesAdapter(this, (List<FCNoticesDO>) items));
                AppUtils.showViews(noticesLabel, noticesRecycler);
            } else if (items.get(0) instanceof FCRulesDO) {
                rulesRecycler.setAdapter(new RulesAdapter(this, (List<FCRulesDO>) items));
                AppUtils.showViews(rulesLabel, rulesRecycler);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Errors reach every registered screen. Only those tagged with this class's name close the
        // dialog and offer a retry, which reruns all three requests.
        if (FCInfoActivity.class.getName().equals(errorResponse.getClassName())) {
            AppUtils.dismissProgressDialog(this);
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadInfo();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Membership opens the category list marked as coming from this screen. The only other
        // view given this listener is the back button, which closes the screen.
        if (v == membershipButton) {
            Intent intent = new Intent(this, SubscriptionCategoryActivity.class);
            intent.putExtra("isFromFCInfo", true);
            startActivity(intent);
        } else {
            finish();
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
        // Closes a wait dialog that is still open so it does not outlive the activity.
        AppUtils.dismissProgressDialog(this);
    }

    /**
     * The gallery: one image a row; a tap opens it zoomed.
     */
    public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImageViewHolder> {
        public Context context;
        public List<String> imageUrls;

        public ImagesAdapter(Context context, List<String> imageUrls) {
            this.context = context;
            this.imageUrls = imageUrls;
        }

        @NonNull
        @Override
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ImageViewHolder(LayoutInflater.from(context).inflate(R.layout.fc_info_image_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
            AppUtils.loadImage(context, holder.image, imageUrls.get(position));
            // The position goes in the tag because one listener type serves every row and is built
            // from the adapter alone. A recycled view gets its tag and listener replaced on each
            // bind.
            holder.image.setTag(position);
            holder.image.setOnClickListener(new FCInfoImageClickListener(this));
        }

        @Override
        public int getItemCount() {
            // Sized straight from the given list, which onInfoEvent has already checked to be
            // non-null and non-empty.
            return imageUrls.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;

            public ImageViewHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.image);
            }
        }
    }

    /**
     * The social links: icon and name; a tap opens the link.
     */
    public class LinksAdapter extends RecyclerView.Adapter<LinksAdapter.LinkViewHolder> {
        public FCInfoActivity activity;
        public List<FitnessCenterSocialLinkDO> links;

        public LinksAdapter(FCInfoActivity activity, List<FitnessCenterSocialLinkDO> links) {
            this.activity = activity;
            this.links = links;
        }

        @NonNull
        @Override
        public LinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LinkViewHolder(LayoutInflater.from(activity).inflate(R.layout.facilities_row_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LinkViewHolder holder, int position) {
            FitnessCenterSocialLinkDO link = links.get(position);
            holder.title.setText(link.getSocialName());
            AppUtils.loadImage(activity, holder.image, link.getSocialImage());
            // As in the gallery, the row's position travels in the container's tag because the
            // listener is built only from the adapter. The click target is the whole row, not just
            // the icon.
            holder.container.setTag(position);
            holder.container.setOnClickListener(new FCInfoLinkClickListener(this));
        }

        @Override
        public int getItemCount() {
            // Non-null here because onInfoEvent builds this adapter only for a non-empty link
            // list.
            return links.size();
        }

        public class LinkViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout container;
            public ImageView image;
            public TextView title;

            public LinkViewHolder(View itemView) {
                super(itemView);
                container = (LinearLayout) itemView.findViewById(R.id.container);
                image = (ImageView) itemView.findViewById(R.id.image);
                title = (TextView) itemView.findViewById(R.id.title);
            }
        }
    }
}
