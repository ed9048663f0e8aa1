/*
 * Shows one trainer's profile, fetched by the trainer id passed in the launching intent, and lets
 * a member rate the trainer, claim an offer, browse personal-training memberships or contact the
 * trainer. Each network call goes through FitnessCenterApi, and the results come back to the
 * @Subscribe methods, which run only while the activity is registered on the default EventBus
 * between onStart and onStop. Because both the offer claim and the rating submit end in the same
 * BaseResponseDO and ErrorResponse events, the flags offerRequested and ratingSubmitting record
 * which request is pending. The profile reloads on every onResume, and
 * onSuccessEvent(TrainerProfileDO) stores it in trainerProfile, which the call and WhatsApp
 * buttons read later. Chat goes through ChatSDK: openChat signs in and updates the chat user, then
 * opens an existing private thread or creates a new one.
 */
package com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchList;
import com.zaldeto.arccustomerapp.model.fitnesscenter.BatchListDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.TrainerCertDO;
import com.zaldeto.arccustomerapp.model.fitnesscenter.TrainerProfileDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.community.CommunityProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.torreRex.TorreRexActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.FCMembershipsActivity;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import sdk.chat.core.api.SimpleAPI;
import sdk.chat.core.dao.Thread;
import sdk.chat.core.dao.User;
import sdk.chat.core.interfaces.ThreadType;
import sdk.chat.core.session.ChatSDK;
import sdk.chat.core.types.AccountDetails;
import sdk.guru.common.RX;

import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.fitnesscenter.CallClickListener;
import app.fitnesscenter.EmailTrainerListener;
import app.fitnesscenter.HideViewClickListener;
import app.fitnesscenter.RatingSubmitListener;
import app.fitnesscenter.PhotoClickListener;
import app.fitnesscenter.batchslots.SlotSheetFragment;
import app.chat.callbacks2.ChatBO;
import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import w.d.a.g.l.fitnesscenter.TrainerProfileCallback;
import w.d.a.g.l.fitnesscenter.BatchCallback;

/**
 * Implements SlotSelectListener so the batch slot sheet can pass the chosen slot back, and
 * ChatListener so ChatBO can report the chat id update from openChat.
 */
public class TrainerProfileActivity extends AppCompatActivity implements SlotSheetFragment.SlotSelectListener, ChatBO.ChatListener {
    public RatingBar ratingBar;
    public TextView titleView;
    public ImageView imageView;
    public CardView addRatingLayout;
    public TextView userName, ageGender, phone, email, emailLabel, phoneLabel, goal, exp, expLabel, specs, timings, specsLabel, timingsLabel, aboutLabel, certsLabel, awardsLabel, membershipLabel, testimonialsBtn, browseMembershipsBtn, addRatingBtn, submitRatingBtn, dismissRatingBtn, ratingInfo;
    public TextView offerTitle, offerDescription, offerButton, communityProfileBtn;
    public ImageView userImage, certifiedImg;
    public RecyclerView awardsRecycler, certsRecycler;
    public View testimonialsDiv, div1, div2, certsDiv, awardsDiv, timingsDiv, ratingsDiv, div3, communityProfileDiv;
    public RelativeLayout mainContainer, lastWorkoutCard;
    public CardView offerCard;
    public TextView lastWorkoutTitle, lastWorkout;

    public LinearLayout expView;
    public LinearLayout levelGoalLayout;
    public LinearLayout ratingsLayout;
    public LinearLayout nameImgCard;
    public LinearLayout aboutLayout;
    public LinearLayout navBarLayout;
    public LinearLayout ratingBarContainer;
    public CardView buyMembershipCard;
    public ImageButton backBtn, callBtn, whatsAppBtn, chatBtn;
    public RatingBar ratingBarView;
    public Float ratingValue;
    /**
     * Stays null until the first profile event arrives. The call and WhatsApp buttons that read it
     * are hidden in onCreate and only shown once the profile has loaded.
     */
    public TrainerProfileDO trainerProfile;
    public String trainerId;
    /**
     * Holds the id of the offer in the latest profile, and is sent with trainerId when the offer
     * button is pressed. It stays empty if the profile had no offer.
     */
    public String offerId = "";
    /**
     * Set just before an offer request so the shared success and error handlers know the response
     * belongs to that request. Those handlers clear it again.
     */
    public boolean offerRequested = false;

    /**
     * Filled from the loaded profile. It stays empty until then, and both the batch-list request
     * and the community profile screen use it.
     */
    public String trainerUserId = "";
    /**
     * When this is non-empty, openChat opens a conversation with that chat user. When it is empty,
     * openChat opens the chat SDK's main screen instead.
     */
    public String chatUserId = "";

    /**
     * Binds a horizontal list of image cards with titles. The same adapter serves both the
     * certificates list and the awards list, each getting its own instance and item list.
     */
    public class TrainerCertAdapter extends RecyclerView.Adapter<TrainerCertAdapter.CertViewHolder> {
        public List<TrainerCertDO> certs;
        public Context context;
        public int screenWidth;


