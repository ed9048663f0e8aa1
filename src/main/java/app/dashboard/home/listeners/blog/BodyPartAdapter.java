/*
 * Binds a list of body-part sessions into rows that show the body-part name, a session count and a
 * color swatch, and routes row taps to BodyPartClickListener. The analysisType given at
 * construction sets the wording of the count here and also decides whether a tap opens anything.
 * The listener reads this adapter's public list, context and type directly, so those fields must
 * stay set while rows can be tapped.
 */
package app.dashboard.home.listeners.blog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.Logger;

import com.zaldeto.arccustomerapp.model.profile.WorkoutReportDO;
import com.hnw.dancity.R;

import java.util.ArrayList;

public class BodyPartAdapter extends RecyclerView.Adapter {

    /**
     * The constructor stores the caller's list by reference. getItemCount and the click listener
     * both index into it by adapter position, so a change to the list must be followed by a
     * RecyclerView notify call.
     */
    public ArrayList<WorkoutReportDO.BodyPartSession> bodyParts;
    public Context context;
    public String analysisType;

    public BodyPartAdapter(Context context, ArrayList<WorkoutReportDO.BodyPartSession> workoutAnalytics, String beginDate, String analysisType) {
        this.context = context;
        bodyParts = workoutAnalytics;
        this.analysisType = analysisType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.body_part_analysis_list_raw, parent, false);
        return new BodyPartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        BodyPartViewHolder viewHolder = (BodyPartViewHolder) holder;
        try {
            viewHolder.bodyPartLabel.setText(bodyParts.get(position).getBodyPartName());

            // "wtAnalysis", matched after trimming and ignoring case, labels the count as
            // check-ins. Any other type labels it as sessions, so a count of 12 reads "12
            // Sessions".
            if(analysisType.trim().equalsIgnoreCase("wtAnalysis")) {
                viewHolder.checkInsLabel.setText(String.valueOf(bodyParts.get(position).getCustomerSessions()) + " Check-Ins");
            }else{
                viewHolder.checkInsLabel.setText(String.valueOf(bodyParts.get(position).getCustomerSessions()) + " Sessions");
            }

            // A color code of 0 counts as unset and becomes opaque black, because the color int 0
            // would draw a fully transparent swatch.
            if(bodyParts.get(position).getColorCode() != 0) {
                viewHolder.colorImage.setBackgroundColor(bodyParts.get(position).getColorCode());
            }else {
                viewHolder.colorImage.setBackgroundColor(Color.parseColor("#000000"));
            }

            // Cardio rows hide the arrow. This matches BodyPartClickListener, which only acts for
            // wtAnalysis.
            if(analysisType.equalsIgnoreCase("cardioAnalysis")){
                AppUtils.hideViews(viewHolder.arrowImage);
            }

            // The position stored as the tag is how the listener finds this row's item when it is
            // tapped.
            viewHolder.container.setTag(position);
            viewHolder.container.setOnClickListener(new BodyPartClickListener(this));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return bodyParts.size();
    }


    /**
     * This is an inner class so its constructor can use the adapter's context to apply typefaces
     * once per inflated view rather than on every bind.
     */
    public class BodyPartViewHolder extends RecyclerView.ViewHolder {

        public ImageView colorImage, arrowImage;
        public TextView bodyPartLabel, checkInsLabel;
        public LinearLayout container;

        public BodyPartViewHolder(View itemView) {
            super(itemView);

            container = (LinearLayout) itemView.findViewById(sdk.chat.ui.R.id.container);
            colorImage = (ImageView) itemView.findViewById(R.id.colorImg);
            bodyPartLabel = (TextView) itemView.findViewById(R.id.txtBodyPart);
            checkInsLabel = (TextView) itemView.findViewById(R.id.txtCheckIns);
            arrowImage = (ImageView) itemView.findViewById(R.id.rightImg);


            AppUtils.applyBoldTypeface(context, bodyPartLabel);
            AppUtils.applyLightTypeface(context, checkInsLabel);
        }
    }
}
