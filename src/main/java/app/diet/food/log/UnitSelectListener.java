/*
 * Recomputes a MealItemSheet's nutrition when the unit spinner selection changes. It uses the same
 * item choice and base-figure choice as QuantityWatcher, keyed on the newly selected unit. The
 * placeholder entry Select Food Unit is ignored and leaves the labels untouched. The callback's
 * own arguments are unused: the unit is read back from the sheet's spinner and the quantity from
 * its edit box.
 */
package app.diet.food.log;

import android.view.View;
import android.widget.AdapterView;

import app.util.Logger;

public class UnitSelectListener implements AdapterView.OnItemSelectedListener {

    public final MealItemSheet panel;

    public UnitSelectListener(MealItemSheet panel) {
        this.panel = panel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A null spinner item, a null item field or any other exception inside is caught and only
        // logged.
        try{
        // The placeholder comparison ignores case, like every unit comparison here.
        if (!panel.unitSpinner.getSelectedItem().toString().equalsIgnoreCase( "Select Food Unit")) {
                // Unlike the food branch, the dietPlan branch does not test for an empty quantity,
                // so an empty string reaches computeNutrition as the quantity.
                if (MealItemSheet.sourceType.equalsIgnoreCase("dietPlan")) {
                    if (panel.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("grams") || panel.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("ml")) {
                        // The reference is the gram figure, or the ml figure when the gram figure
                        // is the empty string. For example, gms "100" passes "100" whatever ml
                        // holds.
                        panel.computeNutrition(panel.quantityEdit.getText().toString(),
                                MealItemSheet.mealItem.getQuantityInGms().equals("")?MealItemSheet.mealItem.getQuantityInMl():MealItemSheet.mealItem.getQuantityInGms(),
                                MealItemSheet.mealItem.getCalories(),
                                MealItemSheet.mealItem.getProtiensInGms(),
                                MealItemSheet.mealItem.getCarbsInGms(),
                                MealItemSheet.mealItem.getFibersInGms(),
                                MealItemSheet.mealItem.getFatsInGms(),panel.selectedUnit);
                    }

                    else

                    {
                        // A null or empty variant list falls back to mealItem's base figures for a
                        // unit other than grams or ml.
                        if (MealItemSheet.mealItem.getVariants() != null && MealItemSheet.mealItem.getVariants().size() > 0) {
                            for (int i = 0; i < MealItemSheet.mealItem.getVariants().size(); i++) {
                                // Each matching variant triggers a separate computeNutrition call
                                // in list order. With no match nothing is recomputed.
                                if (MealItemSheet.mealItem.getVariants().get(i).getQuantityUnits().equalsIgnoreCase(panel.unitSpinner.getSelectedItem().toString())) {
                                    panel.computeNutrition(panel.quantityEdit.getText().toString(),
                                            MealItemSheet.mealItem.getVariants().get(i).getQuantity(),
                                            MealItemSheet.mealItem.getVariants().get(i).getCalories(),
                                            MealItemSheet.mealItem.getVariants().get(i).getProtiensInGms(),
                                            MealItemSheet.mealItem.getVariants().get(i).getCarbsInGms(),
                                            MealItemSheet.mealItem.getVariants().get(i).getFibersInGms(),
                                            MealItemSheet.mealItem.getVariants().get(i).getFatsInGms(),panel.selectedUnit);
                                }
                            }
                        } else {
                            // This fallback uses the same gram-or-ml reference rule as the
                            // grams/ml path above.
                            panel.computeNutrition(panel.quantityEdit.getText().toString(),
                                    MealItemSheet.mealItem.getQuantityInGms().equals("")?MealItemSheet.mealItem.getQuantityInMl():MealItemSheet.mealItem.getQuantityInGms(),
                                    MealItemSheet.mealItem.getCalories(),
                                    MealItemSheet.mealItem.getProtiensInGms(),
                                    MealItemSheet.mealItem.getCarbsInGms(),
                                    MealItemSheet.mealItem.getFibersInGms(),
                                    MealItemSheet.mealItem.getFatsInGms(),panel.selectedUnit);
                        }
                    }
                } else {
                    // A sourceType other than dietPlan or food reaches no branch, so the labels
                    // are left unchanged.
                    if (MealItemSheet.sourceType.equalsIgnoreCase("food"))
                        if (!panel.quantityEdit.getText().toString().equalsIgnoreCase("")) {
                            if (panel.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("grams") || panel.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("ml")) {
                                // Same reference rule as above, applied to foodItem's figures.
                                panel.computeNutrition(panel.quantityEdit.getText().toString(),
                                        MealItemSheet.foodItem.getQuantityInGms().equals("")?MealItemSheet.foodItem.getQuantityInMl():MealItemSheet.foodItem.getQuantityInGms(),
                                        MealItemSheet.foodItem.getCalories(),
                                        MealItemSheet.foodItem.getProtiensInGms(),
                                        MealItemSheet.foodItem.getCarbsInGms(),
                                        MealItemSheet.foodItem.getFibersInGms(),
                                        MealItemSheet.foodItem.getFatsInGms(),panel.selectedUnit);
                            } else {

                                // No variants means foodItem's base figures are used for the
                                // selected unit.
                                if (MealItemSheet.foodItem.getVariants() != null && MealItemSheet.foodItem.getVariants().size() > 0) {
                                    for (int i = 0; i < MealItemSheet.foodItem.getVariants().size(); i++) {
                                        // As above, every matching variant calls computeNutrition,
                                        // and with no match nothing changes.
                                        if (MealItemSheet.foodItem.getVariants().get(i).getQuantityUnits().equalsIgnoreCase(panel.unitSpinner.getSelectedItem().toString())) {
                                            panel.computeNutrition(panel.quantityEdit.getText().toString(),
                                                    MealItemSheet.foodItem.getVariants().get(i).getQuantity(),
                                                    MealItemSheet.foodItem.getVariants().get(i).getCalories(),
                                                    MealItemSheet.foodItem.getVariants().get(i).getProtiensInGms(),
                                                    MealItemSheet.foodItem.getVariants().get(i).getCarbsInGms(),
                                                    MealItemSheet.foodItem.getVariants().get(i).getFibersInGms(),
                                                    MealItemSheet.foodItem.getVariants().get(i).getFatsInGms(),panel.selectedUnit);
                                        }
                                    }
                                } else {
                                    // This fallback uses the same gram-or-ml reference rule as the
                                    // grams/ml path above.
                                    panel.computeNutrition(panel.quantityEdit.getText().toString(),
                                            MealItemSheet.foodItem.getQuantityInGms().equals("")?MealItemSheet.foodItem.getQuantityInMl():MealItemSheet.foodItem.getQuantityInGms(),
                                            MealItemSheet.foodItem.getCalories(),
                                            MealItemSheet.foodItem.getProtiensInGms(),
                                            MealItemSheet.foodItem.getCarbsInGms(),
                                            MealItemSheet.foodItem.getFibersInGms(),
                                            MealItemSheet.foodItem.getFatsInGms(),panel.selectedUnit);
                                }

                            }
                        }
                }
        }
    }
        catch (Exception ex){
        // Only the message is logged; the spinner keeps the new selection.
        Logger.logError(ex.getLocalizedMessage());

    }
    }

    /**
     * When nothing is selected, the labels keep their last computed values.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
