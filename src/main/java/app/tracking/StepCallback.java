package app.tracking;

/**
 * Gets the step value a StepCounter read; null or empty when none was found.
 */
public interface StepCallback {
    void onResult(String metric);
}
