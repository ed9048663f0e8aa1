package com.zaldeto.arccustomerapp.view.dashboard.pelsaNia;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldeto.arccustomerapp.model.diet.DietCategoryDO;
import com.zaldeto.arccustomerapp.model.diet.DietItemListDO;
import com.zaldeto.arccustomerapp.model.diet.DietPlanAnalysisDO;
import com.zaldeto.arccustomerapp.model.diet.MealItemUnitsDO;
import com.zaldeto.arccustomerapp.model.diet.RecordMealItemDO;
import com.zaldeto.arccustomerapp.model.pelsania.CalculateMacros;
import com.zaldeto.arccustomerapp.model.pelsania.DietTypeDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.hnw.dancity.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.util.Logger;
import app.fitness.tools.DietTypeSheet;
import app.fitness.tools.MacrosTextWatcher;
import app.presenter.diet.DietDaysPresenter;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Turns a calorie target and a chosen diet split into grams of protein, carbs and fat, shows them
 * in a pie chart, and can save a calorie goal through the presenter.
 */
public class MacrosCalculatorActivity extends AppCompatActivity implements View.OnClickListener, DietTypeSheet.OnDietTypeSelectedListener, DietDaysPresenter.DietDaysView {

    public LinearLayout mainContainer;
    public LinearLayout navBarLayout;
    public ImageButton backButton;
    public TextView navBarTitle;
    public PieChart calorieChart;
    public LinearLayout diffLayout;
    public TextView proteinText;
    public TextView proteinLabel;
    public TextView carbsText;
    public TextView carbsLabel;
    public TextView fatsText;
    public TextView fatsLabel;
    public EditText caloriesInput;
    public TextView dietTypeText;
    public Button saveButton;
    public double carbsGrams = 0;
    public double fatGrams = 0;
    public double proteinGrams = 0;
    public double calories = 0;
    public int carbsPercent = 0;
    public int fatPercent = 0;
    public int proteinPercent = 0;
    public DecimalFormat formatter = new DecimalFormat("#.##");
    public ArrayList<DietTypeDO> dietTypes = new ArrayList<>();
    public CalculateMacros macros;
    public ArrayList<CalculateMacros> macroItems = new ArrayList<>();

    public static void resetValuesOf(MacrosCalculatorActivity activity) {
        activity.resetValues();
    }

