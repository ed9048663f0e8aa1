/*
 * Callback through which the quality sheet reports the chosen quality value, such as "480".
 */
package app.ui.quality;

public interface QualityListener {
    void onQualitySelected(String quality);
}
