/*
 * Shows each video quality option as one labeled row in a RecyclerView and makes the row
 * selectable. Each row container is tagged with its position and given a QualityClickListener that
 * holds this adapter, and the listener reaches the list and the owning sheet through it to report
 * the choice.
 */
package app.ui.quality;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.home.VideoQualityDO;
import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;
import app.util.Logger;

public class QualityAdapter extends RecyclerView.Adapter {

    /**
     * The sheet whose listener receives the chosen value and which QualityClickListener dismisses.
     */
    public final QualitySheetFragment sheet;
    public Context context;
    public List<VideoQualityDO> qualities;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        QualityViewHolder vh = ((QualityViewHolder)holder);

        try {
            VideoQualityDO vqdo = qualities.get(position);


            // For example, label High with value 720 reads "High - 720p".
            vh.qualityLabel.setText(vqdo.getQualityLbl() + " - " + vqdo.getQualityValue() + "p");

            vh.container.setTag(position);
            vh.container.setOnClickListener(new QualityClickListener(this));

        }catch (Exception e){
            Logger.logError(e.getLocalizedMessage());
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, so context must be set
        // before the first row is created.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.video_quality_list,parent,false);
        return new QualityViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return qualities.size();
    }


    public class QualityViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView qualityLabel;

        public QualityViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            qualityLabel = itemView.findViewById(R.id.lblQuality);

            AppUtils.applySemiboldTypeface(context,qualityLabel);
        }

    }

    /**
     * Elements must be VideoQualityDO, because binding and the click listener read them as that
     * type.
     */
    public QualityAdapter(QualitySheetFragment sheet, Context context, List qualities) {
        this.sheet = sheet;
        this.context = context;
        this.qualities = qualities;
    }
}