    public static void submitTargetOf(MacrosCalculatorActivity activity) {
        activity.submitTarget();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_macros_calculator);
        try {
            mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
            navBarLayout = (LinearLayout) findViewById(R.id.navBarLayout);
            backButton = (ImageButton) findViewById(R.id.backBtn);
            navBarTitle = (TextView) findViewById(R.id.navBarTitle);
            calorieChart = (PieChart) findViewById(R.id.calBreakdownChart);
            diffLayout = (LinearLayout) findViewById(R.id.layoutDiff);
            proteinText = (TextView) findViewById(R.id.txtProtein);
            proteinLabel = (TextView) findViewById(R.id.lblProtein);
            carbsText = (TextView) findViewById(R.id.txtCarbs);
            carbsLabel = (TextView) findViewById(R.id.lblCarbs);
            fatsText = (TextView) findViewById(R.id.txtFats);
            fatsLabel = (TextView) findViewById(R.id.lblFats);
            caloriesInput = (EditText) findViewById(R.id.etCalories);
            dietTypeText = (TextView) findViewById(R.id.txtDietType);
            saveButton = (Button) findViewById(R.id.saveToLogs);

            backButton.setOnClickListener(this);
            dietTypeText.setOnClickListener(this);
            saveButton.setOnClickListener(this);

            AppUtils.hideViews(calorieChart);

            // Throws if the "screenType" extra is missing; the catch below then skips the rest of
            // setup, including loadData and the text watcher.
            if(getIntent().getStringExtra("screenType").equalsIgnoreCase("calculator")){
                AppUtils.hideViews(saveButton);
            } else {
                AppUtils.showViews(saveButton);
            }

            carbsText.setText(carbsGrams + " gm");
            fatsText.setText(fatGrams + " gm");
            proteinText.setText(proteinGrams + " gm");

            // Diet types must be loaded before the selection sheet opens, since the sheet reads
            // the list handed over in onClick.
            loadData();

            caloriesInput.addTextChangedListener(new MacrosTextWatcher(this));

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.txtDietType:
                // The sheet reads diet types from a static field, so it must be set before show().
                DietTypeSheet.dietTypes = dietTypes;
                new DietTypeSheet().show(getSupportFragmentManager(), "");
                break;
            case R.id.saveToLogs:
                submitTarget();
                break;
        }
    }

    public final void submitTarget() {

        // The wait dialog is dismissed in onCalorieGoalSet or onFailure; both paths must keep
        // doing so.
        AppUtils.showPleaseWait(MacrosCalculatorActivity.this);

        DietDaysPresenter presenter = new DietDaysPresenter(this);
        presenter.view = this;
        // The daily calories and the computed protein, carbs and fat grams go in their goal
        // slots; the other goal fields are sent empty, and the last is "1".
        presenter.updateDiet("", "", "", formatter.format(calories), formatter.format(proteinGrams),
                formatter.format(carbsGrams), formatter.format(fatGrams), "", "", "", "", "", "", "1");
    }

    @Override
    public void onCalorieGoalSet(BaseResponseDO response) {
        AppUtils.dismissProgressDialog(MacrosCalculatorActivity.this);
        try {
            AppUtils.showConfirmDialog(this, "Your target has been set. Now let's start tracking your meals", "Successful", "Ok", "", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent macroCalcIntent = new Intent(MacrosCalculatorActivity.this, DietDaysActivity.class);
                    // Clears the back stack so returning from the diet screen does not land back
                    // on this calculator.
                    macroCalcIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    macroCalcIntent.putExtra("screen", "calorieGoal");
                    startActivity(macroCalcIntent);
                    finish();
                }
            });
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onDietPlanAnalysisLoaded(DietPlanAnalysisDO dietPlanAnalysis) {

    }

    @Override
    public void onDietItemsLoaded(DietItemListDO dietItemList) {

    }

    @Override
    public void onMealItemUnitsLoaded(MealItemUnitsDO mealItemUnits) {

    }

    @Override
    public void onListLoaded(List<String> data) {

    }

    @Override
    public void onError(String msg) {
        AppUtils.dismissProgressDialog(MacrosCalculatorActivity.this);
        try {
            // Retry resends the same request and shows the wait dialog again.
            AppUtils.showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitTarget();
                }
            });
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public void onPlanUpdated(BaseResponseDO response) {

    }

    @Override
    public void onFoodItemAdded(BaseResponseDO response) {

    }

    @Override
    public void onFoodItemDeleted(BaseResponseDO response) {

    }

    @Override
    public void onMealItemRecorded(RecordMealItemDO recordMealItem) {

    }

    @Override
    public void onDietCategoryLoaded(DietCategoryDO dietCategoryDO) {

    }

    @Override
    public void onActionCompleted(BaseResponseDO baseResponse) {
    }

    /**
     * An empty or null diet name resets all values, including calories, instead of keeping the
     * previous split.
     */
    @Override
    public void onDietTypeSelected(int dietTypePosition) {
        try {

            // The position comes from the sheet; an out of range index throws and is only logged.
            if (dietTypes.get(dietTypePosition).getDietType() == null || dietTypes.get(dietTypePosition).getDietType().equalsIgnoreCase("")) {
                dietTypeText.setText("Select");
                resetValues();
            } else {
                dietTypeText.setText(dietTypes.get(dietTypePosition).getDietType());
                carbsPercent = dietTypes.get(dietTypePosition).getCarbs();
                fatPercent = dietTypes.get(dietTypePosition).getFat();
                proteinPercent = dietTypes.get(dietTypePosition).getProtein();
                recalculateMacros();
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Each entry's numbers follow the carbs:fat:protein order of its label, e.g. Zone is 40:30:30.
     */
    public final void loadData() {
        try {
            DietTypeDO ketoAtkinsDiet = new DietTypeDO("Keto/Atkin Diet (5:35:60)", 5, 35, 60);
            dietTypes.add(ketoAtkinsDiet);

            DietTypeDO lowCarbDiet = new DietTypeDO("Low Carb Diet (25:35:40)", 25, 35, 40);
            dietTypes.add(lowCarbDiet);

            DietTypeDO zoneDiet = new DietTypeDO("Zone Diet (40:30:30)", 40, 30, 30);
            dietTypes.add(zoneDiet);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Fat has 9 kcal per gram, carbs and protein 4. Example: 2000 kcal at 40% carbs gives 800 kcal
     * / 4 = 200 g.
     */
    public final void recalculateMacros() {
        try {
            // Zero or negative calories clear everything rather than showing negative grams.
            if (calories > 0) {

                // calories is a double, so the percent division stays fractional; with an int it
                // would truncate.
                fatGrams = (calories * fatPercent / 100) / 9;
                carbsGrams = (calories * carbsPercent / 100) / 4;
                proteinGrams = (calories * proteinPercent / 100) / 4;
                refreshMacros();

            } else {
                resetValues();
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Also zeroes calories but not the percentages, so a later calorie entry reuses the last
     * chosen split.
     */
    public final void resetValues() {
        try {
            calories = 0;
            carbsGrams = 0;
            fatGrams = 0;
            proteinGrams = 0;
            AppUtils.hideViews(calorieChart);
            refreshMacros();
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Always adds exactly three items in protein, carbs, fat order; drawChart's slice index and
     * the color array rely on that order.
     */
    public final void refreshMacros() {
        try {

            macroItems.clear();

            if (proteinGrams > 0) {
                proteinText.setText(formatter.format(proteinGrams) + " gm");
                // Stores the formatted "#.##" string, which drawChart parses back into a float.
                macros = new CalculateMacros(formatter.format(proteinGrams), "Protein");
                macroItems.add(macros);
            } else {
                proteinText.setText("0 gm");
                macros = new CalculateMacros("0", "Protein");
                macroItems.add(macros);
            }


            if (carbsGrams > 0) {
                carbsText.setText(formatter.format(carbsGrams) + " gm");
                macros = new CalculateMacros(formatter.format(carbsGrams), "Carbs");
                macroItems.add(macros);
            } else {
                carbsText.setText("0 gm");
                macros = new CalculateMacros("0", "Carbs");
                macroItems.add(macros);
            }


            if (fatGrams > 0) {
                fatsText.setText(formatter.format(fatGrams) + " gm");
                macros = new CalculateMacros(formatter.format(fatGrams), "Fats");
                macroItems.add(macros);
            } else {
                fatsText.setText("0 gm");
                macros = new CalculateMacros("0", "Fats");
                macroItems.add(macros);
            }

            // The chart is drawn only when a split is chosen and calories are positive; otherwise
            // it stays hidden.
            if ((proteinPercent > 0 || carbsPercent > 0 || fatPercent > 0) && (calories > 0)) {
                drawChart();
            } else {
                AppUtils.hideViews(calorieChart);
            }

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    public final void drawChart() {

        try {

            ArrayList<Entry> yVals = new ArrayList<Entry>();
            ArrayList<String> xVals = new ArrayList<String>();
            ArrayList<Integer> colors = new ArrayList<>();

            for (int i = 0; i < macroItems.size(); i++) {
                // An empty value becomes "0"; Float.valueOf never returns null, so a bad string
                // throws and skips the whole chart.
                Float value = Float.valueOf(macroItems.get(i).getValue().equalsIgnoreCase("") ? "0" : macroItems.get(i).getValue());
                if (value == null) {
                    value = 0F;
                }
                yVals.add(new Entry(value, i));
                xVals.add(macroItems.get(i).getLabel());
            }

            ValueFormatter formatter = new ValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
                    DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");
                    try {
                        // Slice labels show percentages because the chart is set to use percent
                        // values, not the gram values.
                        return mFormat.format(value) + "%";
                    } catch (Exception e) {
                        return "0%";
                    }
                }
            };

            // Colors are assigned to slices in order, so this array needs at least three entries.
            String[] chartColors = getResources().getStringArray(R.array.macros_pie_chart);
            for (int i = 0; i < chartColors.length; i++) {
                colors.add(Color.parseColor(chartColors[i]));
            }

            PieDataSet pieDataSet = new PieDataSet(yVals, "");
            pieDataSet.setSliceSpace(0.4f);
            pieDataSet.setColors(colors);

            PieData data = new PieData(xVals, pieDataSet);
            data.setValueTextSize(14f);
            data.setValueTypeface(Typeface.DEFAULT);
            data.setValueTextColor(Color.parseColor("#FFFFFF"));
            pieDataSet.setValueFormatter(formatter);

            if (calories > 0) {
                // Prints the raw double, e.g. "2000.0 Kcal".
                calorieChart.setCenterText(String.valueOf(calories) + " Kcal");
            } else {
                calorieChart.setCenterText("");
            }
            calorieChart.highlightValues((com.github.mikephil.charting.highlight.Highlight[]) null);
            calorieChart.setCenterTextSize(18);
            calorieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
            calorieChart.setTransparentCircleRadius(0.75f);
            calorieChart.setDrawSlicesUnderHole(true);
            calorieChart.setUsePercentValues(true);

            calorieChart.setRotationEnabled(false);
            calorieChart.setTransparentCircleRadius(43f);
            calorieChart.getLegend().setEnabled(false);
            calorieChart.setDescription("");
            calorieChart.animateXY(1000, 1000);
            calorieChart.setClickable(false);
            calorieChart.setOnClickListener(null);

            calorieChart.setData(data);
            calorieChart.invalidate();

            AppUtils.showViews(calorieChart);

        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }
}
