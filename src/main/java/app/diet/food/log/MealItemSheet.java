/*
 * Bottom sheet that shows one food item and lets the user pick a quantity and unit to log it. It
 * takes its input from static fields that must be set before the view is created. sourceType
 * chooses between the diet-plan mealItem ("dietPlan") and the catalogue foodItem ("food").
 * onAttach finds a Listener in the parent fragment or the host context, and onCreateView inflates
 * and styles the views. onViewCreated fills the labels, builds the unit spinner list and attaches
 * helper listeners built with this sheet, so they can read its fields. computeNutrition turns an
 * item's totals into per-unit values kept in fields and rescales the labels for a typed quantity.
 */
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.zaldeto.arccustomerapp.model.diet.CustomerDietPlanDO;
import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.google.android.material.textfield.TextInputLayout;
import com.hnw.dancity.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class MealItemSheet extends BottomSheetDialogFragment {

    public TextView lblCategory,lblItemName,calorieLabel,lblFoodQty,lblNutritional,lblProteins,proteinValueLabel,lblCarbs,carbsValueLabel,lblFats,fatsValueLabel,lblFibres,fibresValueLabel,lblViewRecipe,lblSubType;
    /**
     * Raw adapter over units, replaced on each onViewCreated run that reaches either source
     * branch.
     */
    public ArrayAdapter unitAdapter;
    public Button btnSubmit;
    public EditText quantityEdit;
    public Spinner unitSpinner;
    public LinearLayout mainContainer, lytCalories;
    public ImageView vegImg;
    public TextInputLayout quantityInput;
    /**
     * Static, so it is shared by every instance of the sheet; read only when sourceType is "food".
     */
    public static DietList foodItem;

    /**
     * Static and shared like foodItem; read only when sourceType is "dietPlan".
     */
    public static CustomerDietPlanDO.DietPlanDO.MealItem mealItem;

    /**
     * A null sourceType makes onViewCreated throw before any label is filled; the catch there only
     * logs it.
     */
    public static String sourceName, sourceType;
    public static int unitsHint, unitsFlag;
    /**
     * Spinner entries; whenever a source branch runs, index 0 is the "Select Food Unit" prompt, so
     * real units start at 1.
     */
    public ArrayList<String> units = new ArrayList<>();
    public ArrayList<String> unitsDef = new ArrayList<>();
    // nutrition values for a single unit of the item
    public double caloriesPerUnit = 0.0, proteinsPerUnit = 0.0, carbsPerUnit = 0.0, fibresPerUnit = 0.0, fatsPerUnit = 0.0;
    /**
     * Keeps at most two decimals and drops trailing zeros: 300.0 prints "300", 10.5 prints "10.5",
     * 2.456 prints "2.46".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * Suffix for the nutrient labels in onViewCreated. Set to "grams", "ml" or the item's own
     * unit; the plain-variants branch leaves it unchanged, so labels can read "4 " with a bare
     * trailing space.
     */
    public String selectedUnit = "";
    public Listener listener;

    /**
     * The first of the sheet's callbacks to run, so listener is set before any view exists.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A nested sheet reports to its parent fragment, otherwise to the host. The cast throws
        // ClassCastException during attach if that object does not implement Listener.
        Fragment parent = getParentFragment();
        if(parent != null)
            listener = (Listener) parent;
        else{
            listener = (Listener) context;
        }
    }

    /**
     * Only finds and styles views; item data is filled later in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View hierarchy = inflater.inflate(R.layout.log_diet_meal_item_bottom_sheet, container, false);
        mainContainer = hierarchy.findViewById(R.id.mainContainer);
        vegImg = hierarchy.findViewById(R.id.vegImg);
        lblCategory = hierarchy.findViewById(R.id.lblCategory);
        lblItemName = hierarchy.findViewById(R.id.lblItemName);
        calorieLabel = hierarchy.findViewById(R.id.lblItemCal);
        lblFoodQty = hierarchy.findViewById(R.id.lblFoodQty);
        quantityInput = hierarchy.findViewById(R.id.quantityInput);
        quantityEdit = hierarchy.findViewById(R.id.etQuantity);
        unitSpinner = hierarchy.findViewById(R.id.spQtyUnit);
        lblNutritional = hierarchy.findViewById(R.id.lblNutritional);
        lblProteins = hierarchy.findViewById(R.id.lblProteins);
        proteinValueLabel = hierarchy.findViewById(R.id.lblProteinsUnit);
        lblCarbs = hierarchy.findViewById(R.id.lblCarbs);
        carbsValueLabel = hierarchy.findViewById(R.id.lblCarbsUnit);
        lblFats = hierarchy.findViewById(R.id.lblFats);
        fatsValueLabel = hierarchy.findViewById(R.id.lblFatsUnit);
        lblFibres = hierarchy.findViewById(R.id.lblFibres);
        fibresValueLabel = hierarchy.findViewById(R.id.lblFibresUnit);
        btnSubmit = hierarchy.findViewById(R.id.btnSubmit);
        lblViewRecipe = hierarchy.findViewById(R.id.lblViewRecipe);
        lytCalories = hierarchy.findViewById(R.id.lytCalories);
        lblSubType = hierarchy.findViewById(R.id.lblSubType);

        // Underlined so the recipe label reads as a link.
        lblViewRecipe.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // The DISABLE_LOG_FOOD string resource set to "1" turns the submit button's label into
        // "Cancel".
        if(getContext().getResources().getString(R.string.DISABLE_LOG_FOOD).equalsIgnoreCase("1")){
            btnSubmit.setText("Cancel");
        }else{
            btnSubmit.setText("Submit");
        }

        // DISABLE_CALORIES set to "1" hides the whole calories row; any other value shows it.
        if(getContext().getResources().getString(R.string.DISABLE_CALORIES).equalsIgnoreCase("1")){
            AppUtils.hideViews(lytCalories);
        }else {
            AppUtils.showViews(lytCalories);
        }

        AppUtils.applyBoldTypeface(getContext(), lblItemName,btnSubmit);
        AppUtils.applyLightTypeface(getContext(), calorieLabel,lblCategory,lblSubType);
        AppUtils.applySemiboldTypeface(getContext(), lblFoodQty,lblNutritional,lblViewRecipe);
        AppUtils.applyRegularTypeface(getContext(), lblProteins,proteinValueLabel,lblCarbs,carbsValueLabel,lblFats,fatsValueLabel,lblFibres,fibresValueLabel);

        return hierarchy;
    }


    @Override
    public void onDetach() {
        // Drops the reference to the host so it is not held after detach; code that runs later
        // must check listener for null.
        listener = null;
        super.onDetach();
    }

    /**
     * Fills the views from the selected source and then wires the input handlers.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any exception, such as a null item or a null variant unit, skips the rest of setup,
        // including the handlers wired at the end. The sheet then shows but its controls do
        // nothing.
        try {
            // The lists are instance fields and this method runs again when the view is recreated;
            // clearing stops duplicate spinner entries.
            units.clear();
            unitsDef.clear();

            // If sourceType matches neither value, units stays empty and no adapter is set, but
            // the handlers below are still attached.
            if (sourceType.equalsIgnoreCase("dietPlan")) {
                lblItemName.setText(mealItem.getItemName());

                // isVeg is trimmed and compared: "1" shows the veg icon, "0" the non-veg icon, and
                // anything else, including null, hides it.
                if (mealItem.getIsVeg() != null && mealItem.getIsVeg().trim().equalsIgnoreCase("1")) {
                    vegImg.setImageResource(R.drawable.vegetarian_food_icon);
                } else if (mealItem.getIsVeg() != null && mealItem.getIsVeg().trim().equalsIgnoreCase("0")) {
                    vegImg.setImageResource(R.drawable.non_vegetarian_food_icon);
                } else {
                    AppUtils.hideViews(vegImg);
                }

                if (mealItem.getDietCategoryName() != null && !mealItem.getDietCategoryName().trim().equalsIgnoreCase("")) {
                    lblCategory.setText("Category: " + mealItem.getDietCategoryName());
                } else {
                    AppUtils.hideViews(lblCategory);
                }

                if (mealItem.getFoodSubType() != null && !mealItem.getFoodSubType().trim().equalsIgnoreCase("")) {
                    // Only the exact "COOKED" shows "cooked"; any other non-blank value, even
                    // lowercase "cooked", shows "raw".
                    lblSubType.setText("Food sub-type: " + (mealItem.getFoodSubType().equals("COOKED") ? "cooked" : "raw"));
                } else {
                    AppUtils.hideViews(lblSubType);
                }

                units.add("Select Food Unit");

                // Items with a gram quantity (not "", "0" or "none") list their variant units
                // without any gram spelling, then one "grams" at the end. For example, variants
                // "cup" and "gms" give [Select Food Unit, cup, grams]. getQuantityInGms must be
                // non-null whenever variants are.
                if (mealItem.getVariants() != null && !mealItem.getQuantityInGms().equalsIgnoreCase("")
                        && !mealItem.getQuantityInGms().equalsIgnoreCase("0") && !mealItem.getQuantityInGms().equalsIgnoreCase("none")) {
                    for (int u = 0; u < mealItem.getVariants().size(); u++) {
                        String unit = mealItem.getVariants().get(u).getQuantityUnits().toLowerCase();

                        if (!unit.equals("gm") && !unit.equals("gms") && !unit.equals("gram") && !unit.equals("grams"))
                            units.add(mealItem.getVariants().get(u).getQuantityUnits());
                    }
                    units.add("grams");
                    selectedUnit = "grams";
                } else if (mealItem.getVariants() != null && !mealItem.getQuantityInMl().equalsIgnoreCase("")
                        && !mealItem.getQuantityInMl().equalsIgnoreCase("0") && !mealItem.getQuantityInMl().equalsIgnoreCase("none")) {
                    for (int u = 0; u < mealItem.getVariants().size(); u++) {
                        String unit = mealItem.getVariants().get(u).getQuantityUnits().toLowerCase();

                        if (!unit.equals("ml") && !unit.equals("millilitre") && !unit.equals("millilitres"))
                            units.add(mealItem.getVariants().get(u).getQuantityUnits());
                    }
                    units.add("ml");
                    selectedUnit = "ml";
                } else if (mealItem.getVariants() != null && mealItem.getVariants().size() > 0) {
                    for (int u = 0; u < mealItem.getVariants().size(); u++) {
                        units.add(mealItem.getVariants().get(u).getQuantityUnits());
                    }
                } else if (mealItem.getQuantityUnits() != null && !mealItem.getQuantityUnits().equalsIgnoreCase("")) {
                    units.add(mealItem.getQuantityUnits());
                    selectedUnit = mealItem.getQuantityUnits();
                }


                unitAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, units);
                unitSpinner.setAdapter(unitAdapter);


                // The stored calorie string is shown as it is; the values are scaled only once
                // computeNutrition runs.
                if (mealItem.getCalories() != null && !mealItem.getCalories().equalsIgnoreCase("")) {
                    calorieLabel.setText(mealItem.getCalories() + " kcal");
                } else {
                    calorieLabel.setText("0 kcal");
                }

                if (mealItem.getQuantity() != null && !mealItem.getQuantity().equalsIgnoreCase(""))
                    quantityEdit.setText(mealItem.getQuantity());

                // Each non-matching index first selects position 1; a match selects its index and
                // stops the loop. If no entry matches, position 1 stays selected. For example,
                // unit "GRAMS" against [Select Food Unit, cup, grams] sets 1, then 1, then 2.
                if (mealItem.getQuantityUnits() != null && !mealItem.getQuantityUnits().equalsIgnoreCase("") && units.size() > 0) {
                    for (int u = 0; u < units.size(); u++) {
                        if(mealItem.getQuantityUnits().equalsIgnoreCase(units.get(u))) {
                            unitSpinner.setSelection(u);
                            break;
                        }else
                            unitSpinner.setSelection(1);
                    }
                }
                // Nutrient labels use selectedUnit as the suffix here, while computeNutrition
                // later writes " g".
                if (mealItem.getProtiensInGms() != null && !mealItem.getProtiensInGms().equalsIgnoreCase("")) {
                    proteinValueLabel.setText(mealItem.getProtiensInGms() + " " + selectedUnit);
                } else {
                    proteinValueLabel.setText("0 " + selectedUnit);
                }

                if (mealItem.getCarbsInGms() != null && !mealItem.getCarbsInGms().equalsIgnoreCase("")) {
                    carbsValueLabel.setText(mealItem.getCarbsInGms() + " " + selectedUnit);
                } else {
                    carbsValueLabel.setText("0 " + selectedUnit);
                }
                if (mealItem.getFatsInGms() != null && !mealItem.getFatsInGms().equalsIgnoreCase("")) {
                    fatsValueLabel.setText(mealItem.getFatsInGms() + " " + selectedUnit);
                } else {
                    fatsValueLabel.setText("0 " + selectedUnit);
                }

                if (mealItem.getFibersInGms() != null && !mealItem.getFibersInGms().equalsIgnoreCase("")) {
                    fibresValueLabel.setText(mealItem.getFibersInGms() + " " + selectedUnit);
                } else {
                    fibresValueLabel.setText("0 " + selectedUnit);
                }

                // The recipe link appears only when isRecipe is exactly "1".
                if (mealItem.getIsRecipe() != null && mealItem.getIsRecipe().equalsIgnoreCase("1")) {
                    AppUtils.showViews(lblViewRecipe);
                } else {
                    AppUtils.hideViews(lblViewRecipe);
                }
            } else if (sourceType.equalsIgnoreCase("food")) {
                lblItemName.setText(foodItem.getItemName());

                if (foodItem.getIsVeg() != null && foodItem.getIsVeg().trim().equalsIgnoreCase("1")) {
                    vegImg.setImageResource(R.drawable.vegetarian_food_icon);
                } else if (foodItem.getIsVeg() != null && foodItem.getIsVeg().trim().equalsIgnoreCase("0")) {
                    vegImg.setImageResource(R.drawable.non_vegetarian_food_icon);
                } else {
                    AppUtils.hideViews(vegImg);
                }

                if (foodItem.getCatergoryName() != null && !foodItem.getCatergoryName().trim().equalsIgnoreCase("")) {
                    lblCategory.setText("Category: " + foodItem.getCatergoryName());
                } else {
                    AppUtils.hideViews(lblCategory);
                }

                if (foodItem.getFoodSubType() != null && !foodItem.getFoodSubType().trim().equalsIgnoreCase("")) {
                    lblSubType.setText("Food sub-type: " + (foodItem.getFoodSubType().equals("COOKED") ? "cooked" : "raw"));
                } else {
                    AppUtils.hideViews(lblSubType);
                }

                units.add("Select Food Unit");


                // Same gram rule as the diet-plan branch; getQuantityInGms must be non-null when
                // variants are.
                if (foodItem.getVariants() != null && !foodItem.getQuantityInGms().equalsIgnoreCase("") && !foodItem.getQuantityInGms().equalsIgnoreCase("0") && !foodItem.getQuantityInGms().equalsIgnoreCase("none")) {
                    for (int u = 0; u < foodItem.getVariants().size(); u++) {
                        String unit = foodItem.getVariants().get(u).getQuantityUnits().toLowerCase();
                        if (!unit.equals("gm") && !unit.equals("gms") && !unit.equals("gram") && !unit.equals("grams"))
                            units.add(foodItem.getVariants().get(u).getQuantityUnits());
                    }
                    units.add("grams");
                    selectedUnit = "grams";
                } else if (foodItem.getVariants() != null && !foodItem.getQuantityInMl().equalsIgnoreCase("") && !foodItem.getQuantityInMl().equalsIgnoreCase("0") && !foodItem.getQuantityInMl().equalsIgnoreCase("none")) {
                    for (int u = 0; u < foodItem.getVariants().size(); u++) {
                        String unit = foodItem.getVariants().get(u).getQuantityUnits().toLowerCase();
                        if (!unit.equals("ml") && !unit.equals("millilitre") && !unit.equals("millilitres"))
                            units.add(foodItem.getVariants().get(u).getQuantityUnits());
                    }
                    units.add("ml");
                    selectedUnit = "ml";
                } else if (foodItem.getVariants() != null && foodItem.getVariants().size() > 0) {
                    for (int u = 0; u < foodItem.getVariants().size(); u++) {
                        units.add(foodItem.getVariants().get(u).getQuantityUnits());
                    }
                } else if (foodItem.getQuantityUnits() != null && !foodItem.getQuantityUnits().equalsIgnoreCase("")) {
                    units.add(foodItem.getQuantityUnits());
                    selectedUnit = foodItem.getQuantityUnits();
                }


                unitAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, units);
                unitSpinner.setAdapter(unitAdapter);


                if (foodItem.getCalories() != null && !foodItem.getCalories().equalsIgnoreCase("")) {
                    calorieLabel.setText(foodItem.getCalories() + " kcal");
                } else {
                    calorieLabel.setText("0 kcal");
                }

                if (foodItem.getQuantity() != null && !foodItem.getQuantity().equalsIgnoreCase(""))
                    quantityEdit.setText(foodItem.getQuantity());

                // Same preselect rule: position 1 remains if no unit matches.
                if (foodItem.getQuantityUnits() != null && !foodItem.getQuantityUnits().equalsIgnoreCase("") && units.size() > 0) {
                    for (int u = 0; u < units.size(); u++)
                        if(foodItem.getQuantityUnits().equalsIgnoreCase(units.get(u))) {
                            unitSpinner.setSelection(u);
                            break;
                        }else
                            unitSpinner.setSelection(1);
                }
                // Same pattern as the diet-plan branch: the raw value plus selectedUnit, or "0"
                // plus selectedUnit when blank.
                if (foodItem.getProtiensInGms() != null && !foodItem.getProtiensInGms().equalsIgnoreCase(""))
                    proteinValueLabel.setText(foodItem.getProtiensInGms() + " " + selectedUnit);
                else
                    proteinValueLabel.setText("0 " + selectedUnit);
                if (foodItem.getCarbsInGms() != null && !foodItem.getCarbsInGms().equalsIgnoreCase(""))
                    carbsValueLabel.setText(foodItem.getCarbsInGms() + " " + selectedUnit);
                else
                    carbsValueLabel.setText("0 " + selectedUnit);
                if (foodItem.getFatsInGms() != null && !foodItem.getFatsInGms().equalsIgnoreCase(""))
                    fatsValueLabel.setText(foodItem.getFatsInGms() + " " + selectedUnit);
                else
                    fatsValueLabel.setText("0 " + selectedUnit);
                if (foodItem.getFibersInGms() != null && !foodItem.getFibersInGms().equalsIgnoreCase(""))
                    fibresValueLabel.setText(foodItem.getFibersInGms() + " " + selectedUnit);
                else
                    fibresValueLabel.setText("0 " + selectedUnit);

                if (foodItem.getIsRecipe() != null && foodItem.getIsRecipe().equalsIgnoreCase("1")) {
                    AppUtils.showViews(lblViewRecipe);
                } else {
                    AppUtils.hideViews(lblViewRecipe);
                }
            }

            // Each handler gets this sheet, so it works on the same units, quantityEdit and label
            // fields.
            unitSpinner.setOnItemSelectedListener(new UnitSelectListener(this));
            quantityEdit.addTextChangedListener(new QuantityWatcher(this));
            lblViewRecipe.setOnClickListener(new RecipeOpenListener(this));
            btnSubmit.setOnClickListener(new FoodLogSubmitListener(this));

        }catch (Exception e){
            // Only the message is logged; the stack trace is not.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Scales an item's stored totals to the typed quantity. For example, calories "200" and
     * proteins "7" per mealQuantity "100", with quantity "150", give 2.0 and 0.07 per unit, so the
     * labels read "300 kcal" and "10.5 g".
     */
    public void computeNutrition(String quantity, String mealQuantity, String calories, String proteins, String carbs, String fibres, String fats, String unitType) {
        try {
            // Logged through the error channel even on normal input.
            Logger.logError("Data Qty " + quantity + " MealQty " + mealQuantity + " Cal " + calories + " Protein " + proteins + " Carbs " + carbs
                    + " Fibers " + fibres + " Fats " + fats + " Unit " + unitType);
            // A blank value becomes "1", not "0", so each blank nutrient still scales as 1 divided
            // by mealQuantity. A null value is not replaced and throws in parseDouble.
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

            // An empty or non-numeric quantity throws here, before any per-unit field changes, so
            // the fields and labels keep their previous values.
            double qty = Double.parseDouble(quantity);
            // reduce the item's values to one unit before scaling by the entered quantity
            if (Double.parseDouble(mealQuantity) == 1.0) {
                caloriesPerUnit = Double.parseDouble(calories);
                proteinsPerUnit = Double.parseDouble(proteins);
                carbsPerUnit = Double.parseDouble(carbs);
                fibresPerUnit = Double.parseDouble(fibres);
                fatsPerUnit = Double.parseDouble(fats);
            } else {
                // Double division does not throw on zero: a mealQuantity of "0" gives Infinity or
                // NaN, which DecimalFormat prints as its infinity or NaN symbols.
                caloriesPerUnit = Double.parseDouble(calories) / Double.parseDouble(mealQuantity);
                proteinsPerUnit = Double.parseDouble(proteins) / Double.parseDouble(mealQuantity);
                carbsPerUnit = Double.parseDouble(carbs) / Double.parseDouble(mealQuantity);
                fibresPerUnit = Double.parseDouble(fibres) / Double.parseDouble(mealQuantity);
                fatsPerUnit = Double.parseDouble(fats) / Double.parseDouble(mealQuantity);
            }

            // Every nutrient label ends in " g" whatever unit is selected, replacing the
            // selectedUnit suffix set in onViewCreated.
            calorieLabel.setText(decimalFormat.format(qty * caloriesPerUnit) + " kcal");
            proteinValueLabel.setText(decimalFormat.format(qty * proteinsPerUnit) + " g");
            carbsValueLabel.setText(decimalFormat.format(qty * carbsPerUnit) + " g");
            fatsValueLabel.setText(decimalFormat.format(qty * fatsPerUnit) + " g");
            fibresValueLabel.setText(decimalFormat.format(qty * fibresPerUnit) + " g");
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Must be implemented by the parent fragment or the host context, because onAttach casts one
     * of them to this type.
     */
    public interface Listener{
        void onMealItemChosen(String mealName, String quantity, String calories, String proteins, String carbs, String fibres, String fats, String unit, String source, String type, String category, int unitHint, int flag, String mealItemID, String recipeId, String mealTypeID, String restImage, String mealTime, String recipeName);
    }

}
