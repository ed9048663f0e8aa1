package app.diet.food.log;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;
import app.util.Logger;
import common.ui.BaseDialogFragment;

import com.zaldeto.arccustomerapp.model.diet.CustomerDietPlanDO;
import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.google.android.material.textfield.TextInputLayout;
import com.hnw.dancity.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Bottom sheet that shows one food item, lets the user pick a quantity and unit, and recomputes
 * the nutrition figures. The item comes from the static fields below, so callers must set them
 * before showing the sheet.
 */
public class MealItemSheet extends BaseDialogFragment {

    public TextView lblCategory,lblItemName,lblItemCal,lblFoodQty,lblNutritional,lblProteins,lblProteinsUnit,lblCarbs,lblCarbsUnit,lblFats,lblFatsUnit,lblFibres,lblFibresUnit,lblViewRecipe,lblSubType;
    public ArrayAdapter unitAdapter;
    public Button btnSubmit;
    public EditText etQuantity;
    public Spinner spUnits;
    public LinearLayout mainContainer, lytCalories;
    public ImageView vegImg;
    public TextInputLayout quantityInput;
    /**
     * Read only when source is "food". Static, so it is shared by every instance and keeps its
     * value after dismissal.
     */
    public static DietList item;

    /**
     * Read only when source is "dietPlan". Static, like item.
     */
    public static CustomerDietPlanDO.DietPlanDO.MealItem mealItemObj1;

    /**
     * source selects which branch of onViewCreated fills the views ("dietPlan" or "food", compared
     * ignoring case). It must be non-null before the view is created.
     */
    public static String mealType, source;
    public static int unitHint, flag;
    /**
     * Spinner entries. Index 0 is always the "Select Food Unit" prompt, so real units start at 1.
     */
    public ArrayList<String> units = new ArrayList<>();
    public ArrayList<String> unitsDef = new ArrayList<>();
    // nutrition values for a single unit of the item
    public double caloriesPerUnit = 0.0, proteinsPerUnit = 0.0, carbsPerUnit = 0.0, fibresPerUnit = 0.0, fatsPerUnit = 0.0;
    /**
     * Up to two decimals with trailing zeros dropped, so 2.50 is shown as "2.5" and 3.0 as "3".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * Unit suffix for the nutrient labels: "grams", "ml", the item's own unit, or empty when no
     * branch sets it.
     */
    public String unit = "";
    public Listener listener;

