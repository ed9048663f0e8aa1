/*
 * Screen for viewing and recording the sets of one exercise against a check-in. onCreate binds the
 * views, reads the exercise, check-in and set-type extras, and starts the log and sponsored-feed
 * requests; the screen consumes server data only in its EventBus subscribers, which are registered
 * between onStart and onStop. successResponse(ExercisesLogDO) stores the log and builds the unit
 * lists, then either shows a one-tap multi-exercise toggle or runs setupSetTypeUi, which chains
 * into showSetTypeLayout, restoreUnitSelections and setupSetLogAdapter. Saving a row copies its
 * values into shared pending-log fields that submitLog sends. When there is no check-in id the
 * user is asked to start a workout, and a CheckinDO event stores the new check-in and submits
 * those same pending fields.
 */
package com.zaldeto.arccustomerapp.view.dashboard.workout.log;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import w.d.a.g.l.fitnesscenter.FitnessCenterApi;
import app.network.callback.HomeService;
import app.network.workout.ExerciseApi;
import app.dashboard.home.listeners.blog.BlogsAdapter;
import app.dashboard.workout.DistanceInputDialog;
import app.workout.log.adapter.SetLogAdapter;
import app.workout.log.repository.SetLogRepository;
import app.workout.listeners.ExerciseLogAutoScroller;
import app.workout.listeners.ExerciseLogConfirmListener;
import app.workout.listeners.ExerciseLogDialogListener;
import app.workout.listeners.ExerciseLogPrimarySpinnerListener;
import app.workout.listeners.ExerciseLogResetListener;
import app.workout.listeners.ExerciseLogSecondarySpinnerListener;
import app.workout.listeners.ExerciseLogTertiarySpinnerListener;
import app.workout.listeners.SelectUnitSheet;
import app.workout.previouslog.PreviousSetLogAdapter;
import app.util.AppUtils;
import app.util.Logger;
import app.util.Preferences;
import app.util.ResultCallback;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.fitnesscenter.CheckinDO;
import com.zaldeto.arccustomerapp.model.home.SponsoredFeedDO;
import com.zaldeto.arccustomerapp.model.workout.RecordDO;
import com.zaldeto.arccustomerapp.model.workout.logs.ExercisesLogDO;
import com.zaldeto.arccustomerapp.model.workout.logs.SetLogDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.view.dashboard.home.QRScanner;
import com.zaldeto.arccustomerapp.view.dashboard.personalRecords.PersonalRecordsActivity;
import com.zaldeto.arccustomerapp.view.dashboard.workout.WorkoutDetailsActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.hnw.dancity.R;
import com.rd.PageIndicatorView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Date;

