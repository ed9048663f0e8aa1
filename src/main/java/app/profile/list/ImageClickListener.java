/*
 * Handles a tap on a measurement image card by reading the row position stored as the view's tag
 * during binding, then passing that item's image URL and position to the adapter's listener.
 */
package app.profile.list;

import android.view.View;

import com.zaldeto.arccustomerapp.model.profile.MeasurementImageDO;

public class ImageClickListener implements View.OnClickListener {

    public final MeasurementImageAdapter adapter;

    public ImageClickListener(MeasurementImageAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();

        MeasurementImageDO item = adapter.images.get(position);
        this.adapter.listener.onImageClick(this.adapter.context, item.getImageUrl(), position);
    }
}
