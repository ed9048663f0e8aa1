/*
 * Lists a client's logged measurements, each with a value, a record date and a delete icon.
 * Deleting goes from DeleteClickListener through DeleteConfirmListener to the deleteHandler given
 * here. The type string decides how the value is written. The confirm listener reads measurements
 * and deleteHandler straight from this adapter and uses the position tag set during binding.
 */
package app.dashboard.home.listeners.blog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.Logger;
import app.util.ViewActionListener;

import com.zaldeto.arccustomerapp.model.home.CustomerWeightListDO;
import com.hnw.dancity.R;

import java.util.ArrayList;

public class WeightAdapter extends RecyclerView.Adapter {

    /**
     * The constructor stores the caller's list by reference, and the confirm listener indexes it
     * with the tagged position. If the list changes, the tags stay valid only after the rows are
     * bound again.
     */
    public ArrayList<CustomerWeightListDO.ClientMeasurement> measurements;
    public Context context;
    public String type;
    /**
     * Called with the tapped view, the measurement id and "delete" once the user confirms. This
     * adapter does not remove the item from its list itself.
     */
    public ViewActionListener deleteHandler;

    public WeightAdapter(Context context, ArrayList<CustomerWeightListDO.ClientMeasurement> measuments, String type, ViewActionListener deleteListener) {
        this.context = context;
        this.measurements = measuments;
        this.type = type;
        deleteHandler = deleteListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.weight_list_item, parent, false);
        return new WeightViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        WeightViewHolder viewHolder = (WeightViewHolder) holder;
        try {
            // "weight" appends " KG", so "72" reads "72 KG", while "bmi" shows the same field
            // without a unit. Any other type, or a null or empty value, leaves the label unset.
            if(this.type.equalsIgnoreCase("weight")) {

                if (null != measurements.get(position).getWeightKG() && !measurements.get(position).getWeightKG().equalsIgnoreCase("")){

                    viewHolder.weightLabel.setText(measurements.get(position).getWeightKG() + " KG");

                }
            }else if (this.type.equalsIgnoreCase("bmi")){

                if (null != measurements.get(position).getWeightKG() && !measurements.get(position).getWeightKG().equalsIgnoreCase("")) {
                    viewHolder.weightLabel.setText(measurements.get(position).getWeightKG());
                }
            }

            // The record date is shown exactly as received and is hidden when it is null or empty.
            if(measurements.get(position).getRecordDate() != null && !measurements.get(position).getRecordDate().equalsIgnoreCase("")){

                AppUtils.showViews(viewHolder.logDateLabel);
                viewHolder.logDateLabel.setText(measurements.get(position).getRecordDate());
            }else{

                AppUtils.hideViews(viewHolder.logDateLabel);
            }

            // The position tag is what DeleteConfirmListener later uses to pick the measurement to
            // delete.
            viewHolder.deleteImage.setTag(position);
            viewHolder.deleteImage.setOnClickListener(new DeleteClickListener(this));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return measurements.size();
    }


    /**
     * This is an inner class so it can use the adapter's context to make the value label bold once
     * per inflated view.
     */
    public class WeightViewHolder extends RecyclerView.ViewHolder {

        public TextView weightLabel, logDateLabel;
        public ImageView deleteImage;

        public WeightViewHolder(View itemView) {
            super(itemView);

            weightLabel = (TextView) itemView.findViewById(R.id.weightL);
            logDateLabel = (TextView) itemView.findViewById(R.id.logDateL);
            deleteImage = (ImageView) itemView.findViewById(R.id.imgDelete);

            AppUtils.applyBoldTypeface(context, weightLabel);
        }
    }
}
