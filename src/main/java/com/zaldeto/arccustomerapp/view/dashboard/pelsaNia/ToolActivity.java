/*
 * Drives six health calculators (BMI, BMR, calorie intake, ideal weight, body fat and lean body
 * mass) from a single shared layout, with the tool chosen by an integer extra read in onCreate.
 * onCreate binds every view, then shows or hides fields, tips and buttons to suit the tool, and
 * wires click listener objects that take this activity and work on its public fields. Those
 * listeners reach validateInputs and the calculate methods, which read the visible fields and
 * return result strings. EventBus events delivered between onStart and onStop fill a sponsored
 * feed carousel, report a saved weight log, or show a load error.
 */
package com.zaldeto.arccustomerapp.view.dashboard.pelsaNia;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.home.BlogsDO;
import com.zaldeto.arccustomerapp.model.home.CustomerAddWeightDO;
import com.zaldeto.arccustomerapp.model.home.SponsoredFeedDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.utils.CustomInputLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.hnw.dancity.R;
import com.rd.PageIndicatorView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.util2.CalorieCalculator;
import app.util.AppUtils;
import app.util.Logger;
import app.util.ResultCallback;
import app.dashboard.home.listeners.blog.BlogsAdapter;
import app.fitness.tools.AutoScrollTask;
import app.fitness.tools.CalculateClickListener;
import app.fitness.tools.DaysPickerClickListener;
import app.fitness.tools.FemaleSelectListener;
import app.fitness.tools.MaleSelectListener;
import app.fitness.tools.OpenWeightListBmiListener;
import app.fitness.tools.OpenWeightListListener;
import app.fitness.tools.ResetClickListener;
import app.fitness.tools.ShowCmInputListener;
import app.fitness.tools.ShowInchInputListener;
import app.fitness.tools.ShowResultClickListener;
import app.fitness.tools.TrainersClickListener;
import app.pelsania.activitylevel.ActivityLevelSheet;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.PagerSnapHelper;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class ToolActivity extends AppCompatActivity implements ActivityLevelSheet.ActivityLevelSelectedListener {

    /**
     * Tool type codes; the switch in onCreate and the body fat check in validateInputs compare
     * toolType against the literal values 1 to 6, which match these constants.
     */
    public static int TYPE_BMI = 1;
    public static int TYPE_BMR = 2;
    public static int TYPE_CALORIE_INTAKE = 3;
    public static int TYPE_IDEAL_WEIGHT = 4;
    public static int TYPE_BODY_FAT = 5;
    public static int TYPE_LEAN_BODY_MASS = 6;
    /**
     * Holds the same text as the extra key onCreate reads, so callers can start this screen with
     * it.
     */
    public static String TOOL_TYPE_KEY = "TOOL_TYPE";
    public ArrayList<String> options = new ArrayList<String>();
    /**
     * Starts as "male", so the body fat layout hides the hip field when the screen opens; the
     * gender listeners are expected to change it, and the calculations compare against "male" and
     * "female".
     */
    public String gender = "male";
    public Button calculateButton;
    public LinearLayout resultLayout;
    public TextView resultText, resultHeader, resultUnitText;
    public ImageView resultIcon;
    public int toolType = 0;
    public CustomInputLayout heightField, heightInCmField, heightInInchesField, weightField, ageField, activityField;
    public Button saveToLogsButton, goBackButton, goToTrainersButton;
    public RelativeLayout mainContainer, sponsoredFeedLayout;
    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, for example 71.0 becomes "71"
     * and 1666.256 becomes "1666.26".
     */
    public DecimalFormat formatter = new DecimalFormat("#.##");
    public TextView viewHistoryText, resultTipDescription;
    public LinearLayout viewHistoryLayout;
    public Intent intent;
    public TextView bmiResultUnitText;
    public RecyclerView horizontalRecyclerView;
    public PageIndicatorView pageIndicator;
    public List<BlogsDO> sponsoredFeeds = new ArrayList<>();
    /**
     * Runs the carousel auto-scroll on the main thread; onDestroy and each new feed load remove
     * pending posts of scrollRunnable so only one is queued.
     */
    public Handler handler = new Handler();
    public Runnable scrollRunnable;
    /**
     * Index of the feed card in view; the scroll listener updates it and onPause uses it to find
     * the player to pause.
     */
    public int currentPosition = 0;
    public CardView resultTipView;
    public TextView viewHistoryLabel;
    public ImageView resultTipIcon;
    public CustomInputLayout neckField;
    public CustomInputLayout hipField;
    public ImageView femaleTick;
    public ImageView femaleImage;
    public ImageView maleTick;
    public ImageView maleImage;
    public CardView femaleButton;
    public CardView maleButton;
    public RelativeLayout tipLayout;
    public ImageView tipIcon;
    public TextView tipTitle, tipDescription;
    public TextView navBarTitle;
    public LinearLayout addNewLayout;
    public CustomInputLayout waistField;
    public View divider1, divider2;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and hides the window content in the recent apps list when
        // the app-wide setting asks for it.
        if (AppApplication.restrictScreenshot) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // One layout serves all tool types; the switch below decides which parts of it are
        // visible.
        setContentView(R.layout.activity_ideal_weight_tool);

        heightInCmField = findViewById(R.id.heightFieldInCm);
        heightInInchesField = findViewById(R.id.heightFieldInInches);
        mainContainer = findViewById(R.id.mainContainer);
        sponsoredFeedLayout = findViewById(R.id.horizontalSponsoredFeedLayout);
        horizontalRecyclerView = findViewById(R.id.horizontalRV);
        pageIndicator = findViewById(R.id.pageIndicator);
        goToTrainersButton = findViewById(R.id.goToTrainers);
        bmiResultUnitText = findViewById(R.id.bmiResultUnitTxt);
        viewHistoryLayout = findViewById(R.id.viewHistoryLayout);
        viewHistoryText = findViewById(R.id.txtViewHistory);
        divider2 = findViewById(R.id.div2);
        resultTipView = findViewById(R.id.resultTipView);
        calculateButton = findViewById(R.id.btnCalculate);
        resultLayout = findViewById(R.id.resultLayout);
        resultTipDescription = findViewById(R.id.resultTipDescription);
        resultTipIcon = findViewById(R.id.resultTipIcon);
        goBackButton = findViewById(R.id.goBack);
        saveToLogsButton = findViewById(R.id.saveToLogs);
        resultUnitText = findViewById(R.id.resultUnitTxt);
        resultText = findViewById(R.id.resultTxt);
        resultHeader = findViewById(R.id.resultTxtHEader);
        resultIcon = findViewById(R.id.resultIcon);
        divider1 = findViewById(R.id.div1);
        femaleTick = findViewById(R.id.femaleTick);
        femaleImage = findViewById(R.id.femaleImg);
        maleTick = findViewById(R.id.maleTick);
        maleImage = findViewById(R.id.maleImg);
        femaleButton = findViewById(R.id.femaleBtn);
        maleButton = findViewById(R.id.maleBtn);
        ageField = findViewById(R.id.ageField);
        weightField = findViewById(R.id.weightField);
        heightField = findViewById(R.id.heightField);
        addNewLayout = findViewById(R.id.addNewLayout);
        activityField = findViewById(R.id.activityField);
        tipLayout = findViewById(R.id.tipLay);
        tipDescription = findViewById(R.id.tipDescription);
        tipTitle = findViewById(R.id.tipTitle);
        tipIcon = findViewById(R.id.tipIcon);
        navBarTitle = findViewById(R.id.navBarTitle);
        viewHistoryLabel = findViewById(R.id.lblViewHistory);
        waistField = findViewById(R.id.waistField);
        neckField = findViewById(R.id.neckField);
        hipField = findViewById(R.id.hipField);

        TextView titleTxt = findViewById(R.id.navBarTitle);
        AppUtils.applySemiboldTypeface(this, titleTxt, tipTitle, calculateButton, resultText, resultHeader, viewHistoryLabel);
        AppUtils.applyLightTypeface(this, tipDescription, resultUnitText);
        AppUtils.applyRegularTypeface(this, goBackButton, resultTipDescription);
        // Result, tip, history and body-measurement views start hidden; each tool case shows only
        // what it needs, and the results stay hidden until a calculation runs.
        AppUtils.hideViews(tipLayout, resultLayout, resultTipView, viewHistoryLayout, viewHistoryLabel, waistField, neckField, hipField);

        ((ImageButton) findViewById(R.id.backBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing extra gives 0, which falls to the default branch and shows the "Page not
        // found" alert.
        toolType = getIntent().getIntExtra("TOOL_TYPE", 0);

        // The activity field acts as a read-only label, so a selection comes from
        // onActivityLevelSelected or the listener set further down.
        activityField.showLabelMode();
        activityField.removeClickListener();
        heightInCmField.setChangeBtnTxt("Change to feet");
        heightField.setChangeBtnTxt("Change to cm");
        heightField.setEdtHintTxt("0.0");

        // Height starts as feet/inches entry; the cm field is shown only when the user switches
        // unit, and validateInputs and the calculations read whichever of the two is visible.
        AppUtils.hideViews(heightInCmField);
        weightField.setType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        switch (toolType) {

            case 1: // BMI

                AppUtils.hideViews(activityField, viewHistoryLayout, resultUnitText, viewHistoryLabel, waistField, neckField, hipField);
                AppUtils.showViews(tipLayout, bmiResultUnitText, saveToLogsButton);

                AppUtils.loadImageResource(ToolActivity.this, resultIcon, R.drawable.bmi_icon);

                // viewHistoryLabel is hidden a few lines up and shown again here, so in the BMI
                // case it ends up visible.
                AppUtils.showViews(viewHistoryLabel);

                tipTitle.setText("What is BMI?");
                tipDescription.setText(getResources().getString(R.string.lbl_bmi_descriptions));

                navBarTitle.setText("BMI Calculator");

                break;

            case 2: // BMR


                AppUtils.loadImageResource(ToolActivity.this, resultIcon, R.drawable.bmr_icon);
                AppUtils.showViews(tipLayout);
                AppUtils.hideViews(saveToLogsButton, activityField, waistField, neckField, hipField);

                tipTitle.setText("What is BMR?");
                tipDescription.setText(getResources().getString(R.string.lbl_bmr_descriptions));

                navBarTitle.setText("BMR Calculator");
                break;

            case 3: //Calorie Intake

                AppUtils.loadImageResource(ToolActivity.this, resultIcon, R.drawable.calorie_calculator);
                AppUtils.hideViews(saveToLogsButton, waistField, neckField, hipField);

                navBarTitle.setText("Calorie Intake Calculator");

                break;

            case 4: // Ideal Weight

                AppUtils.loadImageResource(ToolActivity.this, resultIcon, R.drawable.bmi_icon);
                AppUtils.hideViews(saveToLogsButton, activityField, waistField, neckField, hipField);

                navBarTitle.setText("Ideal Weight Calculator");

                break;

            case 5: // Body Fat

                AppUtils.loadImageResource(ToolActivity.this, resultIcon, R.drawable.calorie_calculator);
                AppUtils.hideViews(saveToLogsButton, activityField);
                AppUtils.showViews(waistField, neckField);


                // gender is still "male" at this point, so the hip field starts hidden; the gender
                // listeners are expected to toggle it later.
                if (gender.equalsIgnoreCase("female"))
                    AppUtils.showViews(hipField);
                else
                    AppUtils.hideViews(hipField);


                navBarTitle.setText("Body Fat Calculator");

                break;

            case 6: // Lean Body Mass

                AppUtils.loadImageResource(ToolActivity.this, resultIcon, R.drawable.calorie_calculator);
                AppUtils.hideViews(saveToLogsButton, activityField, waistField, neckField, hipField);

                navBarTitle.setText("Lean Body Mass Calculator");

                break;

            default:
                AppUtils.showAlert(this, "Page not found", "Alert");
        }


        // Each listener receives this activity and works on its public fields and methods, which
        // is why most members here are public.
        maleButton.setOnClickListener(new MaleSelectListener(this));

        femaleButton.setOnClickListener(new FemaleSelectListener(this));

        heightField.setButtonListener(new ShowCmInputListener(this));

        heightInCmField.setButtonListener(new ShowInchInputListener(this));

        activityField.setListener(new DaysPickerClickListener(this));

        calculateButton.setOnClickListener(new ShowResultClickListener(this));

        goBackButton.setOnClickListener(new ResetClickListener(this));

        goToTrainersButton.setOnClickListener(new TrainersClickListener(this));

        viewHistoryLayout.setOnClickListener(new OpenWeightListListener(this));

        viewHistoryLabel.setOnClickListener(new OpenWeightListBmiListener(this));

        saveToLogsButton.setOnClickListener(new CalculateClickListener(this));

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pauses the video in the visible feed card so playback stops when the screen leaves
            // the foreground. Any exception, such as when no feed has loaded yet and the list has
            // no adapter, is logged rather than crashing.
            if (horizontalRecyclerView.getAdapter().getItemCount() > 0) {

                View view = horizontalRecyclerView.getLayoutManager().findViewByPosition(currentPosition);
                PlayerView playerView = view.findViewById(R.id.videoView);

                if (playerView.getPlayer() != null)
                    ((SimpleExoPlayer) playerView.getPlayer()).setPlayWhenReady(false);
            }
        } catch (Exception ex) {
            Logger.logDebug(ex.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(SponsoredFeedDO response) {
        try {
            // The progress dialog is dismissed before the screen name check, so it also closes for
            // feeds sent to other screens.
            AppUtils.dismissProgressDialog(this);

            // Feed events are shared across screens; only those tagged "PelsaNia" are handled
            // here.
            if (!response.getScreenName().equals("PelsaNia"))
                return;

            sponsoredFeeds.clear();

            if (response.getSponsoredFeed() != null && response.getSponsoredFeed().size() > 0) {
                // The local list now refers to the response list, while the adapter is built from
                // that same response list.
                sponsoredFeeds = response.getSponsoredFeed();

                AppUtils.showViews(sponsoredFeedLayout);

                horizontalRecyclerView.setLayoutManager(new LinearLayoutManager(ToolActivity.this, RecyclerView.HORIZONTAL, false));
                BlogsAdapter adapterHorizontal = new BlogsAdapter(this, response.getSponsoredFeed(), true, 0, false, new ResultCallback() {
                    @Override
                    public void onResult(int position, String callback) {

                    }
                });
                horizontalRecyclerView.setAdapter(adapterHorizontal);

                // A single card needs no paging, so the indicator, snap helper and auto-scroll are
                // set up only for two or more cards.
                if (response.getSponsoredFeed().size() > 1) {
                    AppUtils.showViews(pageIndicator);

                    horizontalRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    // PagerSnapHelper settles the horizontal list on one card at a time, so the
                    // first visible position matches the page shown by the indicator.
                    PagerSnapHelper snapHelper = new PagerSnapHelper();
                    snapHelper.attachToRecyclerView(horizontalRecyclerView);

                    pageIndicator.setCount(adapterHorizontal.getItemCount());
                    horizontalRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            // Only update the indicator once scrolling has come to rest
                            if (newState == 0) {
                                currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                                pageIndicator.setSelection(currentPosition);
                            }
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            currentPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                            pageIndicator.setSelection(currentPosition);
                        }
                    });


                    // Removing the pending post before reposting keeps a repeated feed event from
                    // queuing the auto-scroll twice; the runnable is created once and reused.
                    if (scrollRunnable != null)
                        handler.removeCallbacks(scrollRunnable);

                    if (scrollRunnable == null) {
                        scrollRunnable = new AutoScrollTask(this);
                    }

                    // The first auto-scroll step runs 3000 ms after the feed loads.
                    handler.postDelayed(scrollRunnable, 3000);

                } else {
                    AppUtils.hideViews(pageIndicator);
                }

            } else {
                AppUtils.hideViews(sponsoredFeedLayout);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public final boolean validateInputs() {

        // Every check runs even after one fails, so all invalid fields show their errors at once
        // instead of stopping at the first.
        boolean validated = true;

        // Only the height field that is visible is checked; a zero reading counts as invalid, and
        // the hidden one has its error cleared.
        if (heightField.getVisibility() == View.VISIBLE && heightField.getInches() == 0.0) {
            heightField.showError("Invalid input");
            validated = false;
        } else {
            heightField.clearError();
        }

        if (heightInCmField.getVisibility() == View.VISIBLE && heightInCmField.getCmToInches() == 0.0) {
            heightInCmField.showError("Invalid input");
            validated = false;
        } else {
            heightInCmField.clearError();
        }

        if (weightField.getDoubleValue() == 0.0) {
            weightField.showError("Invalid input");
            validated = false;
        } else {
            weightField.clearError();
        }

        if (ageField.getDoubleValue() == 0.0) {
            ageField.showError("Invalid input");
            validated = false;
        } else {
            ageField.clearError();
        }

        // The activity level is required only when its field is visible, which of the tools shown
        // applies only to calorie intake.
        if (activityField.getLabelValue().equals("") && activityField.getVisibility() == View.VISIBLE) {
            AppUtils.showAlert(this, "Select your activity level", "Error");
            activityField.showError("Invalid input");
            validated = false;
        } else {
            activityField.clearError();
        }


        if (gender.equals("")) {
            AppUtils.showAlert(this, "Select your gender", "Error");
            // A missing gender only prompts the user; the inputs still count as valid
            return true;
        } else {
            // Neck and waist, plus hip for women, are checked only by the body fat tool, the one
            // case that shows them.
            if (toolType == 5) {
                if (neckField.getDoubleValue() == 0.0) {
                    neckField.showError("Invalid input");
                    validated = false;
                } else {
                    neckField.clearError();
                }
                if (waistField.getDoubleValue() == 0.0) {
                    waistField.showError("Invalid input");
                    validated = false;
                } else {
                    waistField.clearError();
                }

                if (gender.equalsIgnoreCase("female")) {

                    if (hipField.getDoubleValue() == 0.0) {
                        hipField.showError("Invalid input");
                        validated = false;
                    } else {
                        hipField.clearError();
                    }
                }
            }
        }
        return validated;
    }


    @Override
    public void onActivityLevelSelected(double factor, String activity, double deficit) {
        activityField.setLabelValue(activity);
        activityField.setEdtValue(factor + "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps a progress dialog from outliving the activity if no response event
        // arrived.
        AppUtils.dismissProgressDialog(this);

        // Removing the pending auto-scroll post stops the runnable from running after the activity
        // is destroyed.
        if (scrollRunnable != null)
            handler.removeCallbacks(scrollRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means feed, log and error events are
        // delivered only while the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void onSuccessEvent(CustomerAddWeightDO response) {
        AppUtils.dismissProgressDialog(this);
        try {
            // After the user confirms the saved log, the save button is hidden, so the same result
            // cannot be logged again from this screen.
            AppUtils.showConfirmDialogOptional(this, "Successfully Logged", "Alert", "Ok", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    AppUtils.hideViews(saveToLogsButton);
                }
            }, false);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }


    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Error events are broadcast to every subscriber; only those whose class name matches this
        // activity are shown here.
        if (errorResponse.getClassName().equals(ToolActivity.class.getName())) {
            AppUtils.dismissProgressDialog(this);
            AppUtils.showSnackbar(mainContainer, "Failed to load data", 0);
        }
    }


    public final ArrayList<String> calculateIdealWeight() {

        // Invalid input returns an empty list, so callers can tell failure apart from a result by
        // the list size.
        if (!validateInputs()) {
            return new ArrayList<>();
        }

        double height;

        // Height ends up in inches either way: from the feet/inches fields when visible, otherwise
        // converted from the cm field.
        if (heightField.getVisibility() == View.VISIBLE) {
            height = CalorieCalculator.addToValue(heightInInchesField, heightField.getInches());
        } else {
            height = heightInCmField.getCmToInches();
        }

        double baseWeight = gender.equals("male") ? 52 : 49; // Base weight
        double incrementPerInch = gender.equals("male") ? 1.9 : 1.7; // Increment per inch above 60 inches

        double idealWeightKg = baseWeight;

        // Heights at or below 60 inches get the base weight alone; for example a male at 70 inches
        // gives 52 + 10 × 1.9 = 71, shown as "71".
        if (height > 60) {
            idealWeightKg += (height - 60) * incrementPerInch;
        }

        ArrayList<String> creator = new ArrayList<>();
        StringBuilder mainResult = CalorieCalculator.newBuilder("");
        // The formatted ideal weight goes into the returned list as its first entry.
        CalorieCalculator.addFormatted(formatter, idealWeightKg, mainResult, creator);

        return creator;

    }

    public final ArrayList<String> calculateCalorieIntake() {


        if (!validateInputs()) {
            return new ArrayList<>();
        }


        double height;

        // Height is read in inches as in calculateIdealWeight; the formula below multiplies by
        // 2.54 to turn it into centimetres.
        if (heightField.getVisibility() == View.VISIBLE) {
            height = CalorieCalculator.addToValue(heightInInchesField, heightField.getInches());
        } else {
            height = heightInCmField.getCmToInches();
        }
        double currentWeight = weightField.getDoubleValue();
        double age = ageField.getDoubleValue();

        ArrayList<String> creator = new ArrayList<>();


        // Calculate BMR using the Mifflin-St Jeor Equation
        boolean isMale = gender.equals("male");
        double bmr;
        if (isMale) {
            // Example for a male of 70 inches, 70 kg and age 30: 70 × 2.54 × 6.25 = 1111.25, plus
            // 700, minus 150, plus 5 gives 1666.25.
            bmr = height * 2.54 * 6.25 + currentWeight * 10 - age * 5 + 5;
        } else {
            bmr = height * 2.54 * 6.25 + currentWeight * 10 - age * 5 - 161;
        }


        StringBuilder mainResult = CalorieCalculator.newBuilder("");
        CalorieCalculator.addFormatted(formatter, bmr, mainResult, creator);

        // The list holds the formatted value, then its unit, then a prompt text, in that order,
        // for the caller to place on screen.
        creator.add("KCal/day");
        creator.add("Click here to calculate your ideal daily calorie Intake");

        return creator;
    }
}
