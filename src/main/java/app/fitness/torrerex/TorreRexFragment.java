/*
 * Shows the personal-training screen. It asks HomeService for the screen data using the current
 * category filter and search text, then draws the result, which arrives as EventBus events while
 * the fragment is registered between onStart and onStop. A TorreRexDO whose active flag is "0"
 * fills the browse view with promotions, trainers and the category filter. A flag of "1" fills
 * either a list of several subscriptions or a detail card for a single one, then requests that
 * subscription's session requests, which come back as a RequestSessionListDO. screenMode decides
 * which path a TorreRexDO takes, torreRexData keeps the last response for the click handlers, and
 * an ErrorResponse addressed to this class offers a retry that runs loadData again.
 */
package app.fitness.torrerex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.memberships.SubscriptionCategoryDO;
import com.zaldeto.arccustomerapp.model.torreRex.TorreRexDO;
import com.zaldeto.arccustomerapp.model.torreRex.RequestSessionListDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ZoomImageActivity;
import com.zaldeto.arccustomerapp.view.dashboard.torreRex.PtSubscriptionSessionListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.profile.MeasurementsListActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.SubscriptionSummaryActivity;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDaysActivity;
import com.hnw.dancity.R;
import com.rd.PageIndicatorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.AppUtils;
import app.util.Logger;
import app.workout.log.adapter.PromotionAdapter;
import app.dashboard.home.listeners.blog.LiveTrainerAdapter;
import app.torrerex.sessions.PtRequestAdapter;
import app.torrerex.sessions.PtSubscriptionAdapter;
import app.network.callback.HomeService;

