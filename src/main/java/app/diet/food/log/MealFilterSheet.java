/*
 * Builds three spinners from the static category, unit and source lists, prefills every field from
 * the static dietItem in edit mode, and on Submit validates the form and maps the chosen spinner
 * positions back to entries of the same lists. The spinner entries are built in list order, so
 * position i in a spinner matches element i of its source list, which submit relies on. The
 * statics must be set before show() and stay unchanged until Submit; the listener is held between
 * onAttach and onDetach.
 */
package app.diet.food.log;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.diet.DietCategoryDO;
import com.zaldeto.arccustomerapp.model.diet.DietList;
import com.zaldeto.arccustomerapp.model.diet.MealItemUnitsDO;

import java.util.ArrayList;

import app.util.AppUtils;

/**
 * Bottom sheet form for adding (mode "add") or editing (mode "edit") the customer's own food
 * item. Its input comes from the static fields, set by the caller before show(); Submit hands the
 * form to the host's Listener.
 */
public class MealFilterSheet extends BottomSheetDialogFragment {

    public static ArrayList<MealItemUnitsDO.MealUnit> mealUnits;
    public static ArrayList<MealItemUnitsDO.PrimarySource> primarySources;
    /**
     * Compared case-insensitively; any value other than "edit" behaves as add.
     */
    public static String mode = "add";
    public static DietList dietItem;
    public static DietCategoryDO dietCategory;

