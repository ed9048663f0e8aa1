/*
 * Fragment for the fitness tab. Each time it resumes it shows a loader and requests two things:
 * the tab data through ExerciseApi and the "FitnessTab" sponsored feed through HomeService.
 * Results come back as EventBus events to onSuccess, onSuccessEvent and onError, which only arrive
 * between onResume and onPause. showFitnessTab fills the sponsored carousel, the last-workout
 * card, the activity list and the check-in state. The carousel's auto-scroll shares handler,
 * autoScrollRunnable and currentPosition with SponsoredFeedAutoScroller and
 * SponsoredFeedScrollListener.
 */
package app.dashboard.workout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.BlogsDO;
import com.zaldeto.arccustomerapp.model.home.SponsoredFeedDO;
import com.zaldeto.arccustomerapp.model.workout.FitnessTabDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.google.android.exoplayer2.ui.PlayerView;
import com.hnw.dancity.R;
import com.rd.PageIndicatorView;

import java.util.List;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.android.exoplayer2.SimpleExoPlayer;

import app.network.callback.HomeService;
import app.network.workout.ExerciseApi;
import app.dashboard.home.listeners.blog.BlogsAdapter;
import app.fitness.client.ui.dashboard.workout.adapter.ActivitiesAdapter;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;

public class FitnessTabFragment extends Fragment {

    /**
     * These fields are public because listener classes in this package, such as
     * SponsoredFeedAutoScroller and OpenWorkoutDaysListener, read them through the fragment
     * reference.
     */
    public TextView screenTitle, title, helpText, lastWODate, lastWOName, lastWOSession, lastWOL, blogTitle, myWOPlanLabel, checkInTitle, checkedInText;
    public RecyclerView activitiesRecyclerView, blogsRecyclerView;
    public RelativeLayout container, horizontalSponsoredFeedLayout;
    public LinearLayout blogsLayout;
    public NestedScrollView scrollView, fitnessScrollView;
    public PageIndicatorView pageIndicator;
    /**
     * Created lazily in showFitnessTab and reused afterwards, so removeCallbacks can cancel the
     * one pending auto-scroll.
     */
    public Runnable autoScrollRunnable;
    /**
     * Bound to the looper of the thread that constructs the fragment. All auto-scroll callbacks
     * are posted here.
     */
    public Handler handler = new Handler();
    /**
     * Index of the sponsored card in view. SponsoredFeedAutoScroller advances it,
     * SponsoredFeedScrollListener overwrites it, and onPause uses it to find the video to pause.
     */
    public int currentPosition = 0;

    public RecyclerView sponsoredFeedRecyclerView;
    public View errorLayout, loaderLayout;
    public CardView myWOPlanLayout, lastWOLayout;

    public FitnessTabFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the interface or attaching fails. The interface has no methods,
        // so this is only a type check.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_fitness_tab, container, false);

        checkInTitle = view.findViewById(R.id.checkInTitleTxt);
        checkedInText = view.findViewById(R.id.checkedInTxt);

        Logger.logDebug("Fitness Tab Fragment Called");
        myWOPlanLayout = view.findViewById(R.id.myWOPlanLayout);
        myWOPlanLabel = view.findViewById(R.id.myWOPlanLabel);
        horizontalSponsoredFeedLayout = view.findViewById(R.id.horizontalSponsoredFeedLayout);
        pageIndicator = view.findViewById(R.id.pageIndicator);

        scrollView = view.findViewById(R.id.scrollview);
        lastWOLayout = view.findViewById(R.id.lastWOLayout);
        lastWODate = view.findViewById(R.id.lastWODate);
        lastWOName = view.findViewById(R.id.lastWOName);
        lastWOSession = view.findViewById(R.id.lastWOSession);
        lastWOL = view.findViewById(R.id.lastWOL);
        // The container and title ids are looked up through sdk.chat.ui.R and butterknife.R rather
        // than the app's R.
        this.container = view.findViewById(sdk.chat.ui.R.id.container);
        blogsLayout = view.findViewById(R.id.blogsLayout);
        blogsRecyclerView = view.findViewById(R.id.blogsRV);
        blogTitle = view.findViewById(R.id.blogTitle);
        activitiesRecyclerView = view.findViewById(R.id.activitiesRV);
        helpText = view.findViewById(R.id.helpText);
        title = view.findViewById(butterknife.R.id.title);
        sponsoredFeedRecyclerView = view.findViewById(R.id.sponsoredFeedRV);
        screenTitle = view.findViewById(R.id.screenTitle);
        errorLayout = view.findViewById(R.id.errorLayout);
        loaderLayout = view.findViewById(R.id.loaderLayout);
        // Uses the same id as scrollView, so both fields end up pointing at the same view.
        fitnessScrollView = view.findViewById(R.id.scrollview);


