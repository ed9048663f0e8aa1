/*
 * Requests the next page of exercises for the filter dialog whenever the scroll state changes
 * while the last item of the shared filter list is fully visible.
 */
package app.dialogs;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.workout.ExerciseApi;

public class EndOfListScrollListener extends RecyclerView.OnScrollListener {

    public final AppFilterFragment owner;
    public final LinearLayoutManager layoutManager;

    public EndOfListScrollListener(AppFilterFragment owner, LinearLayoutManager layoutManager) {
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // last completely visible child, searched from the end
        View view = layoutManager.findViewByPosition(layoutManager.findLastCompletelyVisibleItemPosition());
        int lastChildPosition = -1;
        if (view != null) {
            lastChildPosition = layoutManager.getPosition(view);
        }
        // Fires only while ExerciseApi.pendingCall is null, and advances page before
        // fetchExercises is called; with an empty list both sides are -1, so a page is requested.
        if (lastChildPosition == AppFilterFragment.filters.size() - 1 && ExerciseApi.pendingCall == null) {
            owner.page++;
            owner.fetchExercises();
        }
    }
}