public class TorreRexFragment extends Fragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    public LinearLayout mainContainer;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout headerLayout;
    public TextView headerText;
    public LinearLayout noPtSubscriptionLayout;
    public RelativeLayout sponsoredFeedLayout;

    public RecyclerView horizontalList;
    public PageIndicatorView pageIndicator;
    public TextView trainerTitleText;
    public RecyclerView trainersList;
    public TextView noFoundText, reviewsText;
    public RecyclerView reviewsList, subscriptionList;
    public TextView myPtPlanLabel;
    public LinearLayout ptSubscriptionLayout;
    public TextView trainerHeader;
    public ImageView trainerProfilePic;
    public ImageView liveStatus;
    public TextView trainerName, subscriptionText;

    public LinearLayout planDetailLayout;
    public TextView planDetailsLabel, viewPlanLabel, planName, paymentStatus;
    public View planDetailDivider;

    public TextView sessionSummaryLabel;
    public LinearLayout sessionsLayout, totalSessionLayout;
    public TextView totalSessionText, totalSessionLabel;
    public View divider1;

    public LinearLayout sessionRecordedLayout;
    public TextView sessionRecordedText, sessionRecordedLabel;
    public View divider2;

    public LinearLayout pendingSessionLayout;
    public TextView pendingSessionText, pendingSessionLabel;
    public View divider5;

    public LinearLayout noShowLayout;
    public TextView noShowText, noShowLabel;


    public CardView qrCodeCard;
    public LinearLayout ptQrCodeLayout;
    public TextView ptQrCodeText, qrMessageText;
    public LinearLayout quickActionLayout, myWorkoutLayout;
    public TextView myWorkoutLabel;
    public View divider3;
    public LinearLayout myDietPlanLayout;
    public TextView myDietPlanLabel;
    public View divider4;
    public LinearLayout bodyMeasurementLayout;
    public TextView bodyMeasurementLabel;
    public View divider;
    public TextView sessionLogLabel;
    public RecyclerView sessionLogList;
    public TextView noSessionLogLabel;
    public RelativeLayout filterLayout;
    public ImageView filterButton;
    public TextView filterSortInfoLabel;
    public TextView filterInfoText;

    public EditText searchEdit;
    /**
     * Backing list for sessionRequestAdapter. The RequestSessionListDO handler refills it in
     * place, and the ptSessionRequest path removes from it, so the adapter only needs
     * notifyDataSetChanged to show either change.
     */
    public ArrayList<RequestSessionListDO.PTRequest> sessionRequests = new ArrayList<>();

    /**
     * The last screen response, null until the first one arrives. loadData shows the please-wait
     * dialog only while it is null, and onClick reads the first subscription from it.
     */
    public TorreRexDO torreRexData;

    /**
     * Reused by onClick for every navigation: each switch case builds a new Intent here before the
     * single startActivity call.
     */
    public Intent launchIntent;
    /**
     * "ptDetails" sends a TorreRexDO response to the full redraw. "ptSessionRequest" only updates
     * the session counters and drops the selected request. Any other value also gets the full
     * redraw, because that branch is just the else.
     */
    public String screenMode = "";
    public PtRequestAdapter sessionRequestAdapter;
    /**
     * Trimmed id of the only subscription, set solely in the single-subscription branch of
     * showActiveSubscription. It is passed to the session list screens for recorded and no-show
     * sessions.
     */
    public String subscriptionId;
    /**
     * Id of the session request that the ptSessionRequest path removes from sessionRequests. It
     * must match a request's session id, ignoring case.
     */
    public String selectedSessionId = "";
    /**
     * Main-thread handler that runs autoScrollRunnable. The runnable is removed before each
     * re-post so that only one delayed run is pending.
     */
    public Handler handler = new Handler();
    /**
     * Category id sent with every details request; "" means no filter. onContextItemSelected
     * changes it, and the filter icon and info text follow it.
     */
    public String filterCategoryId = "";
    /**
     * Trimmed search text from searchEdit, sent with every details request.
     */
    public String searchQuery = "";
    public int scrollPosition = 0;
    /**
     * Parallel lists: categoryTitles.get(i) is the title of categories.get(i), both built from the
     * same response in showInactiveContent. onContextItemSelected relies on that pairing to turn a
     * menu title back into an id.
     */
    public List<SubscriptionCategoryDO> categories;
    public List<String> categoryTitles = new ArrayList<>();
    /**
     * Created once as an AutoScrollTask for this fragment and reused across reloads, so
     * handler.removeCallbacks can find the pending copy.
     */
    public Runnable autoScrollRunnable;

    public TorreRexFragment() {
    }

    /**
     * Inflates the layout, looks up every view into its field, applies typefaces and listeners,
     * and hides the subscription views until the first response decides which layout to show.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_training, container, false);

        mainContainer = view.findViewById(R.id.mainContainer);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        headerLayout = view.findViewById(R.id.linearHeader);
        headerText = view.findViewById(R.id.txtHeader);
        noPtSubscriptionLayout = view.findViewById(R.id.linearNoPTSubscription);
        sponsoredFeedLayout = view.findViewById(R.id.horizontalSponsoredFeedLayout);
        horizontalList = view.findViewById(R.id.horizontalRV);
        pageIndicator = view.findViewById(R.id.pageIndicator);
        trainerTitleText = view.findViewById(R.id.txtTrainer);
        trainersList = view.findViewById(R.id.trainersRV);
        noFoundText = view.findViewById(R.id.txtNoFound);
        reviewsText = view.findViewById(R.id.txtReviews);
        reviewsList = view.findViewById(R.id.reviewsRV);
        subscriptionList = view.findViewById(R.id.subscriptionRV);
        myPtPlanLabel = view.findViewById(R.id.lblMyPtPlan);
        ptSubscriptionLayout = view.findViewById(R.id.linearPTSubscription);
        trainerHeader = view.findViewById(R.id.txtTrainerHeader);
        trainerProfilePic = view.findViewById(R.id.imgTrainerProfilePic);
        liveStatus = view.findViewById(R.id.liveStatus);
        trainerName = view.findViewById(R.id.txtTrainerName);
        subscriptionText = view.findViewById(R.id.txtSubscription);
        planDetailLayout = view.findViewById(R.id.planDetailLinear);
        planDetailsLabel = view.findViewById(R.id.lblPlanDetails);
        viewPlanLabel = view.findViewById(R.id.lblViewPlan);
        planName = view.findViewById(R.id.txtPlanName);
        paymentStatus = view.findViewById(R.id.txtPaymentStatus);
        planDetailDivider = view.findViewById(R.id.planDetailDiv);
        sessionSummaryLabel = view.findViewById(R.id.lblSessionSummary);
        sessionsLayout = view.findViewById(R.id.linearSessions);
        totalSessionLayout = view.findViewById(R.id.linearTotalSession);
        totalSessionText = view.findViewById(R.id.txtTotalSession);
        totalSessionLabel = view.findViewById(R.id.lblTotalSession);
        divider1 = view.findViewById(R.id.div1);
        sessionRecordedLayout = view.findViewById(R.id.linearSessionRecorded);
        sessionRecordedText = view.findViewById(R.id.txtSessionRecorded);
        sessionRecordedLabel = view.findViewById(R.id.lblSessionRecorded);
        divider2 = view.findViewById(R.id.div2);
        pendingSessionLayout = view.findViewById(R.id.linearPendingSession);
        pendingSessionText = view.findViewById(R.id.txtPendingSession);
        pendingSessionLabel = view.findViewById(R.id.lblPendingSession);
        divider5 = view.findViewById(R.id.div5);
        noShowLayout = view.findViewById(R.id.linearNoShow);
        noShowText = view.findViewById(R.id.txtNoShow);
        noShowLabel = view.findViewById(R.id.lblNoShow);
        qrCodeCard = view.findViewById(R.id.qrCodeCV);
        ptQrCodeLayout = view.findViewById(R.id.linearPTQRCode);
        ptQrCodeText = view.findViewById(R.id.txtPTQRCode);
        qrMessageText = view.findViewById(R.id.txtQRMsg);
        quickActionLayout = view.findViewById(R.id.linearQuickAction);
        myWorkoutLayout = view.findViewById(R.id.linearMyWorkout);
        myWorkoutLabel = view.findViewById(R.id.lblMyWorkout);
        divider3 = view.findViewById(R.id.div3);
        myDietPlanLayout = view.findViewById(R.id.linearMyDietPlan);
        myDietPlanLabel = view.findViewById(R.id.lblMyDietPlan);
        divider4 = view.findViewById(R.id.div4);
        bodyMeasurementLayout = view.findViewById(R.id.linearBodyMeasurement);
        bodyMeasurementLabel = view.findViewById(R.id.lblBodyMeasurement);
        divider = view.findViewById(R.id.div);
        sessionLogLabel = view.findViewById(R.id.lblSessionLog);
        sessionLogList = view.findViewById(R.id.sessionLogRV);
        noSessionLogLabel = view.findViewById(R.id.lblNoSessionLog);
        filterLayout = view.findViewById(R.id.filterLayout);
        filterButton = view.findViewById(R.id.filterBtn);
        filterSortInfoLabel = view.findViewById(R.id.filterSortInfoL);
        filterInfoText = view.findViewById(R.id.filterInfoTxt);
        searchEdit = view.findViewById(R.id.etSearch);

        // setting typeface for controls
        AppUtils.applyBoldTypeface(getActivity(), headerText, trainerTitleText, reviewsText, myPtPlanLabel, sessionSummaryLabel, sessionLogLabel, planDetailsLabel);
        AppUtils.applyBoldTypeface(getActivity(), trainerHeader, totalSessionText, sessionRecordedText, pendingSessionText, noShowText, ptQrCodeText);
        AppUtils.applySemiboldTypeface(getActivity(), trainerName, paymentStatus, planName);
        AppUtils.applyRegularTypeface(getActivity(), myWorkoutLabel, myDietPlanLabel, bodyMeasurementLabel, totalSessionLabel, sessionRecordedLabel, pendingSessionLabel, noShowLabel, qrMessageText, viewPlanLabel, filterInfoText, filterSortInfoLabel);
        AppUtils.applyLightTypeface(getActivity(), subscriptionText);

        // Pull-to-refresh stays off until a response or an error arrives; both event handlers turn
        // it on.
        refreshLayout.setEnabled(false);
        refreshLayout.setOnRefreshListener(this);
        trainerProfilePic.setOnClickListener(this);
        trainerName.setOnClickListener(this);
        subscriptionText.setOnClickListener(this);
        planDetailLayout.setOnClickListener(this);
        paymentStatus.setOnClickListener(this);
        bodyMeasurementLayout.setOnClickListener(this);
        myWorkoutLayout.setOnClickListener(this);
        myDietPlanLayout.setOnClickListener(this);
        qrCodeCard.setOnClickListener(this);
        sessionRecordedLayout.setOnClickListener(this);
        noShowLayout.setOnClickListener(this);

        // Subscription-only views start hidden. showInactiveContent and showActiveSubscription
        // each show the set they need.
        AppUtils.hideViews(noPtSubscriptionLayout,subscriptionList,myPtPlanLabel, ptSubscriptionLayout, divider);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Only the trimmed copy is stored, so leading or trailing spaces never reach the
            // request.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                searchQuery = text.trim();
            }

            // Every edit starts a new details request with the current filter and query, so typing
            // five letters sends five requests.
            @Override
            public void afterTextChanged(Editable s) {
                loadData();
            }
        });

        return view;
    }

    /**
     * Resets the mode before loading so the response takes the full redraw path. This runs after
     * onStart has registered with EventBus, so the reply can be received.
     */
    @Override
    public void onResume() {
        super.onResume();
        screenMode = "ptDetails";
        loadData();
    }

    /**
     * After this no events are delivered, so a response arriving while the fragment is stopped is
     * not drawn. The next onResume loads again.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    // fetching all required data
    public final void loadData() {
        if (torreRexData == null) {
            AppUtils.showPleaseWait(getActivity());
        }
        HomeService homeService = new HomeService(getActivity(), TorreRexFragment.class.getName());
        homeService.getTorreRexDetails(filterCategoryId, searchQuery);
    }

    /**
     * Fails fast when the host activity does not implement OnFragmentInteractionListener, even
     * though the interface declares no methods.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Builds launchIntent in the switch and starts it once at the end. Cases that should not
     * navigate, and any unknown view id, return before startActivity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Profile picture and trainer name both open the trainer profile. This reads the first
            // subscription, so torreRexData must be loaded with at least one subscription before
            // these views are clicked.
            case R.id.imgTrainerProfilePic:
            case R.id.txtTrainerName:
                launchIntent = new Intent(getActivity(), TrainerProfileActivity.class);
                launchIntent.putExtra("TrainerId", torreRexData.getPTCustomerSubscriptions().get(0).getTrainerId());
                launchIntent.putExtra("Image", torreRexData.getPTCustomerSubscriptions().get(0).getTrainerProfilePic());
                launchIntent.putExtra("Name", torreRexData.getPTCustomerSubscriptions().get(0).getTrainerName());
                break;
            case R.id.txtSubscription:
                launchIntent = new Intent(getContext(), UserSubscriptionsActivity.class);
                launchIntent.putExtra("from", "Settings");
                break;
            // Plan row and payment badge both open the summary for the first subscription's id.
            case R.id.planDetailLinear:
            case R.id.txtPaymentStatus:
                launchIntent = new Intent(getContext(), SubscriptionSummaryActivity.class);
                launchIntent.putExtra("subscriptionId", torreRexData.getPTCustomerSubscriptions().get(0).getSubscriptionId());
                break;
            case R.id.qrCodeCV:
                launchIntent = new Intent(getContext(), ZoomImageActivity.class);
                launchIntent.putExtra("url", "https://www.dev.studio.example/static/fitness_center/qr_code/CheckIn_32.png");
                break;
            case R.id.linearBodyMeasurement:
                launchIntent = new Intent(getActivity(), MeasurementsListActivity.class);
                launchIntent.putExtra("screen", "torreRexFragment");
                break;
            case R.id.linearMyWorkout:
                launchIntent = new Intent(getActivity(), WorkoutDaysActivity.class);
                launchIntent.putExtra("checkInID", AppApplication.checkInId);
                launchIntent.putExtra("makeSilentCall", true);
                launchIntent.putExtra("screenType", "torreRex");
                break;
            case R.id.linearMyDietPlan:
                launchIntent = new Intent(getActivity(), DietDaysActivity.class);
                launchIntent.putExtra("screen", "torreRex");
                break;
            // Opens the recorded-session list only when the shown count is not "0".
            // showActiveSubscription writes "0" when the value is missing, so an empty count does
            // nothing here.
            case R.id.linearSessionRecorded:
                if (!sessionRecordedText.getText().toString().trim().equalsIgnoreCase("0")) {
                    launchIntent = new Intent(getContext(), PtSubscriptionSessionListActivity.class);
                    launchIntent.putExtra("sessionType", "RECORDED");
                    launchIntent.putExtra("subscriptionId", subscriptionId);
                } else {
                    return;
                }
                break;
            // Same rule as the recorded count: a displayed "0" means there is nothing to list, so
            // the click is ignored.
            case R.id.linearNoShow:
                if (!noShowText.getText().toString().trim().equalsIgnoreCase("0")) {
                    launchIntent = new Intent(getContext(), PtSubscriptionSessionListActivity.class);
                    launchIntent.putExtra("sessionType", "NO_SHOW");
                    launchIntent.putExtra("subscriptionId", subscriptionId);
                } else {
                    return;
                }
                break;
            default:
                return;
        }
        startActivity(launchIntent);
    }

    /**
     * Turns a chosen filter title back into a category id by finding its position in
     * categoryTitles. Menu items whose title is not in that list return false so other handlers
     * can take them. With duplicate titles, the first match wins.
     */
    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        int itemPos;
        itemPos = Arrays.asList(categoryTitles.toArray()).indexOf(menuItem.getTitle());
        if (itemPos ==-1) {
            return false;
        }
        // categories and categoryTitles share positions, so itemPos selects the matching category.
        // Example: titles [A, B] with B chosen gives itemPos 1 and categories.get(1)'s id.
        String newFilterCategoryId = categories.get(itemPos).getId();
        String newFilterCategory = (String) menuItem.getTitle();
        // Choosing the category that is already active consumes the event without starting another
        // request.
        if (filterCategoryId.equals(newFilterCategoryId)) {
            return true;
        }
        filterCategoryId = newFilterCategoryId;
        // An empty id clears the filter, so the info line is hidden. Any other id shows "Showing
        // only <title> " followed by the lbl_pt_filter_prefix string.
        if (filterCategoryId.equals("")) {
            AppUtils.hideViews(filterInfoText);
        } else {
            AppUtils.showViews(filterInfoText);
            String filterInfo = getContext().getResources().getString(R.string.lbl_pt_filter_prefix);

            filterInfo = "Showing only " + newFilterCategory + " " + filterInfo;
            filterInfoText.setText(filterInfo);
        }

        // The filter icon reflects whether any category is active; the same check runs in
        // showInactiveContent.
        if (filterCategoryId != null && !filterCategoryId.equalsIgnoreCase("")) {
            filterButton.setImageResource(R.drawable.filter_applied);
        }  else {
            filterButton.setImageResource(R.drawable.filter_not_applied);
        }


        // Reloads with the new category and the current search text.
        loadData();
        return true;
    }

    /**
     * Lists every category title under the header. Item ids are positions, but
     * onContextItemSelected matches on the title, not the id.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        menu.setHeaderTitle("Select Service");
        for (int i = 0; i < categoryTitles.size(); i++) {
            menu.add(0, i, 0, categoryTitles.get(i));
        }
    }

    /**
     * Draws the no-subscription view: search, optional category filter, promotion carousel and
     * trainer grid. Resource flags set to "1" hide the search box, the filter row or the trainer
     * subtitle. Any exception is logged and stops the rest of the drawing.
     */
    public final void showInactiveContent() {
        try {
            AppUtils.showViews(noPtSubscriptionLayout,  searchEdit);
            AppUtils.hideViews(sponsoredFeedLayout, trainerTitleText, trainersList, noFoundText, reviewsText, reviewsList, ptSubscriptionLayout);
            // Search is shown first and then hidden again when the flag is "1", so the flag always
            // has the last word.
            if(getResources().getString(R.string.HIDE_SEARCH_TRAINER).equalsIgnoreCase("1")) {
                AppUtils.hideViews(searchEdit);
            }
            if (filterCategoryId != null && !filterCategoryId.equalsIgnoreCase("")) {
               filterButton.setImageResource(R.drawable.filter_applied);
        } else {

               filterButton.setImageResource(R.drawable.filter_not_applied);
            }
            // Inner try lets a failure in the filter setup be logged without skipping the
            // promotion and trainer sections below.
            try {
                if (torreRexData.getCategories() != null && torreRexData.getCategories().size() > 0) {

                    categories = torreRexData.getCategories();
                    AppUtils.showViews(filterLayout);
                    if(getResources().getString(R.string.HIDE_FILTER_LAYOUT).equalsIgnoreCase("1"))
                    {
                        AppUtils.hideViews(filterLayout);
                    }
                    // Rebuilt fresh on every response so the menu and the title lookup match the
                    // latest categories.
                    categoryTitles = new ArrayList<>();
                    for (int g = 0; g < torreRexData.getCategories().size(); g++) {

                        categoryTitles.add(torreRexData.getCategories().get(g).getTitle());
                    }

                    // The filter button opens its context menu on a plain click instead of waiting
                    // for a long press.
                    registerForContextMenu(filterButton);
                    filterButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getActivity().openContextMenu(view);
                        }
                    });


                } else {
                    AppUtils.hideViews(filterLayout);
                }
            } catch (Exception ex) {
                Logger.logError(ex.getLocalizedMessage());
            }
            // showing promotional ads
            if (torreRexData.getPromotions() != null && torreRexData.getPromotions().size() > 0) {
                AppUtils.showViews(sponsoredFeedLayout);
                // Repeats the outer check, so its else branch is reached only if the list changes
                // between the two reads.
                if (torreRexData.getPromotions() != null && torreRexData.getPromotions().size() > 0) {
                    AppUtils.showViews(sponsoredFeedLayout);
                    horizontalList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    PromotionAdapter promotionAdapter = new PromotionAdapter(getActivity(), torreRexData.getPromotions());
                    horizontalList.setAdapter(promotionAdapter);
                    // Auto-scroll functionality
                    if (torreRexData.getPromotions().size() > 1) {
                        AppUtils.showViews(pageIndicator);

                        horizontalList.setItemAnimator(new DefaultItemAnimator());
                        PagerSnapHelper helper = new PagerSnapHelper();
                        // PagerSnapHelper.attachToRecyclerView throws if the RecyclerView already
                        // has a fling listener. This method runs on every load, so the listener
                        // from the previous attach is cleared first.
                        horizontalList.setOnFlingListener(null);
                        helper.attachToRecyclerView(horizontalList);
                        pageIndicator.setCount(promotionAdapter.getItemCount());
                        horizontalList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);

                                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
                                pageIndicator.setSelection(pos);

                            }

                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                            }
                        });

                        // cancel any pending auto-scroll before posting it again
                        if (autoScrollRunnable != null) {
                            handler.removeCallbacks(autoScrollRunnable);
                        }

                        // Initialize autoScrollRunnable if it's not already set
                        if (autoScrollRunnable == null) {

                            autoScrollRunnable = new AutoScrollTask(this);

                        }

                        // Post the autoScrollRunnable to start auto-scrolling
                        handler.postDelayed(autoScrollRunnable, 3000);
                    } else {
                        AppUtils.hideViews(pageIndicator);
                    }
                } else {
                    AppUtils.hideViews(sponsoredFeedLayout);
                }
            } else {
                AppUtils.hideViews(sponsoredFeedLayout);
            }

            // showing all trainers
            if (torreRexData.getTrainersList() != null && torreRexData.getTrainersList().size() > 0) {
                AppUtils.showViews(trainerTitleText, trainersList);
                if(getResources().getString(R.string.HIDE_SUB_TITLE).equalsIgnoreCase("1")) {
                    AppUtils.hideViews(trainerTitleText);
                }
                trainersList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                trainersList.setNestedScrollingEnabled(false);
                trainersList.setAdapter(new LiveTrainerAdapter(getActivity(), torreRexData.getTrainersList()));
            } else {
                // With no trainers, the grid is replaced by the no-trainer message.
                AppUtils.hideViews(trainersList);
                AppUtils.showViews(noFoundText);
                noFoundText.setText(getContext().getResources().getString(R.string.lbl_pt_no_trainer));
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * More than one subscription shows them as a list. Exactly one fills the detail card with
     * trainer, end date, plan, payment status and session counts. The single-subscription path
     * reads index 0, so an empty list ends in the catch and is only logged.
     */
    public final void showActiveSubscription() {
        try {
            // In the list view, the QR card and the quick actions are hidden because they describe
            // a single subscription.
            if (torreRexData.getPTCustomerSubscriptions().size() > 1) {
                AppUtils.hideViews(noPtSubscriptionLayout, sponsoredFeedLayout, trainerTitleText, trainersList, noFoundText, reviewsText, reviewsList, ptSubscriptionLayout);
                AppUtils.hideViews(qrCodeCard, quickActionLayout);
                AppUtils.showViews(myPtPlanLabel, subscriptionList);
                PtSubscriptionAdapter ptSubscriptionAdapter = new PtSubscriptionAdapter(getActivity(), torreRexData.getPTCustomerSubscriptions());
                subscriptionList.setLayoutManager(new LinearLayoutManager(getActivity()));
                subscriptionList.setHasFixedSize(true);
                subscriptionList.setAdapter(ptSubscriptionAdapter);
            } else {
                AppUtils.hideViews(noPtSubscriptionLayout, sponsoredFeedLayout, trainerTitleText, trainersList, noFoundText, reviewsText, reviewsList, subscriptionList, myPtPlanLabel,liveStatus,sessionLogLabel, sessionLogList);
                AppUtils.hideViews(qrCodeCard, quickActionLayout);
                AppUtils.showViews( ptSubscriptionLayout);

                // Kept for the recorded and no-show session screens that onClick opens.
                subscriptionId=torreRexData.getPTCustomerSubscriptions().get(0).getSubscriptionId().trim();

                // An empty or null picture path falls back to the default user icon.
                if (torreRexData.getPTCustomerSubscriptions().get(0).getTrainerProfilePic() != null
                        && !torreRexData.getPTCustomerSubscriptions().get(0).getTrainerProfilePic().equalsIgnoreCase("")) {
                    AppUtils.loadImageWithCallback(getActivity(), trainerProfilePic, torreRexData.getPTCustomerSubscriptions().get(0).getTrainerProfilePic());
                } else {
                    trainerProfilePic.setImageResource(R.drawable.ic_user_color);
                }
                if (torreRexData.getPTCustomerSubscriptions().get(0).getTrainerName() != null
                        && !torreRexData.getPTCustomerSubscriptions().get(0).getTrainerName().equalsIgnoreCase("")) {
                    trainerName.setText(torreRexData.getPTCustomerSubscriptions().get(0).getTrainerName());
                }
                // The label is black and the end date is appended in the valid_date color. append
                // keeps both spans, giving the label followed by " " and the date.
                if (torreRexData.getPTCustomerSubscriptions().get(0).getEndDate() != null
                        && !torreRexData.getPTCustomerSubscriptions().get(0).getEndDate().equalsIgnoreCase("")) {
                    SpannableString ss = new SpannableString("PT Subscription vaild till");
                    ForegroundColorSpan fcs = new ForegroundColorSpan(Color.BLACK);
                    ss.setSpan(fcs, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    subscriptionText.setText(ss);
                    SpannableString spanEndDate = new SpannableString(" " + torreRexData.getPTCustomerSubscriptions().get(0).getEndDate());
                    ForegroundColorSpan endDateColor = new ForegroundColorSpan(getResources().getColor(R.color.valid_date));
                    spanEndDate.setSpan(endDateColor, 0, spanEndDate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    subscriptionText.append(spanEndDate);
                }

                if (torreRexData.getPTCustomerSubscriptions().get(0).getMembershipPlanName() != null
                        && !torreRexData.getPTCustomerSubscriptions().get(0).getMembershipPlanName().equalsIgnoreCase("")) {
                    planName.setText(torreRexData.getPTCustomerSubscriptions().get(0).getMembershipPlanName());
                } else {
                    planName.setText("");
                }

                // Maps upper-case, title-case and two-letter codes to four badge labels and
                // colors: Paid, Cancelled, Pending and Failed. A value matching none of the twelve
                // cases leaves the badge's text and color from before.
                if (torreRexData.getPTCustomerSubscriptions().get(0).getDisplayPaymentStatus() != null
                        && !torreRexData.getPTCustomerSubscriptions().get(0).getDisplayPaymentStatus().equalsIgnoreCase("")) {
                    String paidStatus = torreRexData.getPTCustomerSubscriptions().get(0).getDisplayPaymentStatus();
                    switch (paidStatus) {
                        case "PAID":
                        case "Paid":
                        case "PI":
                            paymentStatus.setText("Paid");
                            paymentStatus.setBackgroundColor(getResources().getColor(R.color.paymentPaid));
                            break;
                        case "Cancelled":
                        case "CANCELLED":
                        case "CN":
                            paymentStatus.setText("Cancelled");
                            paymentStatus.setBackgroundColor(getResources().getColor(R.color.paymentFailed));
                            break;
                        case "PENDING":
                        case "Pending":
                        case "PD":
                            paymentStatus.setText("Pending");
                            paymentStatus.setBackgroundColor(getResources().getColor(R.color.graphHighColor));
                            break;
                        case "FAILED":
                        case "Failed":
                        case "FL":
                            paymentStatus.setText("Failed");
                            paymentStatus.setBackgroundColor(getResources().getColor(R.color.paymentFailed));
                            break;
                    }
                } else {
                    paymentStatus.setText("");
                }

                // The plan row needs both a plan name and a payment label, and is hidden when
                // either is empty.
                if (planName.getText().toString().equalsIgnoreCase("") || paymentStatus.getText().toString().equalsIgnoreCase("")) {
                    AppUtils.hideViews(planDetailLayout, planDetailDivider);
                } else {
                    AppUtils.showViews(planDetailLayout, planDetailDivider);
                }

                // Each counter falls back to "0" when missing. onClick treats "0" on the recorded
                // and no-show counts as nothing to open.
                if (torreRexData.getPTCustomerSubscriptions().get(0).getTotalPTSessions() != null
                        && !torreRexData.getPTCustomerSubscriptions().get(0).getTotalPTSessions().equalsIgnoreCase("")) {
                    totalSessionText.setText(torreRexData.getPTCustomerSubscriptions().get(0).getTotalPTSessions());
                } else {
                    totalSessionText.setText("0");
                }

                if (torreRexData.getPTCustomerSubscriptions().get(0).getClientShow() != null
                        && !torreRexData.getPTCustomerSubscriptions().get(0).getClientShow().equalsIgnoreCase("")) {
                    sessionRecordedText.setText(torreRexData.getPTCustomerSubscriptions().get(0).getClientShow());
                } else {
                    sessionRecordedText.setText("0");
                }

                if (torreRexData.getPTCustomerSubscriptions().get(0).getPendingSessions() != null
                        && !torreRexData.getPTCustomerSubscriptions().get(0).getPendingSessions().equalsIgnoreCase("")) {
                    pendingSessionText.setText(torreRexData.getPTCustomerSubscriptions().get(0).getPendingSessions());
                } else {
                    pendingSessionText.setText("0");
                }

                if (torreRexData.getPTCustomerSubscriptions().get(0).getClientNoShow() != null
                        && !torreRexData.getPTCustomerSubscriptions().get(0).getClientNoShow().equalsIgnoreCase("")) {

                    noShowText.setText(torreRexData.getPTCustomerSubscriptions().get(0).getClientNoShow());
                } else {
                    noShowText.setText("0");
                }
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }



    /**
     * Closes the please-wait dialog so it does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AppUtils.dismissProgressDialog(getActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Responds only to errors tagged with this class's name. It turns pull-to-refresh on and
     * offers a RETRY that shows the spinner and reloads in ptDetails mode.
     */
    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        if (errorResponse.getClassName().equals(TorreRexFragment.class.getName())) {
            refreshLayout.setEnabled(true);
            AppUtils.dismissProgressDialog(getActivity());
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", v -> {
                refreshLayout.setRefreshing(true);
                screenMode = "ptDetails";
                loadData();
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Stops the spinner and dialog, stores the response, and then either patches the session
     * counters and the request list (ptSessionRequest mode) or redraws the whole screen.
     */
    @Subscribe
    public void onSuccessEvent(TorreRexDO torreRexData) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        AppUtils.dismissProgressDialog(getActivity());
        try {
            this.torreRexData = torreRexData;
            if (screenMode.trim().equalsIgnoreCase("ptSessionRequest")) {
                // Only the four counters are refreshed in this mode; the rest of the card keeps
                // what the last full redraw drew.
                totalSessionText.setText(torreRexData.getPTCustomerSubscriptions().get(0).getTotalPTSessions());
                sessionRecordedText.setText(torreRexData.getPTCustomerSubscriptions().get(0).getClientShow());
                pendingSessionText.setText(torreRexData.getPTCustomerSubscriptions().get(0).getPendingSessions());
                noShowText.setText(torreRexData.getPTCustomerSubscriptions().get(0).getClientNoShow());

                this.torreRexData.getPTCustomerSubscriptions().get(0).setTotalPTSessions(torreRexData.getPTCustomerSubscriptions().get(0).getTotalPTSessions());
                this.torreRexData.getPTCustomerSubscriptions().get(0).setClientShow(torreRexData.getPTCustomerSubscriptions().get(0).getClientShow());
                this.torreRexData.getPTCustomerSubscriptions().get(0).setPendingSessions(torreRexData.getPTCustomerSubscriptions().get(0).getPendingSessions());
                this.torreRexData.getPTCustomerSubscriptions().get(0).setClientNoShow(torreRexData.getPTCustomerSubscriptions().get(0).getClientNoShow());

                // Removes the first request whose session id matches selectedSessionId, ignoring
                // case. If none matches, the list is unchanged.
                for (int i = 0; i < sessionRequests.size(); i++) {
                    if (sessionRequests.get(i).getSessionId().equalsIgnoreCase(selectedSessionId)) {
                        sessionRequests.remove(i);
                        break;
                    }
                }
                // Requires sessionRequestAdapter to exist, which the RequestSessionListDO handler
                // creates. Before that, the call throws and the catch logs it.
                sessionRequestAdapter.notifyDataSetChanged();
                if (sessionRequests.size() > 0) {
                    AppUtils.hideViews(noSessionLogLabel);
                    AppUtils.showViews(sessionLogList);
                } else {
                    AppUtils.hideViews(sessionLogList);
                    AppUtils.showViews(noSessionLogLabel);
                    noSessionLogLabel.setText("No session requests found.");
                }
            } else {
                // "0" draws the browse view and "1" draws the subscription view. Any other flag
                // leaves the screen as it was.
                if (this.torreRexData.getIsPTActive().trim().equalsIgnoreCase("0")) {
                    showInactiveContent();
                } else if (this.torreRexData.getIsPTActive().trim().equalsIgnoreCase("1")) {
                    showActiveSubscription();
                    // The session requests for the first subscription are fetched after the card
                    // is drawn. Their reply is handled by the RequestSessionListDO subscriber.
                    HomeService homeService = new HomeService(getActivity(), getClass().getName());
                    homeService.loadPtSessionRequests(this.torreRexData.getPTCustomerSubscriptions().get(0).getSubscriptionId());
                }
            }
        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    /**
     * Draws the session request log. The section label and divider are always shown, and the list
     * or the "No session requests found." label depends on whether any requests came back.
     */
    @Subscribe
    public void onSuccessEvent(RequestSessionListDO rsldo) {
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(true);
        AppUtils.dismissProgressDialog(getActivity());
        try {

            AppUtils.showViews(sessionLogLabel, divider);
            // Cleared before the size check so an empty reply also drops old requests.
            sessionRequests.clear();
            if (rsldo.getPTRequests().size() > 0) {
                AppUtils.hideViews(noSessionLogLabel);
                AppUtils.showViews(sessionLogList);
                sessionRequests.clear();
                for (int j = 0; j < rsldo.getPTRequests().size(); j++) {
                    sessionRequests.add(rsldo.getPTRequests().get(j));
                }
                // A new adapter is built over the shared sessionRequests list on each reply. The
                // listener receives this fragment so request actions can reach it.
                sessionRequestAdapter = new PtRequestAdapter(getActivity(), sessionRequests, new SessionRequestActionListener(this));
                sessionLogList.setLayoutManager(new LinearLayoutManager(getActivity()));
                sessionLogList.setHasFixedSize(true);
                sessionLogList.setNestedScrollingEnabled(false);
                sessionLogList.setAdapter(sessionRequestAdapter);
            } else {
                AppUtils.hideViews(sessionLogList);
                AppUtils.showViews(noSessionLogLabel);
                noSessionLogLabel.setText("No session requests found.");
            }

        } catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }


    // called when the user pulls to refresh the data
    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        screenMode = "ptDetails";
        loadData();
    }

    /**
     * Declares no methods; onAttach only checks that the host activity implements it.
     */
    public interface OnFragmentInteractionListener {

    }
}