        AppUtils.applyBoldTypeface(getActivity(), screenTitle, title, blogTitle, checkInTitle);

        AppUtils.applyRegularTypeface(getActivity(), helpText);
        AppUtils.applySemiboldTypeface(getActivity(), checkedInText);

        // Both listeners get the fragment itself, so they can reach its views and activity.
        lastWOLayout.setOnClickListener(new OpenTotalCheckInsListener(this));
        myWOPlanLayout.setOnClickListener(new OpenWorkoutDaysListener(this));

        title.setText("Select Your Activity");

        checkInTitle.setText("Welcome to " + Constants.fcName);

        helpText.setText("");

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration here pairs with unregister in onPause. A response that finishes while
        // paused is dropped, and the next resume requests everything again.
        EventBus.getDefault().register(this);


        // Start in loading state. showFitnessTab or onError later replaces this.
        AppUtils.showViews(loaderLayout);
        AppUtils.hideViews(errorLayout, fitnessScrollView);

        // The class name passed here is what onError compares against ErrorResponse.getClassName.
        ExerciseApi exApi = new ExerciseApi(getActivity(), FitnessTabFragment.class.getName());

        exApi.getFitnessTabData();
        // The blogs section is filled from the sponsored feed of this page (onSuccessEvent).
        new HomeService(getActivity(), FitnessTabFragment.class.getName()).loadSponsoredFeeds("FitnessTab");

