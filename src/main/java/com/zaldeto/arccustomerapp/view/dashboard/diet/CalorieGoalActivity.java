package com.zaldeto.arccustomerapp.view.dashboard.diet;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.diet.DietCategoryDO;
import com.zaldeto.arccustomerapp.model.diet.DietItemListDO;
import com.zaldeto.arccustomerapp.model.diet.DietPlanAnalysisDO;
import com.zaldeto.arccustomerapp.model.diet.MealItemUnitsDO;
import com.zaldeto.arccustomerapp.model.diet.RecordMealItemDO;
import com.zaldeto.arccustomerapp.model.profile.ClientAddMeasurementDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.zaldeto.arccustomerapp.utils.CustomInputLayout;
import com.zaldeto.arccustomerapp.view.dashboard.general.ZoomImageActivity;
import com.hnw.dancity.R;

import app.presenter.diet.DietDaysPresenter;
import app.network.callbacks.ProfileService;
import app.diet.listeners.CalorieGoalDateListener;
import app.diet.food.log.GoalSpeedSheet;
import app.pelsania.activitylevel.ActivityLevelSheet;
import app.util.AppUtils;
import app.util.Logger;
import app.util.Preferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity is itself the listener for the activity-level sheet, the goal/speed sheet, every
 * button and the presenter, so the results of all of these land in the public fields below, and
 * later steps read them back from there.
 */
