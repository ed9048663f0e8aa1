package app.fitness.core.ui.dashboard.diet;

import androidx.fragment.app.Fragment;

/**
 * The diet tab of the home page. AppHomePageActitvity creates it but never adds it (its diet menu
 * item has no fragment to show), so it has no view of its own.
 */
public class DietFragment extends Fragment {

    public DietFragment() {
    }

    /**
     * Implemented by the activity that hosts the diet tab.
     */
    public interface DietListener {
    }
}
