/*
 * Binds PersonalRecordDO.RecordsDO entries into the personal record row. It also defines
 * RecordViewHolder, which DemoRecordsAdapter reuses for the same layout, so a change to the holder
 * affects both adapters.
 */
package lib.client.core.ui.screens.records.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.workout.logs.PersonalRecordDO;

import java.util.List;

/**
 * My personal records, one row each: exercise, body part, best weight, RM and date.
 */
public class RecordsAdapter extends RecyclerView.Adapter<RecordsAdapter.RecordViewHolder> {

    public Context context;
    /**
     * Held by reference and read on every getItemCount and bind, so after changing this list the
     * caller must notify the adapter.
     */
    public List<PersonalRecordDO.RecordsDO> records;

    public RecordsAdapter(Context context, List<PersonalRecordDO.RecordsDO> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(LayoutInflater.from(context).inflate(R.layout.personal_record_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        // Only the five text fields are set. title and colorBar keep whatever the layout gives
        // them, because this adapter never changes them.
        PersonalRecordDO.RecordsDO record = records.get(position);
        holder.exerciseName.setText(record.getExerciseName());
        holder.bodyPart.setText(record.getBodyPartName());
        holder.weight.setText(record.getWeight());
        holder.rm.setText(record.getTotalRM());
        holder.date.setText(record.getRecordDate());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Looks up each view once, when the row is created, so binding needs no lookups. Every id here
     * must exist in personal_record_list_item; otherwise the field stays null and the first bind
     * that sets it throws.
     */
    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public TextView exerciseName, bodyPart, weight, rm, date, title;
        public View colorBar;

        public RecordViewHolder(View view) {
            super(view);
            exerciseName = view.findViewById(R.id.txtExerciseName);
            bodyPart = view.findViewById(R.id.txtBodyPart);
            weight = view.findViewById(R.id.txtWeight);
            rm = view.findViewById(R.id.txtRm);
            date = view.findViewById(R.id.txtDate);
            title = view.findViewById(R.id.txtTitle);
            colorBar = view.findViewById(R.id.colorBar);
        }
    }
}