        public TrainerCertAdapter(List<TrainerCertDO> certs, Context context, int screenWidth) {
            this.certs = certs;
            this.context = context;
            this.screenWidth = screenWidth;
        }

        @NonNull
        @Override
        public CertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.trainer_award_cert_list_raw, parent, false);

            return new CertViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull CertViewHolder holder, int position) {
            try {
                int margin = 16;

                // Shrinks the card to about 87% of the screen width, using integer division. For
                // example, a width of 1080 gives 1080/100 = 10, times 13 is 130, so the card is
                // 950 pixels wide.
                int reducedScreenWidth = screenWidth - ((screenWidth / 100) * 13);


                // Only when there are several items do the cards get the reduced width and a
                // 16-pixel margin, so the next card peeks in at the edge. A single item keeps the
                // width set in its layout.
                if (certs.size() > 1) {
                    LinearLayout.LayoutParams relativeParams = new LinearLayout.LayoutParams(reducedScreenWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
                    relativeParams.setMargins(margin, margin, margin, margin);
                    holder.containerLayout.setLayoutParams(relativeParams);
                }
                AppUtils.loadImage(context, holder.imageView, certs.get(position).getImage());
                // An empty title leaves the layout's default text in place. Any exception here,
                // such as a null title, is caught below and only logged, so that card may show no
                // image or title.
                if (!certs.get(position).getTitle().equals(""))
                    holder.titleView.setText(certs.get(position).getTitle());

                // The position is stored as the view tag so the shared PhotoClickListener, built
                // with this adapter, can tell which item was tapped.
                holder.containerLayout.setTag(position);
                holder.containerLayout.setOnClickListener(new PhotoClickListener(this));

            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
            }


        }

        @Override
        public int getItemCount() {
            return certs.size();
        }


        public class CertViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public ImageView imageView;
            public LinearLayout containerLayout;

            public CertViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(butterknife.R.id.title);
                imageView = itemView.findViewById(com.razorpay.R.id.image);
                containerLayout = itemView.findViewById(sdk.chat.ui.R.id.container);
                AppUtils.applyRegularTypeface(context, titleView);
            }
        }
    }

    /**
     * Finds every view, hides the offer card and the contact buttons until a profile arrives, and
     * wires the click handlers. The profile itself is not loaded here but in onResume, which runs
     * after this method.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trainer_profile);
        try {
            mainContainer = (RelativeLayout) findViewById(R.id.mainContainer);
            navBarLayout = findViewById(R.id.navBarLayout);
            backBtn = findViewById(R.id.backBtn);
            buyMembershipCard = findViewById(R.id.buyMembershipCard);
            browseMembershipsBtn = findViewById(R.id.browseMemberShipsBtn);
            membershipLabel = findViewById(R.id.membershipL);
            aboutLayout = findViewById(R.id.aboutLayout);
            phone = findViewById(R.id.phone);
            phoneLabel = findViewById(R.id.phoneLabel);
            email = findViewById(R.id.email);
            emailLabel = findViewById(R.id.emailLabel);
            aboutLabel = findViewById(R.id.aboutLabel);
            div2 = findViewById(R.id.div2);
            levelGoalLayout = findViewById(R.id.levelGoalLayout);
            testimonialsDiv = findViewById(R.id.testimonialsDiv);
            testimonialsBtn = findViewById(R.id.btnTestimonials);
            timings = findViewById(R.id.timings);
            timingsLabel = findViewById(R.id.timingsL);
            div1 = findViewById(R.id.div1);
            expView = findViewById(R.id.expView);
            specsLabel = findViewById(R.id.specsL);
            specs = findViewById(R.id.specs);
            expLabel = findViewById(R.id.expL);
            exp = findViewById(R.id.exp);
            nameImgCard = findViewById(R.id.nameImgCard);
            userImage = findViewById(R.id.userImage);
            goal = findViewById(R.id.txtGoal);
            ageGender = findViewById(R.id.txtAgeGender);
            userName = findViewById(R.id.txtUserName);
            awardsDiv = findViewById(R.id.awardsDiv);
            awardsRecycler = findViewById(R.id.awardsRV);
            awardsLabel = findViewById(R.id.awardL);
            certsDiv = findViewById(R.id.certsDiv);
            certsRecycler = findViewById(R.id.certsRV);
            certsLabel = findViewById(R.id.certL);
            timingsDiv = findViewById(R.id.timingsDiv);
            certifiedImg = findViewById(R.id.certfiedImg);
            ratingsDiv = findViewById(R.id.divRatings);
            ratingsLayout = findViewById(R.id.ratingsLayout);
            ratingBarView = findViewById(R.id.rating);
            div3 = findViewById(R.id.div3);
            addRatingBtn = findViewById(R.id.btnAddRating);
            submitRatingBtn = findViewById(R.id.btnSubmit);
            dismissRatingBtn = findViewById(R.id.btnDismissRating);
            ratingBar = findViewById(R.id.ratingBar);
            titleView = findViewById(butterknife.R.id.title);
            imageView = findViewById(com.razorpay.R.id.image);
            addRatingLayout = findViewById(R.id.addRatingLayout);
            ratingInfo = findViewById(R.id.ratingInfo);
            ratingBarContainer = findViewById(R.id.ratingBarContainer);
            offerCard = findViewById(R.id.offerCard);
            lastWorkoutCard = findViewById(R.id.lastWOCard);
            lastWorkout = findViewById(R.id.lastWO);
            lastWorkoutTitle = findViewById(R.id.lastWOTitle);
            offerButton = findViewById(R.id.btnOffer);
            offerDescription = findViewById(R.id.offerDescriptionTxt);
            offerTitle = findViewById(R.id.offerTitleTxt);
            communityProfileBtn = findViewById(R.id.btnCommunityProfile);
            communityProfileDiv = findViewById(R.id.communityProfileDiv);
            callBtn = findViewById(R.id.callBtn);
            whatsAppBtn = findViewById(R.id.whatsAppBtn);
            chatBtn = findViewById(R.id.chatBtn);

            AppUtils.hideViews(offerCard);

            backBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            testimonialsBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TrainerProfileActivity.this, ClientTestimonials.class);

                    intent.putExtra("trainerId", trainerId);
                    startActivity(intent);
                }
            });

            buyMembershipCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button text decides the action. onSuccessEvent sets "BROWSE" for
                    // trainers the user has not subscribed to, so that text asks for the batch
                    // list, while "View PT Info" opens the personal-training screen directly.
                    if (browseMembershipsBtn.getText().toString().trim().equalsIgnoreCase("Browse")) {
                        AppUtils.showPleaseWait(TrainerProfileActivity.this);
                        FitnessCenterApi fitnessCenterApi = new FitnessCenterApi(TrainerProfileActivity.this);
                        // The batch list is looked up by trainerUserId, which is only filled once
                        // the profile has loaded. The card itself stays visible before that unless
                        // the member has no active membership.
                        FitnessCenterApi.fcService.getBatchList(Constants.appApiKey, Constants.formContentType, trainerUserId)
                                .enqueue(new BatchCallback(fitnessCenterApi));
                    } else {
                        Intent intent = new Intent(TrainerProfileActivity.this, TorreRexActivity.class);
                        startActivity(intent);
                    }
                }
            });

            hideInitialViews();

            // With no trainer id, setup stops here, so the rating, offer, community and contact
            // handlers below are never attached and trainerId stays null.
            if (getIntent().getStringExtra("TrainerId") == null)
                return;
            trainerId = getIntent().getStringExtra("TrainerId");

            // A missing image, or one equal to the bare base address with no file name, falls back
            // to the default user icon.
            if (getIntent().getStringExtra("Image") != null && !getIntent().getStringExtra("Image").equalsIgnoreCase("https://www.app.example/static/"))
                AppUtils.loadImageWithCallback(this, userImage, getIntent().getStringExtra("Image"));
            else
                AppUtils.loadImageResource(this, userImage, R.drawable.ic_user_color);

            if (getIntent().getStringExtra("Name") != null)
                userName.setText(getIntent().getStringExtra("Name"));


            // Members without an active membership never see the about section, which holds the
            // contact details.
            if (!Preferences.getInstance().getBoolean(Preferences.membershipActive, false)) {
                AppUtils.hideViews(aboutLayout);
            }

            // The average rating is for display only: it is disabled so the user cannot change it.
            ratingBarView.setEnabled(false);
            ratingBarView.setIsIndicator(false);

            addRatingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleRatingForm();
                }
            });

            // The rating form starts hidden and is opened by toggleRatingForm. The button that
            // opens it is hidden as well for members without an active membership.
            AppUtils.hideViews(addRatingLayout);
            if (!Preferences.getInstance().getBoolean(Preferences.membershipActive, false)) {
                AppUtils.hideViews(addRatingBtn);
            }
            offerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag must be set before the request so that the success or error event
                    // for it is routed to the offer branches.
                    offerRequested = true;
                    FitnessCenterApi fitnessCenterApi = new FitnessCenterApi(TrainerProfileActivity.this);
                    fitnessCenterApi.applyOffer(trainerId, offerId);
                }
            });

            communityProfileBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TrainerProfileActivity.this, CommunityProfileActivity.class);
                    intent.putExtra("profileUserId", trainerUserId);
                    intent.putExtra("profileUserType", "Trainer");
                    startActivity(intent);
                }
            });

            // These buttons become visible only in the profile success handler, depending on the
            // application-wide permission flags, so trainerProfile is set before any of them can
            // be pressed.
            AppUtils.hideViews(callBtn, whatsAppBtn, chatBtn);

            callBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or null phone number makes the tap do nothing. Otherwise the dialer
                    // opens with the number filled in, and the user still has to place the call.
                    if (trainerProfile.getTrainerPhoneNo() != null && !trainerProfile.getTrainerPhoneNo().equalsIgnoreCase("")) {
                        Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse(("tel:" + trainerProfile.getTrainerPhoneNo())));
                        startActivity(call);
                    }
                }
            });

            whatsAppBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (trainerProfile.getTrainerPhoneNo() != null && !trainerProfile.getTrainerPhoneNo().equalsIgnoreCase("")) {
                        // The phone parameter is the ISD code followed by the number. When the
                        // profile gives no ISD code, "+91" is used, so the number "9876543210"
                        // becomes "+919876543210".
                        String countryCode = "+91";
                        if (trainerProfile.getIsdCode() != null && !trainerProfile.getIsdCode().equalsIgnoreCase(""))
                            countryCode = trainerProfile.getIsdCode();
                        String url = "https://api.whatsapp.com/send?phone=" + countryCode + trainerProfile.getTrainerPhoneNo();
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);

                    }
                }
            });

            chatBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openChat(TrainerProfileActivity.this);
                }
            });

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());

        }
    }

    /**
     * Closes any progress dialog still showing, for example when the user leaves while a request
     * is pending.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.dismissProgressDialog(this);
    }

    public void reloadTrainerProfile() {
        loadTrainerProfile();
    }

    /**
     * Only applies fonts: bold to the name, values, headings and buttons, and regular to labels,
     * contact text, rating info and the offer description. No view is hidden here.
     */
    public final void hideInitialViews() {

        AppUtils.applyBoldTypeface(TrainerProfileActivity.this, userName, ageGender, goal, exp, specs, certsLabel, awardsLabel, timingsLabel, aboutLabel, testimonialsBtn, browseMembershipsBtn, addRatingBtn, offerTitle, offerButton, communityProfileBtn);
        AppUtils.applyRegularTypeface(TrainerProfileActivity.this, expLabel, specsLabel, timings, emailLabel, email, phone, phoneLabel, membershipLabel);
        AppUtils.applyRegularTypeface(TrainerProfileActivity.this, ratingInfo, offerDescription);
    }

    /**
     * Marks a pending rating submission so the shared success and error handlers can recognise its
     * response. It is cleared in both handlers.
     */
    public boolean ratingSubmitting = false;

    /**
     * Errors for other screens are ignored by comparing the class name carried in the event. The
     * first pending flag that is set picks the message, with ratingSubmitting checked before
     * offerRequested. When neither is set, the failure is taken to be the profile load, and a
     * RETRY action reloads it.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse response) {
        if (response.getClassName().equals(TrainerProfileActivity.class.getName())) {
            AppUtils.dismissProgressDialog(TrainerProfileActivity.this);
            if (ratingSubmitting) {
                ratingSubmitting = false;
                AppUtils.showSnackbar(mainContainer, "Failed to submit rating", 0);
            } else if (offerRequested) {
                offerRequested = false;
                AppUtils.showSnackbar(mainContainer, "Something went wrong!", 0);
            } else {
                AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadTrainerProfile();
                    }
                });
            }
        }
    }


    /**
     * Fills every section from the loaded profile and shows or hides each one. The whole body sits
     * in one try block, so the first exception, such as a null string or a rating that cannot be
     * parsed, skips every later step and is only logged.
     */
    @Subscribe
    public void onSuccessEvent(TrainerProfileDO data) {
        AppUtils.dismissProgressDialog(TrainerProfileActivity.this);
        trainerProfile = data;
        try {
            if (!data.getTrainerProfilePic().trim().equalsIgnoreCase(""))
                AppUtils.loadImageWithCallback(this, userImage, data.getTrainerProfilePic());
            else
                userImage.setImageResource(R.drawable.ic_user_color);

            AppUtils.loadImage(this, certifiedImg, data.getCertified());
            userName.setText(data.getTrainerName());

            // Combines age and gender into one line, skipping an age of "0". Age "25" with gender
            // "Male" gives "25 Yrs Male", while age "0" with gender "Female" gives just "Female".
            if (!data.getTrainerAge().equalsIgnoreCase("") || !data.getTrainerGender().equalsIgnoreCase("")) {
                ageGender.setText("");
                if (!data.getTrainerAge().equalsIgnoreCase("") && !data.getTrainerAge().equalsIgnoreCase("0"))
                    ageGender.append(data.getTrainerAge().trim() + " Yrs ");
                if (!data.getTrainerGender().equalsIgnoreCase(""))
                    ageGender.append(data.getTrainerGender());
                AppUtils.showViews(ageGender);
            } else
                AppUtils.hideViews(ageGender);

            goal.setText(data.getTrainerMsg());

            Logger.logError("Data " + data.getTrainerExp());
            // The experience value and its unit are joined by a space, so "5" and "Years" give "5
            // Years". An empty value or "0" shows "--".
            if (!data.getTrainerExp().equals("") && !data.getTrainerExp().equals("0")) {
                exp.setText(data.getTrainerExp() + " " + data.getTrainerExpUnits());
            } else
                exp.setText("--");

            if (data.getTrainerSpecialisation() == null || data.getTrainerSpecialisation().equalsIgnoreCase(""))
                specs.setText("--");
            else
                specs.setText(data.getTrainerSpecialisation());

            timings.setText(data.getTrainertiming());

            // The timings row stays visible only when both the raw value and the displayed text
            // are non-blank after trimming. Otherwise the text, its label and its divider are
            // hidden together.
            if (!data.getTrainertiming().trim().equals("") && !timings.getText().toString().trim().equals("")) {


            } else {
                AppUtils.hideViews(timings, timingsLabel, timingsDiv);
            }

            // The screen width in pixels is read here because the adapter sizes each card from it.
            // The awards block below repeats the same steps for its own list.
            if (data.getTrainerCerts() != null && data.getTrainerCerts().size() > 0) {

                DisplayMetrics metrics = new DisplayMetrics();
                WindowManager wm = (WindowManager) this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getMetrics(metrics);
                int width = metrics.widthPixels;

                AppUtils.showViews(certsLabel, certsRecycler, certsDiv);
                certsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                TrainerCertAdapter trainerCertAdapter = new TrainerCertAdapter(data.getTrainerCerts(), this, width);
                certsRecycler.setAdapter(trainerCertAdapter);
            } else
                AppUtils.hideViews(certsLabel, certsRecycler, certsDiv);

            if (data.getTrainerAwards() != null && data.getTrainerAwards().size() > 0) {

                DisplayMetrics metrics = new DisplayMetrics();
                WindowManager wm = (WindowManager) this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getMetrics(metrics);
                int width = metrics.widthPixels;

                AppUtils.showViews(awardsLabel, awardsRecycler, awardsDiv);
                awardsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
                TrainerCertAdapter trainerCertAdapter = new TrainerCertAdapter(data.getTrainerAwards(), this, width);
                awardsRecycler.setAdapter(trainerCertAdapter);
            } else
                AppUtils.hideViews(awardsLabel, awardsRecycler, awardsDiv);

            // Null contact values show "-". The phone and email taps go to CallClickListener and
            // EmailTrainerListener, which are built with this activity.
            email.setText(data.getTrainerEmail() != null ? data.getTrainerEmail().trim() : "-");
            phone.setText(data.getTrainerPhoneNo() != null ? data.getTrainerPhoneNo().trim() : "-");
            phone.setOnClickListener(new CallClickListener(this));
            email.setOnClickListener(new EmailTrainerListener(this));

            // The membership card is shown only when personal training is available. A trainer
            // message from the server replaces the default label, and the button text set here is
            // what the card's click handler checks later.
            if (data.getIsTorreRexAvailable().equals("1")) {
                if(data.getIsSubscribed()!=null&&data.getIsSubscribed().equals("1")) {
                    if (data.getTorreRexMsg() != null && !data.getTorreRexMsg().equalsIgnoreCase(""))
                        membershipLabel.setText(data.getTorreRexMsg());
                    else
                        membershipLabel.setText("You have already subscribed to this trainer\u2019s personal training plan");
                    browseMembershipsBtn.setText("View PT Info");

                }else{
                    if (data.getTorreRexMsg() != null && !data.getTorreRexMsg().equalsIgnoreCase(""))
                        membershipLabel.setText(data.getTorreRexMsg());
                    else
                        membershipLabel.setText("Browse Personal Training Memberships");
                    browseMembershipsBtn.setText("BROWSE");
                }

            } else {
                AppUtils.hideViews(buyMembershipCard);
            }

            // Checked after the availability block so that members without an active membership
            // have the card hidden even when personal training is available.
            if (!Preferences.getInstance().getBoolean(Preferences.membershipActive, false)) {
                AppUtils.hideViews(buyMembershipCard);
            }

            // The rating arrives as text and is parsed to a float for the indicator bar.
            ratingBarView.setRating(Float.parseFloat(data.getTrainerRatings()));
            if (data.getTrainerRatingsCount().equals("0"))
                AppUtils.hideViews(ratingInfo);

            else {
                AppUtils.showViews(ratingInfo);
                String value = " has";
                // The count is kept as text to build the sentence. "1" gives "1 Customer has rated
                // this trainer", while "3" gives "3 Customers have rated this trainer". A count of
                // "0" hides the line.
                if (!data.getTrainerRatingsCount().equals("1"))
                    value = "s have";


                ratingInfo.setText(data.getTrainerRatingsCount() + " Customer" + value + " rated this trainer");
            }

            // offerId is saved whenever an offer exists, even if the card ends up hidden. The card
            // needs both a title and a description, and the button is shown only when the offer
            // supplies button text.
            if (data.getOffer() == null) {
                AppUtils.hideViews(offerCard);
            } else{
                offerId = data.getOffer().getId();

                if (TextUtils.isEmpty(data.getOffer().getTitle()) || TextUtils.isEmpty(data.getOffer().getDescription())) {
                    AppUtils.hideViews(offerCard);
                } else {
                    AppUtils.showViews(offerCard);
                    offerTitle.setText(data.getOffer().getTitle());
                    offerDescription.setText(data.getOffer().getDescription());
                    if (TextUtils.isEmpty(data.getOffer().getButtonTxt())) {
                        AppUtils.hideViews(offerButton);
                    } else {
                        AppUtils.showViews(offerButton);
                        offerButton.setText(data.getOffer().getButtonTxt());
                    }
                }
            }

            // Only the value "1" shows the testimonials button and its divider. div2 is hidden in
            // both branches.
            if(data.getShowTransformations()!= null && data.getShowTransformations().equals("1")) {
                AppUtils.showViews(testimonialsBtn, testimonialsDiv);

                AppUtils.hideViews(div2);
            }

            else{
                AppUtils.hideViews(testimonialsBtn, testimonialsDiv, div2);
            }

            // Community, call, WhatsApp and chat visibility all follow flags on AppApplication, so
            // they can differ between builds and are not part of the profile data.
            if(AppApplication.isCommunityAllowed){
                AppUtils.showViews(communityProfileBtn, communityProfileDiv);

            }
            else{
                AppUtils.hideViews(communityProfileBtn, communityProfileDiv);
            }

            // Stored for the membership card and the community profile button. Both use whatever
            // value the latest profile gave.
            trainerUserId = data.getTrainerUserId();

            // The ratings section is hidden for one particular application package name.
            if(AppApplication.packageName.equalsIgnoreCase("com.example.gymclient")) {
                AppUtils.hideViews(ratingsDiv, ratingsLayout);
            }

            if(AppApplication.canCallTrainer){
                AppUtils.showViews(callBtn);
            }

            else{

                AppUtils.hideViews(callBtn);
            }

            if(AppApplication.canWhatsAppTrainer){
                AppUtils.showViews(whatsAppBtn);
            }

            else{
                AppUtils.hideViews(whatsAppBtn);
            }

            if(AppApplication.canChat){
                AppUtils.showViews(chatBtn);
            }

            else{

                AppUtils.hideViews(chatBtn);
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Reloads on every resume, so changes made on screens opened from here, such as memberships,
     * testimonials or ratings, show up when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadTrainerProfile();
    }

    /**
     * Shows a progress dialog that one of the success or error handlers later dismisses. The
     * request sends the stored user id, or "0" if none is saved, together with trainerId.
     */
    public final void loadTrainerProfile() {
        AppUtils.showProgressDialog(TrainerProfileActivity.this, "Please wait...", true);
        FitnessCenterApi fitnessCenterApi = new FitnessCenterApi(TrainerProfileActivity.this);
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        FitnessCenterApi.fcService.getTrainer(Constants.appApiKey, Constants.formContentType, userId, trainerId)
                .enqueue(new TrainerProfileCallback(fitnessCenterApi));
    }

    /**
     * Registering here, before onResume starts the load, means the profile response cannot arrive
     * before the subscribers are listening.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

    }

    /**
     * After unregistering, events posted while the activity is stopped are not delivered here, and
     * the next onResume requests the profile again.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Handles the plain status response shared by the offer claim and the rating submit. If both
     * flags were set, both branches run, the offer one first.
     */
    @Subscribe
    public void onSuccessEvent(BaseResponseDO data) {
        AppUtils.dismissProgressDialog(TrainerProfileActivity.this);
        // A "success" status hides the offer card and shows the server's message. Pressing OK in
        // that dialog reloads the profile so the offer state is refreshed.
        if (offerRequested) {
            offerRequested = false;
            if (data.getStatus().equals("success")) {
                AppUtils.hideViews(offerCard);
                AppUtils.showConfirmDialog(this, data.getMessage(), "Alert", "OK", "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        reloadTrainerProfile();
                    }
                });
            } else
                AppUtils.showSnackbar(mainContainer, "Something went wrong!", 0);

        }

        // A finished rating submit reloads the profile so the new average and count are shown.
        if (ratingSubmitting) {
            ratingSubmitting = false;
            AppUtils.dismissProgressDialog(TrainerProfileActivity.this);
            loadTrainerProfile();
        }
    }

    /**
     * Receives the trainer's batches after the user presses BROWSE. If any batch has free seats, a
     * slot sheet is shown. Otherwise the memberships screen opens with an empty batch id.
     */
    @Subscribe
    public void onSuccessEvent(BatchListDO data) {

        AppUtils.dismissProgressDialog(TrainerProfileActivity.this);

        String gender = Preferences.getInstance().getString(Preferences.userGender, "");

        if (gender.equalsIgnoreCase("male") || gender.equalsIgnoreCase("female")) {
            // batches are not filtered by the user's gender
        }

        if(data.getBatchList()!= null && data.getBatchList().size()>0) {

            List<BatchList> batchList = new ArrayList<>();


            for(int i =0;i<data.getBatchList().size();i++){

                // A batch is listed only when both its capacity and its enrollment are present and
                // the enrollment is lower. For example, 18 enrolled out of 20 is listed, while 20
                // out of 20 is left out.
                if(data.getBatchList().get(i).getCapacity()!= null &&  !data.getBatchList().get(i).getCapacity().equalsIgnoreCase("") && data.getBatchList().get(i).getTotalEnrolled() != null &&  !data.getBatchList().get(i).getTotalEnrolled().equalsIgnoreCase("")) {
                    if (Integer.parseInt(data.getBatchList().get(i).getTotalEnrolled()) < Integer.parseInt(data.getBatchList().get(i).getCapacity())) {
                        if(data.getBatchList().get(i).getGenderType().equalsIgnoreCase("men") || data.getBatchList().get(i).getGenderType().equalsIgnoreCase("women")){
                            // every batch with free seats is listed, whatever its gender type
                        }
                        batchList.add(data.getBatchList().get(i));

                    }
                }
            }

            if(batchList.size()>0) {
                // The batches and the details flag are handed over through static fields on
                // SlotSheetFragment before it is shown. The choice comes back through
                // onSlotSelected.
                SlotSheetFragment.batches = batchList;
                SlotSheetFragment.showDetails = false;
                SlotSheetFragment fragment = new SlotSheetFragment();
                fragment.show(getSupportFragmentManager(), "");
                return;
            }

        }
        // Reached when the response has no batches or none has free seats, so the memberships
        // screen opens without a batch.
        openMemberships("");
    }

    /**
     * Called by the slot sheet with the chosen slot, which is passed on as the batch id.
     */
    @Override
    public void onSlotSelected(String slot) {
        openMemberships(slot);
    }


    /**
     * Opens the memberships screen for this trainer. An empty batchId means no slot was chosen.
     */
    public final void openMemberships(String batchId) {
        Intent intent = new Intent(TrainerProfileActivity.this, FCMembershipsActivity.class);
        intent.putExtra("trainerId", trainerId);
        intent.putExtra("batchId", batchId);
        startActivity(intent);
    }

    /**
     * Does nothing for members without an active membership. Each time the form opens, its rating
     * is reset to 0 and new dismiss and submit listeners are attached.
     */
    public void toggleRatingForm() {
        if (Preferences.getInstance().getBoolean(Preferences.membershipActive, false)) {
            if (addRatingLayout.getVisibility() == View.VISIBLE) {
                AppUtils.hideViews(addRatingLayout);
            } else {
                AppUtils.showViews(addRatingLayout);
                // Asks the form's parent to give focus to the form, with testimonialsBtn passed as
                // the focused view.
                addRatingLayout.getParent().requestChildFocus(addRatingLayout, testimonialsBtn);
                ratingBar.setRating(0);
                dismissRatingBtn.setOnClickListener(new HideViewClickListener(TrainerProfileActivity.this));
                submitRatingBtn.setOnClickListener(new RatingSubmitListener(TrainerProfileActivity.this));

            }
        }

    }
    /**
     * Static, but it takes this activity as the context, the chat listener and the holder of
     * chatUserId. The please-wait dialog shown first is dismissed on the failure path and on the
     * main-screen path.
     */
    public static void openChat(TrainerProfileActivity context) {

        AppUtils.showPleaseWait(context);

        // The chat account name and password are both built from the stored app user id, so each
        // app user maps to one chat account.
        String userId = Preferences.getInstance().getString(Preferences.userId, "") + "c@chat.example";
        String password = "<chat-password-prefix>" + Preferences.getInstance().getString(Preferences.userId, "");

        ChatSDK.auth().authenticate(AccountDetails.username(userId, password))
                .subscribe(() -> {
                    String userEntityId = ChatSDK.core().currentUser().getEntityID();
                    ChatBO chatBO = new ChatBO(context);
                    chatBO.listener = context;
                    // Passes the chat SDK's entity id for the signed-in user to ChatBO, which
                    // reports the outcome through onChatUpdated.
                    chatBO.updateChatId(userEntityId);

                    boolean res = true;
                    User currentUser = ChatSDK.core().currentUser();
                    // Copies the stored name, avatar and app user id onto the chat user, and also
                    // sends the name and avatar through SimpleAPI.
                    currentUser.setName(Preferences.getInstance().getString(Preferences.userName,""));
                    currentUser.setAvatarURL(Preferences.getInstance().getString(Preferences.userDpUrl,""));
                    currentUser.setMetaValue("YDLCI",Preferences.getInstance().getString(Preferences.userId, ""));

                    SimpleAPI.updateUser(Preferences.getInstance().getString(Preferences.userName, ""),Preferences.getInstance().getString(Preferences.userDpUrl,""));

                    // The push result is only logged. Opening the chat below does not wait for it.
                    ChatSDK.core().pushUser().subscribe(() -> Logger.logDebug("User pushed"), error -> Logger.logDebug("User failed to push"));

                    if (res) {

                        // A known chat partner opens a conversation directly. Otherwise the dialog
                        // is closed and the SDK's main chat screen opens.
                        if (context.chatUserId != null && !context.chatUserId.equals("")) {
                            context.openChatWithUser(context.chatUserId, false);
                        } else {
                            AppUtils.dismissProgressDialog(context);
                            ChatSDK.ui().startMainActivity(context);
                        }

                    } else {

                        if (context.chatUserId != null && !context.chatUserId.equals("")) {
                            context.openChatWithUser(context.chatUserId, true);
                        }

                    }

                }, given -> {

                    boolean res = true;

                    // A failed sign-in closes the dialog, logs the error and shows a toast.
                    AppUtils.dismissProgressDialog(context);

                    Logger.logError("Chat sdk error: " + given.getLocalizedMessage());
                    if (res)
                        AppUtils.showErrorToast(context, "Failed to open your chat account");
                });

    }

    /**
     * Finds the user by chat entity id on the database's async path, then opens an existing
     * private conversation with them or creates one. When areYouOnlineMsg is true, no chat screen
     * is opened.
     */
    public final void openChatWithUser(String userId, boolean areYouOnlineMsg) {

        ChatSDK.core().getUserNowForEntityID(userId);

        ChatSDK.db().fetchUserWithEntityIDAsync(userId)
                .observeOn(RX.main())
                .subscribe(user -> {
                    // A thread matches only when it is a one-to-one private thread with exactly
                    // two users, it contains both the current user and the target, and it is not
                    // deleted. The first match ends the method.
                    for (Thread t : ChatSDK.thread().getThreads(ThreadType.Private1to1, false)) {

                        if (t.getUsers().size() == 2) {
                            if (t.containsUser(ChatSDK.currentUser()) && t.containsUser(user)) {
                                if (!t.isDeleted()) {
                                    int unreadMessages = t.getUnreadMessagesCount();
                                    // The local database copy of the thread, when present,
                                    // supplies the entity id used to open the chat screen.
                                    // Otherwise the id of the thread from the thread list is used.
                                    Thread localThread = ChatSDK.db().fetchThreadWithID(t.getId());
                                    if (!areYouOnlineMsg) {
                                        if (localThread != null) {
                                            ChatSDK.ui().startChatActivityForID(this, localThread.getEntityID());
                                        } else {
                                            ChatSDK.ui().startChatActivityForID(this, t.getEntityID());
                                        }
                                    }

                                    return;
                                }
                            }
                        }
                    }
                    // No matching thread was found, so a new one is created with the current user
                    // and the target.
                    if (!areYouOnlineMsg) {
                        ChatSDK.thread().createThread("", user, ChatSDK.currentUser())
                                .observeOn(RX.main())
                                .doFinally(() -> {
                                    Logger.logError("in function thread do finally ");
                                    AppUtils.dismissProgressDialog(this);
                                })
                                .subscribe(thread -> {
                                            AppUtils.dismissProgressDialog(this);
                                            if (areYouOnlineMsg) {
                                                int unreadMessages = thread.getUnreadMessagesCount();
                                            } else {
                                                ChatSDK.ui().startChatActivityForID(this, thread.getEntityID());
                                            }

                                        },
                                        throwable -> {
                                            Logger.logError("in function thread failure " + throwable.getLocalizedMessage());
                                            if (!areYouOnlineMsg) {
                                                AppUtils.showErrorToast(this, "Failed to open chat");
                                            }
                                            AppUtils.dismissProgressDialog(this);
                                        });
                    }

                }, throwable -> {
                    // A failure to fetch the user shows a toast and closes the dialog only when a
                    // chat screen was meant to open.
                    Logger.logError("in function thread failure " + "createThread" + throwable.getLocalizedMessage());
                    if (!areYouOnlineMsg) {
                        AppUtils.dismissProgressDialog(this);
                        AppUtils.showErrorToast(this, "Failed to start chat");
                    }
                });
    }


    /**
     * Only logs whether ChatBO managed to update the chat id. No view changes.
     */
    @Override
    public void onChatUpdated(boolean success) {
        Logger.logDebug("Chat id update res" + success);
    }

}