public class CalorieGoalActivity extends AppCompatActivity implements ActivityLevelSheet.ActivityLevelSelectedListener,
        GoalSpeedSheet.SelectionListener, View.OnClickListener, DietDaysPresenter.DietDaysView {

    /**
     * Two lists reused by the goal and speed pickers: each picker clears both, refills them in
     * step so that index i of the values pairs with index i of the labels, and hands these same
     * list objects to GoalSpeedSheet.
     */
    public ArrayList<String> selectedValues = new ArrayList<>();
    public ArrayList<String> selectedLabels = new ArrayList<>();

    public ImageButton backBtn;
    public NestedScrollView scrollView;
    public LinearLayout mainContainer, addNewLayout, genderLayout, goalDetailsLayout, resultLayout,
            combineResultLayout, bodyFatLayout, layoutBmrTdee, layoutTdee, layoutBmr;
    public CardView maleBtn, femaleBtn, bmiResultCV, bmrResultCV, caloriesResultCV, accessPointResultCV, bodyFatCV;
    public ImageView maleImg, maleTick, femaleImg, femaleTick, resultIcon, bmiResultIcon, bmrResultIcon,
            caloriesResultIcon;
    public TextView txtScreenHeading, resultTxtHeader, resultTxt, resultUnitTxt, txtGoalDate, txtGoalDateLabel,
            txtWeightGoal, txtWeightGoalLabel, txtWeeklyWeightGoal, txtWeeklyWeightGoalLabel, txtGoalDays,
            txtGoalDaysLabel, txtDailyCal, txtDailyCalLabel, txtTargetWeight, txtTargetWeightLabel, txtCurrentWeight,
            txtCurrentWeightLabel, txtGoalHeader, combineResultTxtHeader, bmiResultTxtHeader, bmiResultTxt,
            bmiResultUnitTxt, bmiResultUnitTxt1, bmrResultTxtHeader, bmrResultTxt, bmrResultUnitTxt,
            bmrResultUnitTxt1, caloriesResultTxtHeader, caloriesResultTxt, caloriesResultUnitTxt,
            caloriesResultUnitTxt1, combinedGoBack, lblBodyFat, lblFormula, txtTdee, txtTdeeLabel, txtBmr,
            txtBmrLabel, accessPointResultTxtHeader, accessPointResultTxt, accessPointResultUnitTxt,
            accessPointResultUnitTxt1, bodyFatTxtHeader, bodyFatResultTxt, bodyFatResultUnitTxt,
            bodyFatResultUnitTxt1;
    public Button btnCalculate, saveToLogs, goBack, combinedSaveToLogs;
    public CustomInputLayout heightField, heightFieldInInches, heightFieldInCm, caloriesField, weightField,
            targetWeightField, ageField, activityField, goalField, speedField, waistField, neckField, hipField,
            bodyFatField, goalEndDateField;
    /**
     * heightFeetText, heightInchText, bmiValue and bodyFatValue are filled in the homeCalculate
     * branch and sent with the measurement save; gender starts as "male", so the male layout and
     * formulas apply before any card is tapped; goalValue is the value picked in the goal sheet
     * and is what submitGoal sends as the goal.
     */
    public String bmiValue = "", bodyFatValue = "", weightDiffText = "", heightFeetText = "", heightInchText = "",
            extraOne = "", extraTwo = "", extraThree = "", extraFour = "", extraFive = "",
            saveFlag = "", gender = "male", goalValue = "";
    /**
     * activityMultiplier stays 0.0 until onActivityLevelSelected sets it, and the general TDEE
     * formula in calculateResults multiplies by it, so with no level chosen that TDEE is 0.
     * weeklyRate is set by the speed choice in onSelected.
     */
    public double activityMultiplier = 0.0, tdee = 0.0, weeklyRate = 0.0;
    /**
     * Writes at most two fraction digits and drops trailing zeros: 5.0 becomes "5", 5.678 becomes
     * "5.68". The height splitting in onClick depends on this, because a whole value yields no
     * fraction part to split off.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * Working values that calculateResults overwrites on each run; in manual mode onClick sets
     * weightKg, targetWeightKg and dailyCalories directly instead, and submitGoal sends whatever
     * they hold at that moment.
     */
    public double heightInches = 0.0, heightCm = 0.0, weightKg = 0.0,
            targetWeightKg = 0.0, ageYears = 0.0, weightDifference = 0.0, daysToGoal = 0.0, weightLossKg = 0.0,
            weightLossKcal = 0.0, dailyDeficit = 0.0, dailyCalories = 0.0;
    /**
     * weightLossLabel and weightGainLabel are loaded from string resources in onCreate. The goal
     * is recognised everywhere by comparing goalField's displayed label with these three labels,
     * ignoring case, not by goalValue.
     */
    public String screenType = "", weightLossLabel = "", weightGainLabel = "", maintainLabel = "Maintain Weight";
    /**
     * Read from the "saveApiCall" intent extra, default false. It decides whether saveToLogs is
     * shown after a calculation and whether the back and goBack buttons return to the form instead
     * of closing the screen.
     */
    public boolean saveApiCall = false;
    public String activityLevelLabel = "";

    /**
     * One handler for all buttons registered in onCreate. isInput is only used by the manual
     * branch, where each check sets it to false and goes on, so every invalid field shows its
     * error in the same pass.
     */
    @Override
    public void onClick(View v) {
        boolean isInput = true;
        switch (v.getId()) {
            case R.id.backBtn:
                // In "calculate" mode the back button returns to the form only when saveApiCall is
                // set and the result panel is visible; in every other case control falls through
                // to finish. onBackPressed applies the same idea but without the saveApiCall
                // condition.
                if (screenType != null && screenType.equalsIgnoreCase("calculate")) {
                    if (saveApiCall &&
                            resultLayout.getVisibility() == View.VISIBLE) {
                        AppUtils.hideViews(resultLayout, combineResultLayout);
                        AppUtils.showViews(addNewLayout);
                        return;
                    }
                } else if (screenType.equalsIgnoreCase("homeCalculate")
                        && combineResultLayout.getVisibility() == View.VISIBLE) {
                    AppUtils.hideViews(combineResultLayout, resultLayout);
                    AppUtils.showViews(addNewLayout);
                    return;
                }
                this.finish();
                break;
            // With saveApiCall set, goBack returns from the result panel to the form so the values
            // can be edited; without it the screen closes.
            case R.id.goBack:
                if (saveApiCall) {
                    AppUtils.hideViews(resultLayout);
                    AppUtils.showViews(addNewLayout);
                    return;
                }
                this.finish();
                break;
            // Selecting a gender raises the chosen card (elevation 8) and flattens the other,
            // moves the tick mark, and, in homeCalculate mode for the package name checked here,
            // shows waist and neck but hides hip. This matches validateInputs, which asks for the
            // hip value only from a female user.
            case R.id.maleBtn:
                gender = "male";
                maleBtn.setCardElevation(8.0f);
                femaleBtn.setCardElevation(0.0f);
                AppUtils.showViews(maleTick);
                AppUtils.hideViews(femaleTick);
                if (screenType.equalsIgnoreCase("homeCalculate")) {
                    if (AppApplication.packageName.equalsIgnoreCase("com.ydl.brawntonefitness")) {
                        AppUtils.showViews(waistField, neckField);
                        AppUtils.hideViews(hipField);
                    } else {
                        AppUtils.hideViews(waistField, neckField, hipField);
                    }
                }
                break;
            // The female card works like the male one, except that all three tape fields are
            // shown, because the female body-fat formula also uses the hip value.
            case R.id.femaleBtn:
                gender = "female";
                femaleBtn.setCardElevation(8.0f);
                maleBtn.setCardElevation(0.0f);
                AppUtils.hideViews(maleTick);
                AppUtils.showViews(femaleTick);
                if (screenType.equalsIgnoreCase("homeCalculate")) {
                    if (AppApplication.packageName.equalsIgnoreCase("com.ydl.brawntonefitness")) {
                        AppUtils.showViews(waistField, neckField, hipField);
                    } else {
                        AppUtils.hideViews(waistField, neckField, hipField);
                    }
                }
                break;
            // The keyboard is hidden before the checks so that error messages and results are not
            // covered. In "calculate" mode a valid form goes straight to calculateResults, which
            // shows resultLayout.
            case R.id.btnCalculate:
                AppUtils.hideKeyboard(this, mainContainer);
                if (screenType.equalsIgnoreCase("calculate")) {
                    if (!validateInputs()) {
                        return;
                    }
                    calculateResults();
                } else if (screenType.equalsIgnoreCase("homeCalculate")) {

                    if (!validateInputs()) {
                        return;
                    }

                    // This try block only prepares heightFeetText and heightInchText for the
                    // measurement save. If parsing fails, the error is logged and the calculation
                    // goes on, leaving those two texts as they were.
                    try {
                        double heightInCm = 0.0;
                        String heightFt = "";
                        String[] heightParts;

                        if (heightField.getVisibility() == View.VISIBLE) {
                            if (heightField.getValue().contains(".")) {
                                // The feet field's text is parsed, reformatted and split at the
                                // point: "5.6" gives feet "5" and inch text "6".
                                heightParts = decimalFormat.format(Double.parseDouble(heightField.getValue())).split("\\.");
                                if (heightParts[0] != null && !heightParts[0].equalsIgnoreCase("")) {
                                    heightFeetText = heightParts[0];
                                } else {
                                    heightFeetText = "0";
                                }
                                // heightParts[1] exists only if the formatted value still contains
                                // a point. A value such as "5.0" formats to "5", and split then
                                // returns one element: that counts as 0 inches.
                                if (heightParts.length > 1 && !heightParts[1].equalsIgnoreCase("")) {
                                    heightInchText = heightParts[1];
                                } else {
                                    heightInchText = "0";
                                }
                            } else {
                                // Without a point, the whole entry counts as feet: "6" gives feet
                                // "6" and inches "0".
                                heightFeetText = heightField.getValue();
                                heightInchText = "0";
                            }
                        } else {

                            // An empty centimetre field counts as 0, which leads to "0" feet and
                            // "0" inches below.
                            if (!heightFieldInCm.getValue().equalsIgnoreCase("")) {
                                heightInCm = Double.parseDouble(heightFieldInCm.getValue());
                            } else {
                                heightInCm = 0.0;
                            }

                            if (heightInCm > 0.0) {
                                // The centimetre value is turned into feet and formatted before
                                // splitting: 170 cm / 30.48 = 5.5774..., formatted as "5.58",
                                // which gives feet "5" and inch text "58".
                                heightFt = decimalFormat.format((heightInCm / 30.48));
                                if (heightFt.contains(".")) {
                                    heightParts = heightFt.split("\\.");
                                    if (heightParts[0] != null && !heightParts[0].equalsIgnoreCase("")) {
                                        heightFeetText = heightParts[0];
                                    } else {
                                        heightFeetText = "0";
                                    }
                                    if (heightParts[1] != null && !heightParts[1].equalsIgnoreCase("")) {
                                        heightInchText = heightParts[1];
                                    } else {
                                        heightInchText = "0";
                                    }
                                } else {
                                    // Whole feet from the cm conversion.
                                    heightFeetText = heightFt;
                                    heightInchText = "0";
                                }
                            } else {
                                heightFeetText = "0";
                                heightInchText = "0";
                            }
                        }
                    } catch (Exception e) {
                        Logger.logError(e.getLocalizedMessage());
                    }

                    // calculateResults hides the input form, shows combineResultLayout and fills
                    // the calorie card before the BMI and BMR cards below are filled in.
                    calculateResults();
                    double heightInchesFull = 0.0;

                    // The total height in inches comes either from the feet field (getInches plus
                    // the separate inches field) or from the centimetre field converted, depending
                    // on which height field is visible.
                    if (heightField.getVisibility() == View.VISIBLE) {
                        heightInchesFull = heightField.getInches() + heightFieldInInches.getDoubleValue();
                    } else {
                        heightInchesFull = heightFieldInCm.getCmToInches();
                    }

                    double weight = this.weightField.getDoubleValue();
                    // BMI is kg divided by metres squared, rounded to two decimals through round(x
                    // × 100) / 100. Example: 70 kg and 68 in: 68 × 0.0254 = 1.7272 m, squared
                    // 2.9832, and 70 / 2.9832 = 23.46.
                    double heightMeters = heightInchesFull * 0.0254;
                    ArrayList<String> resultLines = new ArrayList<>();
                    double bmi = Math.round((weight / (heightMeters * heightMeters)) * 100.0) / 100.0;
                    resultLines.add("" + this.decimalFormat.format(bmi));
                    this.bmiValue = String.valueOf(this.decimalFormat.format(bmi));
                    if (heightField.getVisibility() == View.VISIBLE) {
                        heightInchesFull = heightField.getInches() + heightFieldInInches.getDoubleValue();
                    } else {
                        heightInchesFull = heightFieldInCm.getCmToInches();
                    }
                    // The ideal weight starts at 52 kg for male or 49 kg otherwise, plus 1.9 or
                    // 1.7 kg for each inch over 60; a height of 60 in or less gets the base only.
                    // Example: male, 68 in: 52 + 8 × 1.9 = 67.2 kg.
                    double baseWeight = gender.equals("male") ? 52.0 : 49.0;

                    double idealWeight = baseWeight;
                    if (heightInchesFull > 60.0) {
                        double diff = heightInchesFull - 60.0;
                        idealWeight += diff * (gender.equals("male") ? 1.9 : 1.7);
                    }
                    // The ideal weight is kept as formatted text in a one-element list, and the
                    // checks below parse it back with Double.parseDouble, so the values compared
                    // are the two-decimal ones.
                    ArrayList<String> idealWeightKgs = new ArrayList<>();
                    idealWeightKgs.add("" + decimalFormat.format(idealWeight));
                    String idealWeightToCompare = "";

                    if (idealWeightKgs.size() > 0) {
                        idealWeightToCompare = idealWeightKgs.get(0);
                    }

                    bmiResult:
                    {
                        String bmiMessage;
                        // Bands: below 18.5 underweight, 18.5 to 24.99 normal, 25 to 29.99 over
                        // weight, 30 to 35 obesity, anything higher severe obesity. Because bmi
                        // was rounded to two decimals, no value falls between 24.99 and 25.0 or
                        // between 29.99 and 30.0.
                        if (bmi < 18.5) {
                            resultLines.add("Underweight");
                            // For an underweight user the amount to gain is ideal minus current:
                            // ideal 67.2 and weight 50 give 17.2 kg.
                            double toGain = Double.parseDouble(idealWeightToCompare) - weightField.getDoubleValue();
                            if (toGain < 0.0) {
                                // No BMI result is shown when the ideal weight is below the current weight
                                break bmiResult;
                            }
                            bmiMessage = "Your ideal weight should be " + idealWeightToCompare
                                    + ". You need to gain " + decimalFormat.format(toGain) + " Kgs to become healthy";
                        } else if (bmi >= 18.5 && bmi <= 24.99) {
                            // In the normal band no category is added, so index 1 of resultLines
                            // is the message "Normal"; in the other bands index 1 is the category
                            // label and the longer message is at index 2.
                            bmiMessage = "Normal";
                        } else {
                            double toLose;
                            if (bmi >= 25.0 && bmi <= 29.99) {
                                resultLines.add("Over weight");
                                toLose = weightField.getDoubleValue() - Double.parseDouble(idealWeightToCompare);
                            } else if (bmi >= 30.0 && bmi <= 35.0) {
                                resultLines.add("Obesity");
                                toLose = weightField.getDoubleValue() - Double.parseDouble(idealWeightToCompare);
                            } else {
                                resultLines.add("Severe Obesity");
                                toLose = weightField.getDoubleValue() - Double.parseDouble(idealWeightToCompare);
                            }
                            bmiMessage = "Your ideal weight should be " + idealWeightToCompare
                                    + ". You need to lose " + decimalFormat.format(toLose) + " Kgs to become healthy";
                        }
                        resultLines.add(bmiMessage);

                        // The card shows the BMI from index 0 and, below it, the text at index 1.
                        AppUtils.showViews(combineResultLayout);
                        bmiResultTxtHeader.setText("Your Body Mass Index (BMI) Score is");
                        bmiResultTxt.setText(resultLines.get(0));
                        bmiResultUnitTxt.setText(resultLines.get(1));
                        resultLines.size();

                        // For the package name checked here, a card shows current weight minus
                        // ideal weight, rounded to two decimals. For example, 80 − 67.2 = 12.8 is
                        // positive and shown in green with the "lose" text; a value of zero or
                        // less is shown in red with the "gain" text. The figure is also kept in
                        // weightDiffText.
                        if (AppApplication.packageName.equalsIgnoreCase("com.ydl.brawntonefitness")) {
                            AppUtils.showViews(accessPointResultCV, combinedSaveToLogs);
                            double weightForIdeal = this.weightField.getDoubleValue();
                            double idealWeightVal = Double.parseDouble(idealWeightToCompare);
                            double diffKg = Double.parseDouble(this.decimalFormat.format(weightForIdeal - idealWeightVal));
                            accessPointResultTxt.setText(String.valueOf(diffKg));
                            accessPointResultUnitTxt.setText("kgs");
                            if (diffKg > 0.0) {
                                AppUtils.showViews(accessPointResultUnitTxt1);
                                accessPointResultUnitTxt1.setTextColor(getResources().getColor(R.color.green));
                                accessPointResultUnitTxt1.setText("Your ideal weight is " + idealWeightToCompare + " kg. You need to lose the above extra weight");
                            } else {
                                AppUtils.showViews(accessPointResultUnitTxt1);
                                accessPointResultUnitTxt1.setTextColor(getResources().getColor(sdk.chat.ui.R.color.red));
                                accessPointResultUnitTxt1.setText("Your ideal weight is " + idealWeightToCompare + " kg. You need to gain the above extra weight");
                            }
                            weightDiffText = String.valueOf(diffKg);
                        } else {
                            AppUtils.hideViews(accessPointResultCV, combinedSaveToLogs);
                        }
                    }

                    // The height is read a third time for the BMR and turned into centimetres at
                    // 2.54 cm per inch.
                    double heightInchesTotal = 0.0;
                    if (heightField.getVisibility() == View.VISIBLE) {
                        heightInchesTotal = heightField.getInches() + heightFieldInInches.getDoubleValue();
                    } else {
                        heightInchesTotal = heightFieldInCm.getCmToInches();
                    }
                    double weightForBMR = this.weightField.getDoubleValue();
                    double bmr;
                    double age = this.ageField.getDoubleValue();
                    ArrayList<String> results = new ArrayList<>();
                    double heightCm = heightInchesTotal * 2.54;

                    // The lean-mass choice is a global AppApplication flag; validateInputs
                    // requires a non-zero body-fat entry when it is on, so the body fat percentage
                    // used here is never 0 after a successful validation.
                    if (AppApplication.useLeanMassFormula) {
                        // BMR from lean body mass
                        double LBM = (weightForBMR * (100 - bodyFatField.getDoubleValue())) / 100;
                        Logger.logError("Data LBM " + LBM);
                        // Example: 80 kg at 20% body fat gives a lean mass of 64 kg, and 64 × 21.6
                        // + 370 = 1752.4 kcal.
                        bmr = LBM * 21.6 + 370.0;
                        Logger.logError("Data BMR " + bmr);
                    } else {
                        // Example for a male: 172.72 cm, 70 kg, 30 years gives 1079.5 + 700 − 150
                        // + 5 = 1634.5 kcal; a female with the same figures gets 161 subtracted
                        // instead of 5 added, giving 1468.5.
                        bmr = (6.25 * heightCm)
                                + (10.0 * weightForBMR)
                                - (5.0 * age);
                        if (gender.equals("male")) {
                            bmr += 5.0;
                        } else {
                            bmr -= 161.0;
                        }
                    }

                    // results holds the value, the unit and a prompt, and only the first two are
                    // placed on the card.
                    results.add("" + this.decimalFormat.format(bmr));
                    results.add("KCal/day");
                    results.add("Click here to calculate your ideal daily calorie Intake");
                    AppUtils.showViews(combineResultLayout);
                    bmrResultTxtHeader.setText("Your Basal Metabolic Rate (BMR) Score is");
                    bmrResultTxt.setText(results.get(0));
                    bmrResultUnitTxt.setText(results.get(1));
                    results.size();

                    // combinedSaveToLogs is hidden here in every case; for the package name
                    // checked here the body-fat block below shows it again, so this order decides
                    // the button's final state.
                    AppUtils.showViews(combineResultLayout);
                    AppUtils.hideViews(combinedSaveToLogs);

                    if (AppApplication.packageName.equalsIgnoreCase("com.ydl.brawntonefitness")) {
                        AppUtils.hideViews(bmrResultCV, combinedSaveToLogs);
                    } else {
                        AppUtils.showViews(bmrResultCV);
                        AppUtils.hideViews(combinedSaveToLogs);
                    }
                    // The body-fat formula takes height in centimetres: from the feet and inches
                    // converted, or taken directly from the centimetre field.
                    double heightValue = 0.0;
                    if (heightField.getVisibility() == View.VISIBLE) {
                        heightValue = (heightField.getInches() + heightFieldInInches.getDoubleValue()) * 2.54;
                    } else {
                        heightValue = heightFieldInCm.getDoubleValue();
                    }
                    double weightValue = weightField.getDoubleValue();
                    double waistValue = waistField.getDoubleValue();
                    double neckValue = neckField.getDoubleValue();
                    double hipValue = hipField.getDoubleValue();
                    double bodyFatPercentage = 0.0;
                    // Body density from waist, neck, hip and height, then converted to body fat %
                    if (gender.equals("male")) {
                        // Example for a male: waist 90, neck 40, height 175 gives 1.0324 − 0.19077
                        // × log10(50) + 0.15456 × log10(175) = 1.05498, and 495 / 1.05498 − 450 =
                        // 19.20%.
                        bodyFatPercentage = 1.0324 -
                                0.19077 * Math.log10(waistValue - neckValue) +
                                0.15456 * Math.log10(heightValue);
                    } else {
                        bodyFatPercentage = 1.29579 -
                                0.35004 * Math.log10((waistValue + hipValue) - neckValue) +
                                0.221 * Math.log10(heightValue);
                    }
                    bodyFatPercentage = 495.0 / bodyFatPercentage - 450.0;
                    Logger.logError("Body Fat " + bodyFatPercentage);
                    AppUtils.showViews(combineResultLayout);
                    if (AppApplication.packageName.equalsIgnoreCase("com.ydl.brawntonefitness")) {
                        AppUtils.hideViews(bodyFatResultUnitTxt1, bodyFatResultUnitTxt);
                        AppUtils.showViews(bodyFatCV, combinedSaveToLogs);
                        // When waist equals neck, log10(0) is negative infinity, the density
                        // becomes infinite and the result is 0 − 450, which is negative and shown
                        // as 0%. When waist is smaller than neck, the log gives NaN, which is
                        // caught by the "NAN" text test and also shown as 0%.
                        if (bodyFatPercentage < 0.0 ||
                                String.valueOf(bodyFatPercentage).toUpperCase().equalsIgnoreCase("NAN")) {
                            bodyFatValue = "0";
                            bodyFatResultTxt.setText("0%");
                        } else {
                            bodyFatValue = this.decimalFormat.format(bodyFatPercentage);
                            bodyFatResultTxt.setText(String.valueOf(this.decimalFormat.format(bodyFatPercentage) + "%"));
                        }
                    } else {
                        AppUtils.hideViews(bodyFatCV, combinedSaveToLogs);
                    }
                    ArrayList<String> bodyFatMessages = new ArrayList<String>();
                    bodyFatMessages.add("" + this.decimalFormat.format(bodyFatPercentage));
                }
                /*-------- MANUAL ------------*/
                else {
                    // Manual mode runs its own checks in place of validateInputs: every field is
                    // checked in turn and the accepted values are copied into dailyCalories,
                    // weightKg and targetWeightKg on the way, so the fields hold the entered
                    // figures by the time submitGoal runs.
                    if (caloriesField.getDoubleValue() == 0) {
                        caloriesField.showError("Invalid input");
                        isInput = false;
                    } else {
                        caloriesField.clearError();
                        dailyCalories = caloriesField.getDoubleValue();
                    }

                    // An empty goal counts as an error only while goalField is visible; onCreate
                    // does not hide it in manual mode.
                    if (goalField.getLabelValue().equals("") && goalField.getVisibility() == View.VISIBLE) {
                        goalField.showError("Invalid input");
                        isInput = false;
                    } else {
                        goalField.clearError();

                        // A loss goal needs the current weight strictly above the target, a gain
                        // goal needs it strictly below, equal weights fail both, and maintenance
                        // sets the target to 0. Any other label, such as an empty goal, only
                        // requires both weights to be non-zero.
                        if (goalField.getLabelValue().equalsIgnoreCase(weightLossLabel)) {

                            if (weightField.getDoubleValue() == 0) {
                                weightField.showError("Invalid input");
                                isInput = false;
                            } else {
                                weightField.clearError();
                                if (targetWeightField.getDoubleValue() == 0) {
                                    targetWeightField.showError("Invalid input");
                                    isInput = false;
                                } else {
                                    targetWeightField.clearError();
                                    if (weightField.getDoubleValue() > targetWeightField.getDoubleValue()) {
                                        targetWeightField.clearError();
                                        weightKg = weightField.getDoubleValue();
                                        targetWeightKg = targetWeightField.getDoubleValue();
                                    } else {
                                        targetWeightField.showError("Your target weight is greater than current weight");
                                        isInput = false;
                                    }
                                }
                            }
                        } else if (goalField.getLabelValue().equalsIgnoreCase(weightGainLabel)) {
                            if (weightField.getDoubleValue() == 0) {
                                weightField.showError("Invalid input");
                                isInput = false;
                            } else {
                                weightField.clearError();
                                if (targetWeightField.getDoubleValue() == 0) {
                                    targetWeightField.showError("Invalid input");
                                    isInput = false;
                                } else {
                                    targetWeightField.clearError();
                                    if (weightField.getDoubleValue() < targetWeightField.getDoubleValue()) {
                                        targetWeightField.clearError();
                                        weightKg = weightField.getDoubleValue();
                                        targetWeightKg = targetWeightField.getDoubleValue();
                                    } else {
                                        targetWeightField.showError("Your current weight is greater than target weight");
                                        isInput = false;
                                    }
                                }
                            }
                        } else if (goalField.getLabelValue().equalsIgnoreCase(maintainLabel)) {
                            if (weightField.getDoubleValue() == 0) {
                                weightField.showError("Invalid input");
                                isInput = false;
                            } else {
                                weightField.clearError();
                                weightKg = weightField.getDoubleValue();
                                targetWeightKg = 0.0;
                            }
                        } else {
                            if (weightField.getDoubleValue() == 0) {
                                weightField.showError("Invalid input");
                                isInput = false;
                            } else {
                                weightField.clearError();
                                weightKg = weightField.getDoubleValue();
                            }

                            if (targetWeightField.getDoubleValue() == 0) {
                                targetWeightField.showError("Invalid input");
                                isInput = false;
                            } else {
                                targetWeightField.clearError();
                                targetWeightKg = targetWeightField.getDoubleValue();
                            }
                        }
                    }

                    // The goal end date is required only here: an empty label after trimming shows
                    // both a field error and a snackbar.
                    if (TextUtils.isEmpty(goalEndDateField.getLabelValue().toString().trim())) {
                        goalEndDateField.showError("Enter a valid Goal End Date");
                        AppUtils.showSnackbar(mainContainer, "Enter a valid Goal End Date", -1);
                        isInput = false;
                    } else {
                        goalEndDateField.clearError();
                    }

                    if (!isInput) {
                        return;
                    }

                    // The flag is set to "0" right before every submit, both here and in the
                    // saveToLogs case.
                    saveFlag = "0";

                    submitGoal();
                }
                break;
            // Saves the goal using the values the last calculateResults run left in the shared
            // fields, including the goal date text it wrote.
            case R.id.saveToLogs:
                saveFlag = "0";

                submitGoal();
                break;
            // The progress dialog opened here is closed by onSuccessEvent or onErrorEvent when the
            // response arrives through EventBus. The user id comes from Preferences, with "" as
            // the default when none is stored.
            case R.id.combinedSaveToLogs:
                try {
                    AppUtils.showProgressDialog(this, "Please wait...", true);
                    // Each figure goes into its own slot of the add-measurement request; the kg
                    // from the ideal weight (weightDiffText) has no slot there.
                    new ProfileService(this).addClientMeasurement(Preferences.getInstance().getString("USER_ID", ""),
                            String.valueOf(weightKg), heightFeetText, heightInchText, "", "", "", "", "",
                            String.valueOf(neckField.getDoubleValue()), "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", bodyFatValue, "",
                            String.valueOf(waistField.getDoubleValue()), String.valueOf(hipField.getDoubleValue()),
                            "", "", "", "", "", 0, 0, 0, 0, "", "", "", bmiValue, "");
                } catch (Exception e) {
                    Logger.logError(e.getLocalizedMessage());
                }
                break;
            // Opens ZoomImageActivity with an empty "url" and the "bodyFat" flag set to true.
            case R.id.lblBodyFat:
                startActivity(new Intent(this, ZoomImageActivity.class).putExtra("url", "").putExtra("bodyFat", true));
                break;
        }
    }

    /**
     * Saves the goal through DietDaysPresenter. The result comes back in onCalorieGoalSet, and the RETRY
     * of onError calls this again. The goal date is read from txtGoalDate, which calculateResults fills or
     * clears.
     */
    public final void submitGoal() {
        AppUtils.showPleaseWait(this);
        // A new presenter is created on every call, including a RETRY from onError, and this
        // activity is attached as its view so that onCalorieGoalSet or onError receives the reply.
        DietDaysPresenter dietDaysPresenter = new DietDaysPresenter(this);
        dietDaysPresenter.view = this;
        // goalValue is "2", "3" or "6" from the goal sheet, or "" if no goal was picked; the
        // weights, daily calories and weekly rate are sent as the plain Double.toString text, for
        // example "80.0".
        dietDaysPresenter.updateDiet(goalValue, String.valueOf(weightKg), String.valueOf(targetWeightKg),
                String.valueOf(dailyCalories), extraOne, extraTwo, extraThree, extraFour, extraFive,
                String.valueOf(weeklyRate), "" + activityMultiplier, activityLevelLabel,
                txtGoalDate.getText().toString().trim(), saveFlag);
    }

    /**
     * Returns true only when every check passes. Each check is independent, and a field that
     * passes has its error cleared, so errors from an earlier attempt disappear and all the
     * current problems show at once. Only the height field that is visible is checked, because the
     * other unit is hidden.
     */
    public final boolean validateInputs() {
        boolean isInput = true;
        if (heightField.getVisibility() == View.VISIBLE && heightField.getInches() == 0.0) {
            heightField.showError("Invalid input");
            isInput = false;
        } else {
            heightField.clearError();
        }

        if (heightFieldInCm.getVisibility() == View.VISIBLE && heightFieldInCm.getCmToInches() == 0) {
            heightFieldInCm.showError("Invalid input");
            isInput = false;
        } else {
            heightFieldInCm.clearError();
        }

        if (ageField.getDoubleValue() == 0) {
            ageField.showError("Invalid input");
            isInput = false;
        } else {
            ageField.clearError();
        }

        if (activityField.getLabelValue().equals("") && activityField.getVisibility() == View.VISIBLE) {
            activityField.showError("Invalid input");
            isInput = false;
        } else {
            activityField.clearError();
        }

        if (goalField.getLabelValue().equals("") && goalField.getVisibility() == View.VISIBLE) {
            goalField.showError("Invalid input");
            isInput = false;
        } else {
            goalField.clearError();
            // The speed is required only for a loss or gain goal whose weights are already in the
            // right order, and only while the speed field is visible.
            if (goalField.getLabelValue().equalsIgnoreCase(weightLossLabel)) {
                if (weightField.getDoubleValue() == 0) {
                    weightField.showError("Invalid input");
                    isInput = false;
                } else {
                    weightField.clearError();
                    if (targetWeightField.getDoubleValue() == 0) {
                        targetWeightField.showError("Invalid input");
                        isInput = false;
                    } else {
                        targetWeightField.clearError();
                        if (weightField.getDoubleValue() > targetWeightField.getDoubleValue()) {
                            targetWeightField.clearError();
                            if (speedField.getLabelValue().equals("") && speedField.getVisibility() == View.VISIBLE) {
                                speedField.showError("Invalid input");
                                isInput = false;
                            } else {
                                speedField.clearError();
                            }
                        } else {
                            targetWeightField.showError("Your Target weight is greater than current weight");
                            isInput = false;
                        }
                    }
                }
            } else if (goalField.getLabelValue().equalsIgnoreCase(weightGainLabel)) {
                if (weightField.getDoubleValue() == 0) {
                    weightField.showError("Invalid input");
                    isInput = false;
                } else {
                    weightField.clearError();
                    if (targetWeightField.getDoubleValue() == 0) {
                        targetWeightField.showError("Invalid input");
                        isInput = false;
                    } else {
                        targetWeightField.clearError();
                        if (weightField.getDoubleValue() < targetWeightField.getDoubleValue()) {
                            targetWeightField.clearError();
                            if (speedField.getLabelValue().equals("") && speedField.getVisibility() == View.VISIBLE) {
                                speedField.showError("Invalid input");
                                isInput = false;
                            } else {
                                speedField.clearError();
                            }
                        } else {
                            targetWeightField.showError("Your Current weight is greater than target weight");
                            isInput = false;
                        }
                    }
                }
            } else if (goalField.getLabelValue().equalsIgnoreCase(maintainLabel)) {
                if (weightField.getDoubleValue() == 0) {
                    weightField.showError("Invalid input");
                    isInput = false;
                } else {
                    weightField.clearError();
                }
            } else {
                if (weightField.getDoubleValue() == 0) {
                    weightField.showError("Invalid input");
                    isInput = false;
                } else {
                    weightField.clearError();
                }

                if (targetWeightField.getDoubleValue() == 0) {
                    targetWeightField.showError("Invalid input");
                    isInput = false;
                } else {
                    targetWeightField.clearError();
                }
            }
        }

        boolean isValid = true;
        if (gender.equals("")) {
            AppUtils.showAlert(this, "Select your gender", "Error");
        } else {
            isValid = isInput;
        }

        // With the lean-mass formula on, a body-fat value of 0 is rejected, because the BMR would
        // otherwise be worked out from the full body weight.
        if (AppApplication.useLeanMassFormula) {
            if (bodyFatField.getDoubleValue() == 0.0) {
                bodyFatField.showError("Invalid input");
                isValid = false;
            } else {
                bodyFatField.clearError();
            }
        }

        // In homeCalculate mode for the package name checked here, neck and waist must be
        // non-zero, and hip as well for a female user, since log10 of the tape values is taken in
        // the body-fat formula.
        if (screenType.equalsIgnoreCase("homeCalculate")) {
            if (AppApplication.packageName.equalsIgnoreCase("com.ydl.brawntonefitness")) {
                if (neckField.getDoubleValue() == 0) {
                    neckField.showError("Invalid input");
                    isValid = false;
                } else {
                    neckField.clearError();
                }
                if (waistField.getDoubleValue() == 0) {
                    waistField.showError("Invalid input");
                    isValid = false;
                } else {
                    waistField.clearError();
                }
                if (gender.equalsIgnoreCase("female")) {
                    if (hipField.getDoubleValue() == 0) {
                        hipField.showError("Invalid input");
                        isValid = false;
                    } else {
                        hipField.clearError();
                    }
                }
            }
        }

        return isValid;
    }

    /**
     * The later calls override the earlier ones for the same views: the BMI, BMR and calorie
     * headers and values are first set to the regular typeface, then to semibold, which is what
     * they keep.
     */
    public final void applyFonts() {
        AppUtils.applyBoldTypeface(this, txtScreenHeading);
        AppUtils.applySemiboldTypeface(this, btnCalculate, resultTxtHeader, resultTxt, txtGoalDate, txtGoalDays,
                txtWeightGoal, txtWeeklyWeightGoal, txtTargetWeight, txtGoalDays, txtCurrentWeight, txtTdee, txtBmr);
        AppUtils.applyRegularTypeface(this, txtGoalDateLabel, txtWeightGoalLabel, txtWeeklyWeightGoalLabel, resultUnitTxt,
                txtGoalDaysLabel, txtTargetWeightLabel, txtGoalDaysLabel, txtCurrentWeightLabel, txtGoalHeader,
                txtTdeeLabel, txtBmrLabel);
        AppUtils.applyLightTypeface(this, lblFormula);
        AppUtils.applyRegularTypeface(this, combinedGoBack, bmiResultTxtHeader, bmiResultTxt, bmrResultTxtHeader,
                bmrResultTxt, caloriesResultTxtHeader, caloriesResultTxt);
        AppUtils.applySemiboldTypeface(this, bmiResultTxtHeader, bmiResultTxt, bmrResultTxtHeader, bmrResultTxt,
                caloriesResultTxtHeader, caloriesResultTxt);
    }

    @Override
    public void onActivityLevelSelected(double activityMultiplier, String activityLabel, double progress) {
        // The multiplier feeds the TDEE in calculateResults; the label is shown in the field and
        // is also kept for submitGoal.
        this.activityMultiplier = activityMultiplier;
        activityField.setLabelValue(activityLabel);
        activityField.setEdtValue("" + activityMultiplier);
        activityLevelLabel = activityLabel;
    }

    /**
     * This screen gives behaviour only to onCalorieGoalSet and onError from the presenter's view;
     * the other DietDaysView callbacks are left empty.
     */
    @Override
    public void onDietCategoryLoaded(DietCategoryDO response) { }

    @Override
    public void onDietItemsLoaded(DietItemListDO response) { }

    @Override
    public void onDietPlanAnalysisLoaded(DietPlanAnalysisDO response) { }

    @Override
    public void onMealItemUnitsLoaded(MealItemUnitsDO response) { }

    @Override
    public void onMealItemRecorded(RecordMealItemDO response) { }

    /**
     * A failed save offers RETRY, which repeats the goal save, whatever retryFunc names.
     */
    @Override
    public void onError(String retryFunc) {
        AppUtils.dismissProgressDialog(this);
        AppUtils.showSnackbarAction(mainContainer, "Unable to save the goal", 0, "RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitGoal();
            }
        });
    }

    @Override
    public void onListLoaded(List<String> list) {

    }

    @Override
    public void onSelected(String selectionType, String displayText, String value) {
        // GoalSpeedSheet answers both pickers through this one callback, and selectionType repeats
        // the GoalSpeedSheet.type that was set before the sheet was shown.
        if (selectionType.equalsIgnoreCase("goal")) {

            // Picking a different goal clears the speed label so that an old loss or gain speed is
            // not shown under the new goal; weeklyRate itself keeps its earlier value until a new
            // speed is chosen.
            if (!displayText.equalsIgnoreCase(goalField.getLabelValue())) {
                speedField.setLabelValue("");
            }

            this.goalValue = value;
            goalField.setLabelValue(displayText);
            // Maintenance hides both the speed and target fields. Manual mode shows the target
            // without the speed, and both calculator modes show both.
            if (displayText.equalsIgnoreCase(maintainLabel)) {
                AppUtils.hideViews(speedField);
                AppUtils.hideViews(targetWeightField);
            } else if (!screenType.equalsIgnoreCase("calculate")
                    && !screenType.equalsIgnoreCase("homeCalculate")) {
                AppUtils.showViews(targetWeightField);
                AppUtils.hideViews(speedField);
            } else {
                AppUtils.showViews(speedField);
                AppUtils.showViews(targetWeightField);
            }
        } else {
            // The speed value is parsed as a number ("0.5" or "1" kg per week), so a non-numeric
            // value would throw NumberFormatException here.
            if (displayText.equalsIgnoreCase(maintainLabel)) {
                weeklyRate = 0.0;
            } else {
                weeklyRate = Double.parseDouble(value);
            }
            speedField.setLabelValue(displayText);
        }
    }

    @Override
    public void onPlanUpdated(BaseResponseDO response) { }

    @Override
    public void onCalorieGoalSet(BaseResponseDO discoverVO) {
        // On success the user confirms the dialog, and then DietDaysActivity opens with the
        // "screen" extra set to "calorieGoal" and this screen finishes.
        AppUtils.dismissProgressDialog(this);
        try {
            AppUtils.showConfirmDialog(this, "Your target has been set. Now let's start tracking your meals", "Successful", "Ok", "", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    CalorieGoalActivity.this.startActivity(new Intent(CalorieGoalActivity.this, DietDaysActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .putExtra("screen", "calorieGoal"));
                    CalorieGoalActivity.this.finish();
                }
            });
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onFoodItemAdded(BaseResponseDO response) { }

    @Override
    public void onFoodItemDeleted(BaseResponseDO response) { }

    /**
     * Mirrors the back button in onClick, except that in "calculate" mode it returns to the form
     * whenever the result panel is visible, whatever saveApiCall holds.
     */
    @Override
    public void onBackPressed() {
        if (screenType != null && screenType.equalsIgnoreCase("calculate")) {
            if (resultLayout.getVisibility() == View.VISIBLE) {
                AppUtils.hideViews(combineResultLayout, resultLayout);
                AppUtils.showViews(addNewLayout);
                return;
            }
        } else if (screenType.equalsIgnoreCase("homeCalculate")
                && combineResultLayout.getVisibility() == View.VISIBLE) {
            AppUtils.hideViews(combineResultLayout, resultLayout);
            AppUtils.showViews(addNewLayout);
            return;
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays when
        // AppApplication.restrictScreenshot is set.
        if (AppApplication.restrictScreenshot) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_calorie_goal);
        // Any exception during setup is logged and the rest of the setup is skipped, leaving the
        // screen partly set up rather than closing it.
        try {
            txtGoalHeader = (TextView) findViewById(R.id.txtGoalHeader);
            combineResultLayout = (LinearLayout) findViewById(R.id.combineResultLayout);
            combineResultTxtHeader = (TextView) findViewById(R.id.combineResultTxtHEader);
            bmiResultCV = (CardView) findViewById(R.id.bmiResultCV);
            bmiResultIcon = (ImageView) findViewById(R.id.bmiResultIcon);
            bmiResultTxtHeader = (TextView) findViewById(R.id.bmiResultTxtHEader);
            bmiResultTxt = (TextView) findViewById(R.id.bmiResultTxt);
            bmiResultUnitTxt = (TextView) findViewById(R.id.bmiResultUnitTxt);
            bmiResultUnitTxt1 = (TextView) findViewById(R.id.bmiResultUnitTxt1);
            bmrResultCV = (CardView) findViewById(R.id.bmrResultCV);
            bmrResultIcon = (ImageView) findViewById(R.id.bmrResultIcon);
            bmrResultTxtHeader = (TextView) findViewById(R.id.bmrResultTxtHEader);
            bmrResultTxt = (TextView) findViewById(R.id.bmrResultTxt);
            bmrResultUnitTxt = (TextView) findViewById(R.id.bmrResultUnitTxt);
            bmrResultUnitTxt1 = (TextView) findViewById(R.id.bmrResultUnitTxt1);
            caloriesResultCV = (CardView) findViewById(R.id.caloriesResultCV);
            caloriesResultIcon = (ImageView) findViewById(R.id.caloriesResultIcon);
            caloriesResultTxtHeader = (TextView) findViewById(R.id.caloriesResultTxtHEader);
            caloriesResultTxt = (TextView) findViewById(R.id.caloriesResultTxt);
            caloriesResultUnitTxt = (TextView) findViewById(R.id.caloriesResultUnitTxt);
            caloriesResultUnitTxt1 = (TextView) findViewById(R.id.caloriesResultUnitTxt1);
            accessPointResultCV = (CardView) findViewById(R.id.accessPointResultCV);
            accessPointResultTxtHeader = (TextView) findViewById(R.id.accessPointResultTxtHEader);
            accessPointResultTxt = (TextView) findViewById(R.id.accessPointResultTxt);
            accessPointResultUnitTxt = (TextView) findViewById(R.id.accessPointResultUnitTxt);
            accessPointResultUnitTxt1 = (TextView) findViewById(R.id.accessPointResultUnitTxt1);
            bodyFatCV = (CardView) findViewById(R.id.bodyFatCV);
            bodyFatTxtHeader = (TextView) findViewById(R.id.bodyFatTxtHEader);
            bodyFatResultTxt = (TextView) findViewById(R.id.bodyFatResultTxt);
            bodyFatResultUnitTxt = (TextView) findViewById(R.id.bodyFatResultUnitTxt);
            bodyFatResultUnitTxt1 = (TextView) findViewById(R.id.bodyFatResultUnitTxt1);
            combinedGoBack = (TextView) findViewById(R.id.combinedGoBack);
            bodyFatLayout = (LinearLayout) findViewById(R.id.bodyFatLayout);
            bodyFatField = (CustomInputLayout) findViewById(R.id.bodyFatField);
            lblBodyFat = (TextView) findViewById(R.id.lblBodyFat);

            mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
            backBtn = (ImageButton) findViewById(R.id.backBtn);
            scrollView = (NestedScrollView) findViewById(sdk.chat.ui.R.id.scrollView);
            addNewLayout = (LinearLayout) findViewById(R.id.addNewLayout);
            txtScreenHeading = (TextView) findViewById(R.id.txtScreenHeading);
            genderLayout = (LinearLayout) findViewById(R.id.genderLayout);
            femaleTick = (ImageView) findViewById(R.id.femaleTick);
            femaleImg = (ImageView) findViewById(R.id.femaleImg);
            maleTick = (ImageView) findViewById(R.id.maleTick);
            maleImg = (ImageView) findViewById(R.id.maleImg);
            femaleBtn = (CardView) findViewById(R.id.femaleBtn);
            maleBtn = (CardView) findViewById(R.id.maleBtn);
            heightField = (CustomInputLayout) findViewById(R.id.heightField);
            heightFieldInCm = (CustomInputLayout) findViewById(R.id.heightFieldInCm);
            heightFieldInInches = (CustomInputLayout) findViewById(R.id.heightFieldInInches);
            caloriesField = (CustomInputLayout) findViewById(R.id.caloriesField);
            weightField = (CustomInputLayout) findViewById(R.id.weightField);
            targetWeightField = (CustomInputLayout) findViewById(R.id.targetWeightField);
            ageField = (CustomInputLayout) findViewById(R.id.ageField);
            activityField = (CustomInputLayout) findViewById(R.id.activityField);
            goalField = (CustomInputLayout) findViewById(R.id.goalField);
            speedField = (CustomInputLayout) findViewById(R.id.speedField);
            btnCalculate = (Button) findViewById(R.id.btnCalculate);
            resultLayout = (LinearLayout) findViewById(R.id.resultLayout);
            resultIcon = (ImageView) findViewById(R.id.resultIcon);
            resultTxtHeader = (TextView) findViewById(R.id.resultTxtHEader);
            resultTxt = (TextView) findViewById(R.id.resultTxt);
            resultUnitTxt = (TextView) findViewById(R.id.resultUnitTxt);
            saveToLogs = (Button) findViewById(R.id.saveToLogs);
            goBack = (Button) findViewById(R.id.goBack);
            waistField = (CustomInputLayout) findViewById(R.id.waistField);
            neckField = (CustomInputLayout) findViewById(R.id.neckField);
            hipField = (CustomInputLayout) findViewById(R.id.hipField);
            goalDetailsLayout = (LinearLayout) findViewById(R.id.goalDetailsLayout);
            txtWeeklyWeightGoalLabel = (TextView) findViewById(R.id.txtWeeklyWeightGoalL);
            txtWeeklyWeightGoal = (TextView) findViewById(R.id.txtWeeklyWeightgoal);
            txtWeightGoalLabel = (TextView) findViewById(R.id.txtWeightGoalL);
            txtWeightGoal = (TextView) findViewById(R.id.txtWeightGoal);
            txtGoalDateLabel = (TextView) findViewById(R.id.txtGoalDateL);
            txtGoalDate = (TextView) findViewById(R.id.txtGoalDate);
            txtGoalDaysLabel = (TextView) findViewById(R.id.txtGoalDaysL);
            txtGoalDays = (TextView) findViewById(R.id.txtGoalDays);
            txtTargetWeightLabel = (TextView) findViewById(R.id.txtTargetWeightL);
            txtTargetWeight = (TextView) findViewById(R.id.txtTargetWeight);
            txtDailyCalLabel = (TextView) findViewById(R.id.txtDailyCalL);
            txtDailyCal = (TextView) findViewById(R.id.txtDailyCal);
            layoutBmrTdee = (LinearLayout) findViewById(R.id.layoutBmrTdee);
            layoutTdee = (LinearLayout) findViewById(R.id.layoutTdee);
            txtTdee = (TextView) findViewById(R.id.txtTdee);
            txtTdeeLabel = (TextView) findViewById(R.id.txtTdeeL);
            layoutBmr = (LinearLayout) findViewById(R.id.layoutBmr);
            txtBmr = (TextView) findViewById(R.id.txtBmr);
            txtBmrLabel = (TextView) findViewById(R.id.txtBmrL);
            txtCurrentWeightLabel = (TextView) findViewById(R.id.txtCurrentWeightL);
            txtCurrentWeight = (TextView) findViewById(R.id.txtCurrentWeight);
            lblFormula = (TextView) findViewById(R.id.lblFormula);
            combinedSaveToLogs = (Button) findViewById(R.id.combinedSaveToLogs);
            goalEndDateField = (CustomInputLayout) findViewById(R.id.dobField);

            weightLossLabel = getResources().getString(R.string.weight_loss);
            weightGainLabel = getResources().getString(R.string.weight_gain);
            // If the "screenType" extra is missing, screenType is null and the equalsIgnoreCase
            // call below throws NullPointerException, which the surrounding catch logs.
            screenType = getIntent().getStringExtra("screenType");
            saveApiCall = getIntent().getBooleanExtra("saveApiCall", false);

            // Manual mode hides gender, height, age, activity and speed and shows the end-date
            // field; the calculator modes hide the calorie and end-date fields instead, and
            // weight, target and goal are shown in every mode.
            if (screenType.equalsIgnoreCase("manual")) {
                txtScreenHeading.setText("Set Calories target");
                btnCalculate.setText("Submit");
                AppUtils.hideViews(genderLayout, heightField, ageField, activityField, speedField);
                AppUtils.showViews(goalEndDateField);
            } else {
                txtScreenHeading.setText("Calories Calculator");
                btnCalculate.setText("Calculate");
                AppUtils.hideViews(caloriesField, goalEndDateField);
            }
            // The screen starts in feet mode with the centimetre field hidden. Validation and
            // every calculation branch on which height field is visible, so the two toggle buttons
            // below decide which unit is read.
            heightFieldInCm.setChangeBtnTxt("Change to feet");
            heightField.setChangeBtnTxt("Change to cm");
            heightField.setEdtHintTxt("0.0");
            AppUtils.hideViews(heightFieldInCm);
            weightField.setType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            activityField.showLabelMode();
            activityField.removeClickListener();


            backBtn.setOnClickListener(this);
            maleBtn.setOnClickListener(this);
            femaleBtn.setOnClickListener(this);
            btnCalculate.setOnClickListener(this);
            saveToLogs.setOnClickListener(this);
            goBack.setOnClickListener(this);
            lblBodyFat.setOnClickListener(this);
            combinedSaveToLogs.setOnClickListener(this);
            goalEndDateField.showLabelMode();
            goalEndDateField.removeClickListener();

            // All result panels and optional fields start hidden, and the mode checks below and
            // the calculation steps show only what applies.
            AppUtils.hideViews(resultLayout, combineResultLayout, bodyFatLayout, layoutBmrTdee, accessPointResultCV,
                    bodyFatCV, waistField, neckField, hipField, combinedSaveToLogs);

            // Because gender defaults to "male", the hip field starts hidden in homeCalculate mode
            // until the female card is tapped.
            if (screenType.equalsIgnoreCase("homeCalculate")) {
                txtScreenHeading.setText("Fitness Tool");
                if (AppApplication.packageName.equalsIgnoreCase("com.ydl.brawntonefitness")) {
                    AppUtils.showViews(waistField, neckField);
                    if (gender.equalsIgnoreCase("male")) {
                        AppUtils.hideViews(hipField);
                    } else {
                        AppUtils.showViews(hipField);
                    }
                } else {
                    AppUtils.hideViews(waistField, neckField, hipField);
                }
            }

            // The heading check lets the formula label show only in the calculator mode that keeps
            // "Calories Calculator": manual mode and homeCalculate have both replaced the heading
            // by now.
            if (txtScreenHeading.getText().toString().equalsIgnoreCase("Calories Calculator") && AppApplication.useLeanMassFormula) {
                AppUtils.showViews(lblFormula);
            } else {
                AppUtils.hideViews(lblFormula);
            }

            if (AppApplication.useLeanMassFormula) {
                AppUtils.showViews(bodyFatLayout);
            }

            // The two toggle buttons swap the visibility of the feet and centimetre fields, and
            // that visibility is what every later height read depends on.
            heightField.setButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.showViews(heightFieldInCm);
                    AppUtils.hideViews(heightField);
                }
            });
            heightFieldInCm.setButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.hideViews(heightFieldInCm);
                    AppUtils.showViews(heightField);
                }
            });
            activityField.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The keyboard is kept hidden while a sheet or picker is open; a failure
                        // to change the input mode is only logged.
                        getWindow().setSoftInputMode(WindowManager.
                                LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        Logger.logDebug(e.getLocalizedMessage());
                    }

                    // The chosen level comes back through onActivityLevelSelected.
                    ActivityLevelSheet.newInstance().show(getSupportFragmentManager(), "DAYS_SHEET");
                }
            });
            goalField.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        getWindow().setSoftInputMode(WindowManager.
                                LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        Logger.logDebug(e.getLocalizedMessage());
                    }

                    // The goal options are "2", "3" and "6", paired with the loss, gain and
                    // maintenance labels. GoalSpeedSheet takes its type and lists from static
                    // fields, so these must be set before the sheet is created and shown.
                    selectedValues.clear();
                    selectedLabels.clear();

                    selectedValues.add("2");
                    selectedLabels.add(weightLossLabel);

                    selectedValues.add("3");
                    selectedLabels.add(weightGainLabel);

                    selectedValues.add("6");
                    selectedLabels.add(maintainLabel);

                    GoalSpeedSheet.type = "goal";
                    GoalSpeedSheet.values = selectedValues;
                    GoalSpeedSheet.titles = selectedLabels;
                    new GoalSpeedSheet().show(getSupportFragmentManager(), "DAYS_SHEET");
                }
            });
            speedField.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        getWindow().setSoftInputMode(WindowManager.
                                LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        Logger.logDebug(e.getLocalizedMessage());
                    }

                    // Speed options are offered only once a goal is chosen, and they depend on
                    // that goal; for maintenance the lists stay empty after the clear, so the
                    // sheet receives no options.
                    if (!goalField.getLabelValue().equalsIgnoreCase("")) {
                        selectedValues.clear();
                        selectedLabels.clear();

                        if (goalField.getLabelValue().equalsIgnoreCase(weightLossLabel)) {
                            selectedValues.add("0.5");
                            selectedLabels.add("Lose \u00bd kg per week");
                            selectedValues.add("1");
                            selectedLabels.add("Lose 1 kg per week");
                        } else if (goalField.getLabelValue().equalsIgnoreCase(weightGainLabel)) {
                            selectedValues.add("0.5");
                            selectedLabels.add("Gain 1/2 kg per week");
                            selectedValues.add("1");
                            selectedLabels.add("Gain 1 kg per week");
                        }
                        GoalSpeedSheet.type = "speed";
                        GoalSpeedSheet.values = selectedValues;
                        GoalSpeedSheet.titles = selectedLabels;
                        new GoalSpeedSheet().show(getSupportFragmentManager(), "DAYS_SHEET");
                    } else {
                        goalField.showError("Select Goal");
                    }
                }
            });
            goalEndDateField.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        getWindow().setSoftInputMode(WindowManager.
                                LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        Logger.logDebug(e.getLocalizedMessage());
                    }

                    // The picker opens on today's date, and the minimum date of today stops a past
                    // end date from being picked. The chosen date goes to CalorieGoalDateListener
                    // together with a helper that wraps this activity.
                    final Calendar calendar = Calendar.getInstance();
                    DatePickerDialog datepickerdialog = new DatePickerDialog(CalorieGoalActivity.this,
                            R.style.CustomDatePickerDialogTheme,
                            new CalorieGoalDateListener(new CalorieGoalDateHelper(CalorieGoalActivity.this), calendar),
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH));
                    datepickerdialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
                    datepickerdialog.show();
                }
            });
            combinedGoBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the screen from the combined results without saving anything.
                    finish();
                }
            });

            applyFonts();

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // ErrorResponse events carry the name of the class they are meant for, and this handler
        // reacts only to its own.
        if (errorResponse.getClassName().equals(CalorieGoalActivity.class.getName())) {
            AppUtils.dismissProgressDialog(this);
            AppUtils.showErrorToast(this, "Something went wrong...");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means events posted while the screen
        // is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSuccessEvent(ClientAddMeasurementDO subDO) {
        // Unlike onErrorEvent, this handler has no class-name check: any ClientAddMeasurementDO
        // posted while the screen is registered shows the dialog, and tapping Ok closes the
        // screen.
        AppUtils.dismissProgressDialog(this);
        try {
            AppUtils.showConfirmDialogCancelable(this, "Record added successfully", "Success", "Ok", "", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CalorieGoalActivity.this.finish();
                }
            }, false, false);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onActionCompleted(BaseResponseDO response) { }

    public final void calculateResults() {
        // Everything is read fresh from the fields on each call, so the figures follow the current
        // form even if it was changed after an earlier calculation.
        heightInches = 0.0;

        if (heightField.getVisibility() == View.VISIBLE) {
            double totalHeight = heightField.getInches();
            totalHeight = totalHeight + heightFieldInInches.getDoubleValue();
            heightInches = totalHeight;
        } else {
            heightInches = heightFieldInCm.getCmToInches();
        }

        heightCm = heightInches * 2.54;
        weightKg = weightField.getDoubleValue();
        targetWeightKg = targetWeightField.getDoubleValue();
        ageYears = ageField.getDoubleValue();
        double TDEE = 0.0;

        // This branch tests getPackageName() at runtime, unlike the AppApplication.packageName
        // checks elsewhere, and its formula has no activity multiplier. Example: male, 70 kg,
        // 172.72 cm, 30 years gives 88.362 + 937.79 + 828.88 − 170.31 = 1684.72.
        if (getPackageName().equalsIgnoreCase("com.ydl.stayfit")) {
            if (gender.equalsIgnoreCase("male")) {
                tdee = 88.362 + (13.397 * weightKg)
                        + (4.799 * heightCm)
                        - (5.677 * ageYears);
            } else if (!gender.equalsIgnoreCase("female")) {
                tdee = 0.0;
            } else {
                tdee = 447.593 + (9.247 * weightKg)
                        + (3.098 * heightCm)
                        - (4.33 * ageYears);
            }
        } else {
            // Example: male, 70 kg, 172.72 cm, 30 years and multiplier 1.2 gives (66.5 + 962.5 +
            // 863.6 − 203.4) × 1.2 = 2027.04. A gender other than male or female gives 0.
            if (gender.equalsIgnoreCase("male")) {
                tdee = (66.5 + (13.75 * weightKg)
                        + (5.0 * heightCm)
                        - (6.78 * ageYears))
                        * activityMultiplier;
            } else if (!gender.equalsIgnoreCase("female")) {
                tdee = 0.0;
            } else {
                tdee = (655.0 + (9.56 * weightKg)
                        + (1.85 * heightCm)
                        - (4.68 * ageYears))
                        * activityMultiplier;
            }
        }

        Logger.logError("Data " + heightInches
                + " " + heightCm
                + " " + activityMultiplier
                + " " + tdee
                + " " + this.decimalFormat.format(tdee));

        // For loss, the difference is current minus target, and for gain it is target minus
        // current, so it is positive whenever validation passed: 80 → 70 gives 10.
        if (goalField.getLabelValue().equalsIgnoreCase(weightLossLabel)
                || goalField.getLabelValue().equalsIgnoreCase(weightGainLabel)) {
            if (goalField.getLabelValue().equalsIgnoreCase(weightLossLabel)) {
                weightDifference = weightField.getDoubleValue() - targetWeightField.getDoubleValue();
            } else if (goalField.getLabelValue().equalsIgnoreCase(weightGainLabel)) {
                weightDifference = targetWeightField.getDoubleValue() - weightField.getDoubleValue();
            }

            double BMR = 0.0;
            // In the lean-mass branch, the local TDEE is the lean BMR times the multiplier, for
            // example 1752.4 × 1.2 = 2102.88. daysToGoal, dailyDeficit and the goal-details panel
            // are computed only in the other branch, so here they keep their earlier values.
            if (AppApplication.useLeanMassFormula) {
                // BMR from lean body mass
                double LBM = (weightKg * (100 - bodyFatField.getDoubleValue())) / 100;
                Logger.logError("Data LBM " + LBM);
                BMR = LBM * 21.6 + 370.0;
                Logger.logError("Data BMR " + BMR);
                TDEE = BMR * activityMultiplier;
                Logger.logError("Data TDEE " + TDEE);
            } else {
                // For the package name checked here, BMR uses 10 × kg + 6.25 × height − 5 × age,
                // plus 5 for a male or minus 161 otherwise, with heightInches holding the value in
                // centimetres at that point; for other packages BMR stays 0 and the BMR row reads
                // "0".
                if (AppApplication.packageName.equalsIgnoreCase("com.ydl.teamsparta")) {
                    double heightInchesMultiplier = 0.0;
                    if (heightField.getVisibility() == View.VISIBLE) {
                        heightInchesMultiplier = heightField.getInches() + heightFieldInInches.getDoubleValue();
                    } else {
                        heightInchesMultiplier = heightFieldInCm.getCmToInches();
                    }
                    heightInches = heightInchesMultiplier;
                    heightInches = heightInchesMultiplier * 2.54;
                    double constant = 0.0;
                    if (gender.equals("male")) {
                        constant = 10 * weightKg + (6.25 * heightInches) - (5 * ageYears) + 5.0;
                    } else {
                        constant = 10 * weightKg + (6.25 * heightInches) - (5 * ageYears) - 161.0;
                    }
                    BMR = constant;
                } else {
                    BMR = 0.0;
                }
                // Example: 10 kg at 0.5 kg per week gives 10 / 0.5 × 7 = 140 days; 10 / 0.45359237
                // = 22.046, times 454 × 7.7 gives about 77,069, and divided by 140 days that makes
                // a daily deficit of about 550.5.
                daysToGoal = weightDifference / weeklyRate * 7.0;
                weightLossKg = weightDifference / 0.45359237;
                weightLossKcal = weightLossKg * 454.0 * 7.7;
                dailyDeficit = weightLossKcal / daysToGoal;
                // dailyCalories is reset here and set again below for loss or gain.
                dailyCalories = 0.0;

                AppUtils.showViews(goalDetailsLayout);
                AppUtils.hideViews(resultUnitTxt, resultTxt);
            }

            txtTdee.setText(decimalFormat.format(tdee));
            this.txtBmr.setText(decimalFormat.format(BMR));
            // These labels use the raw double text, for example "10.0 Kg" and "0.5 Kg", not
            // decimalFormat.
            txtWeightGoal.setText(weightDifference + " Kg");
            txtWeeklyWeightGoal.setText(weeklyRate + " Kg");
            // The goal date is today plus the rounded number of days, for example 140, formatted
            // as "dd MMM yyyy". This text is what submitGoal later sends as the goal date.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, (int) Math.round(daysToGoal));
            String currentDate = AppUtils.formatDate(calendar.getTime(), "dd MMM yyyy");
            txtGoalDate.setText(currentDate);
            txtGoalDays.setText("" + (int) Math.round(daysToGoal));
            txtTargetWeight.setText(targetWeightKg + " Kg");
            txtCurrentWeight.setText(weightKg + " Kg");
            if (goalField.getLabelValue().equalsIgnoreCase(weightLossLabel)) {
                AppUtils.hideViews(resultUnitTxt, resultTxt);

                if (AppApplication.useLeanMassFormula) {
                    // With the lean-mass formula, loss uses TDEE − 200 and gain TDEE + 200.
                    dailyCalories = TDEE - 200;
                } else {
                    // Loss subtracts the daily deficit from tdee, and gain adds it: with a tdee of
                    // 2192.04 and a deficit of 550.5, loss gives about 1641.5 kcal.
                    dailyCalories = tdee - dailyDeficit;
                }
                txtGoalHeader.setText("Weight loss plan");
                txtWeightGoalLabel.setText("Total weight loss");
                txtWeeklyWeightGoalLabel.setText("Weekly weight loss");
            } else if (goalField.getLabelValue().equalsIgnoreCase(weightGainLabel)) {
                AppUtils.hideViews(resultUnitTxt, resultTxt);
                if (AppApplication.useLeanMassFormula) {
                    dailyCalories = TDEE + 200;
                } else {
                    dailyCalories = tdee + dailyDeficit;
                }
                txtGoalHeader.setText("Weight gain plan");
                txtWeightGoalLabel.setText("Total weight gain");
                txtWeeklyWeightGoalLabel.setText("Weekly weight gain");
            }
            txtDailyCal.setText(decimalFormat.format(dailyCalories));
        } else if (goalField.getLabelValue().equalsIgnoreCase(maintainLabel)) {
            // For maintenance, the goal-details panel is hidden and the date text is cleared, so
            // submitGoal sends an empty date, and the daily target equals tdee.
            AppUtils.hideViews(goalDetailsLayout);
            AppUtils.showViews(resultUnitTxt, resultTxt, resultTxtHeader);
            txtGoalDate.setText("");
            txtDailyCal.setText("");
            dailyCalories = tdee;
        }

        // The form is hidden in both modes; homeCalculate shows the combined card layout, and
        // other modes show resultLayout, with the BMR/TDEE rows only for the package name checked
        // here.
        AppUtils.hideViews(addNewLayout);
        if (screenType.equalsIgnoreCase("homeCalculate")) {
            AppUtils.hideViews(resultLayout);
            AppUtils.showViews(combineResultLayout);
            if (AppApplication.packageName.equalsIgnoreCase("com.ydl.brawntonefitness")) {
                AppUtils.hideViews(caloriesResultCV, combinedSaveToLogs);
            } else {
                AppUtils.hideViews(combinedSaveToLogs);
                AppUtils.showViews(caloriesResultCV);
            }
            caloriesResultTxtHeader.setText("Recommended Daily Calories Intake is");
            caloriesResultTxt.setText(decimalFormat.format(dailyCalories));
            caloriesResultUnitTxt.setText("KCal");
        } else {
            AppUtils.showViews(resultLayout);
            AppUtils.hideViews(combineResultLayout);
            if (AppApplication.packageName.equalsIgnoreCase("com.ydl.teamsparta")) {
                AppUtils.showViews(layoutBmrTdee);
            } else {
                AppUtils.hideViews(layoutBmrTdee);
            }
        }

        // The save button is offered only when the screen was opened with saveApiCall.
        if (saveApiCall) {
            AppUtils.showViews(saveToLogs);
        } else {
            AppUtils.hideViews(saveToLogs);
        }
        // The main result text is updated on every run, even while it is hidden, so showing it
        // later displays the latest value.
        resultTxt.setText(decimalFormat.format(dailyCalories));
        resultUnitTxt.setText("Daily calories target");
        Logger.logError("Data  " + weightDifference + " " + daysToGoal + " " + weightLossKg + " " + weightLossKcal + " " + dailyDeficit + " " + dailyCalories);
    }

    /**
     * Gives CalorieGoalDateListener the screen whose goal end date it writes.
     */
    public static class CalorieGoalDateHelper {
        /**
         * The activity whose goal end date CalorieGoalDateListener fills in.
         */
        public final CalorieGoalActivity activity;

        public CalorieGoalDateHelper(CalorieGoalActivity activity) {
            this.activity = activity;
        }
    }
}
