/*
 * Computes and shows the result for the current tool type: BMI, BMR, daily calories, ideal weight,
 * body fat or lean body mass. Each branch writes the activity's options list, where index 0 is the
 * value, index 1 (if present) is the unit or category and index 2 (if present) is a tip. It then
 * fills the result views. Branches that break then hide the form, show the result and sponsored
 * layouts, load sponsored feeds once, and hide the keyboard; early returns skip all of that.
 */
package app.fitness.tools;

import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;

import java.util.ArrayList;

import app.network.callback.HomeService;
import app.util.AppUtils;
import app.util.Logger;

public class ShowResultClickListener implements View.OnClickListener {

    public final ToolActivity activity;

    public ShowResultClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (activity.toolType) {
            case 1:
                if (!activity.validateInputs()) {
                    // Options are emptied so no result from an earlier run stays behind.
                    activity.options = new ArrayList<>();
                    return;
                }

                double height = 0;
                // Height comes from whichever input is visible, as toggled by the cm/inch
                // listeners; both paths give inches here.
                if (activity.heightField.getVisibility() == View.VISIBLE) {
                    height = activity.heightField.getInches() + activity.heightInInchesField.getDoubleValue();
                }
                else {
                    height = activity.heightInCmField.getCmToInches();
                }

                double weight = activity.weightField.getDoubleValue();
                // Inches to metres; 67 inches gives 1.7018 m.
                double heightInM = height * 0.0254;

                // weight / height^2, rounded to two decimals
                double bmi = Math.round((weight / (heightInM * heightInM)) * 100);
                // Example: 70 kg at 1.7018 m gives 70 / 2.8961 = 24.170; times 100 and rounded is
                // 2417, and divided by 100 is 24.17.
                bmi = bmi / 100;

                activity.options = new ArrayList<>();
                // Options order for BMI: formatted score, then category, then an optional advice
                // line.
                activity.options.add(activity.formatter.format(bmi));
                ArrayList<String> idealWeightValues = activity.calculateIdealWeight();
                String idealWeight = "";
                // Uses the first ideal-weight entry; it stays an empty string when none is
                // returned.
                if (idealWeightValues.size() > 0) {
                    idealWeight = idealWeightValues.get(0);
                }
                // Because the score is rounded to two decimals, the bands meet with no gap; a
                // score of 35.01 falls through to "Severe Obesity".
                if (bmi < 18.5) {
                    activity.options.add("Underweight");
                    double idealWeightVal = Double.parseDouble(idealWeight) - activity.weightField.getDoubleValue();
                    // The gain advice is added only when the ideal weight is not below the current
                    // weight.
                    if (!(idealWeightVal < 0)) {
                        activity.options.add("Your ideal weight should be " + idealWeight + ". You need to gain " + activity.formatter.format(idealWeightVal) + " Kgs to become healthy");
                    }
                }
                else if (bmi >= 18.5 && bmi <= 24.99) {
                    activity.options.add("Normal");
                }
                else if (bmi >= 25 && bmi <= 29.99) {
                    activity.options.add("Over weight");
                    double idealWeightVal = activity.weightField.getDoubleValue() - Double.parseDouble(idealWeight);
                    activity.options.add("Your ideal weight should be " + idealWeight + ". You need to lose " + activity.formatter.format(idealWeightVal) + " Kgs to become healthy");
                }
                else if (bmi >= 30 && bmi <= 35) {
                    activity.options.add("Obesity");
                    double idealWeightVal = activity.weightField.getDoubleValue() - Double.parseDouble(idealWeight);
                    activity.options.add("Your ideal weight should be " + idealWeight + ". You need to lose " + activity.formatter.format(idealWeightVal) + " Kgs to become healthy");
                }
                else {
                    activity.options.add("Severe Obesity");
                    double idealWeightVal = activity.weightField.getDoubleValue() - Double.parseDouble(idealWeight);
                    activity.options.add("Your ideal weight should be " + idealWeight + ". You need to lose " + activity.formatter.format(idealWeightVal) + " Kgs to become healthy");
                }

                if (activity.options.size() == 0)
                    return;

                activity.resultHeader.setText("Your BMI Score is");
                activity.resultText.setText(activity.options.get(0));
                activity.bmiResultUnitText.setText(activity.options.get(1));
                // When advice exists, the tip view is shown and the history row and label are
                // hidden; ResetClickListener shows the label again for BMI.
                if (activity.options.size() > 2) {
                    activity.resultTipDescription.setText(activity.options.get(2));
                    AppUtils.showViews(activity.resultTipView);
                    AppUtils.hideViews(activity.viewHistoryLayout, activity.viewHistoryLabel);
                }

                break;
            case 2:
                // calculateCalorieIntake supplies the full options list; if it is empty, nothing
                // is shown and the shared steps are skipped.
                activity.options = activity.calculateCalorieIntake();
                if (activity.options.size() == 0)
                    return;

                activity.resultHeader.setText("Your BMR Score is");
                activity.resultText.setText(activity.options.get(0));
                activity.resultUnitText.setText(activity.options.get(1));
                if (activity.options.size() > 2) {
                    activity.resultTipDescription.setText(activity.options.get(2));
                    AppUtils.showViews(activity.resultTipView);
                    // Tapping the BMR tip opens a new tool screen set to calorie intake.
                    activity.resultTipView.setOnClickListener(new ToolReopenListener(activity));
                }
                break;
            case 3:
                if (!activity.validateInputs()) {
                    activity.options = new ArrayList<>();
                    return;
                }

                activity.options = new ArrayList<>();
                // Scales the first intake value by the activity factor; 1500 with a factor of 1.2
                // gives 1800 Kcal/day.
                double calories = Double.parseDouble(activity.calculateCalorieIntake().get(0));
                calories *= activity.activityField.getDoubleValue();
                activity.options.add(activity.formatter.format(calories));
                activity.options.add("Kcal/day");

                if (activity.options.size() == 0)
                    return;

                activity.resultHeader.setText("Your recommended daily calorie intake is");
                activity.resultText.setText(activity.options.get(0));
                activity.resultUnitText.setText(activity.options.get(1));
                break;
            case 4:
                activity.options = activity.calculateIdealWeight();
                if (activity.options.size() == 0)
                    return;

                activity.resultHeader.setText("Your ideal body weight is");
                activity.resultText.setText(activity.options.get(0));
                activity.resultUnitText.setText("Kgs");
                break;
            case 5:
                if (!activity.validateInputs()) {
                    activity.options = new ArrayList<>();
                    return;
                }

                double heightVal = 0;
                if (activity.heightField.getVisibility() == View.VISIBLE) {
                    // Feet/inches input is turned into centimetres; 67 inches gives 170.18 cm. The
                    // cm field is used as entered.
                    heightVal = (activity.heightField.getInches() + activity.heightInInchesField.getDoubleValue()) * 2.54;
                }
                else {
                    heightVal = activity.heightInCmField.getDoubleValue();
                }
                double weightVal = activity.weightField.getDoubleValue();
                double waistInInch = activity.waistField.getDoubleValue();
                double neckInInch = activity.neckField.getDoubleValue();
                double hipInInch = activity.hipField.getDoubleValue();

                double bodyFatVal = 0;

                // body density from log10 of the circumferences and the height
                if (activity.gender.equals("male")) {
                    // The male density term uses waist minus neck; the female branch below also
                    // adds hip inside the log.
                    double valueAMen = 1.0324 - 0.19077 * Math.log10(waistInInch - neckInInch);
                    bodyFatVal = valueAMen + 0.15456 * Math.log10(heightVal);
                }
                else {
                    double valueA = 1.29579 - 0.35004 * Math.log10(hipInInch + waistInInch - neckInInch);
                    bodyFatVal = valueA + 0.22100 * Math.log10(heightVal);
                }

                // Density is turned into a percentage; a density of 1.05 gives 495 / 1.05 - 450 =
                // 21.43.
                bodyFatVal = (495 / bodyFatVal) - 450;

                Logger.logError("Body Fat " + bodyFatVal + "--" + waistInInch + "--" + neckInInch + "--" + Math.log10(waistInInch - neckInInch) + "--" + Math.log10(heightVal) + "--" + heightVal);

                // These feet/inch parts are computed only for the log line below and do not affect
                // the result.
                String heightInInches = String.valueOf(activity.heightField.getInches());
                String extraInches = String.valueOf(activity.heightInInchesField.getDoubleValue());
                double heightInInchesVal = activity.heightField.getInches() + activity.heightInInchesField.getDoubleValue();

                Logger.logError("Body Fat1 " + heightInInches + "--" + extraInches + "--" + heightInInchesVal);

                activity.options = new ArrayList<>();
                activity.options.add(activity.formatter.format(bodyFatVal));

                if (activity.options.size() == 0)
                    return;

                activity.resultHeader.setText("Your body fat is");
                // Shows "0%" when the formatted value is null, reads "NaN" in any case, or parses
                // to zero or less.
                if (activity.options.get(0) == null || activity.options.get(0).toUpperCase().equalsIgnoreCase("NAN") || !(Double.parseDouble(activity.options.get(0)) > 0)) {
                    activity.resultText.setText("0%");
                }
                else {
                    activity.resultText.setText(activity.options.get(0) + "%");
                }
                activity.resultUnitText.setText("");
                break;
            case 6:
                if (!activity.validateInputs()) {
                    activity.options = new ArrayList<>();
                    return;
                }

                // Reuses the height and weight variables declared in the BMI case, since a switch
                // shares one scope; height stays 0 on the cm path and is only logged.
                height = 0;
                double heightInCm = 0;
                if (activity.heightField.getVisibility() == View.VISIBLE) {
                    height = activity.heightField.getInches() + activity.heightInInchesField.getDoubleValue();
                    heightInCm = height * 2.54;
                }
                else {
                    heightInCm = activity.heightInCmField.getDoubleValue();
                }

                weight = activity.weightField.getDoubleValue();

                double leanBodyMass = 0;
                if (activity.gender.equals("male")) {
                    // Example: a male at 70 kg and 170 cm gives 28.49 + 45.39 - 19.2 = 54.68.
                    leanBodyMass = (0.407 * weight) + (0.267 * heightInCm) - 19.2;
                }
                else {
                    leanBodyMass = (0.252 * weight) + (0.473 * heightInCm) - 48.3;
                }

                Logger.logError("Height " + heightInCm + "--" + height);

                Logger.logError("Lean Body Mass " + leanBodyMass);

                activity.options = new ArrayList<>();
                activity.options.add(activity.formatter.format(leanBodyMass));

                if (activity.options.size() == 0)
                    return;

                activity.resultHeader.setText("Your Lean Body Mass is");
                activity.resultText.setText(activity.options.get(0));
                activity.resultUnitText.setText("");
                break;
            default:
                // After the alert, control still continues to the shared steps below.
                AppUtils.showAlert(activity, "Page not found", "Alert");
                break;
        }

        // Reached only by cases that break; cases that return early keep the input form visible.
        AppUtils.hideViews(activity.addNewLayout);
        AppUtils.showViews(activity.resultLayout, activity.sponsoredFeedLayout);

        // Sponsored feeds are requested only while the activity's list is empty, with a wait
        // dialog shown during the request.
        if (activity.sponsoredFeeds.size() == 0) {
            HomeService service = new HomeService(activity, ToolActivity.class.getName());
            service.loadSponsoredFeeds("PelsaNia");
            AppUtils.showPleaseWait(activity);
        }

        // The keyboard is hidden last, after the result layout is on screen.
        AppUtils.hideKeyboard(activity, activity.mainContainer);
    }
}
