/*
 * Recomputes the nutrition shown on a MealItemSheet each time its quantity text changes. The
 * sheet's static sourceType picks the item: mealItem for dietPlan and foodItem for food. The
 * spinner's unit then picks the base figures, which are the item's own figures for grams or ml and
 * otherwise the figures of the variant with a matching unit. Those figures go to the sheet's
 * computeNutrition together with the typed quantity. An empty quantity resets the labels to zero.
 * UnitSelectListener runs the same selection when the unit changes.
 */
package app.diet.food.log;

import android.text.Editable;
import android.text.TextWatcher;

import app.util.Logger;

public class QuantityWatcher implements TextWatcher {

    public final MealItemSheet panel;

    public QuantityWatcher(MealItemSheet panel) {
        this.panel = panel;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * The quantity is read from the sheet's edit box rather than from charSequence. Any exception,
     * such as a null spinner item or a null item field, is caught below and only logged, and the
     * labels keep their earlier values.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        try{
        if (!panel.quantityEdit.getText().toString().equalsIgnoreCase("")) {
            // A sourceType other than dietPlan or food falls through both branches, so nothing is
            // computed and no label changes.
            if (MealItemSheet.sourceType.equalsIgnoreCase("dietPlan")) {
                // Units match case-insensitively, so GRAMS or Ml also take the base-figure path.
                if (panel.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("grams") || panel.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("ml")) {
                    // The reference quantity is the gram figure, or the ml figure when the gram
                    // figure is the empty string. For example, gms "" and ml "250" pass "250". The
                    // last argument is the sheet's selectedUnit, not the spinner text read here.
                    panel.computeNutrition(panel.quantityEdit.getText().toString(),
                            MealItemSheet.mealItem.getQuantityInGms().equals("")?MealItemSheet.mealItem.getQuantityInMl():MealItemSheet.mealItem.getQuantityInGms(),
                            MealItemSheet.mealItem.getCalories(),
                            MealItemSheet.mealItem.getProtiensInGms(),
                            MealItemSheet.mealItem.getCarbsInGms(),
                            MealItemSheet.mealItem.getFibersInGms(),
                            MealItemSheet.mealItem.getFatsInGms(),panel.selectedUnit);

                } else {
                    // A null or empty variant list falls back to the item's base figures, even
                    // though the unit is neither grams nor ml.
                    if (MealItemSheet.mealItem.getVariants() != null && MealItemSheet.mealItem.getVariants().size() > 0) {
                        for (int i3 = 0; i3 < MealItemSheet.mealItem.getVariants().size(); i3++) {
                            // Each variant whose unit equals the spinner text, ignoring case,
                            // triggers its own computeNutrition call. Two matches run it twice in
                            // list order. With no match it is not called, and the labels keep
                            // their previous values.
                            if (MealItemSheet.mealItem.getVariants().get(i3).getQuantityUnits().equalsIgnoreCase(panel.unitSpinner.getSelectedItem().toString())) {
                                panel.computeNutrition(panel.quantityEdit.getText().toString(),
                                        MealItemSheet.mealItem.getVariants().get(i3).getQuantity(),
                                        MealItemSheet.mealItem.getVariants().get(i3).getCalories(),
                                        MealItemSheet.mealItem.getVariants().get(i3).getProtiensInGms(),
                                        MealItemSheet.mealItem.getVariants().get(i3).getCarbsInGms(),
                                        MealItemSheet.mealItem.getVariants().get(i3).getFibersInGms(),
                                        MealItemSheet.mealItem.getVariants().get(i3).getFatsInGms(),panel.selectedUnit);
                            }
                        }
                    } else {
                        // This fallback uses the same gram-or-ml reference rule as the grams/ml
                        // path above.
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
                // The food branch applies the same unit and variant rules to foodItem instead of
                // mealItem.
                if (MealItemSheet.sourceType.equalsIgnoreCase("food"))
                    if (!panel.quantityEdit.getText().toString().equalsIgnoreCase("")) {
                        // Case-insensitive, as in the dietPlan branch; the gram-or-ml rule picks
                        // the reference quantity.
                        if (panel.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("grams") || panel.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("ml")) {
                            panel.computeNutrition(panel.quantityEdit.getText().toString(),
                                    MealItemSheet.foodItem.getQuantityInGms().equals("")?MealItemSheet.foodItem.getQuantityInMl():MealItemSheet.foodItem.getQuantityInGms(),
                                    MealItemSheet.foodItem.getCalories(),
                                    MealItemSheet.foodItem.getProtiensInGms(),
                                    MealItemSheet.foodItem.getCarbsInGms(),
                                    MealItemSheet.foodItem.getFibersInGms(),
                                    MealItemSheet.foodItem.getFatsInGms(),panel.selectedUnit);
                        } else {
                            // No variants means foodItem's base figures are used for any other
                            // unit.
                            if (MealItemSheet.foodItem.getVariants() != null && MealItemSheet.foodItem.getVariants().size() > 0) {
                                for (int i3 = 0; i3 < MealItemSheet.foodItem.getVariants().size(); i3++) {
                                    // Again every matching variant calls computeNutrition, and
                                    // with no match nothing is recomputed.
                                    if (MealItemSheet.foodItem.getVariants().get(i3).getQuantityUnits().equalsIgnoreCase(panel.unitSpinner.getSelectedItem().toString())) {
                                        panel.computeNutrition(panel.quantityEdit.getText().toString(),
                                                MealItemSheet.foodItem.getVariants().get(i3).getQuantity(),
                                                MealItemSheet.foodItem.getVariants().get(i3).getCalories(),
                                                MealItemSheet.foodItem.getVariants().get(i3).getProtiensInGms(),
                                                MealItemSheet.foodItem.getVariants().get(i3).getCarbsInGms(),
                                                MealItemSheet.foodItem.getVariants().get(i3).getFibersInGms(),
                                                MealItemSheet.foodItem.getVariants().get(i3).getFatsInGms(),panel.selectedUnit);
                                    }
                                }
                            } else {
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
        } else {
            // Empty text sets all five labels to zero directly instead of calling
            // computeNutrition.
            panel.calorieLabel.setText("0 kcal");
            panel.proteinValueLabel.setText("0 g");
            panel.carbsValueLabel.setText("0 g");
            panel.fatsValueLabel.setText("0 g");
            panel.fibresValueLabel.setText("0 g");
        }}
        catch (Exception ex){
            // Only the message is logged; the text change itself still goes through.
            Logger.logError(ex.getLocalizedMessage());

        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
