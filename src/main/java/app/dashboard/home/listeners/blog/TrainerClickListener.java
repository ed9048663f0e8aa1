/*
 * Opens TrainerProfileActivity for the session at the tapped view's tagged position, passing that
 * session's trainer id under the "TrainerId" extra and starting it from the adapter's context.
 */
package app.dashboard.home.listeners.blog;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;

public class TrainerClickListener implements View.OnClickListener {

    public final LiveSessionAdapter adapter;

    public TrainerClickListener(LiveSessionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int position = (int) view.getTag();
        Intent intent = new Intent(adapter.context, TrainerProfileActivity.class);
        intent.putExtra("TrainerId", this.adapter.sessions.get(position).getTrainerId());
        this.adapter.context.startActivity(intent);
    }
}
