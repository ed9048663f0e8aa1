/*
 * Shows measurement images in RecyclerView cards. Each card loads from a web URL, or from an
 * in-memory bitmap, or else shows a placeholder drawable. When the list holds more than one image,
 * each card is narrowed to about 80% of the given width. Every card carries its position as a tag,
 * so ImageClickListener can report taps to the OnImageClickListener supplied here.
 */
package app.profile.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.profile.MeasurementImageDO;
import com.hnw.dancity.R;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.Logger;

public class MeasurementImageAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<MeasurementImageDO> images;
    public OnImageClickListener listener;
    /**
     * This is the base width for card sizing when several images are shown; the derived value goes
     * straight into LayoutParams, so it is in pixels.
     */
    public int imageWidth;

    public interface OnImageClickListener {
        void onImageClick(Context context, String imageUrl, int position);
    }

    public MeasurementImageAdapter(Context context, ArrayList<MeasurementImageDO> images, OnImageClickListener listener, int imageWidth) {
        this.context = context;
        this.images = images;
        this.listener = listener;
        this.imageWidth = imageWidth;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.measurement_image_list_raw, parent, false);
        ImageViewHolder vh = new ImageViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vew, int position) {
        ImageViewHolder holder = (ImageViewHolder) vew;
        try {
            if (images.size() > 1) {
                // Integer division drops the remainder first: an imageWidth of 1080 gives 1080/100
                // = 10, times 20 = 200, so the card is 880 wide; 1085 also loses 200 and becomes
                // 885.
                int width = imageWidth - ((imageWidth / 100) * 20);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
                // These margins are raw pixel values, not scaled by screen density.
                param.setMargins(16, 30, 16, 8);

                holder.card.setLayoutParams(param);
            }
            MeasurementImageDO item = images.get(position);
            Logger.logError("Image " + item.getImageUrl());
            // A non-empty URL takes priority over a bitmap; with neither, the add-new-image
            // placeholder is shown.
            if (item.getImageUrl() != null && !item.getImageUrl().equalsIgnoreCase("")) { //web url
                AppUtils.loadImage(context, holder.imageView, item.getImageUrl());
            } else if (item.getBitmap() != null) {
                holder.imageView.setImageBitmap(item.getBitmap());
            } else {
                holder.imageView.setImageResource(R.drawable.add_new_image);
            }
            // ImageClickListener reads this position tag to find the tapped item, so it is set
            // again on every bind for recycled cards.
            holder.card.setTag(position);
            holder.card.setOnClickListener(new ImageClickListener(MeasurementImageAdapter.this));
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public CardView card;

        public ImageViewHolder(View itemView) {
            super(itemView);
            card = (CardView) itemView.findViewById(sdk.chat.ui.R.id.container);
            imageView = (ImageView) itemView.findViewById(R.id.imgMeasurement);
        }
    }
}
