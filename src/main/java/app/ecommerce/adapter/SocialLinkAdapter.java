/*
 * Shows a list of SocialLinks as rows with an icon and an optional name, and opens the link when a
 * row is tapped. Each bind loads the icon, shows the name only when it is non-empty, and tags the
 * container with its position. A SocialLinkClickListener built from this adapter then reads links
 * and context back from it.
 */
package app.ecommerce.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.ecommerce.SocialLinks;
import com.hnw.dancity.R;

import app.util.AppUtils;
import app.util.Logger;

import java.util.List;

public class SocialLinkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // member variables
    public Context context;
    /**
     * Shared with SocialLinkClickListener, which indexes it by the row's position tag.
     */
    public List<SocialLinks> links;

    public SocialLinkAdapter(Context context, List<SocialLinks> links) {
        this.context = context;
        this.links = links;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates from the parent's context. The stored context is still used for image loading
        // and for the typeface in the holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.facilities_row_item, parent, false);
        return new SocialLinkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final SocialLinkViewHolder viewHolder = (SocialLinkViewHolder) holder;
        try {
            SocialLinks link = links.get(position);

            // set icon image
            AppUtils.loadImage(context, viewHolder.icon, link.getSocialImage());
            // The icon is loaded unconditionally. The title is set only for a non-empty name and
            // hidden otherwise, so a recycled row never shows an older name.
            if (link.getSocialName() != null && !link.getSocialName().equalsIgnoreCase("")) {
                AppUtils.showViews(viewHolder.titleText);
                viewHolder.titleText.setText(link.getSocialName());
            } else {
                AppUtils.hideViews(viewHolder.titleText);
            }

            // The position tag is what SocialLinkClickListener unboxes to find the link.
            viewHolder.container.setTag(position);
            viewHolder.container.setOnClickListener(new SocialLinkClickListener(this));
        } catch (Exception ex) {
            // Binding failures are logged and the row is left partly bound.
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return links.size();
    }


    /**
     * View holder
     */
    public class SocialLinkViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public ImageView icon;
        public TextView titleText;

        public SocialLinkViewHolder(@NonNull View itemView) {
            super(itemView);

            // get views
            container = itemView.findViewById(R.id.container);
            icon = itemView.findViewById(R.id.image);
            titleText = itemView.findViewById(R.id.title);

            // This works only because SocialLinkViewHolder is an inner, non-static class: context
            // is the enclosing adapter's field. The adapter constructor sets it before any holder
            // can be created.
            AppUtils.applyRegularTypeface(context, titleText);
        }
    }
}
