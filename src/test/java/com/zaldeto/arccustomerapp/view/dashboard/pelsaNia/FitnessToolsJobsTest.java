/*
 * Runs the BMI tool and the macros calculator screens through the Screens rule, signing in before
 * every test. BMI tests switch the height field to centimetres, fill weight and age, and press
 * calculate. They then read the result layout or the weight field's error label, and saving
 * appends an entry to the backend's Weights collection. The macros test picks a diet type from
 * DietTypeSheet and enters calories, and the three macro texts are checked with no further button
 * press.
 */
package com.zaldeto.arccustomerapp.view.dashboard.pelsaNia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.fitness.tools.DietTypeSheet;
import testing.Screens;
import testing.Ui;

/** Jobs of the fitness tools: the BMI calculator (ToolActivity) and the macros calculator. */
@RunWith(RobolectricTestRunner.class)
public class FitnessToolsJobsTest {

    @Rule
    public final Screens screens = new Screens();

    @Before
    public void signIn() {
        Ui.signIn();
    }

    private ToolActivity bmi() {
        ToolActivity a = screens.start(ToolActivity.class, new Intent().putExtra(ToolActivity.TOOL_TYPE_KEY, ToolActivity.TYPE_BMI));
        Ui.settle();
        return a;
    }

    /** J45: weight 58 kg and height 165 cm give a BMI of 21.3, "Normal". */
    @Test
    public void calculatesBmi() {
        ToolActivity a = bmi();
        assertEquals("BMI Calculator", a.navBarTitle.getText().toString());
        // The change button shows the centimetre input, which must be visible before 165 is typed
        // into it.
        a.heightField.btnChange.performClick();
        assertEquals(View.VISIBLE, a.heightInCmField.getVisibility());
        a.heightInCmField.edtValue.setText("165");
        a.weightField.edtValue.setText("58");
        a.ageField.edtValue.setText("32");
        a.calculateButton.performClick();
        Ui.settle();
        assertEquals(View.VISIBLE, a.resultLayout.getVisibility());
        // BMI is kilograms over metres squared: 58 / (1.65 × 1.65) = 58 / 2.7225 ≈ 21.30, shown to
        // one decimal.
        assertEquals("21.3", a.resultText.getText().toString());
        assertTrue(Ui.texts(a), Ui.texts(a).contains("Normal"));
    }

    /** J45: a missing weight is refused and no result is shown. */
    @Test
    public void refusesMissingWeight() {
        ToolActivity a = bmi();
        a.heightInCmField.edtValue.setText("165");
        // Here the height is typed before the change button is pressed and the weight is left
        // blank. The assertions expect the weight error label and no result layout.
        a.heightField.btnChange.performClick();
        a.calculateButton.performClick();
        Ui.settle();
        assertEquals(View.GONE, a.resultLayout.getVisibility());
        assertEquals(View.VISIBLE, a.weightField.lblError.getVisibility());
    }

    /** J46: a BMI of 21.3 (165 cm, 58 kg) saved to my logs is stored for me and "Successfully Logged" is shown. */
    @Test
    public void savesBmiToLogs() {
        ToolActivity a = bmi();
        a.heightField.btnChange.performClick();
        a.heightInCmField.edtValue.setText("165");
        a.weightField.edtValue.setText("58");
        a.ageField.edtValue.setText("32");
        a.calculateButton.performClick();
        Ui.settle();
        a.saveToLogsButton.performClick();
        Ui.dialog(a, "Successfully Logged");
        JsonArray weights = Ui.backend().coll("Weights");
        JsonObject saved = weights.get(weights.size() - 1).getAsJsonObject();
        assertEquals("101", saved.get("CustomerUserId").getAsString());
        // The BMI value is stored in the mass_per_segment_rightleg field of the new Weights entry,
        // which is the last one in the collection.
        assertEquals("21.3", saved.get("mass_per_segment_rightleg").getAsString());
    }

    /** J47: the Zone diet (40:30:30) on 2000 kcal gives 200 g carbs, 66.67 g fat and 150 g protein. */
    @Test
    public void macrosForDietType() {
        MacrosCalculatorActivity a = screens.start(MacrosCalculatorActivity.class, new Intent().putExtra("screenType", "calculator"));
        a.dietTypeText.performClick();
        Ui.settle();
        DietTypeSheet sheet = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof DietTypeSheet) sheet = (DietTypeSheet) f;
        // Row index 2 is the third diet in the sheet, which the next assertion expects to be the
        // Zone diet.
        sheet.recyclerView.getChildAt(2).findViewById(sdk.chat.ui.R.id.container).performClick();
        Ui.settle();
        assertEquals("Zone Diet (40:30:30)", a.dietTypeText.getText().toString());
        a.caloriesInput.setText("2000");
        Ui.settle();
        // At 4 kcal per gram of carbs and protein and 9 kcal per gram of fat: 40% of 2000 = 800
        // kcal / 4 = 200 g carbs, 30% = 600 kcal / 9 ≈ 66.67 g fat, and 600 kcal / 4 = 150 g
        // protein.
        assertEquals("200 gm", a.carbsText.getText().toString());
        assertEquals("66.67 gm", a.fatsText.getText().toString());
        assertEquals("150 gm", a.proteinText.getText().toString());
    }
}
