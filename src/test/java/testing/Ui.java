package testing;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldeto.arccustomerapp.view.signin.ArcSignIn;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import app.util.Preferences;
import backend.Backend;
import backend.TestServer;

/** What the job tests share: the backend stand-in, waiting for its answers, reading the screen. */
public final class Ui {
    public static final String PHONE = "9876543210", PASSWORD = "dance123";

    private Ui() {
    }

    public static Backend backend() {
        return TestServer.start();
    }

    /** Runs the main looper (timers included) until the condition holds; answers come from OkHttp's thread. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000; // real time: a loaded machine answers late
        for (int i = 0; i < 200 || System.currentTimeMillis() < end; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Lets pending work and answers arrive, when there is nothing particular to wait for. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The visible texts under a view, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Taps the visible text (or the nearest clickable view holding it, such as its list row), as a user does. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        assertTrue("no view shows \"" + text + "\"", v != null);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for a shown AlertDialog of this screen whose message contains the text (screens of earlier tests,
     *  still subscribed to the bus, may show others). */
    public static android.app.AlertDialog dialog(Activity owner, String message) {
        android.app.AlertDialog[] found = new android.app.AlertDialog[1];
        waitFor(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                android.content.Context c = d.getContext();
                while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
                if (c == owner && d instanceof android.app.AlertDialog && d.isShowing() && String.valueOf(shadowOf((android.app.AlertDialog) d).getMessage()).contains(message))
                    return (found[0] = (android.app.AlertDialog) d) != null;
            }
            return false;
        });
        return found[0];
    }

    /** The screen an activity opened next, waiting for it. */
    public static Intent nextScreen(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Signs the seeded member in through the app's own sign-in screen, as a user does. */
    public static void signIn() {
        ArcSignIn screen = Robolectric.buildActivity(ArcSignIn.class).setup().get();
        screen.phoneNumberField.setText(PHONE);
        screen.passwordField.setText(PASSWORD);
        screen.signInButton.performClick();
        waitFor(() -> Preferences.getInstance().getBoolean(Preferences.userLoggedIn, false));
        // The home screen that sign-in opens is not the test's business: clear the queue of opened screens.
        settle();
        while (shadowOf(screen.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
            // drained: the same screens, as kept for activity results
        }
    }
}
