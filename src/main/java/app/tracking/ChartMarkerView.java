package app.tracking;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.hnw.dancity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The bubble over a tapped chart point: the point's label (a date) above, then its prefix, value
 * and suffix; each list is read at the entry's x index. With value ignorance on, the value itself
 * is left out.
 */
public class ChartMarkerView extends MarkerView {

    public TextView contentText;
    public List<String> labels = new ArrayList<>();
    public List<String> suffixes = new ArrayList<>();
    public List<String> prefixes = new ArrayList<>();
    public boolean valueIgnorance = false;

    public ChartMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        contentText = findViewById(R.id.markerContentTxt);
    }

    public void setLables(List<String> labels) {
        this.labels = labels;
    }

    public void setSuffixes(List<String> suffixes) {
        this.suffixes = suffixes;
    }

    public void setPrefix(List<String> prefixes) {
        this.prefixes = prefixes;
    }

    public void setValueIgnorance(boolean valueIgnorance) {
        this.valueIgnorance = valueIgnorance;
    }

    public static String at(List<String> list, int index) {
        return list != null && index >= 0 && index < list.size() && list.get(index) != null ? list.get(index) : "";
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = e.getXIndex();
        String value = valueIgnorance ? "" : String.valueOf(e.getVal());
        contentText.setText(at(labels, index) + "\n" + at(prefixes, index) + value + at(suffixes, index));
    }

    @Override
    public int getXOffset(float xpos) {
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset(float ypos) {
        return -getHeight();
    }
}
