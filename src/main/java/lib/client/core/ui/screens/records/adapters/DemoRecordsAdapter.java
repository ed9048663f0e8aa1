/*
 * Binds a list of PersonalReportDO into RecordsAdapter's row layout and holder. It also fills the
 * title and colour bar, which RecordsAdapter leaves untouched.
 */
package lib.client.core.ui.screens.records.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;
import com.zaldeto.arccustomerapp.model.personalReport.PersonalReportDO;

import java.util.List;

import app.util.AppUtils;

/**
 * Sample personal records (PersonalReportDO), in the same rows as RecordsAdapter, each with its
 * colour bar and title line.
 */
public class DemoRecordsAdapter extends RecyclerView.Adapter<RecordsAdapter.RecordViewHolder> {

    public Context context;
    public List<PersonalReportDO> reports;

    public DemoRecordsAdapter(Context context, List<PersonalReportDO> reports) {
        this.context = context;
        this.reports = reports;
    }

    @Override
    public RecordsAdapter.RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordsAdapter.RecordViewHolder(LayoutInflater.from(context).inflate(R.layout.personal_record_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordsAdapter.RecordViewHolder holder, int position) {
        PersonalReportDO report = reports.get(position);
        holder.exerciseName.setText(report.getExerciseName());
        holder.bodyPart.setText(report.getBodyPart());
        holder.weight.setText(report.getWeight());
        holder.rm.setText(report.getRm());
        holder.date.setText(report.getDate());
        // An empty title hides the title view and any other title shows it. Both branches are
        // needed because holders are recycled: a row that hid its title must show it again.
        // getTitle must not be null.
        if (report.getTitle().equalsIgnoreCase("")) {
            AppUtils.hideViews(holder.title);
        } else {
            AppUtils.showViews(holder.title);
            holder.title.setText(report.getTitle());
        }
        // getColor must be a colour string that Color.parseColor accepts, such as "#FF5722"; any
        // other text throws IllegalArgumentException while the row is bound.
        holder.colorBar.setBackgroundColor(Color.parseColor(report.getColor()));
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }
}
