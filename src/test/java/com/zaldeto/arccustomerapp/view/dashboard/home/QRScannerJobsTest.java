package com.zaldeto.arccustomerapp.view.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.zxing.Result;
import com.zaldeto.arccustomerapp.application.AppApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.Ui;

/** The camera is stood in: the scan is handed to the screen's own decode callback, as the scanner does. */
@RunWith(RobolectricTestRunner.class)
public class QRScannerJobsTest {

    private ActivityController<QRScanner> controller;

    /** The screen stops, so it no longer takes the next test's events; the check-in flag is the start value again. */
    @After
    public void close() {
        if (controller != null) controller.pause().stop().destroy();
        AppApplication.isCheckedIn = false;
    }

    private QRScanner scan(String text) {
        Ui.signIn();
        QRScanner screen = (controller = Robolectric.buildActivity(QRScanner.class)).setup().get();
        new QRScanner.ScanCallback(screen).onDecoded(new Result(text, null, null, null));
        return screen;
    }

    /** J28: scanning the gym's QR code (with stray spaces) checks the member in and closes the scanner. */
    @Test
    public void scanChecksIn() {
        QRScanner screen = scan(" DANCITY-1 \n");
        Ui.waitFor(screen::isFinishing);
        JsonObject checkIn = Ui.backend().coll("CheckIns").get(Ui.backend().coll("CheckIns").size() - 1).getAsJsonObject();
        assertEquals("101", checkIn.get("CustomerUserId").getAsString());
        assertEquals("1", checkIn.get("Open").getAsString());
        assertTrue(AppApplication.isCheckedIn);
        assertEquals(checkIn.get("CheckInId").getAsString(), AppApplication.checkInId);
    }

    /** J28: another centre's code is refused: no check-in, the scanner stays and scans again. */
    @Test
    public void foreignCodeRefused() {
        int before = Ui.backend().coll("CheckIns").size();
        QRScanner screen = scan("OTHER-GYM");
        Ui.waitFor(() -> screen.scannerView.isPreviewActive());
        assertTrue(!screen.isFinishing());
        assertEquals(before, Ui.backend().coll("CheckIns").size());
    }
}
