package app.fitness.torrerex;

/**
 * Advances the sponsored carousel one card, wrapping to the first after the last, and reschedules
 * itself every three seconds.
 */
public class AutoScrollTask implements Runnable {

    public final TorreRexFragment fragment;

    public AutoScrollTask(TorreRexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.scrollPosition++;
        if (fragment.scrollPosition >= fragment.horizontalList.getAdapter().getItemCount()) {
            fragment.scrollPosition = 0;
        }
        fragment.pageIndicator.setSelection(fragment.scrollPosition);
        fragment.horizontalList.smoothScrollToPosition(fragment.scrollPosition);
        fragment.handler.postDelayed(fragment.autoScrollRunnable, 3000);
    }
}
