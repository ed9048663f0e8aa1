/*
 * Shows a RecyclerView row for each logged measurement, with its date, weight, height in feet and
 * inches, and BMI. The edit button starts AddMeasurementActivity in "editMeasurement" mode with
 * the record and its main values as extras. The delete button passes the measurement id and the
 * action "delete" to the ViewActionListener, which carries out the removal.
 */
package app.profile.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.profile.ClientsShowMeasurementDO;
import com.zaldeto.arccustomerapp.view.dashboard.profile.AddMeasurementActivity;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.Logger;
import app.util.ViewActionListener;

/**
 * Binds one row per logged measurement: its date and main figures. Edit opens
 * AddMeasurementActivity on the record; delete hands the measurement id to the listener.
 */
public class MeasurementListAdapter extends RecyclerView.Adapter<MeasurementListAdapter.MeasurementViewHolder> {

    public Context context;
    /**
     * The adapter reads this list as given, so the item count and rows follow whatever is in it
     * when RecyclerView asks.
     */
    public ArrayList<ClientsShowMeasurementDO.ClientMeasurements> measurements;
    public ViewActionListener listener;

    public MeasurementListAdapter(Context context, ArrayList<ClientsShowMeasurementDO.ClientMeasurements> measurements, ViewActionListener listener) {
        this.context = context;
        this.measurements = measurements;
        this.listener = listener;
    }

    @Override
    public MeasurementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MeasurementViewHolder(LayoutInflater.from(context).inflate(R.layout.measurement_list_raw, parent, false));
    }

    @Override
    public void onBindViewHolder(MeasurementViewHolder holder, int position) {
        try {
            // Declared final so that both click listeners below refer to this row's record.
            final ClientsShowMeasurementDO.ClientMeasurements measurement = measurements.get(position);
            holder.dateText.setText(measurement.getMeasureDate());
            holder.weightText.setText("Weight : " + measurement.getWeightKG());
            // For example, 5 feet and 8 inches shows as "Height : 5 ft 8 in".
            holder.heightText.setText("Height : " + measurement.getHeightFeet() + " ft " + measurement.getHeightInch() + " in");
            holder.bmiText.setText("BMI : " + measurement.getbMI());
            // Listeners are set again on every bind, so a recycled holder always acts on the
            // record it currently shows.
            holder.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AddMeasurementActivity.class);
                    intent.putExtra("mode", "editMeasurement");
                    intent.putExtra("measurementId", measurement.getMeasurementId());
                    // This putExtra needs the record to be Serializable or Parcelable. The
                    // separate extras also give the screen each value by key.
                    intent.putExtra("measurementData", measurement);
                    intent.putExtra("measureDate", measurement.getMeasureDate());
                    intent.putExtra("clientWeight", measurement.getWeightKG());
                    intent.putExtra("clientHeightFeet", measurement.getHeightFeet());
                    intent.putExtra("clientHeightInch", measurement.getHeightInch());
                    context.startActivity(intent);
                }
            });
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action string "delete" is what the listener has to compare against, so
                    // it must stay in step with that listener.
                    listener.onItemActionText(v, measurement.getMeasurementId(), "delete");
                }
            });
        } catch (Exception e) {
            // If binding throws, the exception is logged and the row keeps whatever text was set
            // before the exception.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return measurements.size();
    }

    /**
     * The holder is an inner class so it can use the adapter's context to apply the regular
     * typeface once, when the row is created.
     */
    public class MeasurementViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText, weightText, heightText, bmiText;
        public ImageView editButton, deleteButton;

        public MeasurementViewHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.txtMeasureDate);
            weightText = view.findViewById(R.id.txtWeight);
            heightText = view.findViewById(R.id.txtHeight);
            bmiText = view.findViewById(R.id.txtBMI);
            editButton = view.findViewById(R.id.imgEdit);
            deleteButton = view.findViewById(R.id.imgDelete);
            AppUtils.applyRegularTypeface(context, dateText, weightText, heightText, bmiText);
        }
    }
}