    /**
     * The host must implement Listener. A parent fragment takes precedence over the activity. A
     * host that does not implement it throws ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = getParentFragment();
        if(parent != null)
            listener = (Listener) parent;
        else{
            listener = (Listener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and binds views only. Content is filled in onViewCreated, after all these
        // fields are non-null.
        View hierarchy = inflater.inflate(R.layout.log_diet_meal_item_bottom_sheet, container, false);
        mainContainer = hierarchy.findViewById(R.id.mainContainer);
        vegImg = hierarchy.findViewById(R.id.vegImg);
        lblCategory = hierarchy.findViewById(R.id.lblCategory);
        lblItemName = hierarchy.findViewById(R.id.lblItemName);
        lblItemCal = hierarchy.findViewById(R.id.lblItemCal);
        lblFoodQty = hierarchy.findViewById(R.id.lblFoodQty);
        quantityInput = hierarchy.findViewById(R.id.quantityInput);
        etQuantity = hierarchy.findViewById(R.id.etQuantity);
        spUnits = hierarchy.findViewById(R.id.spQtyUnit);
        lblNutritional = hierarchy.findViewById(R.id.lblNutritional);
        lblProteins = hierarchy.findViewById(R.id.lblProteins);
        lblProteinsUnit = hierarchy.findViewById(R.id.lblProteinsUnit);
        lblCarbs = hierarchy.findViewById(R.id.lblCarbs);
        lblCarbsUnit = hierarchy.findViewById(R.id.lblCarbsUnit);
        lblFats = hierarchy.findViewById(R.id.lblFats);
        lblFatsUnit = hierarchy.findViewById(R.id.lblFatsUnit);
        lblFibres = hierarchy.findViewById(R.id.lblFibres);
        lblFibresUnit = hierarchy.findViewById(R.id.lblFibresUnit);
        btnSubmit = hierarchy.findViewById(R.id.btnSubmit);
        lblViewRecipe = hierarchy.findViewById(R.id.lblViewRecipe);
        lytCalories = hierarchy.findViewById(R.id.lytCalories);
        lblSubType = hierarchy.findViewById(R.id.lblSubType);

        lblViewRecipe.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // With the DISABLE_LOG_FOOD flag set to "1", the button reads "Cancel" instead of
        // "Submit". Only the label changes here.
        if(getContext().getResources().getString(R.string.DISABLE_LOG_FOOD).equalsIgnoreCase("1")){
            btnSubmit.setText("Cancel");
        }else{
            btnSubmit.setText("Submit");
        }

        // The DISABLE_CALORIES flag set to "1" hides the whole calories row.
        if(getContext().getResources().getString(R.string.DISABLE_CALORIES).equalsIgnoreCase("1")){
            AppUtils.hideViews(lytCalories);
        }else {
            AppUtils.showViews(lytCalories);
        }

        AppUtils.applyBoldTypeface(getContext(), lblItemName,btnSubmit);
        AppUtils.applyLightTypeface(getContext(), lblItemCal,lblCategory,lblSubType);
        AppUtils.applySemiboldTypeface(getContext(), lblFoodQty,lblNutritional,lblViewRecipe);
        AppUtils.applyRegularTypeface(getContext(), lblProteins,lblProteinsUnit,lblCarbs,lblCarbsUnit,lblFats,lblFatsUnit,lblFibres,lblFibresUnit);

        return hierarchy;
    }


    /**
     * Drops the host reference so a detached sheet does not hold on to it.
     */
    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }

    /**
     * Fills both item sources the same way, then wires the listeners. Any exception, such as a
     * null source or a null quantity string, is logged. The rest of the setup is then skipped,
     * including the listener wiring at the end.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Clearing first keeps units from doubling when the view is recreated on the same
            // instance.
            units.clear();
            unitsDef.clear();

            if (source.equalsIgnoreCase("dietPlan")) {
                lblItemName.setText(mealItemObj1.getItemName());

                if (mealItemObj1.getIsVeg() != null && mealItemObj1.getIsVeg().trim().equalsIgnoreCase("1")) {
                    vegImg.setImageResource(R.drawable.vegetarian_food_icon);
                } else if (mealItemObj1.getIsVeg() != null && mealItemObj1.getIsVeg().trim().equalsIgnoreCase("0")) {
                    vegImg.setImageResource(R.drawable.non_vegetarian_food_icon);
                } else {
                    AppUtils.hideViews(vegImg);
                }

                if (mealItemObj1.getDietCategoryName() != null && !mealItemObj1.getDietCategoryName().trim().equalsIgnoreCase("")) {
                    lblCategory.setText("Category: " + mealItemObj1.getDietCategoryName());
                } else {
                    AppUtils.hideViews(lblCategory);
                }

                if (mealItemObj1.getFoodSubType() != null && !mealItemObj1.getFoodSubType().trim().equalsIgnoreCase("")) {
                    lblSubType.setText("Food sub-type: " + (mealItemObj1.getFoodSubType().equals("COOKED") ? "cooked" : "raw"));
                } else {
                    AppUtils.hideViews(lblSubType);
                }

                // The prompt entry must stay first. The selection logic below falls back to index
                // 1 and treats it as the first real unit.
                units.add("Select Food Unit");

                // Unit list rules, in priority order. A gram quantity lists the variant units
                // without their gram spellings, then adds one canonical "grams". A ml quantity
                // does the same with "ml". Otherwise the variant units are listed as they are.
                // With no variants, the item's single unit is used. Empty, "0" and "none" all
                // count as no quantity.
                if (mealItemObj1.getVariants() != null && !mealItemObj1.getQuantityInGms().equalsIgnoreCase("")
                        && !mealItemObj1.getQuantityInGms().equalsIgnoreCase("0") && !mealItemObj1.getQuantityInGms().equalsIgnoreCase("none")) {
                    for (int u = 0; u < mealItemObj1.getVariants().size(); u++) {
                        String unit = mealItemObj1.getVariants().get(u).getQuantityUnits().toLowerCase();

                        // Drops gram spellings in any case, e.g. "Gms", so "grams" appears only
                        // once, at the end.
                        if (!unit.equals("gm") && !unit.equals("gms") && !unit.equals("gram") && !unit.equals("grams"))
                            units.add(mealItemObj1.getVariants().get(u).getQuantityUnits());
                    }
                    units.add("grams");
                    unit = "grams";
                } else if (mealItemObj1.getVariants() != null && !mealItemObj1.getQuantityInMl().equalsIgnoreCase("")
                        && !mealItemObj1.getQuantityInMl().equalsIgnoreCase("0") && !mealItemObj1.getQuantityInMl().equalsIgnoreCase("none")) {
                    for (int u = 0; u < mealItemObj1.getVariants().size(); u++) {
                        String unit = mealItemObj1.getVariants().get(u).getQuantityUnits().toLowerCase();

                        // Same de-duplication for millilitre spellings, keeping "ml" as the single
                        // entry.
                        if (!unit.equals("ml") && !unit.equals("millilitre") && !unit.equals("millilitres"))
                            units.add(mealItemObj1.getVariants().get(u).getQuantityUnits());
                    }
                    units.add("ml");
                    unit = "ml";
                } else if (mealItemObj1.getVariants() != null && mealItemObj1.getVariants().size() > 0) {
                    for (int u = 0; u < mealItemObj1.getVariants().size(); u++) {
                        units.add(mealItemObj1.getVariants().get(u).getQuantityUnits());
                    }
                } else if (mealItemObj1.getQuantityUnits() != null && !mealItemObj1.getQuantityUnits().equalsIgnoreCase("")) {
                    units.add(mealItemObj1.getQuantityUnits());
                    unit = mealItemObj1.getQuantityUnits();
                }


                unitAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, units);
                spUnits.setAdapter(unitAdapter);


                // A missing calorie value is shown as 0 rather than left blank.
                if (mealItemObj1.getCalories() != null && !mealItemObj1.getCalories().equalsIgnoreCase("")) {
                    lblItemCal.setText(mealItemObj1.getCalories() + " kcal");
                } else {
                    lblItemCal.setText("0 kcal");
                }

                if (mealItemObj1.getQuantity() != null && !mealItemObj1.getQuantity().equalsIgnoreCase(""))
                    etQuantity.setText(mealItemObj1.getQuantity());

                // Picks the spinner row whose text matches the item's unit, ignoring case. Each
                // earlier non-matching row sets index 1, so the final index is the match if one
                // exists, else 1. With only the prompt present, index 1 is out of range.
                if (mealItemObj1.getQuantityUnits() != null && !mealItemObj1.getQuantityUnits().equalsIgnoreCase("") && units.size() > 0) {
                    for (int u = 0; u < units.size(); u++) {
                        if(mealItemObj1.getQuantityUnits().equalsIgnoreCase(units.get(u))) {
                            spUnits.setSelection(u);
                            break;
                        }else
                            spUnits.setSelection(1);
                    }
                }
                // These show the item's stored nutrient values with the unit suffix chosen above.
                // calculateNutrition later replaces them with scaled values suffixed " g".
                if (mealItemObj1.getProtiensInGms() != null && !mealItemObj1.getProtiensInGms().equalsIgnoreCase("")) {
                    lblProteinsUnit.setText(mealItemObj1.getProtiensInGms() + " " + unit);
                } else {
                    lblProteinsUnit.setText("0 " + unit);
                }

                if (mealItemObj1.getCarbsInGms() != null && !mealItemObj1.getCarbsInGms().equalsIgnoreCase("")) {
                    lblCarbsUnit.setText(mealItemObj1.getCarbsInGms() + " " + unit);
                } else {
                    lblCarbsUnit.setText("0 " + unit);
                }
                if (mealItemObj1.getFatsInGms() != null && !mealItemObj1.getFatsInGms().equalsIgnoreCase("")) {
                    lblFatsUnit.setText(mealItemObj1.getFatsInGms() + " " + unit);
                } else {
                    lblFatsUnit.setText("0 " + unit);
                }

                if (mealItemObj1.getFibersInGms() != null && !mealItemObj1.getFibersInGms().equalsIgnoreCase("")) {
                    lblFibresUnit.setText(mealItemObj1.getFibersInGms() + " " + unit);
                } else {
                    lblFibresUnit.setText("0 " + unit);
                }

                // The recipe link is shown only when isRecipe is exactly "1".
                if (mealItemObj1.getIsRecipe() != null && mealItemObj1.getIsRecipe().equalsIgnoreCase("1")) {
                    AppUtils.showViews(lblViewRecipe);
                } else {
                    AppUtils.hideViews(lblViewRecipe);
                }
            } else if (source.equalsIgnoreCase("food")) {
                // Mirrors the dietPlan branch field for field, using the search-result DietList
                // model.
                lblItemName.setText(item.getItemName());

                if (item.getIsVeg() != null && item.getIsVeg().trim().equalsIgnoreCase("1")) {
                    vegImg.setImageResource(R.drawable.vegetarian_food_icon);
                } else if (item.getIsVeg() != null && item.getIsVeg().trim().equalsIgnoreCase("0")) {
                    vegImg.setImageResource(R.drawable.non_vegetarian_food_icon);
                } else {
                    AppUtils.hideViews(vegImg);
                }

                if (item.getCatergoryName() != null && !item.getCatergoryName().trim().equalsIgnoreCase("")) {
                    lblCategory.setText("Category: " + item.getCatergoryName());
                } else {
                    AppUtils.hideViews(lblCategory);
                }

                if (item.getFoodSubType() != null && !item.getFoodSubType().trim().equalsIgnoreCase("")) {
                    lblSubType.setText("Food sub-type: " + (item.getFoodSubType().equals("COOKED") ? "cooked" : "raw"));
                } else {
                    AppUtils.hideViews(lblSubType);
                }

                units.add("Select Food Unit");


                // Same unit-list priority as the dietPlan branch: grams, then ml, then raw
                // variants, then the single unit.
                if (item.getVariants() != null && !item.getQuantityInGms().equalsIgnoreCase("") && !item.getQuantityInGms().equalsIgnoreCase("0") && !item.getQuantityInGms().equalsIgnoreCase("none")) {
                    for (int u = 0; u < item.getVariants().size(); u++) {
                        String unit = item.getVariants().get(u).getQuantityUnits().toLowerCase();
                        if (!unit.equals("gm") && !unit.equals("gms") && !unit.equals("gram") && !unit.equals("grams"))
                            units.add(item.getVariants().get(u).getQuantityUnits());
                    }
                    units.add("grams");
                    unit = "grams";
                } else if (item.getVariants() != null && !item.getQuantityInMl().equalsIgnoreCase("") && !item.getQuantityInMl().equalsIgnoreCase("0") && !item.getQuantityInMl().equalsIgnoreCase("none")) {
                    for (int u = 0; u < item.getVariants().size(); u++) {
                        String unit = item.getVariants().get(u).getQuantityUnits().toLowerCase();
                        if (!unit.equals("ml") && !unit.equals("millilitre") && !unit.equals("millilitres"))
                            units.add(item.getVariants().get(u).getQuantityUnits());
                    }
                    units.add("ml");
                    unit = "ml";
                } else if (item.getVariants() != null && item.getVariants().size() > 0) {
                    for (int u = 0; u < item.getVariants().size(); u++) {
                        units.add(item.getVariants().get(u).getQuantityUnits());
                    }
                } else if (item.getQuantityUnits() != null && !item.getQuantityUnits().equalsIgnoreCase("")) {
                    units.add(item.getQuantityUnits());
                    unit = item.getQuantityUnits();
                }


                unitAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, units);
                spUnits.setAdapter(unitAdapter);


                if (item.getCalories() != null && !item.getCalories().equalsIgnoreCase("")) {
                    lblItemCal.setText(item.getCalories() + " kcal");
                } else {
                    lblItemCal.setText("0 kcal");
                }

                if (item.getQuantity() != null && !item.getQuantity().equalsIgnoreCase(""))
                    etQuantity.setText(item.getQuantity());

                // Same selection rule as above: the match wins, otherwise index 1.
                if (item.getQuantityUnits() != null && !item.getQuantityUnits().equalsIgnoreCase("") && units.size() > 0) {
                    for (int u = 0; u < units.size(); u++)
                        if(item.getQuantityUnits().equalsIgnoreCase(units.get(u))) {
                            spUnits.setSelection(u);
                            break;
                        }else
                            spUnits.setSelection(1);
                }
                if (item.getProtiensInGms() != null && !item.getProtiensInGms().equalsIgnoreCase(""))
                    lblProteinsUnit.setText(item.getProtiensInGms() + " " + unit);
                else
                    lblProteinsUnit.setText("0 " + unit);
                if (item.getCarbsInGms() != null && !item.getCarbsInGms().equalsIgnoreCase(""))
                    lblCarbsUnit.setText(item.getCarbsInGms() + " " + unit);
                else
                    lblCarbsUnit.setText("0 " + unit);
                if (item.getFatsInGms() != null && !item.getFatsInGms().equalsIgnoreCase(""))
                    lblFatsUnit.setText(item.getFatsInGms() + " " + unit);
                else
                    lblFatsUnit.setText("0 " + unit);
                if (item.getFibersInGms() != null && !item.getFibersInGms().equalsIgnoreCase(""))
                    lblFibresUnit.setText(item.getFibersInGms() + " " + unit);
                else
                    lblFibresUnit.setText("0 " + unit);

                if (item.getIsRecipe() != null && item.getIsRecipe().equalsIgnoreCase("1")) {
                    AppUtils.showViews(lblViewRecipe);
                } else {
                    AppUtils.hideViews(lblViewRecipe);
                }
            }

            // Listeners are attached only after the spinner adapter and the quantity text are set.
            spUnits.setOnItemSelectedListener(new UnitSelectListener(this));
            etQuantity.addTextChangedListener(new QuantityWatcher(this));
            lblViewRecipe.setOnClickListener(new RecipeOpenListener(this));
            btnSubmit.setOnClickListener(new FoodLogSubmitListener(this));

        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Scales the item's values to the entered quantity. mealQuantity is the amount the stored
     * values describe. Example: calories "200" for mealQuantity "2" gives 100 per unit, and a
     * quantity of "3" shows "300 kcal". Parse failures are logged and leave the labels unchanged.
     */
    public void calculateNutrition(String quantity, String mealQuantity, String calories, String proteins, String carbs, String fibres, String fats, String unitType) {
        try {
            Logger.logError("Data Qty " + quantity + " MealQty " + mealQuantity + " Cal " + calories + " Protein " + proteins + " Carbs " + carbs
                    + " Fibers " + fibres + " Fats " + fats + " Unit " + unitType);
            // An empty nutrient string counts as 1 per mealQuantity, not 0. A null one is left as
            // is and fails in parseDouble below.
            if (calories != null && calories.equalsIgnoreCase(""))
                calories = "1";
            if (proteins != null && proteins.equalsIgnoreCase(""))
                proteins = "1";
            if (carbs != null && carbs.equalsIgnoreCase(""))
                carbs = "1";
            if (fibres != null && fibres.equalsIgnoreCase(""))
                fibres = "1";
            if (fats != null && fats.equalsIgnoreCase(""))
                fats = "1";

            double qty = Double.parseDouble(quantity);
            // reduce the item's values to one unit before scaling by the entered quantity
            if (Double.parseDouble(mealQuantity) == 1.0) {
                caloriesPerUnit = Double.parseDouble(calories);
                proteinsPerUnit = Double.parseDouble(proteins);
                carbsPerUnit = Double.parseDouble(carbs);
                fibresPerUnit = Double.parseDouble(fibres);
                fatsPerUnit = Double.parseDouble(fats);
            } else {
                caloriesPerUnit = Double.parseDouble(calories) / Double.parseDouble(mealQuantity);
                proteinsPerUnit = Double.parseDouble(proteins) / Double.parseDouble(mealQuantity);
                carbsPerUnit = Double.parseDouble(carbs) / Double.parseDouble(mealQuantity);
                fibresPerUnit = Double.parseDouble(fibres) / Double.parseDouble(mealQuantity);
                fatsPerUnit = Double.parseDouble(fats) / Double.parseDouble(mealQuantity);
            }

            // All four nutrient labels switch to a " g" suffix here, whatever unit was selected.
            lblItemCal.setText(decimalFormat.format(qty * caloriesPerUnit) + " kcal");
            lblProteinsUnit.setText(decimalFormat.format(qty * proteinsPerUnit) + " g");
            lblCarbsUnit.setText(decimalFormat.format(qty * carbsPerUnit) + " g");
            lblFatsUnit.setText(decimalFormat.format(qty * fatsPerUnit) + " g");
            lblFibresUnit.setText(decimalFormat.format(qty * fibresPerUnit) + " g");
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Implemented by the host to receive the logged item. The argument order is fixed, so
     * implementations must keep it.
     */
    public interface Listener{
        void onMealItemChosen(String mealName, String quantity, String calories, String proteins, String carbs, String fibres, String fats, String unit, String source, String type, String category, int unitHint, int flag, String mealItemID, String recipeId, String mealTypeID, String restImage, String mealTime, String recipeName);
    }

}
