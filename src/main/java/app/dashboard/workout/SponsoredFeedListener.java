/*
 * ResultCallback handed to the carousel adapter. The fragment argument is ignored, and onResult
 * does nothing.
 */
package app.dashboard.workout;

import app.util.ResultCallback;

public class SponsoredFeedListener implements ResultCallback {
    public SponsoredFeedListener(FitnessTabFragment fitnessTabFragment) {
    }

    @Override
    public void onResult(int resultCode, String message) {

    }
}
