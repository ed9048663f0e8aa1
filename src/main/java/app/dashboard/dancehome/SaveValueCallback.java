/*
 * Sends a non-empty step value through HomeService.loadStepCount and drops null or empty values.
 * The tag given at construction is the first argument, in the place where StepCountSuccessListener
 * passes the date.
 */
package app.dashboard.dancehome;

import app.network.callback.HomeService;
import app.tracking.StepCallback;

public class SaveValueCallback implements StepCallback {

        public final DanceHomeFragment fragment;
        public final String tag;

        public SaveValueCallback(DanceHomeFragment fragment, String tag) {
            this.fragment = fragment;
            this.tag = tag;
        }

        @Override
        public void onResult(String value) {
            if (value != null && !value.equalsIgnoreCase("")) {
                HomeService callBack = new HomeService(fragment.getContext());
                callBack.loadStepCount(tag, value);
            }
        }
    }
