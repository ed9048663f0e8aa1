package com.zaldeto.arccustomerapp.view.dashboard.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hnw.dancity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.diet.food.log.LogFoodDialog;
import app.diet.food.log.MealFilterSheet;
import app.diet.food.log.MealItemSheet;
import testing.Ui;

/** Jobs of the food list for a meal (FoodItemListActivity) and its sheets, on the seeded foods. */
@RunWith(RobolectricTestRunner.class)
public class FoodItemListJobsTest {

    @Before
    public void signIn() {
        Ui.signIn();
    }

    private static FoodItemListActivity open() {
        Intent i = new Intent().putExtra("mealId", "2").putExtra("recordDate", "2026-12-10");
        FoodItemListActivity a = Robolectric.buildActivity(FoodItemListActivity.class, i).setup().get();
        Ui.waitFor(() -> a.dietList.size() > 0 && a.mealItemUnits != null && a.dietCategory != null);
        Ui.settle();
        return a;
    }

    private static Fragment sheet(FoodItemListActivity a, String tag) {
        Ui.settle();
        return a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void tap(View root, String text) {
        View v = DietAnalysisJobsTest.Tap.find(root, text);
        v.performClick();
    }

    /** J13: the foods show with names; a 2+ letter search narrows them, an empty one restores them; a category filter and its reset. */
    @Test
    public void browseSearchAndFilter() {
        FoodItemListActivity a = open();
        assertEquals(4, a.recyclerView.getAdapter().getItemCount());
        String shown = Ui.texts(a);
        assertTrue(shown, shown.contains("Oats porridge") && shown.contains("Dal and rice") && shown.contains("Sprout salad"));
        a.searchEditText.setText("D");
        Ui.settle();
        assertEquals(4, a.dietList.size());
        a.searchEditText.setText("Sprout");
        Ui.waitFor(() -> a.dietList.size() == 1);
        assertEquals("Sprout salad", a.dietList.get(0).getItemName());
        a.searchEditText.setText("");
        Ui.waitFor(() -> a.dietList.size() == 4);

        a.filterImage.performClick();
        LogFoodDialog filter = (LogFoodDialog) a.categoryFilterSheet;
        Ui.settle();
        RecyclerView cats = filter.list;
        assertEquals(2, cats.getAdapter().getItemCount());
        cats.getChildAt(1).performClick();
        Ui.waitFor(() -> a.dietList.size() == 3);
        assertEquals("Selected category is Lunch", a.categoryLabel.getText().toString());
        assertEquals(View.VISIBLE, a.filterLayout.getVisibility());
        a.resetLabel.performClick();
        Ui.waitFor(() -> a.dietList.size() == 4);
        assertEquals(View.GONE, a.filterLayout.getVisibility());
    }

    /** J13: scrolling to the end loads the next page until all foods are shown. */
    @Test
    public void scrollLoadsNextPage() throws Exception {
        for (int n = 0; n < 10; n++) {
            JsonObject f = Ui.backend().coll("Foods").get(0).getAsJsonObject().deepCopy();
            f.addProperty("ItemId", "90" + n);
            f.addProperty("ItemName", "Snack " + n);
            Ui.backend().coll("Foods").add(f);
        }
        FoodItemListActivity a = open();
        assertEquals(10, a.dietList.size());
        // The user scrolls to the end of the list: the scroll view reports it to its listener.
        int end = Math.max(1, a.scrollView.getChildAt(0).getMeasuredHeight() - a.scrollView.getMeasuredHeight());
        java.lang.reflect.Field l = NestedScrollView.class.getDeclaredField("mListener");
        l.setAccessible(true);
        ((NestedScrollView.OnScrollChangeListener) l.get(a.scrollView)).onScrollChange(a.scrollView, 0, end, 0, 0);
        Ui.waitFor(() -> a.dietList.size() == 14);
        assertEquals("Snack 9", a.dietList.get(13).getItemName());
    }

    /** J13: a failing load shows "Unable to load data" with RETRY, which loads the list. */
    @Test
    public void loadFailureRetries() {
        JsonObject me = Ui.backend().coll("Customers").get(0).getAsJsonObject();
        me.addProperty("CustomerUserId", "gone");
        FoodItemListActivity a = Robolectric.buildActivity(FoodItemListActivity.class, new Intent()).setup().get();
        Ui.waitFor(() -> Ui.texts(a).contains("Unable to load data"));
        me.addProperty("CustomerUserId", "101");
        // The screen's three loads fail in any order, each with its own snackbar: RETRY each one as it shows.
        Ui.waitFor(() -> {
            while (DietAnalysisJobsTest.Tap.find(a.getWindow().getDecorView(), "RETRY") != null) {
                tap(a.getWindow().getDecorView(), "RETRY");
            }
            return a.dietList.size() == 4;
        });
    }

    /** J14: adding an own food through the add sheet stores it; the success dialog reloads the list with it. */
    @Test
    public void addOwnFood() {
        FoodItemListActivity a = open();
        a.addFoodImage.performClick();
        MealFilterSheet s = (MealFilterSheet) sheet(a, "FILTER_SHEET");
        s.btnSubmit.performClick();
        assertEquals("Enter food name", String.valueOf(s.etFoodName.getError()));
        s.etFoodName.setText("Paneer wrap");
        s.etCalories.setText("350");
        s.etProtein.setText("18");
        s.btnSubmit.performClick();
        Ui.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("added successfully"));
        JsonObject added = last(Ui.backend().coll("Foods"));
        assertEquals("Paneer wrap", added.get("ItemName").getAsString());
        assertEquals("350", added.get("Calories").getAsString());
        assertEquals("101", added.get("CustomerUserId").getAsString());
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitFor(() -> a.dietList.size() == 5);
    }

