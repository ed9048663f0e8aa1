/*
 * Fitness screen fragment that fetches the user's body-part workout data and lays out the workout
 * cards around it. Each onResume registers with EventBus and calls loadBodyParts, which shows the
 * loader and enqueues a request tagged with this class name. The reply arrives as a BaseWorkoutDO
 * event in workOutsReceived, which stores it and builds the body-part list. refreshWorkoutViews
 * then decides which cards and texts show from that data and the app-wide check-in flags. Failures
 * come back as ErrorResponse events filtered by the same tag, and click listeners built in
 * onCreateView get this fragment and can open exercises through startExercisesActivity.
 */
package app.dashboard.workout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.workout.BaseWorkoutDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.workout.ExercisesActivity;
import com.hnw.dancity.R;

import app.workout.log.adapter.BodyPartAdapter;
import app.network.workout.ExerciseApi;
import app.network.workout.WorkoutCallback;
import app.util.AppUtils;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

public class BodyPartWiseWorkoutFragment extends Fragment {

    public String emptyValue = "";
    public String blankValue = "";

    public View errorLayout;
    public RelativeLayout mainContainer;
    public View loaderLayout;
    public Button startWorkoutButton;
    public RelativeLayout workoutsLayout;
    public TextView screenTitle;
    public TextView chooseWorkoutTitle, chooseWorkoutInfo;
    public LinearLayout otherFitnessLayout;
    public RecyclerView otherFitnessList;
    public TextView otherFitnessLabel;
    public TextView otherFitnessInfo;
    public TextView postCheckinTitle;
    public CardView todayWorkoutCard;
    public TextView todayWorkoutTitle;
    public TextView todayWorkout;
    public CardView lastWorkoutCard;
    public TextView lastWorkoutNameText;
    public TextView lastWorkoutDateText;
    public TextView lastWorkoutLabel;
    public TextView lastWorkoutSession;
    public RelativeLayout lastWorkoutCardLayout;
    public TextView lastWorkoutTitle;
    public TextView lastWorkout;
    public TextView lastWorkoutDetailsButton;
    public TextView clickToStartText;
    public TextView startWorkoutInfo;
    public LinearLayout startWorkoutLayout;
    public RecyclerView bodyPartListView;

    public RecyclerView bodyPartRecycler;
    public View workoutDivider, workoutPlanDivider1, workoutPlanDivider2;
    public LinearLayout bodyPartLayout;
    public TextView workoutSectionLabel;
    public TextView orLabel;
    public TextView headerTitle;
    public CardView viewWorkoutPlanCard;
    public ImageView logoImage, workoutImage;

    /**
     * Latest server reply, null until the first workOutsReceived; refreshWorkoutViews and
     * startExercisesActivity read it without a null check, so they need it set.
     */
    public BaseWorkoutDO workoutData;

    /**
     * Taken from the arguments in onCreateView and passed on to ExercisesActivity; stays null when
     * the bundle has no categoryId.
     */
    public String categoryId;

    public BodyPartWiseWorkoutFragment() {
        // Required empty public constructor
    }

    /**
     * Shows the loader and hides the content, error and title views, then starts the body-part
     * request. The class name given to ExerciseApi is the tag that onError matches, and the result
     * comes back through EventBus rather than as a return value.
     */
    void loadBodyParts() {
        String pleaseWait = getResources().getString(R.string.lbl_workout);

        String loadingWorkouts = getResources().getString(R.string.lbl_fetching_workout);

        AppUtils.showViews(loaderLayout);
        AppUtils.hideViews(startWorkoutButton, startWorkoutInfo, errorLayout, postCheckinTitle, screenTitle, workoutsLayout);

        ExerciseApi api = new ExerciseApi(getActivity(), BodyPartWiseWorkoutFragment.class.getName());
        // The user id falls back to "0" when none is stored in preferences.
        ExerciseApi.service.getBodyParts(Constants.appApiKey, Constants.formContentType, Preferences.getInstance().getString(Preferences.userId, "0"))
                .enqueue(new WorkoutCallback(api));
    }

    /**
     * Called only after workoutData is set. Binds its body parts to the list, with a
     * WorkoutNameCallback pointing back here for item taps, then applies the rest of the screen
     * state.
     */
    void showBodyParts() {
        AppUtils.hideViews(errorLayout, loaderLayout);
        AppUtils.showViews(workoutsLayout, screenTitle);


        BodyPartAdapter adapter = new BodyPartAdapter(workoutData.getBodyParts(), getActivity(),
                new WorkoutNameCallback(BodyPartWiseWorkoutFragment.this));

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(AppApplication.appContext);
        bodyPartRecycler.setLayoutManager(layoutManager);

        bodyPartRecycler.setItemAnimator(new DefaultItemAnimator());
        bodyPartRecycler.setNestedScrollingEnabled(false);
        bodyPartRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        refreshWorkoutViews();
    }

