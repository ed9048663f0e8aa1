/*
 * Exercises the gym's custom question form. Opening it shows the title and one input row per
 * question. Typed answers are sent to the server's FormAnswers collection as InputId/InputValue
 * pairs. A missing required answer is stopped before any request is made, and a refused submit is
 * reported by a toast. Each test signs in, builds the activity with Robolectric and waits for the
 * form data and its row views. input() picks answers by row position, so row 0 is the first
 * question and row 1 the second.
 */
package com.zaldeto.arccustomerapp.view.dashboard.ydlforms;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hnw.dancity.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class NorraDorJobsTest {

    private static NorraDorActivity open() {
        Ui.signIn();
        NorraDorActivity screen = Robolectric.buildActivity(NorraDorActivity.class).setup().get();
        // Child views of formRecycler only exist after layout, so input() would return null until
        // this holds.
        Ui.waitFor(() -> screen.formData != null && screen.formRecycler.getChildCount() > 0);
        return screen;
    }

    private static EditText input(NorraDorActivity screen, int row) {
        return screen.formRecycler.getChildAt(row).findViewById(R.id.edtInput);
    }

    /** The text of the latest (coloured, custom-view) toast. */
    private static String toastText() {
        // The toast uses a custom view, so its text is read from that TextView; null means no
        // toast has been shown.
        return ShadowToast.getLatestToast() == null ? null : ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    /** J19: the gym's form opens with its title and one row per question. */
    @Test
    public void opensCustomForm() {
        NorraDorActivity screen = open();
        assertEquals("PAR-Q", screen.titleText.getText().toString());
        assertEquals(2, screen.formRecycler.getChildCount());
        String rows = Ui.texts(screen.formRecycler);
        assertTrue(rows, rows.contains("Any heart condition?") && rows.contains("Other notes"));
    }

    /** J20: answers typed into the rows are submitted, confirmed, and the screen closes. */
    @Test
    public void submitsAnswers() {
        NorraDorActivity screen = open();
        input(screen, 0).setText("No");
        input(screen, 1).setText("Mild asthma");
        screen.submitButton.performClick();
        AlertDialog done = Ui.dialog(screen, "Form has been submitted");
        JsonObject saved = Ui.backend().coll("FormAnswers").get(0).getAsJsonObject();
        assertEquals("101", saved.get("CustomerUserId").getAsString());
        String answers = saved.get("Answers").getAsString();
        // Each pair is matched as a substring of the Answers string, so the order of pairs does
        // not matter; row 0 maps to input 1 and row 1 to input 2.
        assertTrue(answers, answers.contains("{\"InputId\":\"1\",\"InputValue\":\"No\"}") && answers.contains("{\"InputId\":\"2\",\"InputValue\":\"Mild asthma\"}"));
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the dialog's click, so the finish can be
        // seen.
        shadowOf(getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    /** J20: a required question left empty stops the submit with a message. */
    @Test
    public void requiredAnswerMissing() {
        NorraDorActivity screen = open();
        // Only row 1 is filled, and row 0 is left empty.
        input(screen, 1).setText("Mild asthma");
        screen.submitButton.performClick();
        Ui.settle();
        assertEquals("Please fill all required details", toastText());
        // An empty FormAnswers collection shows the check stops the submit before any request.
        assertEquals(0, Ui.backend().coll("FormAnswers").size());
    }

    /** J20: a refused submit ends in "Something went wrong" and the screen stays. */
    @Test
    public void refusedSubmitSaysSo() {
        NorraDorActivity screen = open();
        input(screen, 0).setText("No");
        // Removing the seeded customer after the form has loaded is what makes this submit
        // refused.
        Ui.backend().coll("Customers").remove(0);
        screen.submitButton.performClick();
        Ui.waitFor(() -> "Something went wrong".equals(toastText()));
        assertTrue(!screen.isFinishing());
    }
}