    /** J14: editing a food through the row's edit icon saves the change on the same item. */
    @Test
    public void editFood() {
        FoodItemListActivity a = open();
        a.recyclerView.getChildAt(0).findViewById(R.id.imgEdit).performClick();
        MealFilterSheet s = (MealFilterSheet) sheet(a, "FILTER_SHEET");
        assertEquals("Oats porridge", s.etFoodName.getText().toString());
        s.etCalories.setText("320");
        s.btnSubmit.performClick();
        Ui.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("added successfully"));
        assertEquals(4, Ui.backend().coll("Foods").size());
        assertEquals("320", Ui.backend().coll("Foods").get(0).getAsJsonObject().get("Calories").getAsString());
    }

    /** J15: deleting a food removes its row and the item on the server. */
    @Test
    public void deleteFood() {
        FoodItemListActivity a = open();
        a.recyclerView.getChildAt(1).findViewById(R.id.imgDelete).performClick();
        Ui.waitFor(() -> a.dietList.size() == 3);
        assertEquals(3, Ui.backend().coll("Foods").size());
        for (JsonElement f : Ui.backend().coll("Foods")) assertTrue(!"702".equals(f.getAsJsonObject().get("ItemId").getAsString()));
        assertTrue(!Ui.texts(a).contains("Dal and rice"));
    }

    /** J16: tapping a food opens the log sheet; an empty quantity is refused; submitting logs it for the meal and date and marks the row. */
    @Test
    public void logFood() {
        FoodItemListActivity a = open();
        int logs = Ui.backend().coll("MealLogs").size();
        a.recyclerView.getChildAt(1).performClick();
        MealItemSheet s = (MealItemSheet) sheet(a, "FILTER_SHEET");
        assertEquals("Dal and rice", s.lblItemName.getText().toString());
        s.quantityEdit.setText("");
        s.btnSubmit.performClick();
        assertEquals("Enter valid quantity", String.valueOf(s.quantityEdit.getError()));
        s.quantityEdit.setText("2");
        Ui.settle();
        s.btnSubmit.performClick();
        Ui.waitFor(() -> "1".equals(a.dietList.get(1).getIsLogged()));
        assertEquals(logs + 1, Ui.backend().coll("MealLogs").size());
        JsonObject log = last(Ui.backend().coll("MealLogs"));
        assertEquals("702", log.get("MasterItemId").getAsString());
        assertEquals("2", log.get("MealId").getAsString());
        assertEquals("10/12/2026", log.get("RecordDate").getAsString());
        assertEquals("2", log.get("Quantity").getAsString());
    }

    private static JsonObject last(com.google.gson.JsonArray a) {
        return a.get(a.size() - 1).getAsJsonObject();
    }
}