        // Uses the check-in flag as it stands now. showFitnessTab runs the same check again after
        // the response may have set the flag.
        if(AppApplication.isCheckedIn) {
            AppUtils.showViews(myWOPlanLayout);
        } else {
            AppUtils.hideViews(myWOPlanLayout);
            AppUtils.showViews(screenTitle);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        try {
            // Pauses the video in the current sponsored card. With no adapter, or with the card at
            // currentPosition not laid out (findViewByPosition gives null), the call throws. The
            // exception is caught and logged, so pausing always completes.
            if(sponsoredFeedRecyclerView.getAdapter().getItemCount() > 0) {
                PlayerView playerView = sponsoredFeedRecyclerView.getLayoutManager().findViewByPosition(currentPosition).findViewById(R.id.videoView);
                if(playerView.getPlayer() != null) {
                    ((SimpleExoPlayer) playerView.getPlayer()).setPlayWhenReady(false);
                }
            }
        } catch (Exception e) {
            Logger.logDebug(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(SponsoredFeedDO sponsoredFeedDO) {
        try {
            // Sponsored feed events are shared by screens. Only the one tagged "FitnessTab", the
            // name passed to loadSponsoredFeeds, is handled here.
            if(!sponsoredFeedDO.getScreenName().equals("FitnessTab")) {
                return;
            }

            List<BlogsDO> sponsoredFeed = sponsoredFeedDO.getSponsoredFeed();
            try {
                // An empty feed leaves the blog section unchanged. A null list throws here and is
                // logged, and the method returns.
                if (sponsoredFeed.size() <= 0) {
                    return;
                }
                BlogsDO bdo = sponsoredFeed.get(0);
            } catch (Exception e) {
                Logger.logError(e.getLocalizedMessage());
                return;
            }

            blogTitle.setText(sponsoredFeedDO.getFeedTitle());

            showBlogs(sponsoredFeed);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }

    }

    @Subscribe
    public void onSuccess(FitnessTabDO ftdo) {
        try {
            AppUtils.hideViews(loaderLayout);
            showFitnessTab(ftdo);
        } catch (Exception e) {
            Logger.logDebug(e.getLocalizedMessage());
        }

    }

    @Subscribe
    public void onError(ErrorResponse response) {
        // Only errors tagged with this fragment's class name are handled. Both requests in
        // onResume use that tag, so a failure of either shows the error layout.
        if(response.getClassName().equals(FitnessTabFragment.class.getName())) {
            AppUtils.showViews(errorLayout);
            AppUtils.hideViews(loaderLayout);

            AppUtils.showSnackbar(container, "Failed to connect with server!", 0);

        }
    }

    /**
     * Shows the content and hides the error and loader, then builds each section from the
     * response. It also sets the global check-in state from checkInId.
     */
    public final void showFitnessTab(FitnessTabDO ftdo) {
        AppUtils.hideViews(errorLayout, loaderLayout);
        AppUtils.showViews(fitnessScrollView);

        // The carousel appears only when the list is non-null and non-empty; otherwise it is
        // hidden.
        if(ftdo.getSponsoredFeeds() != null && ftdo.getSponsoredFeeds().size() > 0) {
            AppUtils.showViews(sponsoredFeedRecyclerView, horizontalSponsoredFeedLayout);

            sponsoredFeedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            sponsoredFeedRecyclerView.setNestedScrollingEnabled(false);
            BlogsAdapter feedsAdapter = new BlogsAdapter(getContext(), ftdo.getSponsoredFeeds(), true, 0, false, new SponsoredFeedListener(this));
            sponsoredFeedRecyclerView.setAdapter(feedsAdapter);

            // Paging, the indicator and auto-scroll are set up only with two or more cards. A
            // single card is shown without them.
            if (ftdo.getSponsoredFeeds().size() > 1) {


                sponsoredFeedRecyclerView.setItemAnimator(new DefaultItemAnimator());
                PagerSnapHelper snapHelper = new PagerSnapHelper();
                snapHelper.attachToRecyclerView(sponsoredFeedRecyclerView);


                pageIndicator.setCount(feedsAdapter.getItemCount());
                sponsoredFeedRecyclerView.addOnScrollListener(new SponsoredFeedScrollListener(this));

                // A pending callback is removed before posting again, so a repeat load restarts
                // the 3000 ms countdown instead of adding a second timer.
                if (autoScrollRunnable != null)
                    handler.removeCallbacks(autoScrollRunnable);
                if (autoScrollRunnable == null)
                    autoScrollRunnable = new SponsoredFeedAutoScroller(this);

                handler.postDelayed(autoScrollRunnable, 3000);
            }

        } else {
            AppUtils.hideViews(sponsoredFeedRecyclerView, horizontalSponsoredFeedLayout);
        }

        // The card is hidden only when both name and session are empty strings. When only the name
        // is empty, the card shows the session and date without the name row.
        if(ftdo.getLastWOName().equals("") && ftdo.getLastSession().equals("")) {
            AppUtils.hideViews(lastWOLayout);
        } else {
            AppUtils.showViews(lastWOLayout);

            if(!ftdo.getLastWOName().equals("")) {
                AppUtils.showViews(lastWOName);
                lastWOName.setText(ftdo.getLastWOName());
            } else {
                AppUtils.hideViews(lastWOName);
            }

            lastWOSession.setText(ftdo.getLastSession());
            lastWODate.setText(ftdo.getLastWOdate());
        }

        // A non-empty checkInId marks the user as checked in globally. Nothing here clears the
        // flag when the id is absent.
        if(ftdo.getCheckInId() != null && !ftdo.getCheckInId().equals("")) {
            AppApplication.isCheckedIn = true;
            AppApplication.checkInId = ftdo.getCheckInId();
        }


        activitiesRecyclerView.setNestedScrollingEnabled(false);
        activitiesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // The check-in id goes to the adapter together with the activity list.
        activitiesRecyclerView.setAdapter(new ActivitiesAdapter(ftdo.getActivities(), getActivity(), false, 0, ftdo.getCheckInId()));

        // The "Select Your Activity" title appears only when there is at least one activity.
        if(ftdo.getActivities().size() > 0) {
            AppUtils.showViews(title);
        } else {
            AppUtils.hideViews(title);
        }

        // Checked after the flag may have been set above, so a response carrying a check-in id
        // shows the plan card right away.
        if(AppApplication.isCheckedIn) {
            AppUtils.showViews(myWOPlanLayout);
        } else {
            AppUtils.hideViews(myWOPlanLayout);
            AppUtils.showViews(screenTitle);
        }
    }

    /**
     * Puts blogs in a vertical list. An empty list hides both the list and its title.
     */
    public final void showBlogs(List<BlogsDO> blogs) {
        if (blogs.size() > 0) {
            blogsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

            blogsRecyclerView.setAdapter(new BlogsAdapter(getActivity(), blogs, false, 0));
            blogsRecyclerView.setNestedScrollingEnabled(false);
            AppUtils.showViews(blogsRecyclerView, blogTitle);
        } else {
            AppUtils.hideViews(blogsRecyclerView, blogTitle);
        }
    }

    /**
     * Marker type the host activity must implement; see onAttach.
     */
    public interface OnFragmentInteractionListener {

    }
}
