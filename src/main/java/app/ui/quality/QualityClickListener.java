/*
 * Turns a tap on a quality row into a selection: it reads the row position from the view's tag,
 * passes that option's quality value to the sheet's listener and then dismisses the sheet.
 */
package app.ui.quality;

import android.view.View;

import com.zaldeto.arccustomerapp.model.home.VideoQualityDO;

public class QualityClickListener implements View.OnClickListener {

    public final QualityAdapter adapter;

    public QualityClickListener(QualityAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        int i = (Integer)view.getTag();
        VideoQualityDO vqdo = adapter.qualities.get(i);

        adapter.sheet.listener.onQualitySelected(vqdo.getQualityValue());
        adapter.sheet.dismiss();

    }

}
