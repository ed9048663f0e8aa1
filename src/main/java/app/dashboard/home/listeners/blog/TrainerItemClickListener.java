/*
 * Opens TrainerProfileActivity for a tapped trainer row. It casts the view's tag back to the
 * position set by LiveTrainerAdapter, takes that trainer from the adapter's list, and passes its
 * id plus its trimmed picture URL and name as the TrainerId, Image and Name extras.
 */
package app.dashboard.home.listeners.blog;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.model.home.LiveTrainerDO;
import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;

public class TrainerItemClickListener implements View.OnClickListener {
    public final LiveTrainerAdapter adapter;

    public TrainerItemClickListener(LiveTrainerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        LiveTrainerDO livetrainer = adapter.trainers.get(position);

        Intent toProfile = new Intent(adapter.context, TrainerProfileActivity.class);
        toProfile.putExtra("TrainerId", livetrainer.getTrainerId());
        toProfile.putExtra("Image", livetrainer.getTrainerProfilePic().trim());
        toProfile.putExtra("Name", livetrainer.getTrainerName().trim());
        adapter.context.startActivity(toProfile);
    }
}