    /**
     * EventBus hands each ErrorResponse to every registered subscriber, so the class-name check
     * limits this one to failures of its own request. On a match the error view replaces the
     * loader and a snackbar is shown.
     */
    @Subscribe
    public void onError(ErrorResponse errorResponse) {

        //explicitly check for this class callback

        if (errorResponse.getClassName().equals(BodyPartWiseWorkoutFragment.class.getName())) {
            AppUtils.showViews(errorLayout);
            AppUtils.hideViews(loaderLayout);
            AppUtils.showSnackbar(mainContainer, "Failed to connect with server!", 0);
        }
    }

    /**
     * Registers before requesting so the reply event, which reaches registered subscribers only,
     * is not missed; onPause unregisters, so data is fetched again on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);

        loadBodyParts();
    }

    /**
     * Stores the reply and builds the list. Any exception while doing so is only logged at debug
     * level, leaving the loader hidden and the screen as far as it got.
     */
    @Subscribe
    public void workOutsReceived(BaseWorkoutDO workoutData) {
        try {

            AppUtils.hideViews(loaderLayout);
            this.workoutData = workoutData;
            showBodyParts();
        } catch (Exception ex) {
            Logger.logDebug(ex.getLocalizedMessage());
        }
    }

    /**
     * Sets visibility and texts from workoutData and AppApplication flags. Later steps override
     * earlier ones: the showPersonalizeCard check, the unconditional hiding of the other-fitness
     * layout and section label, the package-name check and hideWorkoutInfo each hide views that
     * the branches above may have shown.
     */
    void refreshWorkoutViews() {
        // When checked in, the post-check-in heading replaces the greeting title.
        if (AppApplication.isCheckedIn) {
            AppUtils.showViews(postCheckinTitle);
            postCheckinTitle.setText("TRACK & RECORD YOUR WORKOUTS");
            AppUtils.hideViews(screenTitle);
        } else {
            AppUtils.hideViews(postCheckinTitle);
            AppUtils.showViews(screenTitle);
        }

        // The last-workout card is hidden only when both name and session are empty strings. With
        // either present it shows, and the name line alone hides when the name is empty.
        if (workoutData.getLastWOName().equals("") && workoutData.getLastSession().equals("")) {
            AppUtils.hideViews(lastWorkoutCard);
        } else {
            AppUtils.showViews(lastWorkoutCard);
            // The wording switches to "session" when the reply lists at least one other-fitness
            // category; a null or empty list gives "workout".
            if (workoutData.getOtherFitnessCat() != null && workoutData.getOtherFitnessCat().size() > 0)
                lastWorkoutLabel.setText("Your last session was");
            else
                lastWorkoutLabel.setText("Your last workout was");

            if (!workoutData.getLastWOName().equals("")) {
                AppUtils.showViews(lastWorkoutNameText);
                lastWorkoutNameText.setText(workoutData.getLastWOName());
            } else {
                AppUtils.hideViews(lastWorkoutNameText);
            }
            lastWorkoutSession.setText(workoutData.getLastSession());
            lastWorkoutDateText.setText(workoutData.getLastWOdate());
        }

        AppUtils.showViews(bodyPartLayout);
        AppUtils.showViews(workoutsLayout, workoutSectionLabel);

        // isPersonalized "0" hides the plan card; any other value shows it, with the workout image
        // loaded from woImage.
        if (workoutData.getIsPersonalized().equals("0")) {
            AppUtils.hideViews(viewWorkoutPlanCard);
            todayWorkoutTitle.setText(getResources().getString(R.string.lbl_really_cool_workout));
            clickToStartText.setText(getResources().getString(R.string.lbl_tap_own_workout_plan));
            AppUtils.hideViews(todayWorkout);
            AppUtils.showViews(todayWorkoutCard);
            AppUtils.hideViews(todayWorkoutCard);

        } else {
            AppUtils.hideViews(todayWorkoutCard);
            AppUtils.showViews(viewWorkoutPlanCard);
            AppUtils.loadImage(getActivity(), workoutImage, workoutData.getWoImage());
        }


        // When not checked in, the button offers browsing and the start info and "or" label are
        // hidden. When checked in, it offers starting a workout whose selected body parts are
        // recorded.
        if (!AppApplication.isCheckedIn) {
            AppUtils.hideViews(orLabel);
            startWorkoutButton.setText(getResources().getString(R.string.lbl_browse_workout));
            startWorkoutInfo.setText("");
            AppUtils.hideViews(startWorkoutInfo);
            chooseWorkoutTitle.setText(getResources().getString(R.string.lbl_select_bodyparts_workout));
            chooseWorkoutInfo.setText("* Also see what other people are  doing in the gym now.");
        } else {
            AppUtils.showViews(orLabel);
            startWorkoutButton.setText(getResources().getString(R.string.lbl_workout_start));
            startWorkoutInfo.setText("Selected bodyparts will be automatically recorded");
            AppUtils.showViews(startWorkoutInfo);
            chooseWorkoutTitle.setText("Tell us what's on your mind today");
            chooseWorkoutInfo.setText("* Select body part you want to train today. \n   Also see what other people are  doing in the gym now.");
        }

        // The listener is attached again on every refresh, replacing the previous one.
        viewWorkoutPlanCard.setOnClickListener(new WorkoutDaysOpenListener(this));

        // showPersonalizeCard "0" hides all personalised views, whatever the isPersonalized branch
        // showed.
        if (workoutData.getShowPersonalizeCard().equals("0"))
            AppUtils.hideViews(todayWorkoutCard, viewWorkoutPlanCard, orLabel, workoutSectionLabel);

        // Runs on every refresh, so the other-fitness layout and section label end up hidden
        // whichever branch ran.
        AppUtils.hideViews(otherFitnessLayout, workoutSectionLabel);

        // When the app runs under the package name compared here, the greeting title and
        // choose-workout info stay hidden.
        if (getContext().getPackageName().equalsIgnoreCase("com.example.partnerapp")) {
            AppUtils.hideViews(screenTitle, chooseWorkoutInfo);
        }

        if (AppApplication.hideWorkoutInfo) {
            AppUtils.hideViews(chooseWorkoutInfo);
        }

    }