    public Listener listener;
    public TextView headingText;
    public EditText etFoodName, etCalories, etProtein, etCarbs, etFats, etFibre, etServingSize, etSourceQuantity;
    public Spinner spCategory, spUnit, spSource;
    public Button btnSubmit;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Parent fragment first, else the activity; whichever is used must implement Listener or
        // the cast throws ClassCastException.
        Fragment parent = getParentFragment();
        if (parent != null) {
            listener = (Listener) parent;
        } else {
            listener = (Listener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_meal_filter_sheet, container, false);
        headingText = v.findViewById(R.id.txtScreenHeading);
        etFoodName = v.findViewById(R.id.etFoodName);
        spCategory = v.findViewById(R.id.spCategory);
        etCalories = v.findViewById(R.id.etCalories);
        etProtein = v.findViewById(R.id.etProtein);
        etCarbs = v.findViewById(R.id.etCarbs);
        etFats = v.findViewById(R.id.etFats);
        etFibre = v.findViewById(R.id.etFibre);
        etServingSize = v.findViewById(R.id.etServingSize);
        spUnit = v.findViewById(R.id.spUnit);
        spSource = v.findViewById(R.id.spSource);
        etSourceQuantity = v.findViewById(R.id.etSourceQuantity);
        btnSubmit = v.findViewById(R.id.btnSubmit);
        AppUtils.applyBoldTypeface(getContext(), headingText, btnSubmit);
        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        headingText.setText(mode.equalsIgnoreCase("edit") ? "Edit food item" : "Add food item");

        // Entries keep the order of their source list; a null list gives an empty spinner, whose
        // selected position is then -1.
        ArrayList<String> categories = new ArrayList<>();
        if (dietCategory != null && dietCategory.getDietCategory() != null) {
            for (DietCategoryDO.DietCategory category : dietCategory.getDietCategory()) {
                categories.add(category.getCategoryName());
            }
        }
        ArrayList<String> units = new ArrayList<>();
        if (mealUnits != null) {
            for (MealItemUnitsDO.MealUnit unit : mealUnits) {
                units.add(unit.getDisplayName());
            }
        }
        ArrayList<String> sources = new ArrayList<>();
        if (primarySources != null) {
            for (MealItemUnitsDO.PrimarySource source : primarySources) {
                sources.add(source.getDisplayName());
            }
        }
        // simple_spinner_dropdown_item serves for both the closed spinner and its drop-down.
        spCategory.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, categories));
        spUnit.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, units));
        spSource.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, sources));

        // In edit mode the form starts from the item's own values
        if (mode.equalsIgnoreCase("edit") && dietItem != null) {
            etFoodName.setText(dietItem.getItemName());
            etCalories.setText(dietItem.getCalories());
            etProtein.setText(dietItem.getProtiensInGms());
            etCarbs.setText(dietItem.getCarbsInGms());
            etFats.setText(dietItem.getFatsInGms());
            etFibre.setText(dietItem.getFibersInGms());
            etServingSize.setText(dietItem.getQuantity());
            // Spinners are matched by display text, not id; a value missing from the list, or
            // null, leaves the spinner on its first entry.
            select(spCategory, categories, dietItem.getCatergoryName());
            select(spUnit, units, dietItem.getQuantityUnits());
            select(spSource, sources, dietItem.getPrimarySource());
            // Grams win when present; null or empty grams fall back to the ml value, so grams ""
            // and ml "250" show 250.
            etSourceQuantity.setText(dietItem.getQuantityInGms() != null && !dietItem.getQuantityInGms().equals("")
                    ? dietItem.getQuantityInGms() : dietItem.getQuantityInMl());
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
    }

    /**
     * Stops at the first case-insensitive match; with no match the spinner keeps its current
     * selection.
     */
    public static void select(Spinner spinner, ArrayList<String> entries, String value) {
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).equalsIgnoreCase(value)) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    /**
     * Checks the name and calories, then passes the form with the ids of the chosen category,
     * unit and source; the item id is empty for a new item.
     */
    public void submit() {
        if (etFoodName.getText().toString().trim().isEmpty()) {
            etFoodName.setError("Enter food name");
            return;
        }
        // Only name and calories are required; the other fields may be blank and are sent as empty
        // strings.
        if (etCalories.getText().toString().trim().isEmpty()) {
            etCalories.setError("Enter calories");
            return;
        }
        int c = spCategory.getSelectedItemPosition();
        int u = spUnit.getSelectedItemPosition();
        int s = spSource.getSelectedItemPosition();
        // Each id is taken only when the position lies inside its list; a -1 from an empty spinner
        // or a missing list gives "". Worked case: position 1 of units [g, ml] gives unitName ml
        // and that unit's value as unitId.
        String categoryId = c >= 0 && dietCategory != null && c < dietCategory.getDietCategory().size() ? dietCategory.getDietCategory().get(c).getCategoryId() : "";
        String unitName = u >= 0 && mealUnits != null && u < mealUnits.size() ? mealUnits.get(u).getDisplayName() : "";
        String unitId = u >= 0 && mealUnits != null && u < mealUnits.size() ? mealUnits.get(u).getValue() : "";
        String sourceName = s >= 0 && primarySources != null && s < primarySources.size() ? primarySources.get(s).getDisplayName() : "";
        String sourceId = s >= 0 && primarySources != null && s < primarySources.size() ? primarySources.get(s).getValue() : "";
        // Worked case: mode "edit" with dietItem id "17" gives itemId "17"; mode "add" gives ""
        // even when dietItem is still set from an earlier edit.
        String itemId = mode.equalsIgnoreCase("edit") && dietItem != null && dietItem.getItemId() != null ? dietItem.getItemId() : "";
        // Arguments follow the Listener's order; servingSizeVal receives the source quantity
        // field, and the sheet closes only after the listener returns.
        listener.onFoodItemSubmitted(itemId, etFoodName.getText().toString().trim(), categoryId,
                etCalories.getText().toString().trim(), etProtein.getText().toString().trim(),
                etCarbs.getText().toString().trim(), etFats.getText().toString().trim(),
                etFibre.getText().toString().trim(), etServingSize.getText().toString().trim(),
                unitName, unitId, sourceName, unitName, etSourceQuantity.getText().toString().trim(), sourceId);
        dismiss();
    }

    @Override
    public void onDetach() {
        // Cleared so the detached sheet keeps no reference to its host.
        listener = null;
        super.onDetach();
    }

    public interface Listener {
        /**
         * Text fields arrive trimmed and blank ones as empty strings; ids come from the static
         * lists or are "" when no entry applies.
         */
        void onFoodItemSubmitted(String foodId, String foodName, String category, String calories, String protein,
                                 String carbs, String fats, String fibre, String servingSize, String servingUnit,
                                 String servingUnitId, String primarySource, String defaultUnitName,
                                 String servingSizeVal, String primarySourceId);
    }
}
