/*
 * Binds trainer entries to rows with the trainer's name and picture; tapping a row opens that
 * trainer's profile through a TrainerItemClickListener, which finds the trainer by the position
 * stored in the container's tag. The picture falls back to a bundled user icon when its URL is
 * blank or equals one fixed base path, and whiteNames switches the name text to white.
 */
package app.dashboard.home.listeners.blog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.home.LiveTrainerDO;
import com.hnw.dancity.R;

import java.util.List;

import app.util2.CalorieCalculator;
import app.util.AppUtils;
import app.util.Logger;

public class LiveTrainerAdapter extends RecyclerView.Adapter<LiveTrainerAdapter.LiveTrainerViewHolder> {

    public Context context;
    public List<LiveTrainerDO> trainers;
    /**
     * Defaults to false; only the three-argument constructor sets it.
     */
    public boolean whiteNames = false;

    public LiveTrainerAdapter(Context context, List<LiveTrainerDO> trainers) {
        this.trainers = trainers;
        this.context = context;
    }

    public LiveTrainerAdapter(Context context, List<LiveTrainerDO> trainers, boolean whiteNames) {
        this.trainers = trainers;
        this.context = context;
        this.whiteNames = whiteNames;
    }

    @Override
    public int getItemCount() {
        return trainers.size();
    }

    @Override
    public void onBindViewHolder(LiveTrainerViewHolder liveTrainerViewHolder, int position) {
        try {
            LiveTrainerDO trainerDO = trainers.get(position);
            liveTrainerViewHolder.nameText.setText(trainerDO.getTrainerName());

            // Set before the picture logic, so the row stays clickable even if that logic throws.
            liveTrainerViewHolder.container.setTag(position);
            liveTrainerViewHolder.container.setOnClickListener(new TrainerItemClickListener(this));

            // Both checks compare the trimmed value, so a blank of spaces counts as empty; a null
            // picture field throws here and the catch skips the rest of the bind, including the
            // text color.
            if (!trainerDO.getTrainerProfilePic().trim().equalsIgnoreCase("") && !trainerDO.getTrainerProfilePic().trim().equalsIgnoreCase("https://www.media-server.example/static/")) {
                AppUtils.loadImageWithCallback(context, liveTrainerViewHolder.trainerImage, trainerDO.getTrainerProfilePic());
            } else {
                AppUtils.loadImageResource(context, liveTrainerViewHolder.trainerImage, R.drawable.ic_user_color);
            }

            // whiteNames is fixed for the adapter, so every row gets the same color and recycled
            // rows need no reset.
            if (whiteNames)
                liveTrainerViewHolder.nameText.setTextColor(context.getResources().getColor(R.color.white));

        } catch (Exception e) {
            // Binding errors are only logged, so the row may keep the previous trainer's picture
            // or default text color.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public LiveTrainerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = CalorieCalculator
                .inflate(parent, R.layout.live_trainer_item, parent, false);
        return new LiveTrainerViewHolder(itemView);
    }

    public class LiveTrainerViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView trainerImage;
        public LinearLayout container;

        public LiveTrainerViewHolder(View view) {
            super(view);
            nameText = (TextView) itemView.findViewById(R.id.txtTrainerName);
            trainerImage = (ImageView) itemView.findViewById(R.id.trainerImg);
            container = (LinearLayout) itemView.findViewById(sdk.chat.ui.R.id.container);
            AppUtils.applyRegularTypeface(LiveTrainerAdapter.this.context, nameText);
        }
    }

}
