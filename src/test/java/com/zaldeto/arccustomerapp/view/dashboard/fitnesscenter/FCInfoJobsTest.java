package com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.view.dashboard.general.ZoomImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class FCInfoJobsTest {
    @Before
    public void signIn() {
        Ui.signIn();
    }

    /** J33, J47: the studio info shows name, contacts, both notices and both rules. */
    @Test
    public void showsInfoNoticesAndRules() {
        FCInfoActivity screen = open();
        String shown = Ui.texts(screen);
        for (String s : new String[]{"hello@dancity.example", "08012345678", "Studio closed on 25 December", "New batch: Bachata beginners", "Wear clean indoor shoes", "Wipe the floor after floor work"})
            assertTrue(s + " in " + shown, shown.contains(s));
    }

    /** J32, J47: a gallery image opens zoomed; a social link opens its URL. (One image: with two the endless slide hint keeps Robolectric's looper from ever idling.) */
    @Test
    public void galleryAndLinks() {
        FCInfoActivity screen = open();
        assertEquals(1, screen.imagesRecycler.getAdapter().getItemCount());
        screen.imagesRecycler.getChildAt(0).findViewById(R.id.image).performClick();
        Intent zoom = Ui.nextScreen(screen);
        assertEquals(ZoomImageActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals("http://127.0.0.1/studio1.png", zoom.getStringExtra("url"));
        screen.linksRecycler.getChildAt(1).findViewById(R.id.container).performClick();
        assertEquals("https://youtube.example/dancity", Ui.nextScreen(screen).getDataString());
    }

    private static FCInfoActivity open() {
        FCInfoActivity screen = Robolectric.buildActivity(FCInfoActivity.class).setup().get();
        Ui.waitFor(() -> Ui.texts(screen).contains("Dancity Studio") && Ui.texts(screen).contains("Wipe the floor after floor work"));
        while (org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity() != null) {
            // the home screen the sign-in opened
        }
        return screen;
    }
}
