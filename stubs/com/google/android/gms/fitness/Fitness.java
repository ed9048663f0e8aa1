// Stands in for Google Play services' com.google.android.gms.fitness.Fitness (Google Fit) as a
// device: it holds only the step data a run records into it with record(...), and its clients
// work only for a signed-in account (calls without one fail with SIGN_IN_REQUIRED, as no account
// is signed in here). Recording subscriptions are kept; readDailyTotal sums today's recorded steps.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Fitness {
    private static final List<DataPoint> recorded = new ArrayList<>();
    private static final Set<String> subscriptions = new LinkedHashSet<>();
    private static boolean disabled;

    private Fitness() {
    }

    /** Records steps the device counted between two times (millis). */
    public static synchronized void record(long startMillis, long endMillis, int steps) {
        recorded.add(new DataPoint(DataType.TYPE_STEP_COUNT_DELTA, startMillis, endMillis, steps));
    }

    public static RecordingClient getRecordingClient(Context context, GoogleSignInAccount account) {
        return new RecordingClient(account);
    }

    public static HistoryClient getHistoryClient(Context context, GoogleSignInAccount account) {
        return new HistoryClient(account);
    }

    public static ConfigClient getConfigClient(Context context, GoogleSignInAccount account) {
        return new ConfigClient(account);
    }

    static <T> Task<T> signInRequired() {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        // Fails the task with a plain IllegalStateException whose message holds the code, unlike
        // the library, whose clients fail their tasks with an ApiException carrying the Status;
        // code that checks the exception type or reads its status code sees the difference.
        source.setException(new IllegalStateException("4: SIGN_IN_REQUIRED"));
        return source.getTask();
    }

    public static final class RecordingClient {
        private final GoogleSignInAccount account;

        RecordingClient(GoogleSignInAccount account) {
            this.account = account;
        }

        public Task<Void> subscribe(DataType dataType) {
            if (account == null) {
                return signInRequired();
            }
            TaskCompletionSource<Void> source = new TaskCompletionSource<>();
            synchronized (Fitness.class) {
                subscriptions.add(dataType.getName());
                disabled = false;
            }
            source.setResult(null);
            return source.getTask();
        }
    }

    public static final class HistoryClient {
        private final GoogleSignInAccount account;

        HistoryClient(GoogleSignInAccount account) {
            this.account = account;
        }

        public Task<DataSet> readDailyTotal(DataType dataType) {
            if (account == null) {
                return signInRequired();
            }
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            long start = day.getTimeInMillis();
            long now = System.currentTimeMillis();
            int total = 0;
            boolean any = false;
            synchronized (Fitness.class) {
                if (!disabled) {
                    // The sum takes every recorded step point whatever dataType is asked for, and
                    // only the returned point is labelled with that type; the library reads the
                    // data of the requested type.
                    for (DataPoint point : recorded) {
                        if (point.getEndTime(java.util.concurrent.TimeUnit.MILLISECONDS) > start) {
                            total += point.getValue(Field.FIELD_STEPS).asInt();
                            any = true;
                        }
                    }
                }
            }
            List<DataPoint> points = any
                    ? Collections.singletonList(new DataPoint(dataType, start, now, total))
                    : Collections.<DataPoint>emptyList();
            TaskCompletionSource<DataSet> source = new TaskCompletionSource<>();
            source.setResult(new DataSet(dataType, points));
            return source.getTask();
        }
    }

    public static final class ConfigClient {
        private final GoogleSignInAccount account;

        ConfigClient(GoogleSignInAccount account) {
            this.account = account;
        }

        /** Drops the subscriptions and stops giving out the recorded data. */
        public Task<Void> disableFit() {
            if (account == null) {
                return signInRequired();
            }
            synchronized (Fitness.class) {
                subscriptions.clear();
                disabled = true;
            }
            TaskCompletionSource<Void> source = new TaskCompletionSource<>();
            source.setResult(null);
            return source.getTask();
        }
    }
}
