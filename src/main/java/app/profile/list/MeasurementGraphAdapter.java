/*
 * Binds a list of measurement series into RecyclerView rows. Each row shows a name, a line chart
 * of the series values, and the latest one or two values as text. onBindViewHolder turns each
 * series into chart entries indexed by point order and gives the record dates to a
 * ChartMarkerView. It then shows or hides the chart, the log labels and the no-data label
 * depending on whether the series has values. When AppApplication.packageName matches the one
 * package the code checks for, the marker also gets formatted duration strings. Any exception
 * during binding is only logged, so a row can be left partly bound.
 */
package app.profile.list;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.profile.ShowMeasurementGraphDO;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.hnw.dancity.R;

import java.util.ArrayList;
import java.util.List;

import app.tracking.ChartMarkerView;
import app.util.AppUtils;
import app.util.Logger;

public class MeasurementGraphAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ShowMeasurementGraphDO.MeasurementGraph> measurements;

    public MeasurementGraphAdapter(Context context, List<ShowMeasurementGraphDO.MeasurementGraph> measurements) {
        this.context = context;
        this.measurements = measurements;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.measurement_graph_list_raw, parent, false);
        GraphViewHolder vh = new GraphViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vew, int position) {
        GraphViewHolder holder = (GraphViewHolder) vew;
        try {
            holder.measurementLabel.setText(measurements.get(position).getName() == null ? "" : measurements.get(position).getName());
            // Rows whose value list is null or empty skip chart building and go to the no-data
            // branch at the end.
            if (measurements.get(position).getGraphValues() != null && measurements.get(position).getGraphValues().size() > 0) {
                // These are four parallel lists with one slot per point: chart entries, record
                // dates for the marker, empty x-axis labels, and duration strings that are filled
                // only for the one checked package.
                ArrayList<Entry> yValues = new ArrayList<>();
                ArrayList<String> labels = new ArrayList<>();
                ArrayList<String> xlabels = new ArrayList<>();
                ArrayList<String> durationLbls = new ArrayList<>();

                for (int i = 0; i < measurements.get(position).getGraphValues().size(); i++) {
                    // Each entry's x index is the point's position in the list, so points are
                    // evenly spaced whatever their record dates are.
                    yValues.add(new Entry(measurements.get(position).getGraphValues().get(i).getValue(), i));
                    labels.add(measurements.get(position).getGraphValues().get(i).getRecordDate());
                    if (AppApplication.packageName.equals("com.ydl.runwithaman")) {
                        // The value is split into value/3600, (value%3600)/60 and value%60, each
                        // printed with two digits; for example, 3725 gives 1, 2 and 5, so the
                        // label reads 01:02:05.
                        int millis = measurements.get(position).getGraphValues().get(i).getValue();
                        int sec = millis / 3600;
                        int min = millis % 3600 / 60;
                        int hour = millis % 60;
                        durationLbls.add(String.format("%02d:%02d:%02d", sec, min, hour));
                    }
                    // Every x label is an empty string, so the axis shows no text; the dates are
                    // handed to the marker instead.
                    xlabels.add("");
                }
                LineDataSet lineDataSet = new LineDataSet(yValues, "Measurement");
                lineDataSet.setDrawValues(true);
                lineDataSet.setDrawCircles(true);
                lineDataSet.setDrawFilled(false);
                lineDataSet.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
                lineDataSet.setCircleColor(ContextCompat.getColor(context, R.color.colorAccent));
                lineDataSet.setLineWidth(1f);
                lineDataSet.setCircleRadius(3f);
                lineDataSet.setDrawCircleHole(false);
                lineDataSet.setFillAlpha(65);
                lineDataSet.setValueTextColor(Color.RED);
                LineData data = new LineData(xlabels, lineDataSet);
                holder.chart.getLegend().setEnabled(false);
                holder.chart.setTouchEnabled(true);
                holder.chart.setClickable(true);
                holder.chart.setPinchZoom(false);
                holder.chart.setDoubleTapToZoomEnabled(false);
                holder.chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                holder.chart.getAxisRight().setEnabled(false);
                holder.chart.setDescription("");
                holder.chart.getXAxis().setDrawGridLines(false);
                holder.chart.setData(data);
                holder.chart.getXAxis().setAvoidFirstLastClipping(true);
                holder.chart.setExtraOffsets(4f, 0f, 4f, 1f);
                // Both axes animate over 1000 ms each time a row is bound, including when a
                // recycled holder is reused.
                holder.chart.animateXY(1000, 1000);
                holder.chart.setHighlightPerTapEnabled(true);

                ChartMarkerView mv = new ChartMarkerView(context, R.layout.custom_chart_marker);
                mv.setLables(labels);
                // Only for the one checked package does the marker also get the duration strings
                // and the empty x labels, in addition to the dates.
                if (AppApplication.packageName.equals("com.ydl.runwithaman")) {
                    mv.setValueIgnorance(true);
                    mv.setSuffixes(durationLbls);
                    mv.setPrefix(xlabels);
                }
                holder.chart.setMarkerView(mv);
                // The last-log label is hidden first and shown again below only when there are at
                // least two values.
                AppUtils.hideViews(holder.lastLogLabel);
                AppUtils.hideViews(holder.noDataLabel);
                AppUtils.showViews(holder.chart);
                int size = measurements.get(position).getGraphValues().size();
                // The last value in the list is shown as the current log and the one before it as
                // the last log; with values 70, 72 and 75, the labels read 75 and 72.
                if (size > 1) {
                    AppUtils.showViews(holder.currentLogLabel, holder.lastLogLabel);
                    holder.currentLogLabel.setText("Current Log : " + measurements.get(position).getGraphValues().get(size - 1).getValue());
                    holder.lastLogLabel.setText("Last Log : " + measurements.get(position).getGraphValues().get(size - 2).getValue());
                } else {
                    AppUtils.showViews(holder.currentLogLabel);
                    holder.currentLogLabel.setText("Current Log : " + measurements.get(position).getGraphValues().get(size - 1).getValue());
                    AppUtils.hideViews(holder.lastLogLabel);
                }
            } else {
                // Holders are recycled, so the chart and both log labels must be hidden here or
                // they could still show a previous row's data.
                AppUtils.showViews(holder.noDataLabel);
                AppUtils.hideViews(holder.chart, holder.currentLogLabel, holder.lastLogLabel);
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return measurements.size();
    }

    public class GraphViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView measurementLabel, noDataLabel, currentLogLabel, lastLogLabel;
        public LineChart chart;

        public GraphViewHolder(View itemView) {
            super(itemView);
            // The container id comes from the sdk.chat.ui R class, while the other ids come from
            // the app's R class.
            container = (LinearLayout) itemView.findViewById(sdk.chat.ui.R.id.container);
            measurementLabel = (TextView) itemView.findViewById(R.id.measurementLbl);
            chart = (LineChart) itemView.findViewById(R.id.chart);
            noDataLabel = (TextView) itemView.findViewById(R.id.noDataLbl);
            currentLogLabel = (TextView) itemView.findViewById(R.id.currentLogLbl);
            lastLogLabel = (TextView) itemView.findViewById(R.id.lastLogLbl);
            // Typefaces are applied once when the holder is created, not on each bind.
            AppUtils.applyBoldTypeface(MeasurementGraphAdapter.this.context, measurementLabel);
            AppUtils.applyRegularTypeface(MeasurementGraphAdapter.this.context, noDataLabel);
        }
    }
}
