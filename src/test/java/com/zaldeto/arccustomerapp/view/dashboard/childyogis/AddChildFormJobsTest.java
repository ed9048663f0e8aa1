/*
 * Drives the child registration form in Robolectric against the collections reached through
 * Ui.backend(). One test seeds a ChildForms row and checks that edit mode fills the form. Two
 * tests type into the fields and submit. One removes a Customers row to force a failed load and
 * its RETRY. Each test opens the screen through open() or the same build call, and the "editForm"
 * extra decides whether the activity loads a saved form or starts blank.
 */
package com.zaldeto.arccustomerapp.view.dashboard.childyogis;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.view.dashboard.subscriptions.UserSubscriptionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class AddChildFormJobsTest {

    /**
     * Signs in before the activity is built, so the sign-in is already in place during setup(),
     * which runs create, start and resume.
     */
    private static AddChildFormActivity open(boolean edit) {
        Ui.signIn();
        AddChildFormActivity screen = Robolectric.buildActivity(AddChildFormActivity.class, new Intent().putExtra("editForm", edit)).setup().get();
        Ui.settle();
        return screen;
    }

    private static void confirm(AddChildFormActivity screen) {
        // Presses the positive button of the dialog showing "Form uploaded successfully", then
        // idles the main looper so that work posted by that click, such as starting the next
        // screen, runs before the assertions.
        Ui.dialog(screen, "Form uploaded successfully").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** J21: a saved registration is loaded into the form, both children. */
    @Test
    public void loadsSavedRegistration() {
        JsonObject f = new JsonObject();
        f.addProperty("ChildFormId", "2201"); f.addProperty("CustomerUserId", "101"); f.addProperty("ChildLocation", "Bengaluru");
        f.addProperty("ChildOneName", "Anu"); f.addProperty("ChildOneDOB", "05-03-2015"); f.addProperty("ChildOneGender", "Female");
        f.addProperty("ChildTwoName", "Arun"); f.addProperty("ChildTwoDOB", "10-08-2017"); f.addProperty("ChildTwoGender", "Male");
        Ui.backend().coll("ChildForms").add(f);
        AddChildFormActivity screen = open(true);
        // The test polls until childForm is set, so the fields are read only after the load has
        // filled them.
        Ui.waitFor(() -> screen.childForm != null);
        assertEquals("Anu", screen.firstChildName.getText().toString());
        assertEquals("Bengaluru", screen.firstChildLocation.getText().toString());
        assertTrue(screen.firstFemaleRb.isChecked());
        assertEquals(View.VISIBLE, screen.secondChildLayout.getVisibility());
        assertEquals("Arun", screen.secondChildName.getText().toString());
        assertTrue(screen.secondMaleRb.isChecked());
    }

    /** J22: a new registration is submitted; the first success opens the subscriptions screen. */
    @Test
    public void submitsRegistration() {
        // The flag is static on the application and outlives a test, so it is cleared here to make
        // this submit count as the first success.
        AppApplication.isChildFormSubmitted = false;
        AddChildFormActivity screen = open(false);
        screen.referenceCode.setText("REF1");
        screen.firstChildName.setText("Anu");
        screen.firstChildLocation.setText("Bengaluru");
        screen.firstChildDob.setText("05-03-2015");
        screen.firstFemaleRb.setChecked(true);
        screen.submitBtn.performClick();
        confirm(screen);
        JsonObject saved = Ui.backend().coll("ChildForms").get(0).getAsJsonObject();
        assertEquals("Anu", saved.get("ChildOneName").getAsString());
        // Worked example: the date typed as 05-03-2015 (day-month-year) is expected under
        // firstKidDob as 2015-03-05.
        assertEquals("2015-03-05", saved.get("firstKidDob").getAsString());
        assertEquals("Female", saved.get("ChildOneGender").getAsString());
        assertEquals(UserSubscriptionsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** J22: a one-letter name or location is refused and nothing is sent. */
    @Test
    public void shortNameIsRefused() {
        AddChildFormActivity screen = open(false);
        screen.firstChildName.setText("A");
        screen.firstChildLocation.setText("B");
        screen.firstChildDob.setText("05-03-2015");
        screen.firstMaleRb.setChecked(true);
        screen.submitBtn.performClick();
        // Settling before counting lets any queued request run, so an empty ChildForms collection
        // means nothing was sent.
        Ui.settle();
        assertEquals("Enter a valid Child Name", screen.firstChildName.getError().toString());
        assertEquals("Enter a valid Location", screen.firstChildLocation.getError().toString());
        assertEquals(0, Ui.backend().coll("ChildForms").size());
    }

    /** J21: in edit mode a failed load offers a retry, which loads the form. */
    @Test
    public void failedLoadOffersRetry() {
        Ui.signIn();
        // Takes out the first Customers row and keeps it in me, so the edit-mode load fails and
        // RETRY appears. The row is put back before the retry.
        JsonObject me = Ui.backend().coll("Customers").remove(0).getAsJsonObject();
        AddChildFormActivity screen = Robolectric.buildActivity(AddChildFormActivity.class, new Intent().putExtra("editForm", true)).setup().get();
        Ui.waitFor(() -> Ui.texts(screen).contains("RETRY"));
        Ui.backend().coll("Customers").add(me);
        JsonObject f = new JsonObject();
        f.addProperty("CustomerUserId", "101"); f.addProperty("ChildOneName", "Anu");
        Ui.backend().coll("ChildForms").add(f);
        click(screen.getWindow().getDecorView(), "RETRY");
        Ui.waitFor(() -> screen.childForm != null);
        assertEquals("Anu", screen.firstChildName.getText().toString());
    }

    /**
     * Depth-first search from v that clicks the first TextView whose text equals the given text
     * exactly, and returns the result of performClick. It returns false when no view in the tree
     * matches.
     */
    static boolean click(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v.performClick();
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
                if (click(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
