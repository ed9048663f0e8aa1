package com.zaldeto.arccustomerapp.view.dashboard.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.payment.PaymentActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.util.AppUtils;
import com.zaldeto.arccustomerapp.application.AppApplication;
import testing.Ui;

@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {
    @Before
    public void signIn() {
        Ui.signIn();
        // The home screen sets this from the member's check list (IS_PAYMENT_ENABLED "1" in the seed).
        AppApplication.isPaymentEnabled = true;
    }

    private static <T extends Activity> T open(Class<T> screen, String courseId) {
        Intent intent = new Intent().putExtra("courseId", courseId).putExtra("isWorkshop", "");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static boolean holds(String coll, String field, String value, String field2, String value2) {
        for (JsonElement e : Ui.backend().coll(coll)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value) && o.has(field2) && o.get(field2).getAsString().equals(value2)) return true;
        }
        return false;
    }

    /** J1: the course catalogue lists the courses with their prices and the bought-courses link; a search narrows it. */
    @Test
    public void catalogueListsAndSearches() {
        CourseListActivity screen = Robolectric.buildActivity(CourseListActivity.class).setup().get();
        Ui.waitFor(() -> Ui.texts(screen).contains("Contemporary basics"));
        String shown = Ui.texts(screen);
        assertTrue(shown, shown.contains("Salsa foundations") && shown.contains("Rs. 1500") && shown.contains("(2)"));
        screen.searchInput.setText("salsa");
        Ui.waitFor(() -> !Ui.texts(screen).contains("Contemporary basics") && Ui.texts(screen).contains("Salsa foundations"));
    }

    /** J2: the bought-courses link lists the member's own courses; back returns to the catalogue. */
    @Test
    public void boughtCoursesModeAndBack() {
        CourseListActivity screen = Robolectric.buildActivity(CourseListActivity.class).setup().get();
        Ui.waitFor(() -> screen.boughtCoursesCountView.getVisibility() == View.VISIBLE);
        screen.boughtCoursesCountView.performClick();
        Ui.waitFor(() -> Ui.texts(screen).contains("Hip-hop grooves"));
        assertTrue(Ui.texts(screen).contains("Bachata weekend workshop"));
        assertFalse(Ui.texts(screen).contains("Salsa foundations"));
        screen.onBackPressed();
        Ui.waitFor(() -> Ui.texts(screen).contains("Salsa foundations"));
        assertFalse(screen.isFinishing());
    }

    /** J3: tapping a course not bought opens its details; tapping a bought one opens its lessons. */
    @Test
    public void courseRowOpensDetailsOrLessons() {
        CourseListActivity screen = Robolectric.buildActivity(CourseListActivity.class).setup().get();
        Ui.waitFor(() -> Ui.texts(screen).contains("Salsa foundations"));
        Ui.tap(screen.recyclerView, "Salsa foundations");
        Intent next = Ui.nextScreen(screen);
        assertEquals(CourseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1501", next.getStringExtra("courseId"));
        screen.boughtCoursesCountView.performClick();
        Ui.waitFor(() -> Ui.texts(screen).contains("Hip-hop grooves"));
        Ui.tap(screen.recyclerView, "Hip-hop grooves");
        next = Ui.nextScreen(screen);
        assertEquals(LessonsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1504", next.getStringExtra("courseId"));
    }

    /** J4: the course details screen shows the course's name, author, description, price and buy button. */
    @Test
    public void detailsShowTheCourse() {
        CourseDetailsActivity screen = open(CourseDetailsActivity.class, "1501");
        Ui.waitFor(() -> Ui.texts(screen).contains("Salsa foundations"));
        String shown = Ui.texts(screen);
        assertTrue(shown, shown.contains("Kiran Das") && shown.contains("Timing, basic step and turns.") && shown.contains("Rs. 1500") && shown.contains("Buy Now"));
    }

    /** J5: buying a paid course goes to the payment screen; the unpaid checkout ends in the failure dialog and a failed purchase. */
    @Test
    public void buyPaidCourseEndsUnpaid() {
        CourseDetailsActivity screen = open(CourseDetailsActivity.class, "1501");
        Ui.waitFor(() -> Ui.texts(screen).contains("Buy Now"));
        screen.buyCourseButton.performClick();
        ShadowActivity.IntentForResult[] pay = new ShadowActivity.IntentForResult[1];
        Ui.waitFor(() -> (pay[0] = shadowOf(screen).getNextStartedActivityForResult()) != null);
        assertEquals(PaymentActivity.class.getName(), pay[0].intent.getComponent().getClassName());
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay[0].intent).setup().get();
        Ui.waitFor(payment::isFinishing);
        assertTrue(holds("CoursePurchases", "CourseId", "1501", "PaymentStatus", "FL"));
        shadowOf(screen).receiveResult(pay[0].intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        Ui.settle();
        assertTrue(AppUtils.activeDialog.isShowing());
        assertTrue(Ui.texts(AppUtils.activeDialog.getWindow().getDecorView()).contains("Your transaction failed."));
    }

    /** J5: with online payments off, a paid course can't be bought: an alert tells so and nothing is sent. */
    @Test
    public void paymentsOffRefusesPaidCourse() {
        AppApplication.isPaymentEnabled = false;
        CourseDetailsActivity screen = open(CourseDetailsActivity.class, "1501");
        Ui.waitFor(() -> Ui.texts(screen).contains("Payment Disabled"));
        int purchases = Ui.backend().coll("CoursePurchases").size();
        screen.buyCourseButton.performClick();
        Ui.settle();
        assertTrue(Ui.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Online Payments Disabled"));
        assertEquals(purchases, Ui.backend().coll("CoursePurchases").size());
    }

    /** J5: claiming a free course records it as bought and opens its lessons. */
    @Test
    public void claimFreeCourseOpensLessons() {
        CourseDetailsActivity screen = open(CourseDetailsActivity.class, "1502");
        Ui.waitFor(() -> Ui.texts(screen).contains("Claim"));
        screen.buyCourseButton.performClick();
        Intent next = Ui.nextScreen(screen);
        assertEquals(LessonsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(holds("CoursePurchases", "CourseId", "1502", "PaymentStatus", "Success"));
    }

    /** J6: the course PDF link opens the web view with the PDF's address. */
    @Test
    public void coursePdfOpensWebView() {
        CourseDetailsActivity screen = open(CourseDetailsActivity.class, "1501");
        Ui.waitFor(() -> screen.viewPdfLabel.getVisibility() == View.VISIBLE);
        screen.viewPdfLabel.performClick();
        Intent next = Ui.nextScreen(screen);
        assertEquals(ArcWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://files.dancity.example/salsa.pdf", next.getStringExtra("url"));
    }

    /** J7: the lessons screen lists the course's sections and lessons and starts the first lesson's video. */
    @Test
    public void lessonsListAndPlay() {
        LessonsActivity screen = open(LessonsActivity.class, "1501");
        Ui.waitFor(() -> Ui.texts(screen).contains("Turns"));
        String shown = Ui.texts(screen);
        assertTrue(shown, shown.contains("Timing and basic step") && shown.contains("Counting 1-2-3, 5-6-7") && shown.contains("Right turn"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.videoLayout).getVisibility());
        assertEquals("https://videos.dancity.example/count.mp4", playing(screen));
    }

    private static String playing(LessonsActivity screen) {
        com.google.android.exoplayer2.SimpleExoPlayer player = (com.google.android.exoplayer2.SimpleExoPlayer) screen.videoView.getPlayer();
        return ((com.google.android.exoplayer2.source.ExtractorMediaSource) player.getMediaSource()).uri.toString();
    }

    /** J8: "View Video" on a lesson plays that lesson's video. */
    @Test
    public void lessonViewVideoPlaysIt() {
        LessonsActivity screen = open(LessonsActivity.class, "1501");
        Ui.waitFor(() -> Ui.texts(screen).contains("Right turn"));
        View row = Ui.find(screen.lessonsList, "Right turn");
        while (row.findViewById(R.id.lblViewVideo) == null) row = (View) row.getParent();
        row.findViewById(R.id.lblViewVideo).performClick();
        assertEquals("https://videos.dancity.example/turn.mp4", playing(screen));
        assertEquals(1, screen.sectionIndex);
    }

    /** J8: a lesson's PDF link opens the web view as a PDF. */
    @Test
    public void lessonPdfOpensWebView() {
        LessonsActivity screen = open(LessonsActivity.class, "1501");
        Ui.waitFor(() -> Ui.texts(screen).contains("Counting 1-2-3"));
        screen.findViewById(R.id.lblViewPdf).performClick();
        Intent next = Ui.nextScreen(screen);
        assertEquals(ArcWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://files.dancity.example/count.pdf", next.getStringExtra("url"));
        assertEquals("application/pdf", next.getStringExtra("contentType"));
    }

    /** J9: the live programmes screen lists the programmes with their times. */
    @Test
    public void programmesList() {
        VfnProgramActivity screen = Robolectric.buildActivity(VfnProgramActivity.class).setup().get();
        Ui.waitFor(() -> Ui.texts(screen).contains("Live stretching"));
        assertTrue(Ui.texts(screen).contains("Live Zumba"));
        assertTrue(Ui.texts(screen).contains("07:00"));
    }

    /** J10: joining a programme records attendance and opens its meeting link in a chooser. */
    @Test
    public void joinProgrammeMeeting() {
        VfnProgramActivity screen = Robolectric.buildActivity(VfnProgramActivity.class).setup().get();
        Ui.waitFor(() -> Ui.texts(screen).contains("Live Zumba"));
        Ui.tap(screen.getWindow().getDecorView(), "Live Zumba");
        Intent chooser = Ui.nextScreen(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://meet.dancity.example/zumba", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
        Ui.waitFor(() -> holds("ProgramAttendance", "ProgramId", "1601", "CustomerUserId", "101"));
    }
}
