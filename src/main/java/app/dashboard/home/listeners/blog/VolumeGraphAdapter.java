/*
 * Draws one line chart per exercise volume graph, each with a title, an optional personal-record
 * caption and a marker that appears when a point is tapped. For each graph, the bind turns the
 * stored values into chart entries in list order. At the same time it builds three parallel lists
 * of date labels, prefixes and suffixes, with one element per value. ChartMarkerView uses the
 * tapped entry's index to pick the caption from those lists. A body-weight flag decides whether
 * the plotted value is reps or weight.
 */
package app.dashboard.home.listeners.blog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.tracking.ChartMarkerView;
import app.util.AppUtils;

import com.zaldeto.arccustomerapp.model.profile.WorkoutVolumeGraphDO;
import com.github.mikephil.charting.charts.LineChart;
import com.hnw.dancity.R;

import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class VolumeGraphAdapter extends RecyclerView.Adapter {
    public List<WorkoutVolumeGraphDO.VolumeGraph> volumeGraphs;
    public Context context;
    /**
     * Used as the title when a graph has no name of its own.
     */
    public String defaultName;

    public VolumeGraphAdapter(Context context, List<WorkoutVolumeGraphDO.VolumeGraph> volumeGraphs, String defaultName) {
        this.context = context;
        this.volumeGraphs = volumeGraphs;
        this.defaultName = defaultName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.measurement_graph_list_raw, parent, false);
        return new GraphViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        GraphViewHolder viewHolder = (GraphViewHolder) holder;
        try {

            viewHolder.measurementLabel.setText(volumeGraphs.get(position).getName() == null ? defaultName : volumeGraphs.get(position).getName());

            // The no-data label is always hidden. A graph with no values still gets a chart, with
            // an empty data set.
            AppUtils.hideViews(viewHolder.noDataLabel);

            if(volumeGraphs.get(position).getPr() != null && !volumeGraphs.get(position).getPr().equalsIgnoreCase("")){

                AppUtils.showViews(viewHolder.prLabel);
                viewHolder.prLabel.setText("Personal record - " + volumeGraphs.get(position).getPr());
            }else{

                AppUtils.hideViews(viewHolder.prLabel);
            }

            // Record dates are parsed with this day/month/year pattern and re-formatted as day,
            // short month name and year for the marker.
            String dateFormat="dd/MM/yyyy";

            // The lists grow together, one element per value, so index i in each refers to the
            // same point. xVals holds only empty strings, which leaves the x-axis unlabeled while
            // the marker shows the date.
            ArrayList<com.github.mikephil.charting.data.Entry> yVals1 = new ArrayList<>();
            ArrayList<String> xVals = new ArrayList<>();
            ArrayList<String> bottomLabels = new ArrayList<>();
            ArrayList<String> suffix = new ArrayList<>();
            ArrayList<String> perfix = new ArrayList<>();



            // A body-weight flag equal to "1" plots reps; null or any other value plots weight.
            boolean isBodyWeighted = volumeGraphs.get(position).getIsBodyWeight() != null && volumeGraphs.get(position).getIsBodyWeight().equals("1") ? true : false;

            for(int i = 0; i < volumeGraphs.get(position).getVolumeGraphValues().size(); i++){
                WorkoutVolumeGraphDO.VolumeGraph.VolumeGraphValues volumeGraphValues = volumeGraphs.get(position).getVolumeGraphValues().get(i);
                com.github.mikephil.charting.data.Entry entry;

                // Body-weight graphs plot the reps as an int with an empty prefix. The suffix
                // names the added weight when it is positive, as in " RM x 10 Kg PR", and reads "
                // RM PR" otherwise.
                if(isBodyWeighted) {
                    entry = new com.github.mikephil.charting.data.Entry(volumeGraphValues.getReps().intValue(), i);
                    perfix.add("");
                    if(volumeGraphValues.getValue() != null && volumeGraphValues.getValue().intValue() > 0){
                        suffix.add(" RM x " + volumeGraphValues.getValue() + " Kg PR");
                    }else{
                        suffix.add(" RM PR");
                    }
                }else{
                    // Weighted graphs plot the weight's intValue, so any fraction is dropped. The
                    // suffix is always " Kg PR", and the prefix carries the reps, as in "8 RM x ",
                    // when reps are present.
                    entry = new com.github.mikephil.charting.data.Entry(volumeGraphValues.getValue().intValue(), i);
                    suffix.add(" Kg PR");

                    if(volumeGraphValues.getReps() != null && !volumeGraphValues.getReps().equals("")) {
                        perfix.add(volumeGraphValues.getReps() + " RM x ");
                    }else{
                        perfix.add("");
                    }
                }

                // Each entry's x position is its index i in the value list, not a date.
                yVals1.add(entry);

                String dateString = AppUtils.formatDate(AppUtils.parseDate(volumeGraphValues.getRecordDate(), dateFormat), "dd MMM yyyy");

                bottomLabels.add(dateString);

                xVals.add("");
            }

            com.github.mikephil.charting.data.LineDataSet set1;
            set1 = new com.github.mikephil.charting.data.LineDataSet(yVals1, "Measurement");

            // Values are printed in red above solid circles, and nothing is filled under the line,
            // so the fill alpha has no visible effect while fill is off.
            set1.setDrawValues(true);
            set1.setDrawCircles(true);
            set1.setDrawFilled(false);
            set1.setColor(R.color.colorPrimary);
            set1.setCircleColor(R.color.colorAccent);
            set1.setLineWidth(1.5f);
            set1.setCircleRadius(3.0f);
            set1.setDrawCircleHole(false);
            set1.setFillAlpha(65);
            set1.setValueTextSize(10f);
            set1.setValueTypeface(Typeface.DEFAULT);
            set1.setValueTextColor(Color.RED);

            // The blank x labels, one per entry from the same loop, are paired with the single
            // data set.
            com.github.mikephil.charting.data.LineData lineData = new com.github.mikephil.charting.data.LineData(xVals, set1);

            // The chart has no legend, no right axis and no pinch or double-tap zoom. Taps
            // highlight a point so that the marker appears.
            viewHolder.chart.getLegend().setEnabled(false);
            viewHolder.chart.setTouchEnabled(true);
            viewHolder.chart.setClickable(true);
            viewHolder.chart.setPinchZoom(false);
            viewHolder.chart.setDoubleTapToZoomEnabled(false);
            viewHolder.chart.getXAxis().setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
            viewHolder.chart.getAxisRight().setEnabled(false);
            viewHolder.chart.setDescription("");
            viewHolder.chart.getXAxis().setDrawGridLines(false);
            viewHolder.chart.setData(lineData);
            viewHolder.chart.getXAxis().setAvoidFirstLastClipping(true);
            viewHolder.chart.setExtraOffsets(4f, 0f, 4f, 1f);
            // The one-second animation on both axes runs every time the row is bound, including
            // when a scrolled view is reused.
            viewHolder.chart.animateXY(1000, 1000);
            viewHolder.chart.setHighlightPerTapEnabled(true);

            // The marker gets the three parallel lists, so the highlighted entry's index selects
            // its date, prefix and suffix.
            ChartMarkerView mv = new ChartMarkerView(context, R.layout.custom_chart_marker);
            mv.setLables(bottomLabels);
            mv.setSuffixes(suffix);
            mv.setPrefix(perfix);

            viewHolder.chart.setMarkerView(mv);

            // The current-log and last-log labels are always hidden for volume graphs.
            AppUtils.hideViews(viewHolder.currentLogLabel, viewHolder.lastLogLabel);

        } catch (Exception e) {
            // Any failure is logged, and the row keeps whatever was set before the error.
            Logger.logError("voulme graph list adapter error: " + e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return volumeGraphs.size();
    }


    /**
     * This is an inner class so its constructor can use the adapter's context to apply typefaces
     * once per inflated view.
     */
    public class GraphViewHolder extends RecyclerView.ViewHolder {
        public TextView measurementLabel, noDataLabel, currentLogLabel, lastLogLabel, prLabel;
        public LineChart chart;
        public LinearLayout container;


        public GraphViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(sdk.chat.ui.R.id.container);
            measurementLabel = itemView.findViewById(R.id.measurementLbl);
            chart = itemView.findViewById(R.id.chart);
            noDataLabel = itemView.findViewById(R.id.noDataLbl);
            currentLogLabel = itemView.findViewById(R.id.currentLogLbl);
            lastLogLabel = itemView.findViewById(R.id.lastLogLbl);
            prLabel = itemView.findViewById(R.id.prL);


            AppUtils.applySemiboldTypeface(context, measurementLabel);
            AppUtils.applyRegularTypeface(context,noDataLabel, prLabel);
        }
    }
}