import androidx.recyclerview.widget.PagerSnapHelper;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class ExerciseLogActivity extends AppCompatActivity implements SelectUnitSheet.UnitSelectedListener,
        ExerciseApi.Listener, DistanceInputDialog.DistanceSelectedListener {

  /**
   * hasSets only decides which header addNewSetButton reveals. performanceFlow keeps the log list
   * visible without a check-in in updateCheckInVisibility. canViewDetails comes from the intent
   * and controls the details link.
   */
  public boolean hasSets = false, isPersonalized = false, performanceFlow = false, canViewDetails;
  /**
   * The fields from userId through logSetKey are the pending log. saveSet fills them from one
   * adapter row, onDistanceEntered may overwrite the distance pair, submitLog sends them all, and
   * resetLogFields blanks them. customerWorkoutId has no initializer, but onCreate sets it to a
   * non-null string.
   */
  public String exerciseId = "", checkInId = "", title = "", customerWorkoutId, userId = "",
          exerciseTypeId = "", workoutId = "", unitId = "", repsValue = "", weightValue = "", timeUnit = "",
          distanceValue = "", timeValue = "", distanceUnit = "", calorieUnit = "", speedValue = "",
          secondaryDistance = "", secondaryDistanceUnit = "", paceValue = "", secondaryTimeUnit = "",
          speedUnit = "", speedValueSecondary = "", logSetKey = "";
  /**
   * Unit names last chosen in SelectUnitSheet. They only change the cardio header labels and are
   * never sent with a log.
   */
  public String timeUnitName = "", distanceUnitName = "", calorieUnitName = "";
  public boolean isSingleExercise = true;
  /**
   * In the multi-exercise view, recordIdFromLog holds the first current row's record id, and a
   * non-empty value turns a tap into a delete prompt. setType is the requested or inferred set
   * type. setTypeId is set only when that type appears in setTypeValues, and it is the one
   * submitted. The *Selected pairs hold the unit name and value chosen in the three spinners and
   * are handed to SetLogAdapter.
   */
  public String recordIdFromLog = "", setType = "", setTypeId = "", timeUnitSelected = "", timeValueSelected = "",
          distanceUnitSelected = "", distanceValueSelected = "", caloriesUnitSelected = "", caloriesValueSelected = "";
  /**
   * Name and value lists run in parallel: index i of a names list matches index i of its values
   * list. loadUnitOptions rebuilds each unit pair with a placeholder at index 0 whose value is
   * empty, so index 1 is the first unit from the server.
   */
  public ArrayList<String> weightUnitNames = new ArrayList<>();
  public ArrayList<String> weightUnitValues = new ArrayList<>();
  public ArrayList<String> timeUnitNames = new ArrayList<>();
  public ArrayList<String> timeUnitValues = new ArrayList<>();
  public ArrayList<String> distanceUnitNames = new ArrayList<>();
  public ArrayList<String> distanceUnitValues = new ArrayList<>();
  public ArrayList<String> calorieUnitNames = new ArrayList<>();
  public ArrayList<String> calorieUnitValues = new ArrayList<>();
  /**
   * Filled once in onCreate with a placeholder at index 0, then passed to every SetLogAdapter
   * built.
   */
  public ArrayList<String> speedOptions = new ArrayList<>();
  /**
   * setupSetTypeUi appends every entry on each call without clearing, so a reload adds another
   * copy. indexOf returns the first match, so the name lookup there still gives the same result.
   */
  public ArrayList<String> setTypeNames = new ArrayList<>();
  public ArrayList<String> setTypeValues = new ArrayList<>();

  /**
   * The handler runs scrollRunnable to auto-advance the sponsored carousel. currentPosition tracks
   * the first visible carousel item, and onPause uses it to find the video to pause.
   */
  public Handler handler = new Handler();
  public Runnable scrollRunnable;
  public int currentPosition = 0;

  /**
   * View references are looked up once in onCreate. After that, the set-type headers and the list
   * are shown or hidden by showSetTypeLayout, setupSetLogAdapter and updateCheckInVisibility.
   */
  public RelativeLayout mainContainer, notCheckedInLayout, sponsoredFeedLayout, multiExerciseChildLayout;
  public CardView recommendedSetsCard, lastLogCard, setTypeCard;
  public RecyclerView sponsoredRecycler, lastLogRecycler, currentLogRecycler, setDefRecycler;
  public PageIndicatorView sponsoredPageIndicator;
  public View navDivider;
  public ImageView scanImage, cardioUnitImage, prImage, exerciseInfoButton, multiExerciseLogButton;
  public Spinner timeSpinner, distanceSpinner, caloriesSpinner;
  public LinearLayout viewDetailsLayout, cardioHeader, weightHeader, repsLayout, setsLayout, repsWeightLayout,
          multiExerciseLayout, singleExerciseLayout, prLayout, lastLogLayout, defaultUnitLayout, timeDistanceHeader,
          onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader, exerciseTimeHeader, repsTimeHeader, weightRepsHeader,
          distanceSpeedSetsHeader, distancePaceSetsHeader, combinationHeader, singleHeader, timeLayout;
  public TextView workoutSetsText, workoutRepsText, workoutWeightText, workoutTimeText, workoutSetsLabel,
          recommendedSetsLabel, recommendedRepsLabel, workoutWeightLabel, workoutTimeLabel, addUpdateLabel,
          cardioAddUpdateLabel, currentLogTitleText, lastLogDetailsText, lastLogTitleText, lastLogDateText,
          weightLabel, weightUnitLabel, repsLabel, unitLabel, addSetText, distanceLabel, caloriesLabel, timeLabel,
          addNewSetButton, viewDetailsText;
  public TextView setLabel, setWeightLabel, setWeightUnitLabel, setRepsLabel, weightRepsLabel,
          setTimeLabel, setDistanceLabel, calorieLabel, timeDistanceAddLabel, singleLabel, singleAddLabel,
          onlyRepsSetLabel, onlyRepsLabel, onlyRepsAddLabel, onlyTimeLabel, onlyTimeUnitLabel, onlyTimeAddLabel,
          exerciseNameLabel, exerciseRepsLabel, exerciseRepsAddLabel, excNameLabel, excTimeLabel, excTimeAddLabel,
          excNameRepsTimeLabel, excRepsTimeLabel, excTimeRepsLabel, repsTimeAddLabel,
          primaryDistanceLabel, secondaryDistanceLabel, setsHeaderLabel, timeDistanceLabel, paceLabel, setsPaceLabel,
          distanceTimeLabel, timePaceLabel, combinationAddLabel, noSetFound;
  public TextView multiExerciseLogText, multiExerciseInfoLabel, recordedDateText, totalRmText, weightText,
          viewPrLabel, prLabel, prWeightLabel, prRepsLabel, prInfoText, selectedTypeText;

  /**
   * Recreated by every setupSetLogAdapter call on the same row list. The add-set click handlers
   * only call notifyDataSetChanged on it, so it must exist before those clicks add rows.
   */
  public SetLogAdapter setLogAdapter;

  /**
   * Null until the first successResponse(ExercisesLogDO) assigns it. fetchExerciseLog uses the
   * null state to decide whether to show the wait indicator.
   */
  public ExercisesLogDO exerciseLog;


  /**
   * Sends the given request URL through ExerciseApi.startLog and shows the wait indicator.
   * deleteSet routes each row deletion through here.
   */
  public static void startWorkoutLog(ExerciseLogActivity exerciseLogActivity, String requestUrl) {
    new ExerciseApi(exerciseLogActivity, ExerciseLogActivity.class.getName()).startLog(requestUrl);
    AppUtils.showPleaseWait(exerciseLogActivity);
  }

  /**
   * Shows a progress dialog and asks FitnessCenterApi to check in automatically.
   * onSuccessEvent(CheckinDO) dismisses this dialog and submits the pending log, while
   * onErrorEvent only dismisses it.
   */
  public static void requestCheckIn(ExerciseLogActivity activity) {
    AppUtils.showProgressDialog(activity, "Please wait...", Boolean.valueOf(true));
    new FitnessCenterApi(activity).autoCheckin();
  }


  /*
   * Fetches the exercise log for the check-in, the exercise and the customer workout.
   */
  public final void fetchExerciseLog() {
    // A fresh ExerciseApi is made for each request, with this activity as listener and the class
    // name as key. exerciseLog is assigned only in successResponse(ExercisesLogDO), so the wait
    // indicator appears only before the first load and later reloads refresh without it.
    ExerciseApi exerciseApi = new ExerciseApi(this, ExerciseLogActivity.class.getName());
    exerciseApi.listener = this;
    exerciseApi.loadExerciseLog(checkInId, exerciseId, customerWorkoutId);
    if (exerciseLog == null)
      AppUtils.showPleaseWait(this);
  }

  /**
   * Builds the set list for the current rows and set type. Rows are padded before the adapter is
   * made, so the adapter receives the blank rows too. Running this again on the same list gives
   * the same rows, because padding only adds while the list is below three.
   */
  public final void setupSetLogAdapter() {
    try {
      // Padding is on only when a string resource equals "1". Unless the set type is 5, 6 or 7,
      // the list is filled with blank SetLogDO rows up to three: an empty list gets three, a list
      // of one gets two, and a list of three or more is left as is.
      if (getResources().getString(R.string.APPEND_EXERCISE_LOG_LIST).equalsIgnoreCase("1")) {
        if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() == 0) {
          if (!setTypeId.equalsIgnoreCase("5") && !setTypeId.equalsIgnoreCase("6") && !setTypeId.equalsIgnoreCase("7")) {
            for (int i = 0; i < 3; i++) {
              exerciseLog.getCurrentRecordLogs().add(new SetLogDO());
            }
          }
        } else if (exerciseLog.getCurrentRecordLogs().size() < 3 && !setTypeId.equalsIgnoreCase("5") && !setTypeId.equalsIgnoreCase("6") && !setTypeId.equalsIgnoreCase("7")) {
          for (int i = exerciseLog.getCurrentRecordLogs().size(); i < 3; i++) {
            exerciseLog.getCurrentRecordLogs().add(new SetLogDO());
          }
        }
      }


      // With padding on and a set type outside 5 to 7, the list cannot be empty here. An empty
      // list takes the else branch and shows "No sets found" instead of a table.
      if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
        // Nested scrolling is turned off so the list moves with the surrounding page instead of
        // scrolling on its own.
        setDefRecycler.setLayoutManager(new LinearLayoutManager(ExerciseLogActivity.this, LinearLayoutManager.VERTICAL, false));
        setDefRecycler.setNestedScrollingEnabled(false);
        setDefRecycler.setHasFixedSize(true);

        // The adapter gets exerciseLog's live row list, so the add-set handlers add to that list
        // and then notify the adapter. The user id comes from Preferences, and the unit lists and
        // current spinner choices are passed in so rows can offer and show them.
        setLogAdapter = new SetLogAdapter(ExerciseLogActivity.this, exerciseLog.getCurrentRecordLogs(), weightUnitNames, weightUnitValues,
                timeUnitNames, timeUnitValues, setTypeId, Preferences.getInstance().getString(Preferences.userId, ""),
                timeUnitSelected, timeValueSelected, distanceUnitSelected, distanceValueSelected, caloriesUnitSelected, caloriesValueSelected,
                new SetLogRepository() {

                  // Called by the adapter when a row is saved. It first checks unit choices for
                  // set types 2, 6 and 7, then copies the row into the pending-log fields. It then
                  // takes one of three routes: ask for a distance, submit at once, or ask the user
                  // to start a workout.
                  @Override
                  public void saveSet(Context context, int position, String... values) {
                    // The row's 25 slots, in the order SetLogRepository gives them. The user id is
                    // the one handed to the adapter; slots with no field here stay unread.
                    String userId = Preferences.getInstance().getString(Preferences.userId, "");
                    String recordId = values[0], logSetKey = values[2], timeunit = values[3], reps = values[5],
                            weight = values[6], timeValueSelected = values[7], timeUnitSelected = values[8],
                            distanceValueSelected = values[10], distanceUnitSelected = values[11],
                            calorieValueSelected = values[13], calorieUnitSelected = values[14],
                            secondaryDistanceSelected = values[20], secondaryUnitSelected = values[21],
                            secondaryTimeUnit = values[22], speedValue = values[23], paceValue = values[24];
                    // paceSpecial and speedValueSecondary stay empty, so speedUnit and
                    // speedValueSecondary are always sent empty from this path.
                    String workoutTypeId = setTypeId, paceSpecial = "", speedValueSecondary = "";

                    // Time & Distance needs a time unit from the row and a distance value from the
                    // activity's own spinner state, not from the row's slot. A calorie unit
                    // without a calorie value is also refused. Each failure toasts and returns
                    // before any field is written, so the previous pending values stay.
                    if (setTypeId.equalsIgnoreCase("2")) {
                      if (timeUnitSelected.equalsIgnoreCase("")) {
                        AppUtils.showShortToast(ExerciseLogActivity.this, "Select valid time Unit");
                        return;
                      } else if (ExerciseLogActivity.this.distanceValueSelected.equalsIgnoreCase("")) {
                        AppUtils.showShortToast(ExerciseLogActivity.this, "Select valid distance Unit");
                        return;
                      } else if (!calorieUnitSelected.equalsIgnoreCase("") && calorieValueSelected.equalsIgnoreCase("")) {
                        AppUtils.showShortToast(ExerciseLogActivity.this, "Select valid calorie Unit");
                        return;
                      }
                    } else if (setTypeId.equalsIgnoreCase("6") || setTypeId.equalsIgnoreCase("7")) {
                      // The exercise-name types that carry time only require a time unit, and show
                      // a coloured toast when it is missing.
                      if (timeUnitSelected.equalsIgnoreCase("")) {
                        AppUtils.showColoredToast(ExerciseLogActivity.this, "Select valid time Unit", Toast.LENGTH_SHORT, context.getResources().getColor(R.color.closeColor));
                        return;
                      }

                    }

                    // These copies must finish before any route below, because submitLog and
                    // onDistanceEntered read the fields, not the row. Mind the mapping: unitId
                    // gets slot 3, workoutId gets the row's record id, and calorieUnit gets the
                    // calorie value rather than its unit name.
                    ExerciseLogActivity.this.userId = userId;
                    ExerciseLogActivity.this.exerciseTypeId = workoutTypeId;
                    ExerciseLogActivity.this.unitId = timeunit;
                    ExerciseLogActivity.this.workoutId = recordId;
                    ExerciseLogActivity.this.repsValue = reps;
                    ExerciseLogActivity.this.weightValue = weight;
                    ExerciseLogActivity.this.timeUnit = timeUnitSelected;
                    ExerciseLogActivity.this.distanceValue = distanceValueSelected;
                    ExerciseLogActivity.this.timeValue = timeValueSelected;
                    ExerciseLogActivity.this.distanceUnit = distanceUnitSelected;
                    ExerciseLogActivity.this.calorieUnit = calorieValueSelected;
                    ExerciseLogActivity.this.speedValue = speedValue;
                    ExerciseLogActivity.this.secondaryDistance = secondaryDistanceSelected;
                    ExerciseLogActivity.this.secondaryDistanceUnit = secondaryUnitSelected;
                    ExerciseLogActivity.this.paceValue = paceValue;
                    ExerciseLogActivity.this.secondaryTimeUnit = secondaryTimeUnit;
                    ExerciseLogActivity.this.speedUnit = paceSpecial;
                    ExerciseLogActivity.this.speedValueSecondary = speedValueSecondary;
                    ExerciseLogActivity.this.logSetKey = logSetKey;

                    // Types 10, 13, 17 and 18 open the distance dialog seeded with the row's
                    // distance value, and type 11 seeds it with the secondary distance. Nothing is
                    // sent yet; onDistanceEntered resumes the save with the entered value.
                    if (ExerciseLogActivity.this.setTypeId.equalsIgnoreCase("10") ||
                            ExerciseLogActivity.this.setTypeId.equalsIgnoreCase("13") || ExerciseLogActivity.this.setTypeId.equalsIgnoreCase("17") ||
                            ExerciseLogActivity.this.setTypeId.equalsIgnoreCase("18")) {
                      DistanceInputDialog.newInstance(distanceValueSelected).show(getSupportFragmentManager(), "");
                    } else if (ExerciseLogActivity.this.setTypeId.equalsIgnoreCase("11")) {
                      DistanceInputDialog.newInstance(secondaryDistanceSelected).show(getSupportFragmentManager(), "");
                    } else {
                      // All other types submit at once when a check-in id exists. Without one,
                      // ExerciseLogDialogListener handles the start-workout prompt while the
                      // pending fields stay filled.
                      if (checkInId != null && !checkInId.equalsIgnoreCase("")) {
                        submitLog(logSetKey);
                      } else {
                        AppUtils.showConfirmDialogCancelable(ExerciseLogActivity.this, ExerciseLogActivity.this.getResources().getString(R.string.lbl_want_to_start_workout),
                                "Alert", "Yes", "No", new ExerciseLogDialogListener(ExerciseLogActivity.this), true, false);

                      }
                    }
                  }

                  // Deletion sends the adapter-built URL through startWorkoutLog. The position
                  // argument is not used here.
                  @Override
                  public void deleteSet(Context context, String requestUrl, int position) {

                    ExerciseLogActivity.startWorkoutLog(ExerciseLogActivity.this, requestUrl);
                  }
                }, speedOptions);

        setDefRecycler.setAdapter(setLogAdapter);
      } else {
        // With no rows, every set-type header and the list are hidden, so only the message
        // remains.
        AppUtils.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader,
                exerciseRepsHeader,
                exerciseTimeHeader, repsTimeHeader, setDefRecycler, distanceSpeedSetsHeader,
                distancePaceSetsHeader,
                combinationHeader, singleHeader);
        AppUtils.showViews(noSetFound);
        noSetFound.setText("No sets found");
      }
    } catch (Exception e) {
      // Any exception is only logged, so a failure part-way leaves the views as they were at that
      // point.
      Logger.logError(e.getLocalizedMessage());
    }
  }

  /**
   * Fills the set-type choices, applies a known setType, and shows its layout and list. It then
   * wires the unit spinners for the types that use them and fills the personal-record card and the
   * previous-log card.
   */
  public final void setupSetTypeUi() {

    // Entries are in display order, not numeric order: 18 sits between 14 and 15. Index 0 is a
    // placeholder with an empty value.
    setTypeNames.add("Select Exercise Type");
    setTypeValues.add("");
    setTypeNames.add("Weight & Reps");
    setTypeValues.add("1");
    setTypeNames.add("Time & Distance");
    setTypeValues.add("2");
    setTypeNames.add("Only Reps");
    setTypeValues.add("3");
    setTypeNames.add("Only Time");
    setTypeValues.add("4");
    setTypeNames.add("Exercise Name & Reps");
    setTypeValues.add("5");
    setTypeNames.add("Exercise Name & Time");
    setTypeValues.add("6");
    setTypeNames.add("Exercise Name, Reps & Time");
    setTypeValues.add("7");
    setTypeNames.add("No set applicable");
    setTypeValues.add("8");
    setTypeNames.add("Distance, Distance, Speed & Sets");
    setTypeValues.add("9");
    setTypeNames.add("Time, Time, Speed & Sets");
    setTypeValues.add("10");
    setTypeNames.add("Distance, Time, Speed & Sets");
    setTypeValues.add("11");
    setTypeNames.add("Distance, Pace & Sets");
    setTypeValues.add("12");
    setTypeNames.add("Time, Pace & Sets");
    setTypeValues.add("13");
    setTypeNames.add("Distance & Speed");
    setTypeValues.add("14");
    setTypeNames.add("Time & Speed");
    setTypeValues.add("18");
    setTypeNames.add("Distance & Time");
    setTypeValues.add("15");
    setTypeNames.add("Distance & Pace");
    setTypeValues.add("16");
    setTypeNames.add("Time & Pace");
    setTypeValues.add("17");
    setTypeNames.add("Only Distance");
    setTypeValues.add("19");

    // With an empty setType nothing here builds the list, so the set-type layout stays hidden. An
    // unknown setType still reaches showSetTypeLayout, which hides everything in its default
    // branch, and setTypeId keeps its previous value.
    if (setType != null && !setType.equalsIgnoreCase("")) {
      if (setTypeValues.contains(setType)) {
        setTypeId = setType;
        // The label is filled from the matching name, e.g. "Set Type: Only Reps" for 3, and is
        // then hidden.
        int id = setTypeValues.indexOf(setTypeId);
        selectedTypeText.setText("Set Type: " + setTypeNames.get(id));
        AppUtils.hideViews(selectedTypeText);
      }
      // For types 2, 6 and 7 this call builds the adapter three times: once in showSetTypeLayout's
      // restoreUnitSelections, once on the next line, and once in the restoreUnitSelections below.
      // Each build uses the same padded list, so the result is the same.
      showSetTypeLayout(setType);
      setupSetLogAdapter();
    }

    // Spinner listeners are attached only for the types that show the unit row, and only after the
    // selections have been restored from the rows.
    if (setTypeId.equalsIgnoreCase("2") || setTypeId.equalsIgnoreCase("6") || setTypeId.equalsIgnoreCase("7")) {


      restoreUnitSelections();


      try {
        timeSpinner.setOnItemSelectedListener(
                new ExerciseLogPrimarySpinnerListener(this));
        distanceSpinner.setOnItemSelectedListener(new ExerciseLogSecondarySpinnerListener(this));

        caloriesSpinner.setOnItemSelectedListener(new ExerciseLogTertiarySpinnerListener(this));
      } catch (Exception e) {
        // A failure while attaching listeners is logged, and the rest of the setup still runs.
        Logger.logError(e.getLocalizedMessage());
      }

    }


    // The personal-record card needs both a recorded date and a total RM. The summary reads total
    // RM, " X ", then total weight, e.g. "5 X 80".
    if (exerciseLog.getRecordedDate() != null && !exerciseLog.getRecordedDate().equalsIgnoreCase(
            "") && exerciseLog.getTotalRM() != null && !exerciseLog.getTotalRM().equalsIgnoreCase("")) {
      AppUtils.showViews(prLayout);
      recordedDateText.setText("Recorded on " + exerciseLog.getRecordedDate());
      totalRmText.setText(exerciseLog.getTotalRM());
      weightText.setText(exerciseLog.getTotalWeight());
      prInfoText.setText(exerciseLog.getTotalRM() + " X " + exerciseLog.getTotalWeight());
    } else {
      AppUtils.hideViews(prLayout);
    }

    // Previous rows of other set types are dropped, except under one package name; under that name
    // the previous-log section is always hidden by the next condition anyway.
    if (!AppApplication.packageName.equals("com.ydl.runwithaman")) {
      removeMismatchedPreviousLogs();
    }

    // The last-log section needs previous rows left after filtering and a global check-in. Its
    // card starts hidden and is opened by the lastLogLayout toggle.
    if (exerciseLog.getPreviousRecordLogs().size() > 0 && AppApplication.isCheckedIn && !AppApplication.packageName.equals("com.ydl.runwithaman")) {
      lastLogRecycler.setAdapter(new PreviousSetLogAdapter(ExerciseLogActivity.this, exerciseLog.getPreviousRecordLogs(), setType));
      AppUtils.showViews(lastLogLayout, lastLogDetailsText);
      lastLogDateText.setText(exerciseLog.getLastDate());
    } else {
      AppUtils.hideViews(lastLogLayout, lastLogDetailsText);
    }
  }


  /**
   * Binds views, reads extras, wires the click handlers, then starts the log and sponsored-feed
   * requests. The set-type layout is not built here; it waits for the loaded log.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


    // FLAG_SECURE is set before setContentView, so the window is excluded from screenshots and
    // screen recording from its first frame.
    if (AppApplication.restrictScreenshot) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }
    setContentView(R.layout.activity_exercise_log);

    multiExerciseLayout = findViewById(R.id.multiExerciseLogLay);
    multiExerciseInfoLabel = findViewById(R.id.multiExerciseLogInfoL);
    multiExerciseLogButton = findViewById(R.id.multiExerciseLogBtn);
    multiExerciseLogText = findViewById(R.id.multiExerciseLogTxt);

    singleExerciseLayout = findViewById(R.id.singleExerciseLay);
    multiExerciseChildLayout = findViewById(R.id.multiExerciseChildLayout);
    prInfoText = findViewById(R.id.prInfo);
    navDivider = findViewById(R.id.navDiv);
    prRepsLabel = findViewById(R.id.prRepsLbl);

    timeLayout = findViewById(R.id.timeLayout);
    repsWeightLayout = findViewById(R.id.repsWeight);
    repsLayout = findViewById(R.id.repsLayout);
    setsLayout = findViewById(R.id.setsLayout);


    sponsoredFeedLayout = findViewById(R.id.horizontalSponsoredFeedLayout);
    sponsoredPageIndicator = findViewById(R.id.pageIndicator);
    sponsoredRecycler = findViewById(R.id.horizontalRV);

    notCheckedInLayout = findViewById(R.id.notCheckedInLayout);

    lastLogCard = findViewById(R.id.lastLogCard);
    lastLogRecycler = findViewById(R.id.lastLogRV);
    lastLogDateText = findViewById(R.id.lastLogDateTxt);
    lastLogTitleText = findViewById(R.id.lastLogTitleTxt);

    mainContainer = findViewById(R.id.mainContainer);

    // Header for workout layout
    viewDetailsLayout = findViewById(R.id.viewDetailsLayout);
    viewDetailsText = findViewById(R.id.txtViewDetails);

    addNewSetButton = findViewById(R.id.addNewSetBtn);

    currentLogRecycler = findViewById(R.id.currentLogRV);
    scanImage = findViewById(R.id.scanImg);
    currentLogTitleText = findViewById(R.id.currentLogTitleTxt);

    weightHeader = findViewById(R.id.wtExerciseLogHeader);
    weightLabel = findViewById(R.id.weightLbl);
    weightUnitLabel = findViewById(R.id.weightUnitLbl);
    repsLabel = findViewById(R.id.repsLbl);
    addUpdateLabel = findViewById(R.id.addUpdateLbl);

    cardioUnitImage = findViewById(R.id.selctCardioUnitImg);
    cardioHeader = findViewById(R.id.cardioExerciseLogHeader);
    timeLabel = findViewById(R.id.timeLbl);
    caloriesLabel = findViewById(R.id.caloriesLbl);
    distanceLabel = findViewById(R.id.distanceLbl);
    cardioAddUpdateLabel = findViewById(R.id.cardioAddUpdateLbl);

    //Recommended Sets
    recommendedSetsCard = findViewById(R.id.recommendedSetsLayout);
    recommendedSetsLabel = findViewById(R.id.recommendedSetsL);
    workoutSetsLabel = findViewById(R.id.setsLabel);
    workoutSetsText = findViewById(R.id.workoutSets);
    recommendedRepsLabel = findViewById(R.id.repsLabel);
    workoutRepsText = findViewById(R.id.workoutreps);
    workoutWeightLabel = findViewById(R.id.weightLabel);
    workoutWeightText = findViewById(R.id.workoutWeight);
    workoutTimeLabel = findViewById(R.id.timeLabel);
    workoutTimeText = findViewById(R.id.workoutTime);

    prLayout = findViewById(R.id.prLayout);
    prImage = findViewById(R.id.prImg);
    prLabel = findViewById(R.id.prLbl);
    viewPrLabel = findViewById(R.id.viewPrLbl);
    recordedDateText = findViewById(R.id.prDateTxt);
    totalRmText = findViewById(R.id.prRmTxt);
    prWeightLabel = findViewById(R.id.prWeightLbl);
    weightText = findViewById(R.id.weightTxt);

    lastLogLayout = findViewById(R.id.lastLogLayout);
    lastLogDetailsText = findViewById(R.id.txtLastLogDetails);
    exerciseInfoButton = findViewById(R.id.exerciseInfoBtn);

    // The personal-record card and the last-log link start hidden and appear only once a log
    // carrying that data arrives.
    AppUtils.hideViews(prLayout,
            lastLogDetailsText);
    currentLogRecycler.setLayoutManager(new LinearLayoutManager(ExerciseLogActivity.this,
            LinearLayoutManager.VERTICAL, false));
    lastLogRecycler.setLayoutManager(new LinearLayoutManager(ExerciseLogActivity.this, LinearLayoutManager.VERTICAL, false));
    lastLogRecycler.setNestedScrollingEnabled(false);
    currentLogRecycler.setNestedScrollingEnabled(false);

    setTypeCard = findViewById(R.id.setTypeLayout);
    selectedTypeText = findViewById(R.id.txtSelectedType);

    weightRepsHeader = findViewById(R.id.weightRepsHeader);
    setLabel = findViewById(R.id.setLbl);
    setWeightLabel = findViewById(R.id.setWeightLbl);
    setWeightUnitLabel = findViewById(R.id.setWeightUnitLbl);
    setRepsLabel = findViewById(R.id.setRepsLbl);
    weightRepsLabel = findViewById(R.id.weightRepsLbl);

    defaultUnitLayout = findViewById(R.id.defaultUnitLayout);
    unitLabel = findViewById(R.id.lblUnit);
    timeSpinner = findViewById(R.id.spTime);
    distanceSpinner = findViewById(R.id.spDistance);
    caloriesSpinner = findViewById(R.id.spCalories);
    timeDistanceHeader = findViewById(R.id.timeDistanceHeader);
    setTimeLabel = findViewById(R.id.setTimeLbl);
    setDistanceLabel = findViewById(R.id.setDistanceLbl);
    calorieLabel = findViewById(R.id.calorieLbl);
    timeDistanceAddLabel = findViewById(R.id.timeDistanceAddLbl);

    onlyRepsHeader = findViewById(R.id.onlyRepsHeader);
    onlyRepsSetLabel = findViewById(R.id.onlyRepsSetLbl);
    onlyRepsLabel = findViewById(R.id.onlyRepsLbl);
    onlyRepsAddLabel = findViewById(R.id.onlyRepsAddLbl);

    onlyTimeHeader = findViewById(R.id.onlyTimeHeader);
    onlyTimeLabel = findViewById(R.id.onlyTimeLbl);
    onlyTimeUnitLabel = findViewById(R.id.onlyTimeUnitLbl);
    onlyTimeAddLabel = findViewById(R.id.onlyTimeAddLbl);

    exerciseRepsHeader = findViewById(R.id.exerciseRepsHeader);
    exerciseNameLabel = findViewById(R.id.exerciseNameLbl);
    exerciseRepsLabel = findViewById(R.id.exerciseRepsLbl);
    exerciseRepsAddLabel = findViewById(R.id.exerciseRepsAddLbl);

    exerciseTimeHeader = findViewById(R.id.exerciseTimeHeader);
    excNameLabel = findViewById(R.id.excNameLbl);
    excTimeLabel = findViewById(R.id.excTimeLbl);
    excTimeAddLabel = findViewById(R.id.excTimeAddLbl);

    repsTimeHeader = findViewById(R.id.exerciseRepsTimeHeader);
    excNameRepsTimeLabel = findViewById(R.id.excNameRTLbl);
    excRepsTimeLabel = findViewById(R.id.excRepsTLbl);
    excTimeRepsLabel = findViewById(R.id.excTimeRLbl);
    repsTimeAddLabel = findViewById(R.id.excRTAddLbl);

    distanceSpeedSetsHeader = findViewById(R.id.distanceDistanceSpeedSetsHeader);
    primaryDistanceLabel = findViewById(R.id.priDistanceLbl);
    secondaryDistanceLabel = findViewById(R.id.secDistanceLbl);
    setsHeaderLabel = findViewById(R.id.setsLbl);

    distancePaceSetsHeader = findViewById(R.id.distancePaceSetsHeader);
    timeDistanceLabel = findViewById(R.id.timeDistanceLbl);
    paceLabel = findViewById(R.id.paceLbl);
    setsPaceLabel = findViewById(R.id.setsPaceLbl);


    combinationHeader = findViewById(R.id.combinationHeader);
    distanceTimeLabel = findViewById(R.id.distanceTimeLbl);
    timePaceLabel = findViewById(R.id.timePaceLbl);
    combinationAddLabel = findViewById(R.id.combinationAddLbl);

    singleHeader = findViewById(R.id.singleHeader);
    singleLabel = findViewById(R.id.singleLbl);
    singleAddLabel = findViewById(R.id.singleAddLbl);

    setDefRecycler = findViewById(R.id.rvSetDef);
    addSetText = findViewById(R.id.txtAddSet);
    noSetFound = findViewById(R.id.noSetFound);

    // All set-type headers, the unit row and the add-set link start hidden. showSetTypeLayout
    // reveals the one that matches the loaded type.
    AppUtils.hideViews(defaultUnitLayout, lastLogLayout, selectedTypeText,
            addSetText, weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader,
            exerciseTimeHeader, repsTimeHeader);

    AppUtils.hideViews(setTypeCard, distanceSpeedSetsHeader,
            combinationHeader, singleHeader, noSetFound);

    // Adds one blank row at the end. A new row is allowed only when the list is empty or the last
    // row already has a record id, so the user cannot append after an unsaved last row.
    addSetText.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {


        int size = exerciseLog.getCurrentRecordLogs().size();
        if (size == 0) {
          exerciseLog.getCurrentRecordLogs().add(new SetLogDO());
        } else {
          int lastValue = exerciseLog.getCurrentRecordLogs().size() - 1;
          if (exerciseLog.getCurrentRecordLogs().get(lastValue).getRecordId() == null || exerciseLog.getCurrentRecordLogs().get(lastValue).getRecordId().equalsIgnoreCase("")) {
            Toast.makeText(ExerciseLogActivity.this, "Please record the existing set before adding a new set", Toast.LENGTH_SHORT).show();
            return;
          }
          exerciseLog.getCurrentRecordLogs().add(new SetLogDO());
        }

        // The adapter holds this same list, so notifying it is enough to show the new row.
        setLogAdapter.notifyDataSetChanged();
      }
    });

    // A missing or empty setType extra leaves setType empty, and the type is later inferred from
    // the loaded rows.
    if (getIntent().getStringExtra("setType") != null && !getIntent().getStringExtra(
            "setType").equalsIgnoreCase("")) {
      setType = getIntent().getStringExtra("setType");
    }


    canViewDetails = getIntent().getBooleanExtra("canViewDetails", false);

    if (canViewDetails) {
      AppUtils.showViews(viewDetailsLayout);
    } else {
      AppUtils.hideViews(viewDetailsLayout);
    }

    // These extra keys must match the ones callers put, including the excerciseId spelling that is
    // also used for WorkoutDetailsActivity below.
    exerciseId = getIntent().getStringExtra("excerciseId");
    title = getIntent().getStringExtra("title");



    // A missing title extra makes string concatenation produce "null Log".
    currentLogTitleText.setText(title + " Log");

    // Never null after this line, because an absent extra becomes an empty string.
    customerWorkoutId = getIntent().getStringExtra("customerWorkoutId") != null ? getIntent().getStringExtra("customerWorkoutId") : "";
    // A null check-in id here is replaced from AppApplication.checkInId further down.
    try {
      checkInId = getIntent().getStringExtra("checkInID");
    } catch (Exception ex) {
      checkInId = AppApplication.checkInId;
    }

    isPersonalized = getIntent().getBooleanExtra("isPersonalized", false);
    performanceFlow = getIntent().getBooleanExtra("performanceFlow", false);
    isSingleExercise = getIntent().getBooleanExtra("isSingleExercise", true);

    // Outside the performance flow, an empty id falls back to the global check-in id at this
    // point.
    if ((checkInId == null || checkInId.equals("")) && !performanceFlow) {
      checkInId = AppApplication.checkInId;
    }

    // The recommended card stays hidden in both branches. Only the personalized branch fills its
    // texts, from the sets, reps, time and weight extras.
    if (isPersonalized) {
      AppUtils.hideViews(recommendedSetsCard);
      workoutSetsText.setText(getIntent().getStringExtra("sets"));
      workoutRepsText.setText(getIntent().getStringExtra("reps"));
      workoutTimeText.setText(getIntent().getStringExtra("time"));
      workoutWeightText.setText(getIntent().getStringExtra("weight"));
    } else {
      AppUtils.hideViews(recommendedSetsCard);
    }

    findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });

    viewDetailsLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(ExerciseLogActivity.this, WorkoutDetailsActivity.class);
        intent.putExtra("excerciseId", exerciseId);
        intent.putExtra("woList", true);
        startActivity(intent);
      }
    });


    // The not-checked-in banner opens the QR scanner with request code 9001. onActivityResult
    // reloads the log when that request comes back cancelled.
    notCheckedInLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(ExerciseLogActivity.this, QRScanner.class);
        intent.putExtra("from", "LogWO");
        startActivityForResult(intent, 9001);
      }
    });

    // Both branches add a blank row and return when the list is empty or the last row has a record
    // id. Otherwise the last row is unsaved, so nothing is added and only a header is shown: the
    // cardio header when hasSets is true, the weight header when it is false.
    addNewSetButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (hasSets) {
          AppUtils.showViews(currentLogRecycler);

          int size = exerciseLog.getCurrentRecordLogs().size();
          if (size == 0) {
            exerciseLog.getCurrentRecordLogs().add(new SetLogDO());
            setLogAdapter.notifyDataSetChanged();
            return;
          }
          int lastValue = size - 1;
          int lastIndex = size - 1;
          if (exerciseLog.getCurrentRecordLogs().get(lastValue).getRecordId() != null && !exerciseLog.getCurrentRecordLogs().get(lastIndex).getRecordId().equalsIgnoreCase("")) {
            exerciseLog.getCurrentRecordLogs().add(new SetLogDO());
            setLogAdapter.notifyDataSetChanged();
            return;
          }
          if (exerciseLog.getCurrentRecordLogs().size() > 0)
            AppUtils.showViews(cardioHeader);
          else
            AppUtils.hideViews(weightHeader, cardioHeader);

        } else {
          AppUtils.showViews(currentLogRecycler);

          int size = exerciseLog.getCurrentRecordLogs().size();
          if (size == 0) {
            exerciseLog.getCurrentRecordLogs().add(new SetLogDO());
            setLogAdapter.notifyDataSetChanged();
            return;
          }
          int lastValue = size - 1;
          int lastIndex = size - 1;
          if (exerciseLog.getCurrentRecordLogs().get(lastValue).getRecordId() != null && !exerciseLog.getCurrentRecordLogs().get(lastIndex).getRecordId().equalsIgnoreCase("")) {
            exerciseLog.getCurrentRecordLogs().add(new SetLogDO());
            setLogAdapter.notifyDataSetChanged();
            return;
          }

          if (exerciseLog.getCurrentRecordLogs().size() > 0)
            AppUtils.showViews(weightHeader);
          else
            AppUtils.hideViews(weightHeader, cardioHeader);
        }
      }
    });

    // The unit sheet reads its choices from static fields, so they are pointed at this screen's
    // unit name lists right before the sheet is shown. The choice comes back through
    // onUnitsSelected.
    cardioUnitImage.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ArrayList<String> timeUnitNames = ExerciseLogActivity.this.timeUnitNames;
        ArrayList<String> distanceUnitNames = ExerciseLogActivity.this.distanceUnitNames;
        ArrayList<String> calorieUnitNames = ExerciseLogActivity.this.calorieUnitNames;
        SelectUnitSheet.timeUnits = timeUnitNames;
        SelectUnitSheet.distanceUnits = distanceUnitNames;
        SelectUnitSheet.caloriesUnits = calorieUnitNames;
        SelectUnitSheet selectUnitSheet = new SelectUnitSheet();
        selectUnitSheet.show(getSupportFragmentManager(), "FILTER_SHEET");
      }
    });

    viewPrLabel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(ExerciseLogActivity.this, PersonalRecordsActivity.class);
        startActivity(intent);
      }
    });

    // Toggles the last-log card and swaps the end icon: a chevron when collapsed, an up arrow when
    // expanded.
    lastLogLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (lastLogCard.getVisibility() == View.VISIBLE) {
          lastLogDetailsText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.chevron_right_black, 0);
          AppUtils.hideViews(lastLogCard);
        } else {
          lastLogDetailsText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.up_arrow, 0);
          AppUtils.showViews(lastLogCard);
        }
      }
    });


    // Used in the multi-exercise view. A logged exercise asks to delete through
    // ExerciseLogConfirmListener. Otherwise, with a check-in, the pending fields are submitted
    // with an empty set key; without one, ExerciseLogResetListener handles the start-workout
    // prompt.
    multiExerciseChildLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (recordIdFromLog != null && !recordIdFromLog.equals("")) {

          AppUtils.showConfirmDialog(ExerciseLogActivity.this, "Are you sure about deleting this log?", "Alert", "Yes", "No", new ExerciseLogConfirmListener(ExerciseLogActivity.this));
          return;
        }
        if (checkInId != null && !checkInId.equalsIgnoreCase("")) {
          submitLog("");
          AppUtils.showPleaseWait(ExerciseLogActivity.this);
        } else {
          AppUtils.showConfirmDialogCancelable(ExerciseLogActivity.this, ExerciseLogActivity.this.getResources().getString(R.string.lbl_want_to_start_workout),
                  "Alert", "Yes", "No", new ExerciseLogResetListener(ExerciseLogActivity.this), true, false);

        }

      }
    });

    exerciseInfoButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(ExerciseLogActivity.this, WorkoutDetailsActivity.class);
        intent.putExtra("excerciseId", exerciseId);
        intent.putExtra("woList", true);
        startActivity(intent);
      }
    });

    // This fallback applies in every flow, including performanceFlow, so from here on an empty id
    // means the global id is empty too.
    if (checkInId == null || checkInId.equals("")) {
      checkInId = AppApplication.checkInId;
    }

    AppUtils.hideViews(lastLogCard);
    Logger.logError("ExerciseLog CheckInId: " + checkInId + " ExerciseId: " + exerciseId + " CustomerWorkoutId: " + customerWorkoutId);
    // Speed choices offered by the rows; index 0 is a placeholder.
    speedOptions.add("Select Speed");
    speedOptions.add("Fast");
    speedOptions.add("Slow");
    speedOptions.add("Walk");
    speedOptions.add("Rest");
    speedOptions.add("Easy");
    fetchExerciseLog();
    // Requests sponsored items tagged "LogExercise". onSuccessEvent(SponsoredFeedDO) ignores feeds
    // for any other screen name. updateCheckInVisibility runs now and again once the log arrives.
    HomeService blogsService = new HomeService(this, ExerciseLogActivity.class.getName());
    blogsService.loadSponsoredFeeds("LogExercise");
    updateCheckInVisibility();

    AppUtils.applySemiboldTypeface(this, weightLabel, weightUnitLabel, repsLabel, addUpdateLabel, timeLabel, caloriesLabel,
            distanceLabel, cardioAddUpdateLabel, totalRmText, weightText, viewPrLabel, lastLogTitleText, prLabel);

    AppUtils.applyBoldTypeface(this, workoutSetsText, workoutRepsText, workoutWeightText, workoutTimeText, prInfoText);

    AppUtils.applyRegularTypeface(this, recommendedSetsLabel, workoutSetsLabel, recommendedRepsLabel, workoutWeightLabel, workoutTimeLabel);

    AppUtils.applyLightTypeface(this, recordedDateText, prWeightLabel, prRepsLabel, lastLogDateText);

    AppUtils.applyRegularTypeface(this, selectedTypeText);

    AppUtils.applyBoldTypeface(this, addSetText);

    AppUtils.applySemiboldTypeface(this, unitLabel, setLabel, setWeightLabel, setWeightUnitLabel,
            setRepsLabel, setTimeLabel, setDistanceLabel, calorieLabel,
            onlyRepsSetLabel, onlyRepsLabel, onlyTimeLabel, onlyTimeUnitLabel);
  }


  /**
   * The check-in state lives in AppApplication and can change while another screen is in front, so
   * the visibility is re-read on each resume.
   */
  @Override
  public void onResume() {
    super.onResume();

    updateCheckInVisibility();
  }

  /**
   * In the performance flow or when checked in, shows the log list and the multi-exercise toggle.
   * Otherwise it shows the banner that leads to the QR scanner and hides the list, the set-type
   * card and the toggle.
   */
  public final void updateCheckInVisibility() {
    if (performanceFlow || AppApplication.isCheckedIn) {
      AppUtils.hideViews(notCheckedInLayout);
      AppUtils.showViews(currentLogRecycler, multiExerciseChildLayout);

    } else {
      AppUtils.showViews(notCheckedInLayout);
      AppUtils.hideViews(currentLogRecycler, setTypeCard, multiExerciseChildLayout);

    }
  }

  /**
   * Subscribers are registered only while the activity is started. EventBus events posted while it
   * is stopped are not delivered to it, including replies to requests made before it stopped.
   */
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

  /**
   * Pauses the carousel video in the item at currentPosition. The catch also covers the states
   * where the carousel has no adapter yet or that item has no laid-out view; these are logged at
   * debug level and otherwise ignored.
   */
  @Override
  public void onPause() {

    super.onPause();

    try {
      if (sponsoredRecycler.getAdapter().getItemCount() > 0) {
        PlayerView videoView = sponsoredRecycler.getLayoutManager().findViewByPosition(currentPosition).findViewById(R.id.videoView);
        if (videoView.getPlayer() != null)
          ((SimpleExoPlayer) videoView.getPlayer()).setPlayWhenReady(false);

      }
    } catch (Exception e) {
      Logger.logDebug(e.getLocalizedMessage());
    }
  }

  /**
   * Builds the horizontal sponsored carousel from this screen's feed. An empty or missing feed
   * hides the whole section.
   */
  @Subscribe
  public void onSuccessEvent(SponsoredFeedDO data) {

    try {
      if (data.getScreenName().equals("LogExercise")) {

        if (data.getSponsoredFeed() != null && data.getSponsoredFeed().size() > 0) {
          AppUtils.showViews(sponsoredFeedLayout);
          sponsoredRecycler.setLayoutManager(new LinearLayoutManager(ExerciseLogActivity.this, LinearLayoutManager.HORIZONTAL, false));
          BlogsAdapter adapter = new BlogsAdapter(ExerciseLogActivity.this, data.getSponsoredFeed(), true, 0, false, new ResultCallback() {
            @Override
            public void onResult(int position, String data) {
            }
          });
          sponsoredRecycler.setAdapter(adapter);

          // Paging, the page indicator and auto-scroll are set up only when there is more than one
          // item to move between.
          if (data.getSponsoredFeed().size() > 1) {
            sponsoredRecycler.setItemAnimator(new DefaultItemAnimator());
            new PagerSnapHelper().attachToRecyclerView(sponsoredRecycler);
            sponsoredPageIndicator.setCount(adapter.getItemCount());
            // Both callbacks keep currentPosition and the indicator on the first visible item,
            // both while scrolling and when it settles.
            sponsoredRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
              @Override
              public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                  currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                  sponsoredPageIndicator.setSelection(currentPosition);
                }
              }

              @Override
              public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                sponsoredPageIndicator.setSelection(currentPosition);

              }
            });
            //Start auto scroll
            if (scrollRunnable != null) {
              // Any queued scroll step is removed before posting, so repeated feed events keep a
              // single pending runnable. That runnable is reused and first fires after 3000 ms.
              handler.removeCallbacks(scrollRunnable);
            }
            if (scrollRunnable == null) {
              scrollRunnable = new ExerciseLogAutoScroller(ExerciseLogActivity.this);
            }
            handler.postDelayed(scrollRunnable, 3000L);
          }
        } else {
          AppUtils.hideViews(sponsoredFeedLayout);
        }
      }
    } catch (Exception e) {
      Logger.logError(e.getLocalizedMessage());
    }
  }

  /**
   * Blanks every pending-log field; the inline prompt in onDistanceEntered calls it when the user
   * declines to check in. setTypeId and the spinner choices are not touched.
   */
  public static void resetLogFields(ExerciseLogActivity setLogActivity) {
    setLogActivity.userId = "";
    setLogActivity.exerciseTypeId = "";
    setLogActivity.unitId = "";
    setLogActivity.workoutId = "";
    setLogActivity.repsValue = "";
    setLogActivity.weightValue = "";
    setLogActivity.timeUnit = "";
    setLogActivity.distanceValue = "";
    setLogActivity.timeValue = "";
    setLogActivity.distanceUnit = "";
    setLogActivity.calorieUnit = "";
    setLogActivity.speedValue = "";
    setLogActivity.speedValue = "";
    setLogActivity.secondaryDistance = "";
    setLogActivity.secondaryDistanceUnit = "";
    setLogActivity.paceValue = "";
    setLogActivity.secondaryTimeUnit = "";
    setLogActivity.speedUnit = "";
    setLogActivity.speedValueSecondary = "";
    setLogActivity.logSetKey = "";
  }

  /**
   * Drops current rows whose set type is set and differs from setType, ignoring case; rows with no
   * set type stay. After each removal it calls itself and scans again from index 0, so recursion
   * depth grows by one per removed row. Example: types ["1", "2", "", "2"] with setType "2" remove
   * index 0, the rescan finds nothing more, and ["2", "", "2"] remains.
   */
  public final void removeMismatchedCurrentLogs() {
    try {
      if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
        for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
          if (exerciseLog.getCurrentRecordLogs().get(i).getSetType() != null && !exerciseLog.getCurrentRecordLogs().get(
                  i).getSetType().equalsIgnoreCase("")) {
            if (!exerciseLog.getCurrentRecordLogs().get(i).getSetType().equalsIgnoreCase(setType)) {
              exerciseLog.getCurrentRecordLogs().remove(i);
              removeMismatchedCurrentLogs();
              break;
            }

          }

        }
      }
    } catch (Exception e) {
      Logger.logError(e.getLocalizedMessage());
    }
  }

  /**
   * Same filter as removeMismatchedCurrentLogs, applied to the previous rows that feed the
   * last-log card.
   */
  public final void removeMismatchedPreviousLogs() {
    try {
      if (exerciseLog.getPreviousRecordLogs() != null && exerciseLog.getPreviousRecordLogs().size() > 0) {
        for (int i = 0; i < exerciseLog.getPreviousRecordLogs().size(); i++) {
          if (exerciseLog.getPreviousRecordLogs().get(i).getSetType() != null && !exerciseLog.getPreviousRecordLogs().get(
                  i).getSetType().equalsIgnoreCase("")) {
            if (!exerciseLog.getPreviousRecordLogs().get(i).getSetType().equalsIgnoreCase(setType)) {
              exerciseLog.getPreviousRecordLogs().remove(i);
              removeMismatchedPreviousLogs();
              break;
            }

          }

        }
      }
    } catch (Exception e) {
      Logger.logError(e.getLocalizedMessage());
    }
  }

  /**
   * Sets each spinner and its *Selected pair from the rows, then rebuilds the adapter so the rows
   * get the new choices. Rows are visited in order and each one overwrites the choice, so the last
   * row decides: with rows in "mins" and then an unknown unit, the time spinner ends on index 1. A
   * missing or unknown unit picks index 1, the first server unit after the placeholder.
   */
  public final void restoreUnitSelections() {
    if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
      for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
        if (exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit() != null && timeUnitNames.contains(exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit())) {
          timeUnitSelected = exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit();
          int position = timeUnitNames.indexOf(exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit());
          timeSpinner.setSelection(position);

          timeValueSelected = timeUnitValues.get(position);
        } else {
          // Index 1 needs at least one unit from the server. With only the placeholder, get(1)
          // throws, and the exception reaches a catch further up the call chain.
          timeSpinner.setSelection(1);
          timeUnitSelected = timeUnitNames.get(1);
          timeValueSelected = timeUnitValues.get(1);
        }
        if (exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() != null && distanceUnitNames.contains(exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit())) {
          distanceUnitSelected = exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit();
          int position = distanceUnitNames.indexOf(exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit());
          distanceSpinner.setSelection(position);

          distanceValueSelected = distanceUnitValues.get(position);
        } else {
          distanceSpinner.setSelection(1);
          distanceUnitSelected = distanceUnitNames.get(1);
          distanceValueSelected = distanceUnitValues.get(1);
        }
        if (exerciseLog.getCurrentRecordLogs().get(i).getCaloriesUnit() != null && calorieUnitNames.contains(exerciseLog.getCurrentRecordLogs().get(i).getCaloriesUnit())) {
          caloriesUnitSelected = exerciseLog.getCurrentRecordLogs().get(i).getCaloriesUnit();
          int position = calorieUnitNames.indexOf(exerciseLog.getCurrentRecordLogs().get(i).getCaloriesUnit());
          caloriesSpinner.setSelection(position);

          caloriesValueSelected = calorieUnitValues.get(position);
        } else {
          caloriesSpinner.setSelection(1);
          caloriesUnitSelected = calorieUnitNames.get(1);
          caloriesValueSelected = calorieUnitValues.get(1);
        }
      }
    } else {

      // With no rows, every spinner falls to its first server unit.
      timeSpinner.setSelection(1);
      distanceSpinner.setSelection(1);
      caloriesSpinner.setSelection(1);

      distanceUnitSelected = distanceUnitNames.get(1);
      distanceValueSelected = distanceUnitValues.get(1);
      timeUnitSelected = timeUnitNames.get(1);
      timeValueSelected = timeUnitValues.get(1);
      caloriesUnitSelected = calorieUnitNames.get(1);
      caloriesValueSelected = calorieUnitValues.get(1);


    }
    // The adapter is rebuilt so it receives the updated selections.
    setupSetLogAdapter();
  }

  @Override
  public void onSetRecorded(RecordDO recordDO) {

  }

  @Override
  public void onExerciseLogLoaded(ExercisesLogDO exerciseLogDO) {

  }

  @Override
  public void onWorkoutStarted(String requestUrl) {

  }

  /**
   * Receives the unit sheet's choice and relabels only the cardio header columns whose unit name
   * is not empty, e.g. "Time (mins)". An all-empty choice leaves the labels alone.
   */
  @Override
  public void onUnitsSelected(String timeUnitName, String distanceUnitName, String calorieUnitName) {
    this.timeUnitName = timeUnitName;
    this.distanceUnitName = distanceUnitName;
    this.calorieUnitName = calorieUnitName;
    if (!timeUnitName.equalsIgnoreCase("") || !this.distanceUnitName.equalsIgnoreCase("") || !this.calorieUnitName.equalsIgnoreCase("")) {
      if (!this.timeUnitName.equalsIgnoreCase("")) {
        timeLabel.setText("Time (" + this.timeUnitName + ")");
      }
      if (!this.calorieUnitName.equalsIgnoreCase("")) {
        caloriesLabel.setText("Calories (" + this.calorieUnitName + ")");
      }
      if (!this.distanceUnitName.equalsIgnoreCase("")) {
        distanceLabel.setText("Distance (" + this.distanceUnitName + ")");
      }
    }
  }

  /**
   * Resumes a save after DistanceInputDialog. Types 10, 13, 17 and 18 take the entry as
   * distanceValue, and type 11 takes it as secondaryDistance, each with unit "km". Any other type
   * clears the distance pair. It then submits, or asks the user to start a workout, the same way
   * saveSet does.
   */
  @Override
  public void onDistanceEntered(String distance) {
    try {
      if (setTypeId.equalsIgnoreCase("10") ||
              setTypeId.equalsIgnoreCase("13") || setTypeId.equalsIgnoreCase("17") ||
              setTypeId.equalsIgnoreCase("18")) {
        distanceValue = distance;
        distanceUnit = "km";
      } else if (setTypeId.equalsIgnoreCase("11")) {
        secondaryDistance = distance;
        secondaryDistanceUnit = "km";
      } else {
        distanceValue = "";
        distanceUnit = "";
      }
      if (checkInId != null && !checkInId.equalsIgnoreCase("")) {
        submitLog(logSetKey);
      } else {
        // Yes checks in through requestCheckIn, whose CheckinDO handler submits the pending
        // fields. No clears them with resetLogFields.
        AppUtils.showConfirmDialogCancelable(ExerciseLogActivity.this, ExerciseLogActivity.this.getResources().getString(R.string.lbl_want_to_start_workout),
                "Alert", "Yes", "No", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {

                    if (which == DialogInterface.BUTTON_POSITIVE) {
                      requestCheckIn(ExerciseLogActivity.this);
                    } else {
                      resetLogFields(ExerciseLogActivity.this);

                    }
                  }
                }, true, false);

      }


    } catch (Exception e) {
      Logger.logError(e.getLocalizedMessage());
    }
  }

  /**
   * Only a cancelled result from the QR scanner request is acted on: checkInRefreshed is set, the
   * global check-in id is copied in, and the log is fetched again. Other results and request codes
   * are ignored here.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 9001 && resultCode == RESULT_CANCELED) {
      AppApplication.checkInRefreshed = true;
      checkInId = AppApplication.checkInId;
      fetchExerciseLog();
    }
  }


  /**
   * An error only closes the progress dialog; no message is shown and nothing is retried.
   */
  @Subscribe
  public void onErrorEvent(ErrorResponse errorData) {
    AppUtils.dismissProgressDialog(this);
  }

  /**
   * Dismissing here keeps a progress dialog from outliving its activity's window.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    AppUtils.dismissProgressDialog(this);
  }

  @Override
  public void onSetDeleted(BaseResponseDO data) {

  }

  /**
   * Any BaseResponseDO event closes the progress dialog and reloads the log, which then rebuilds
   * the screen through successResponse(ExercisesLogDO).
   */
  @Subscribe
  public void successResponse(BaseResponseDO data) {
    try {

      AppUtils.dismissProgressDialog(this);
      fetchExerciseLog();
    } catch (Exception e) {
      Logger.logError(e.getLocalizedMessage());
    }
  }

  /**
   * The new check-in id is stored locally and globally before submitLog, because submitLog sends
   * checkInId. The pending fields and logSetKey are those saved before the prompt.
   */
  @Subscribe
  public void onSuccessEvent(CheckinDO checkinDO) {

    try {
      AppUtils.dismissProgressDialog(this);

      checkInId = checkinDO.getCheckedInId();
      AppApplication.checkInId = checkinDO.getCheckedInId();
      AppApplication.isCheckedIn = true;
      AppApplication.checkInTime = new Date();
      submitLog(logSetKey);
    } catch (Exception e) {
      Logger.logError(e.getLocalizedMessage());
    }
  }

  /**
   * Central handler for a loaded log: it stores the log, builds the unit lists, then chooses
   * between the toggle view and the set table.
   */
  @Subscribe
  public void successResponse(ExercisesLogDO data) {
    try {

      AppUtils.dismissProgressDialog(this);
      exerciseLog = data;
      // Unit lists are loaded first because restoreUnitSelections and SetLogAdapter read them
      // during the setup below.
      loadUnitOptions();

      // Multi-exercise mode replaces the set table with one toggle. The toggle shows as logged, in
      // green, and keeps the record id for deletion, when the first current row has a non-empty
      // record id.
      if (!isSingleExercise) {
        AppUtils.hideViews(singleExerciseLayout, setTypeCard);
        AppUtils.showViews(multiExerciseLayout);

        if (exerciseLog.getCurrentRecordLogs().size() > 0 && !exerciseLog.getCurrentRecordLogs().get(0).getRecordId().equals("")) {
          multiExerciseLogText.setText("This exercise has been logged");
          multiExerciseLogButton.setColorFilter(ContextCompat.getColor(this, R.color.appGreen));
          recordIdFromLog = exerciseLog.getCurrentRecordLogs().get(0).getRecordId();
        } else {
          multiExerciseLogText.setText("Click here to log exercise");
          multiExerciseLogButton.setColorFilter(ContextCompat.getColor(this, sdk.chat.ui.R.color.gray));
        }
      } else if (setType != null && setType.equalsIgnoreCase("0")) {
        // A setType of "0" gets the same toggle view as multi-exercise mode.
        AppUtils.hideViews(singleExerciseLayout, setTypeCard);
        AppUtils.showViews(multiExerciseLayout);

        if (exerciseLog.getCurrentRecordLogs().size() > 0 && !exerciseLog.getCurrentRecordLogs().get(0).getRecordId().equals("")) {
          multiExerciseLogText.setText("This exercise has been logged");
          multiExerciseLogButton.setColorFilter(ContextCompat.getColor(this, R.color.appGreen));
          recordIdFromLog = exerciseLog.getCurrentRecordLogs().get(0).getRecordId();
        } else {
          multiExerciseLogText.setText("Click here to log exercise");
          multiExerciseLogButton.setColorFilter(ContextCompat.getColor(this, sdk.chat.ui.R.color.gray));
        }
      } else {
        AppUtils.hideViews(singleExerciseLayout, multiExerciseLayout);
        // With no setType given, it becomes the first non-empty set type among the rows, or "1" if
        // no row has one. Example: rows typed ["", "2"] set "1" at index 0 and then "2" at index
        // 1. With no rows, setType stays empty and setupSetTypeUi builds no table.
        if ((setType == null || setType.equalsIgnoreCase("")) && exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
          for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
            if (exerciseLog.getCurrentRecordLogs().get(i).getSetType() != null && !exerciseLog.getCurrentRecordLogs().get(i).getSetType().equalsIgnoreCase("")) {
              setType = exerciseLog.getCurrentRecordLogs().get(i).getSetType();
              break;
            }
            setType = "1";
          }
        }

        // Rows of other set types are removed before the table is built, so the adapter only sees
        // rows of setType.
        removeMismatchedCurrentLogs();
        setupSetTypeUi();
      }
      // Runs last so that, without a check-in, it hides the set-type card that setupSetTypeUi may
      // have just shown.
      updateCheckInVisibility();
    } catch (Exception e) {
      Logger.logError(e.getLocalizedMessage());
    }
  }

  /**
   * Sends the pending-log fields together with the exercise id, the user id from Preferences, the
   * current checkInId and setTypeId. The logSetKey parameter is sent in place of the field of the
   * same name; callers pass either that field or an empty string.
   */
  public final void submitLog(String logSetKey) {

    new ExerciseApi(ExerciseLogActivity.this, ExerciseLogActivity.class.getName()).saveExerciseLog(exerciseId, Preferences.getInstance().getString(Preferences.userId, ""), exerciseTypeId, unitId, workoutId, checkInId,
            repsValue, weightValue, timeUnit, distanceValue, timeValue, distanceUnit, calorieUnit, logSetKey
            , speedValue,
            secondaryDistance, secondaryDistanceUnit, paceValue, secondaryTimeUnit, speedUnit,
            speedValueSecondary, setTypeId);

  }

  /**
   * Shows the header, unit row and list for one set type and hides the rest. The add-set link
   * appears only for types 1 to 4, and 8 hides the list as well. For 9 to 19 the header labels
   * take their units from the rows, and because every row overwrites them, the last row's units
   * win.
   */
  public final void showSetTypeLayout(String setType) {
    // Show view based on set type
    try {
      if (setType.equalsIgnoreCase("1")) {
        AppUtils.showViews(setTypeCard, weightRepsHeader, setDefRecycler, addSetText);
        AppUtils.hideViews(defaultUnitLayout, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader,
                exerciseRepsHeader,
                exerciseTimeHeader, repsTimeHeader, distanceSpeedSetsHeader, distancePaceSetsHeader,
                combinationHeader, singleHeader,
                noSetFound);
      } else if (setType.equalsIgnoreCase("2")) {
        AppUtils.showViews(setTypeCard, defaultUnitLayout, timeDistanceHeader, distanceSpinner,
                caloriesSpinner, setDefRecycler, addSetText);
        AppUtils.hideViews(weightRepsHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader,
                exerciseTimeHeader, repsTimeHeader, distanceSpeedSetsHeader, distancePaceSetsHeader,
                combinationHeader, singleHeader,
                noSetFound);
      } else if (setType.equalsIgnoreCase("3")) {
        AppUtils.showViews(setTypeCard, onlyRepsHeader, setDefRecycler, addSetText);
        AppUtils.hideViews(defaultUnitLayout, weightRepsHeader, timeDistanceHeader, onlyTimeHeader,
                exerciseRepsHeader,
                exerciseTimeHeader, repsTimeHeader, distanceSpeedSetsHeader, distancePaceSetsHeader,
                combinationHeader, singleHeader,
                noSetFound);
      } else if (setType.equalsIgnoreCase("4")) {
        AppUtils.showViews(setTypeCard, onlyTimeHeader, setDefRecycler, addSetText);
        AppUtils.hideViews(defaultUnitLayout, weightRepsHeader, timeDistanceHeader, onlyRepsHeader,
                exerciseRepsHeader,
                exerciseTimeHeader, repsTimeHeader, distanceSpeedSetsHeader, distancePaceSetsHeader,
                combinationHeader, singleHeader,
                noSetFound);
      } else if (setType.equalsIgnoreCase("5")) {
        AppUtils.showViews(setTypeCard, exerciseRepsHeader, setDefRecycler);
        AppUtils.hideViews(defaultUnitLayout, weightRepsHeader, timeDistanceHeader, onlyRepsHeader,
                onlyTimeHeader,
                exerciseTimeHeader, repsTimeHeader, addSetText, distanceSpeedSetsHeader,
                distancePaceSetsHeader,
                combinationHeader, singleHeader,
                noSetFound);
      } else if (setType.equalsIgnoreCase("6")) {
        AppUtils.showViews(setTypeCard, exerciseTimeHeader, defaultUnitLayout, timeSpinner,
                setDefRecycler);
        AppUtils.hideViews(weightRepsHeader, onlyRepsHeader, onlyTimeHeader, exerciseRepsHeader,
                distanceSpinner, caloriesSpinner,
                timeDistanceHeader, repsTimeHeader, addSetText, distanceSpeedSetsHeader,
                distancePaceSetsHeader,
                combinationHeader, singleHeader,
                noSetFound);
      } else if (setType.equalsIgnoreCase("7")) {
        AppUtils.showViews(setTypeCard, defaultUnitLayout, repsTimeHeader, setDefRecycler);
        AppUtils.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader,
                exerciseRepsHeader,
                distanceSpinner, caloriesSpinner, timeDistanceHeader, exerciseTimeHeader, addSetText,
                distanceSpeedSetsHeader,
                distancePaceSetsHeader,
                combinationHeader, singleHeader,
                noSetFound);

      } else if (setType.equalsIgnoreCase("8")) {
        AppUtils.hideViews(setTypeCard, weightRepsHeader, timeDistanceHeader, onlyRepsHeader,
                onlyTimeHeader, exerciseRepsHeader,
                distanceSpinner,
                caloriesSpinner, timeDistanceHeader, exerciseTimeHeader, addSetText, defaultUnitLayout,
                repsTimeHeader, setDefRecycler, distanceSpeedSetsHeader,
                distancePaceSetsHeader,
                combinationHeader, singleHeader,
                noSetFound);
      } else if (setType.equalsIgnoreCase("9")) {
        // Example for type 9: a last row with distance unit "m", no secondary unit and speed
        // "Slow" gives "Distance (m)\nSpeed (Fast)" and "Distance (km)\nSpeed (Slow)". The primary
        // label always says Fast.
        if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
          for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
            if (exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() != null && !exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit().equalsIgnoreCase("")) {
              primaryDistanceLabel.setText("Distance (" + exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() + ")\nSpeed (Fast)");
            } else {
              primaryDistanceLabel.setText("Distance (km)\nSpeed (Fast)");
            }

            StringBuilder stringBuilder = new StringBuilder();

            if (exerciseLog.getCurrentRecordLogs().get(i).getSecondaryDistanceUnits() != null && !exerciseLog.getCurrentRecordLogs().get(i).getSecondaryDistanceUnits().equalsIgnoreCase("")) {
              stringBuilder.append("Distance (" + exerciseLog.getCurrentRecordLogs().get(i).getSecondaryDistanceUnits() + ")");
            } else {
              stringBuilder.append("Distance (km)");
            }
            // The builder already holds the distance part here, so the suffix is the row's speed
            // or "\nSpeed(Fast)".
            stringBuilder.append(stringBuilder.length() > 0 ? exerciseLog.getCurrentRecordLogs().get(i).getSpeedValue() != null && !exerciseLog.getCurrentRecordLogs().get(i).getSpeedValue().equalsIgnoreCase("") ? "\nSpeed (" + exerciseLog.getCurrentRecordLogs().get(i).getSpeedValue() + ")" : "\nSpeed(Fast)" : "Distance (km)\nSpeed (Fast)");

            secondaryDistanceLabel.setText(stringBuilder.toString());
          }
        } else {
          primaryDistanceLabel.setText("Distance (km) \nSpeed (Fast)");
          secondaryDistanceLabel.setText("Distance (km) \nSpeed (Fast)");
        }
        AppUtils.showViews(setTypeCard, distanceSpeedSetsHeader, setDefRecycler);
        AppUtils.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader,
                exerciseRepsHeader,
                distanceSpinner, caloriesSpinner, timeDistanceHeader, exerciseTimeHeader,
                defaultUnitLayout,
                repsTimeHeader, distancePaceSetsHeader, combinationHeader, singleHeader,
                noSetFound, addSetText);
      } else if (setType.equalsIgnoreCase("10")) {
        // Type 10 uses the same two labels with time units, defaulting to mins.
        if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
          for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
            if (exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit() != null && !exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit().equalsIgnoreCase("")) {
              primaryDistanceLabel.setText("Time (" + exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit() + ")\nSpeed (Fast)");
            } else {
              primaryDistanceLabel.setText("Time (mins)\nSpeed (Fast)");
            }

            StringBuilder stringBuilder = new StringBuilder();

            if (exerciseLog.getCurrentRecordLogs().get(i).getSecondayTimeUnits() != null && !exerciseLog.getCurrentRecordLogs().get(i).getSecondayTimeUnits().equalsIgnoreCase("")) {
              stringBuilder.append("Time (" + exerciseLog.getCurrentRecordLogs().get(i).getSecondayTimeUnits() + ")");
            } else {
              stringBuilder.append("Time (mins)");
            }
            stringBuilder.append(stringBuilder.length() > 0 ? exerciseLog.getCurrentRecordLogs().get(i).getSpeedValue() != null && !exerciseLog.getCurrentRecordLogs().get(i).getSpeedValue().equalsIgnoreCase("") ? "\nSpeed (" + exerciseLog.getCurrentRecordLogs().get(i).getSpeedValue() + ")" : "\nSpeed(Fast)" : "Distance (km)\nSpeed (Fast)");

            secondaryDistanceLabel.setText(stringBuilder.toString());
          }
        } else {
          primaryDistanceLabel.setText("Time (mins) \nSpeed (Fast)");
          secondaryDistanceLabel.setText("Time (mins) \nSpeed (Fast)");
        }
        AppUtils.showViews(setTypeCard, distanceSpeedSetsHeader, setDefRecycler);
        AppUtils.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader,
                exerciseRepsHeader,
                distanceSpinner, caloriesSpinner, timeDistanceHeader, exerciseTimeHeader,
                defaultUnitLayout,
                repsTimeHeader, distancePaceSetsHeader, combinationHeader, singleHeader,
                noSetFound, addSetText);
      } else if (setType.equalsIgnoreCase("11")) {
        // Type 11 labels the first column from the row's distance unit, and the second from its
        // secondary time unit and speed.
        if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
          for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
            if (exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() != null && !exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit().equalsIgnoreCase("")) {
              timeDistanceLabel.setText("Distance (" + exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() + ") \nSpeed (Fast)");
            } else {
              timeDistanceLabel.setText("Distance (km) \nSpeed (Fast)");
            }

            StringBuilder stringBuilder = new StringBuilder();

            if (exerciseLog.getCurrentRecordLogs().get(i).getSecondayTimeUnits() != null && !exerciseLog.getCurrentRecordLogs().get(i).getSecondayTimeUnits().equalsIgnoreCase("")) {
              stringBuilder.append("Time (" + exerciseLog.getCurrentRecordLogs().get(i).getSecondayTimeUnits() + ")");
            } else {
              stringBuilder.append("Time (mins)");
            }
            stringBuilder.append(stringBuilder.length() > 0 ? exerciseLog.getCurrentRecordLogs().get(i).getSpeedValue() != null && !exerciseLog.getCurrentRecordLogs().get(i).getSpeedValue().equalsIgnoreCase("") ? "\nSpeed (" + exerciseLog.getCurrentRecordLogs().get(i).getSpeedValue() + ")" : "\nSpeed(Fast)" : "Time (mins)\nSpeed (Fast)");

            paceLabel.setText(stringBuilder.toString());
          }
        } else {
          timeDistanceLabel.setText("Distance (km) \nSpeed (Fast)");
          paceLabel.setText("Time (mins) \nSpeed (Fast)");
        }
        AppUtils.showViews(setTypeCard, distancePaceSetsHeader, setDefRecycler);
        AppUtils.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader,
                exerciseRepsHeader,
                distanceSpinner, caloriesSpinner, timeDistanceHeader, exerciseTimeHeader,
                defaultUnitLayout,
                repsTimeHeader, distanceSpeedSetsHeader, combinationHeader, singleHeader,
                noSetFound, addSetText);
      } else if (setType.equalsIgnoreCase("12")) {
        // Types 12 and 13 set only the first column label, to the distance unit or the time unit.
        if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
          for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
            if (exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() != null && !exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit().equalsIgnoreCase("")) {
              timeDistanceLabel.setText("Distance (" + exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() + ")");
            } else {
              timeDistanceLabel.setText("Distance (km)");
            }
          }
        } else {
          timeDistanceLabel.setText("Distance (km)");
        }

        AppUtils.showViews(setTypeCard, distancePaceSetsHeader, setDefRecycler);
        AppUtils.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader,
                exerciseRepsHeader,
                distanceSpinner, caloriesSpinner, timeDistanceHeader, exerciseTimeHeader,
                defaultUnitLayout,
                repsTimeHeader, distanceSpeedSetsHeader, combinationHeader, singleHeader,
                noSetFound, addSetText);
      } else if (setType.equalsIgnoreCase("13")) {
        if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
          for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
            if (exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit() != null && !exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit().equalsIgnoreCase("")) {
              timeDistanceLabel.setText("Time (" + exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit() + ")");
            } else {
              timeDistanceLabel.setText("Time (mins)");
            }
          }
        } else {
          timeDistanceLabel.setText("Time (mins)");
        }

        AppUtils.showViews(setTypeCard, distancePaceSetsHeader, setDefRecycler);
        AppUtils.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader,
                exerciseRepsHeader,
                distanceSpinner, caloriesSpinner, timeDistanceHeader, exerciseTimeHeader,
                defaultUnitLayout,
                repsTimeHeader, distanceSpeedSetsHeader, combinationHeader, singleHeader,
                noSetFound, addSetText);
      } else if (setType.equalsIgnoreCase("14")) {
        // Types 14 to 18 share the combination header. The first label takes the distance or time
        // unit, and the second is fixed as Speed or Pace (mm:ss), except for 15, whose second
        // label takes the time unit.
        if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
          for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
            if (exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() != null && !exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit().equalsIgnoreCase("")) {
              distanceTimeLabel.setText("Distance (" + exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() + ")");
            } else {
              distanceTimeLabel.setText("Distance (km)");
            }
          }
          timePaceLabel.setText("Speed");
        } else {
          distanceTimeLabel.setText("Distance (km)");
          timePaceLabel.setText("Speed");
        }
        AppUtils.showViews(setTypeCard, combinationHeader, setDefRecycler);
        AppUtils.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader,
                exerciseRepsHeader,
                distanceSpinner, caloriesSpinner, timeDistanceHeader, exerciseTimeHeader,
                defaultUnitLayout,
                repsTimeHeader, distanceSpeedSetsHeader, distancePaceSetsHeader, singleHeader,
                noSetFound, addSetText);
      } else if (setType.equalsIgnoreCase("15")) {
        if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
          for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
            if (exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() != null && !exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit().equalsIgnoreCase("")) {
              distanceTimeLabel.setText("Distance (" + exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() + ")");
            } else {
              distanceTimeLabel.setText("Distance (km)");
            }
            if (exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit() != null && !exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit().equalsIgnoreCase("")) {
              timePaceLabel.setText("Time (" + exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit() + ")");
            } else {
              timePaceLabel.setText("Time (mins)");
            }
          }
        } else {
          distanceTimeLabel.setText("Distance (km)");
          timePaceLabel.setText("Time (mins)");
        }
        AppUtils.showViews(setTypeCard, combinationHeader, setDefRecycler);
        AppUtils.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader,
                exerciseRepsHeader,
                distanceSpinner, caloriesSpinner, timeDistanceHeader, exerciseTimeHeader,
                defaultUnitLayout,
                repsTimeHeader, distanceSpeedSetsHeader, distancePaceSetsHeader, singleHeader,
                noSetFound, addSetText);
      } else if (setType.equalsIgnoreCase("16")) {
        if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
          for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
            if (exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() != null && !exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit().equalsIgnoreCase("")) {
              distanceTimeLabel.setText("Distance (" + exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() + ")");
            } else {
              distanceTimeLabel.setText("Distance (km)");
            }
          }
          timePaceLabel.setText("Pace (mm:ss)");
        } else {
          distanceTimeLabel.setText("Distance (km)");
          timePaceLabel.setText("Pace (mm:ss)");
        }
        AppUtils.showViews(setTypeCard, combinationHeader, setDefRecycler);
        AppUtils.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader,
                exerciseRepsHeader,
                distanceSpinner, caloriesSpinner, timeDistanceHeader, exerciseTimeHeader,
                defaultUnitLayout,
                repsTimeHeader, distanceSpeedSetsHeader, distancePaceSetsHeader, singleHeader,
                noSetFound, addSetText);
      } else if (setType.equalsIgnoreCase("17")) {
        if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
          for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
            if (exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit() != null && !exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit().equalsIgnoreCase("")) {
              distanceTimeLabel.setText("Time (" + exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit() + ")");
            } else {
              distanceTimeLabel.setText("Time (mins)");
            }
          }
          timePaceLabel.setText("Pace (mm:ss)");
        } else {
          distanceTimeLabel.setText("Time (mins)");
          timePaceLabel.setText("Pace (mm:ss)");
        }
        AppUtils.showViews(setTypeCard, combinationHeader, setDefRecycler);
        AppUtils.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader,
                exerciseRepsHeader,
                distanceSpinner, caloriesSpinner, timeDistanceHeader, exerciseTimeHeader,
                defaultUnitLayout,
                repsTimeHeader, distanceSpeedSetsHeader, distancePaceSetsHeader, singleHeader,
                noSetFound, addSetText);
      } else if (setType.equalsIgnoreCase("18")) {
        if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
          for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
            if (exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit() != null && !exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit().equalsIgnoreCase("")) {
              distanceTimeLabel.setText("Time (" + exerciseLog.getCurrentRecordLogs().get(i).getTimeUnit() + ")");
            } else {
              distanceTimeLabel.setText("Time (mins)");
            }
          }
          timePaceLabel.setText("Speed");
        } else {
          distanceTimeLabel.setText("Time (mins)");
          timePaceLabel.setText("Speed");
        }
        AppUtils.showViews(setTypeCard, combinationHeader, setDefRecycler);
        AppUtils.hideViews(weightRepsHeader, timeDistanceHeader, onlyRepsHeader, onlyTimeHeader,
                exerciseRepsHeader,
                distanceSpinner, caloriesSpinner, timeDistanceHeader, exerciseTimeHeader,
                defaultUnitLayout,
                repsTimeHeader, distanceSpeedSetsHeader, distancePaceSetsHeader, singleHeader,
                noSetFound, addSetText);
      } else if (setType.equalsIgnoreCase("19")) {
        // Only Distance labels its single column with the distance unit.
        if (exerciseLog.getCurrentRecordLogs() != null && exerciseLog.getCurrentRecordLogs().size() > 0) {
          for (int i = 0; i < exerciseLog.getCurrentRecordLogs().size(); i++) {
            if (exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() != null && !exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit().equalsIgnoreCase("")) {
              singleLabel.setText("Distance (" + exerciseLog.getCurrentRecordLogs().get(i).getDistanceUnit() + ")");
            } else {
              singleLabel.setText("Distance (km)");
            }
          }
        } else {
          singleLabel.setText("Distance (Km)");
        }
        AppUtils.showViews(setTypeCard, singleHeader, setDefRecycler);
        AppUtils.hideViews(defaultUnitLayout, weightRepsHeader, timeDistanceHeader, onlyTimeHeader,
                exerciseRepsHeader,
                exerciseTimeHeader, repsTimeHeader, distanceSpeedSetsHeader, distancePaceSetsHeader,
                combinationHeader,
                onlyRepsHeader,
                noSetFound, addSetText);
      } else {
        // Any value outside 1 to 19, including an empty one, hides the card, every header and the
        // list.
        AppUtils.hideViews(setTypeCard, weightRepsHeader, timeDistanceHeader, onlyRepsHeader,
                onlyTimeHeader     //default
                , exerciseRepsHeader,
                exerciseTimeHeader, repsTimeHeader, setDefRecycler, distanceSpeedSetsHeader,
                distancePaceSetsHeader, combinationHeader, singleHeader,
                noSetFound);
      }
      // Types that show the unit row restore the spinner choices here, which also rebuilds the
      // adapter.
      if (setType.equalsIgnoreCase("2") || setType.equalsIgnoreCase("6") || setType.equalsIgnoreCase("7")) {
        restoreUnitSelections();
      }
    } catch (Exception e) {
      Logger.logError(e.getLocalizedMessage());
    }
  }

  /**
   * Rebuilds all four name/value list pairs from the loaded log, each with a placeholder at index
   * 0. The time, distance and calorie spinners then get new adapters; the weight pair goes only to
   * SetLogAdapter. The lists are cleared in place, so SelectUnitSheet's static fields, which the
   * unit icon points at these same objects, see the new contents.
   */
  public final void loadUnitOptions() {
    weightUnitNames.clear();
    weightUnitValues.clear();

    timeUnitNames.clear();
    timeUnitValues.clear();

    distanceUnitNames.clear();
    distanceUnitValues.clear();

    calorieUnitNames.clear();
    calorieUnitValues.clear();


    weightUnitNames.add("Select");
    weightUnitValues.add("");
    // Each server unit adds its name and value at the same index, so the first unit lands at index
    // 1 of both lists.
    for (int i = 0; i < exerciseLog.getPoundageUnits().size(); i++) {
      if (exerciseLog.getPoundageUnits().size() != 0) {
        weightUnitNames.add(String.valueOf(exerciseLog.getPoundageUnits().get(i).getUnitName()));
        weightUnitValues.add(String.valueOf(exerciseLog.getPoundageUnits().get(i).getUnitValue()));
      }
    }

    timeUnitNames.add("Select Time Unit");
    timeUnitValues.add("");
    for (int i = 0; i < exerciseLog.getTimeUnits().size(); i++) {
      if (exerciseLog.getTimeUnits().size() != 0) {
        timeUnitNames.add(String.valueOf(exerciseLog.getTimeUnits().get(i).getUnitName()));
        timeUnitValues.add(String.valueOf(exerciseLog.getTimeUnits().get(i).getUnitValue()));
      }

    }
    ArrayAdapter<String> timeAdapter = new ArrayAdapter<String>(this,
            android.R.layout.simple_spinner_dropdown_item, timeUnitNames);

    timeSpinner.setAdapter(timeAdapter);


    distanceUnitNames.add("Select Distance Unit");
    distanceUnitValues.add("");
    for (int i = 0; i < exerciseLog.getDistanceUnits().size(); i++) {
      if (exerciseLog.getDistanceUnits().size() != 0) {
        distanceUnitNames.add(String.valueOf(exerciseLog.getDistanceUnits().get(i).getUnitName()));
        distanceUnitValues.add(String.valueOf(exerciseLog.getDistanceUnits().get(i).getUnitValue()));
      }
    }
    ArrayAdapter<String> distanceAdapter = new ArrayAdapter<String>(this,
            android.R.layout.simple_spinner_dropdown_item, distanceUnitNames);
    distanceSpinner.setAdapter(distanceAdapter);

    calorieUnitNames.add("Select Calories Unit");
    calorieUnitValues.add("");
    for (int i = 0; i < exerciseLog.getCaloriesUnits().size(); i++) {
      if (exerciseLog.getCaloriesUnits().size() != 0) {
        calorieUnitNames.add(String.valueOf(exerciseLog.getCaloriesUnits().get(i).getUnitName()));
        calorieUnitValues.add(String.valueOf(exerciseLog.getCaloriesUnits().get(i).getUnitValue()));
      }
    }
    ArrayAdapter<String> calorieAdapter = new ArrayAdapter<String>(this,
            android.R.layout.simple_spinner_dropdown_item, calorieUnitNames);
    caloriesSpinner.setAdapter(calorieAdapter);


  }
}
