package com.zaldeto.arccustomerapp.view.dashboard.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Ui;

/** Jobs of a recipe's details (RecipeDetailsActivity), opened by its id as the food log sheet does. */
@RunWith(RobolectricTestRunner.class)
public class RecipeDetailsJobsTest {

    @Before
    public void signIn() {
        Ui.signIn();
    }

    private static RecipeDetailsActivity open(String id) {
        RecipeDetailsActivity a = Robolectric.buildActivity(RecipeDetailsActivity.class,
                new Intent().putExtra("recipeId", id)).setup().get();
        Ui.waitFor(() -> a.recipe != null);
        return a;
    }

    /** J19: the fetched recipe shows name, time, calories, macros and notes; its YouTube link plays in the embedded player; the PDF opens in the viewer. */
    @Test
    public void showsRecipeWithYoutubeAndPdf() {
        RecipeDetailsActivity a = open("704");
        assertEquals("Veg khichdi", a.recipeNameLabel.getText().toString());
        assertEquals("Preparation time: 25 min Mins", a.timeLabel.getText().toString());
        assertEquals("12 gm", a.proteinValue.getText().toString());
        assertEquals("62 gm", a.carbsValue.getText().toString());
        assertEquals("Pressure cook rice and moong dal with vegetables.", a.descriptionText.getText().toString());
        assertEquals(View.VISIBLE, a.youTubePlayerView.getVisibility());
        assertEquals(View.GONE, a.recipeImage.getVisibility());
        a.viewPdfLabel.performClick();
        Intent next = Ui.nextScreen(a);
        assertEquals(ArcWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/khichdi.pdf", next.getStringExtra("url"));
        assertEquals("application/pdf", next.getStringExtra("contentType"));
    }

    /** J19: an .mp4 link plays in the video player, whose fullscreen toggle switches state; no PDF link hides "View recipe pdf". */
    @Test
    public void mp4PlaysInPlayer() {
        Ui.backend().coll("Foods").get(2).getAsJsonObject().addProperty("VideoLink", "http://127.0.0.1/salad.mp4");
        RecipeDetailsActivity a = open("703");
        assertEquals(View.VISIBLE, a.videoLayout.getVisibility());
        assertNotNull(a.player);
        assertTrue(a.videoView.getPlayer() == a.player);
        a.fullscreenIcon.performClick();
        assertTrue(a.isFullscreen);
        a.fullscreenIcon.performClick();
        assertTrue(!a.isFullscreen);
        assertEquals(View.GONE, a.viewPdfLabel.getVisibility());
    }

    /** J19: an unknown recipe leaves the details hidden. */
    @Test
    public void unknownRecipeShowsNothing() {
        RecipeDetailsActivity a = Robolectric.buildActivity(RecipeDetailsActivity.class,
                new Intent().putExtra("recipeId", "999")).setup().get();
        Ui.settle();
        assertEquals(View.GONE, a.recipeNameLabel.getVisibility());
        assertEquals(View.GONE, a.earnedLayout.getVisibility());
    }
}
