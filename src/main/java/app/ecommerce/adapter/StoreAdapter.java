/*
 * Lists StoresList entries as cards showing logo, cover, name, tag line and city, and sends taps
 * to two screens. onBindViewHolder shows each text only when it is non-empty, falls back to a
 * placeholder logo, and hides the cover when no usable URL exists. The position is tagged on both
 * the view-info label and the whole card. The label's StoreInfoClickListener opens store details,
 * and the card's StoreProductsClickListener opens the product list; each passes the store id.
 */
package app.ecommerce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.ecommerce.StoresList;
import com.hnw.dancity.R;

import app.util.AppUtils;
import app.util.Logger;

import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // member variables
    public Context context;
    /**
     * Indexed by the row tag from both click listeners, so it must match what the RecyclerView has
     * bound.
     */
    public List<StoresList> stores;

    public StoreAdapter(Context context, List<StoresList> stores) {
        this.context = context;
        this.stores = stores;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with the adapter's context and not attached, leaving attachment to
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_store_list_raw, parent, false);
        return new StoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final StoreViewHolder viewHolder = (StoreViewHolder) holder;
        try {
            StoresList store = stores.get(position);

            // set img pic
            if (store.getStoreLogo() != null && !store.getStoreLogo().equalsIgnoreCase("") &&
                !store.getStoreLogo().equalsIgnoreCase("https://www.storefront.example/static/")) {
                // A logo URL counts as usable only when it is non-null, non-empty, and not equal,
                // ignoring case, to the fixed base-path string. Any other value gets the
                // placeholder below. This branch uses the callback variant of the image loader.
                AppUtils.loadImageWithCallback(context, viewHolder.logoImage, store.getStoreLogo());
            } else {
                // Setting the placeholder explicitly also replaces a logo left over from a
                // recycled card.
                viewHolder.logoImage.setImageResource(R.drawable.image_placeholder);
            }

            // set store cover pic
            if (store.getStoreCoverPic() != null && !store.getStoreCoverPic().equalsIgnoreCase("") &&
                !store.getStoreCoverPic().equalsIgnoreCase("https://www.storefront.example/static/")) {
                // The cover uses the same three checks as the logo, but a missing cover hides the
                // image view instead of showing a placeholder.
                AppUtils.showViews(viewHolder.coverImage);
                AppUtils.loadImage(context, viewHolder.coverImage, store.getStoreCoverPic());
            } else {
                AppUtils.hideViews(viewHolder.coverImage);
            }

            // set name
            if (store.getStoreName() != null && !store.getStoreName().equalsIgnoreCase("")) {
                // Name, tag line and city each follow one rule: show and set when non-null and
                // non-empty, hide otherwise, so recycled cards never show stale text.
                AppUtils.showViews(viewHolder.nameText);
                viewHolder.nameText.setText(store.getStoreName());
            } else {
                AppUtils.hideViews(viewHolder.nameText);
            }

            // set tag line
            if (store.getTagLine() != null && !store.getTagLine().equalsIgnoreCase("")) {
                AppUtils.showViews(viewHolder.tagLineText);
                viewHolder.tagLineText.setText(store.getTagLine());
            } else {
                AppUtils.hideViews(viewHolder.tagLineText);
            }

            // set city
            if (store.getCity() != null && !store.getCity().equalsIgnoreCase("")) {
                AppUtils.showViews(viewHolder.cityText);
                viewHolder.cityText.setText(store.getCity());
            } else {
                AppUtils.hideViews(viewHolder.cityText);
            }

            // set on click listener
            viewHolder.viewInfoButton.setTag(position);
            // Both views get the same position tag but different listeners, so one store leads to
            // either its info screen or its product list depending on where the tap lands.
            viewHolder.viewInfoButton.setOnClickListener(new StoreInfoClickListener(this));

            viewHolder.card.setTag(position);
            viewHolder.card.setOnClickListener(new StoreProductsClickListener(this));
        } catch (Exception ex) {
            // Any bind failure is logged, and the card keeps whatever was set before it.
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    /**
     * View holder
     */
    public class StoreViewHolder extends RecyclerView.ViewHolder {

        // views
        public CardView card;
        public ImageView logoImage, coverImage;
        /**
         * viewInfoButton is a TextView used as the tap target for store info.
         */
        public TextView nameText, cityText, tagLineText, viewInfoButton;

        public StoreViewHolder(@NonNull View itemView) {
            super(itemView);

            // get views
            card = itemView.findViewById(R.id.card_store_list);
            logoImage = itemView.findViewById(R.id.imgStore);
            coverImage = itemView.findViewById(R.id.img_cover_pic);
            nameText = itemView.findViewById(R.id.lblStoreName);
            cityText = itemView.findViewById(R.id.lblStoreCity);
            tagLineText = itemView.findViewById(R.id.lblTagName);
            viewInfoButton = itemView.findViewById(R.id.lblViewInfo);
        }
    }
}