    /**
     * Fails fast with a RuntimeException unless the host implements OnFragmentInteractionListener,
     * an empty marker interface declared at the end of this class.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Binds views, reads arguments, wires click listeners and typefaces, and sets the greeting. No
     * data is loaded here; loading starts in onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_body_part_wise_wo, container, false);

        startWorkoutLayout = (LinearLayout) rootView.findViewById(R.id.btnStartWOLayout);
        startWorkoutInfo = (TextView) rootView.findViewById(R.id.btnStartWOInfo);
        logoImage = (ImageView) rootView.findViewById(com.razorpay.R.id.image);
        workoutPlanDivider2 = rootView.findViewById(R.id.divWOPlan2);
        workoutPlanDivider1 = rootView.findViewById(R.id.divWOPlan1);
        headerTitle = (TextView) rootView.findViewById(butterknife.R.id.title);
        workoutImage = (ImageView) rootView.findViewById(com.razorpay.R.id.image);
        lastWorkoutSession = rootView.findViewById(R.id.lastWOSession);
        workoutDivider = rootView.findViewById(R.id.woDivider);
        otherFitnessInfo = rootView.findViewById(R.id.OFListInfo);
        orLabel = rootView.findViewById(R.id.woORLabel);
        bodyPartLayout = rootView.findViewById(R.id.bodyPartListLayout);
        viewWorkoutPlanCard = rootView.findViewById(R.id.btnViewWOPlan);
        workoutSectionLabel = rootView.findViewById(R.id.woSectionL);
        otherFitnessLayout = rootView.findViewById(R.id.otherFitnessListLayout);
        otherFitnessList = rootView.findViewById(R.id.otherFitnessRV);
        otherFitnessLabel = rootView.findViewById(R.id.OFListLabel);
        lastWorkoutCard = rootView.findViewById(R.id.lastWOLayout);
        lastWorkoutDateText = rootView.findViewById(R.id.lastWODate);
        lastWorkoutNameText = rootView.findViewById(R.id.lastWOName);
        lastWorkoutLabel = rootView.findViewById(R.id.lastWOL);

        mainContainer = (RelativeLayout) rootView.findViewById(R.id.mainContainer);

        errorLayout = rootView.findViewById(R.id.errorLayout);
        loaderLayout = rootView.findViewById(R.id.loaderLayout);
        workoutsLayout = (RelativeLayout) rootView.findViewById(R.id.workoutsLayout);
        bodyPartListView = (RecyclerView) rootView.findViewById(R.id.bodyPartList);
        lastWorkout = rootView.findViewById(R.id.lastWO);
        clickToStartText = rootView.findViewById(R.id.txtClickToStartWO);
        startWorkoutButton = rootView.findViewById(R.id.btnStartWO);
        chooseWorkoutInfo = rootView.findViewById(R.id.chooseWOInfo);
        chooseWorkoutTitle = rootView.findViewById(R.id.chooseWOTitle);

        todayWorkoutCard = rootView.findViewById(R.id.todayWOCard);

        lastWorkoutCardLayout = (RelativeLayout) rootView.findViewById(R.id.lastWOCard);
        lastWorkoutTitle = rootView.findViewById(R.id.lastWOTitle);
        todayWorkout = rootView.findViewById(R.id.todayWO);
        todayWorkoutTitle = rootView.findViewById(R.id.todayWOTitle);
        lastWorkoutDetailsButton = rootView.findViewById(R.id.btnLastWODetails);

        postCheckinTitle = rootView.findViewById(R.id.postCheckinTitle);
        screenTitle = rootView.findViewById(R.id.screenTitle);

        bodyPartRecycler = rootView.findViewById(R.id.bodyPartList);
        ImageView backButton = rootView.findViewById(R.id.backBtn);
        AppUtils.hideViews(backButton);

        // getArguments() must be non-null, so the fragment needs an arguments bundle even when
        // there is no categoryId.
        if (getArguments().getString("categoryId") != null) {
            categoryId = getArguments().getString("categoryId");
        }

        new ArrayList<>();

        todayWorkoutCard.setOnClickListener(new WorkoutPlanClickListener(this));

        lastWorkoutDetailsButton.setOnClickListener(new FitnessViewToggleListener(this));

        AppUtils.hideViews(postCheckinTitle);

        startWorkoutButton.setOnClickListener(new WorkoutStartClickListener(this));

        AppUtils.applyLightTypeface(getActivity(), chooseWorkoutInfo, orLabel, lastWorkoutDateText);
        AppUtils.applyBoldTypeface(getActivity(), screenTitle, postCheckinTitle, chooseWorkoutTitle, todayWorkoutTitle, todayWorkout, lastWorkoutTitle, lastWorkout, startWorkoutButton, workoutSectionLabel, viewWorkoutPlanCard, lastWorkoutNameText, lastWorkoutSession, headerTitle);
        AppUtils.applyRegularTypeface(getActivity(), lastWorkoutDetailsButton, clickToStartText, lastWorkoutLabel, otherFitnessInfo, startWorkoutInfo);


        // The greeting uses the stored user name, or an empty name when none is saved.
        screenTitle.setText("Hi, " + Preferences.getInstance().getString(Preferences.userName, ""));
        lastWorkoutCard.setOnClickListener(new RecordedWorkoutsClickListener(this));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Runs when a fragment transaction shows or hides this fragment. On showing, existing data is
     * redrawn at once. A reload follows when no data has arrived yet or when isWorkoutPlanUpdated
     * is set, and the flag is then cleared. && binds tighter than ||, so for example hidden=false
     * with data present and the flag false gives a redraw only, while null data gives a load only.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden && workoutData != null)
            refreshWorkoutViews();
        if (!hidden && workoutData != null && AppApplication.isWorkoutPlanUpdated ||
                !hidden && workoutData == null) {
            loadBodyParts();
            AppApplication.isWorkoutPlanUpdated = false;
        }
    }

    /**
     * Unregisters so replies that arrive while paused are not handled; onResume registers again
     * and reloads.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens ExercisesActivity for the chosen body-part ids. It reads workoutData's check-in id, so
     * it needs a loaded reply, and it forwards categoryId as given in the arguments.
     */
    public static void startExercisesActivity(BodyPartWiseWorkoutFragment bodyPartWiseWorkoutFragment, boolean makeSilentCall, String selectedBodyPartForWorkout, String title, boolean isBodyPartListIncluded) {
        Intent exerciseActivity = new Intent(bodyPartWiseWorkoutFragment.getActivity(), ExercisesActivity.class);
        exerciseActivity.putExtra("ids", selectedBodyPartForWorkout);
        exerciseActivity.putExtra("makeSilentCall", makeSilentCall);
        exerciseActivity.putExtra("checkInID", bodyPartWiseWorkoutFragment.workoutData.getCheckInId());
        exerciseActivity.putExtra("title", title);
        exerciseActivity.putExtra("categoryId", bodyPartWiseWorkoutFragment.categoryId);
        exerciseActivity.putExtra("bodyPartWiseFlow", isBodyPartListIncluded);

        bodyPartWiseWorkoutFragment.startActivity(exerciseActivity);
    }

    /**
     * Empty marker interface the host activity must implement; onAttach enforces it.
     */
    public interface OnFragmentInteractionListener {
    }
}
