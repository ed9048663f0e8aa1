/*
 * Handles the submit tap on a meal item sheet. It checks the entered quantity and the chosen unit,
 * takes the leading number from each nutrient label, and converts the quantity to grams or
 * millilitres. It then reports all of this to the sheet's listener and dismisses the sheet.
 * Besides the sheet's own views, it reads static state on MealItemSheet (sourceType, foodItem or
 * mealItem, sourceName, unitsHint, unitsFlag), so that state must describe the current item before
 * a click. If anything throws, the error is logged and the sheet is left open.
 */
package app.diet.food.log;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.util.Logger;
import com.zaldeto.arccustomerapp.model.diet.Variants;
import com.hnw.dancity.R;

import java.util.ArrayList;

public class FoodLogSubmitListener implements View.OnClickListener {
    /**
     * The sheet whose views, listener and dismiss are used on every click.
     */
    public final MealItemSheet dialog;

    public FoodLogSubmitListener(MealItemSheet dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        try {
            // When the DISABLE_LOG_FOOD string resource equals "1", the sheet is only closed;
            // nothing is validated or reported to the listener.
            if (dialog.getContext().getResources().getString(R.string.DISABLE_LOG_FOOD).equalsIgnoreCase("1")) {
                dialog.dismiss();
            } else {
                // Only an empty string or exactly "0" is rejected here, so inputs such as "0.0" or
                // "00" pass this check.
                if (dialog.quantityEdit.getText().toString().equalsIgnoreCase("") ||
                        dialog.quantityEdit.getText().toString().equalsIgnoreCase("0")) {
                    dialog.quantityEdit.setError("Enter valid quantity");
                } else if (dialog.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("Select Food Unit")) {
                    // The unit is marked as an error by reddening the spinner's displayed view,
                    // which is only possible when that view is a TextView.
                    View selectedView = dialog.unitSpinner.getSelectedView();
                    if (selectedView instanceof TextView) {
                        TextView errorText = (TextView) selectedView;
                        dialog.unitSpinner.requestFocus();
                        errorText.setError("error");
                        errorText.setTextColor(Color.RED);
                    }
                } else {
                    // Each array has one slot so that index 0 holds the whole label text when it
                    // has no space.
                    String calorieArray[] = new String[1];
                    String proteinArray[] = new String[1];
                    String carbsArray[] = new String[1];
                    String fatsArray[] = new String[1];
                    String fibresArray[] = new String[1];

                    String itemId = "", quantityInMl = "", quantityInGm = "";

                    // A label with a space, such as "120 kcal", splits into ["120", "kcal"], so
                    // index 0 carries just the number to the listener.
                    if (dialog.calorieLabel.getText().toString().trim().contains(" "))
                        calorieArray = dialog.calorieLabel.getText().toString().split(" ");
                    else calorieArray[0] = dialog.calorieLabel.getText().toString();

                    if (dialog.proteinValueLabel.getText().toString().trim().contains(" "))
                        proteinArray = dialog.proteinValueLabel.getText().toString().split(" ");
                    else proteinArray[0] = dialog.proteinValueLabel.getText().toString();

                    if (dialog.carbsValueLabel.getText().toString().trim().contains(" "))
                        carbsArray = dialog.carbsValueLabel.getText().toString().split(" ");
                    else carbsArray[0] = dialog.carbsValueLabel.getText().toString();

                    if (dialog.fatsValueLabel.getText().toString().trim().contains(" "))
                        fatsArray = dialog.fatsValueLabel.getText().toString().split(" ");
                    else fatsArray[0] = dialog.fatsValueLabel.getText().toString();

                    if (dialog.fibresValueLabel.getText().toString().trim().contains(" "))
                        fibresArray = dialog.fibresValueLabel.getText().toString().split(" ");
                    else fibresArray[0] = dialog.fibresValueLabel.getText().toString();

                    // Variants come from the food item when sourceType is "food" and from the meal
                    // item otherwise.
                    ArrayList<Variants> variants = MealItemSheet.sourceType.equalsIgnoreCase("food") ? MealItemSheet.foodItem.getVariants() :
                            MealItemSheet.mealItem.getVariants();

                    // A missing list is treated as empty, so an unlisted unit leaves both gram and
                    // millilitre quantities empty.
                    if (variants == null)
                        variants = new ArrayList<>();

                    // Other units are converted to grams or millilitres using the first variant with that unit
                    if (dialog.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("grams")
                            || dialog.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("gram")
                            || dialog.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("gm")
                            || dialog.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("gms"))
                        quantityInGm = dialog.quantityEdit.getText().toString();
                    else if (dialog.unitSpinner.getSelectedItem().toString().equalsIgnoreCase("ml"))
                        quantityInMl = dialog.quantityEdit.getText().toString();
                    else
                        for (int i = 0; i < variants.size(); i++) {
                            // Worked example: a variant with quantity "2" and quantityInGms "60"
                            // gives 30 grams per unit, so an entry of 3 yields quantityInGm
                            // "90.0".
                            if (variants.get(i).getQuantityUnits().equalsIgnoreCase(dialog.unitSpinner.getSelectedItem().toString())) {
                                double qty = Double.parseDouble(variants.get(i).getQuantity());
                                // Grams take priority; millilitres are used only when the variant
                                // has no gram figure.
                                if (variants.get(i).getQuantityInGms() != null && !variants.get(i).getQuantityInGms().equalsIgnoreCase("")) {
                                    double quantityInGms = Double.parseDouble(variants.get(i).getQuantityInGms().trim());
                                    double quantityInGramsPerUnit = quantityInGms / qty;
                                    quantityInGm = Double.valueOf((quantityInGramsPerUnit * Double.parseDouble(dialog.quantityEdit.getText().toString().trim()))).toString();
                                } else if (variants.get(i).getQuantityInMl() != null && !variants.get(i).getQuantityInMl().equalsIgnoreCase("")) {
                                    double quantityInMls = Double.parseDouble(variants.get(i).getQuantityInMl().trim());
                                    double quantityInMlPerUnit = quantityInMls / qty;
                                    quantityInMl = Double.valueOf((quantityInMlPerUnit * Double.parseDouble(dialog.quantityEdit.getText().toString().trim()))).toString();
                                }
                                // The search stops at the first matching unit even if that variant
                                // has neither conversion figure, which leaves both quantities
                                // empty.
                                break;
                            }
                        }


                    // For a diet plan, the meal item's own item id, record id, master item id and
                    // category are passed.
                    if (MealItemSheet.sourceType.equalsIgnoreCase("dietPlan")) {
                        dialog.listener.onMealItemChosen(MealItemSheet.sourceName, MealItemSheet.mealItem.getItemId(), calorieArray[0], dialog.quantityEdit.getText().toString(), dialog.unitSpinner.getSelectedItem().toString(),
                                proteinArray[0], carbsArray[0], fatsArray[0], fibresArray[0], MealItemSheet.mealItem.getRecordId(), MealItemSheet.mealItem.getMasterItemId(), MealItemSheet.unitsHint, MealItemSheet.unitsFlag, MealItemSheet.mealItem.getPrimarySource(), MealItemSheet.mealItem.getIsVeg(), quantityInMl, quantityInGm, MealItemSheet.mealItem.getDietCategoryId(), MealItemSheet.mealItem.getFoodSubType());

                    } else if (MealItemSheet.sourceType.equalsIgnoreCase("food")) {
                        // For a food entry, the item id and record id go out empty, and the food
                        // item's id fills the slot that the diet-plan call uses for the master
                        // item id.
                        dialog.listener.onMealItemChosen(MealItemSheet.sourceName, itemId, calorieArray[0], dialog.quantityEdit.getText().toString(), dialog.unitSpinner.getSelectedItem().toString(),
                                proteinArray[0], carbsArray[0], fatsArray[0], fibresArray[0], "", MealItemSheet.foodItem.getItemId(), MealItemSheet.unitsHint, MealItemSheet.unitsFlag, MealItemSheet.foodItem.getPrimarySource(), MealItemSheet.foodItem.getIsVeg(), quantityInMl, quantityInGm, MealItemSheet.foodItem.getCatergoryId(), MealItemSheet.foodItem.getFoodSubType());

                    }
                    // Any other sourceType reaches here without a listener call, so the sheet
                    // closes silently.
                    dialog.dismiss();
                }
            }
        } catch (Exception ex) {
            // Only the exception's localized message is logged, so the stack trace is lost.
            Logger.logError(ex.getLocalizedMessage());
        }
    }
}
