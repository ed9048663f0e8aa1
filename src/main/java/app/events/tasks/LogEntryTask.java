package app.events.tasks;

import android.content.SharedPreferences;

import app.util2.CalorieCalculator;

public final class LogEntryTask implements Runnable {
    public final AppLogger2 owner;
    public final String format;
    public final int level;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public LogEntryTask(AppLogger2 logger, int i, String str, Object obj, Object obj2, Object obj3) {
        this.owner = logger;
        this.level = i;
        this.format = str;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }

    @Override
    public final void run() {
        String substring;
        ConfigStore configStore = this.owner.host.getConfigStore();
        if (!configStore.isInitialized()) {
            this.owner.log(6, "Persisted config not initialized. Not logging error/warn");
            return;
        }
        if (this.owner.prefix == '\u0000') {
            AppLogger2 logger = this.owner;
            logger.prefix = (char) (logger.host.flags.usesUpperPrefix() ? 'C' : 'c');
        }
        if (this.owner.baseTime < 0) {
            this.owner.baseTime = 31049;
        }
        char charAt = "01VDIWEA?".charAt(this.level);
        char c = this.owner.prefix;
        long j = this.owner.baseTime;
        String str = this.format;
        Object obj = this.arg1;
        Object obj2 = this.arg2;
        Object obj3 = this.arg3;
        String message = AppLogger2.formatMessage(true, str, obj, obj2, obj3);
        substring = new StringBuilder(CalorieCalculator.lengthPlus(message, 24)).append("2").append(charAt).append(c).append(j).append(":").append(message).toString();
        if (substring.length() > 1024) {
            substring = substring.substring(0, 1024);
        }
        ErrorLogStore errorLog = configStore.errorLog;
        errorLog.storage.ensureOpen();
        if (errorLog.storage.prefs().getLong(errorLog.initKey, 0) == 0) {
            errorLog.initialize();
        }
        String str4 = substring == null ? "" : substring;
        long j2 = errorLog.storage.prefs().getLong(errorLog.countKey, 0);
        SharedPreferences.Editor edit;
        if (j2 <= 0) {
            edit = errorLog.storage.prefs().edit();
            edit.putString(errorLog.messageKey, str4);
            edit.putLong(errorLog.countKey, 1);
        } else {
            // Replace the stored message with probability 1 / (count + 1)
            boolean z = false;
            long j3 = j2 + 1;
            if ((errorLog.storage.getRandom().getGenerator().nextLong() & Long.MAX_VALUE) < Long.MAX_VALUE / j3) {
                z = true;
            }
            edit = errorLog.storage.prefs().edit();
            if (z) {
                edit.putString(errorLog.messageKey, str4);
            }
            edit.putLong(errorLog.countKey, j3);
        }
        edit.apply();
    }
}
