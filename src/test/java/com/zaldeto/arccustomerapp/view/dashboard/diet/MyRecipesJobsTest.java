/*
 * Checks the recipe list screen under Robolectric: it opens MyRecipesActivity, waits for the
 * asynchronous load, and then drives search, row clicks and delete. Results are checked on the
 * list and on the backend's Foods collection.
 */
package com.zaldeto.arccustomerapp.view.dashboard.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.hnw.dancity.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Ui;

/** Jobs of the recipe list (MyRecipesActivity), on the seeded recipes. */
@RunWith(RobolectricTestRunner.class)
public class MyRecipesJobsTest {

    @Before
    public void signIn() {
        Ui.signIn();
    }

    private static MyRecipesActivity open() {
        MyRecipesActivity a = Robolectric.buildActivity(MyRecipesActivity.class, new Intent()).setup().get();
        // The list loads asynchronously, and settle lets the rows lay out before tests read child
        // views.
        Ui.waitFor(() -> a.recipes.size() > 0);
        Ui.settle();
        return a;
    }

    /** J17: only recipes are listed, with name and calories; a search narrows them; a row opens its details. */
    @Test
    public void listSearchAndOpenRecipe() {
        MyRecipesActivity a = open();
        // Recipes are stored among the foods, so only two of the seeded foods are listed and plain
        // foods such as the porridge stay out.
        assertEquals(2, a.recipeList.getAdapter().getItemCount());
        String shown = Ui.texts(a);
        assertTrue(shown, shown.contains("Sprout salad") && shown.contains("Veg khichdi"));
        assertTrue(shown, !shown.contains("Oats porridge"));
        a.searchField.setText("khichdi");
        Ui.waitFor(() -> a.recipes.size() == 1);
        assertEquals("Veg khichdi", a.recipes.get(0).getItemName());
        // After the search, child 0 is the single remaining row.
        a.recipeList.getChildAt(0).performClick();
        Intent next = Ui.nextScreen(a);
        assertEquals(RecipeDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The row passes the food's ItemId to the details screen as recipeId.
        assertEquals("704", next.getStringExtra("recipeId"));
        a.searchField.setText("zzz");
        // A search with no match shows noDataLabel, which is awaited because the search runs
        // asynchronously.
        Ui.waitFor(() -> a.noDataLabel.getVisibility() == View.VISIBLE);
    }

    /** J18: deleting a recipe removes it on the server and from the list. */
    @Test
    public void deleteRecipe() {
        MyRecipesActivity a = open();
        // The baseline is taken on Foods, since deleting a recipe removes a food item.
        int foods = Ui.backend().coll("Foods").size();
        a.recipeList.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        Ui.waitFor(() -> a.recipes.size() == 1);
        assertEquals(foods - 1, Ui.backend().coll("Foods").size());
        assertEquals("Veg khichdi", a.recipes.get(0).getItemName());
        // totalCount drops with the deleted row rather than staying at the loaded count.
        assertEquals(1, a.totalCount);
    }
}
