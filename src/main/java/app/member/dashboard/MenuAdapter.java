/*
 * Binds a list of ActionsDO entries to menu rows that show an icon and a name. Each row's
 * container carries its position as a tag and gets a MenuClickListener. That listener reads this
 * adapter's items and context and writes the adapter's intent field before starting the screen.
 */
package app.member.dashboard;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.newMember.ActionsDO;
import com.github.ybq.android.spinkit.SpinKitView;
import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;

public class MenuAdapter extends RecyclerView.Adapter {

    public List<ActionsDO> items;
    public Context context;
    /**
     * Holds the last intent that MenuClickListener built. It is shared by every row's listener.
     */
    public Intent intent;

    public MenuAdapter(Context context, List<ActionsDO> items) {
        this.context = context;
        this.items = items;
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public ImageView icon;
        public LinearLayout container;
        public SpinKitView spinner;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.mainContainer);
            icon = itemView.findViewById(R.id.featureImg);
            spinner = itemView.findViewById(R.id.notificationFeatureImg);
            label = itemView.findViewById(R.id.featureLbl);

            // The typeface is applied once per created holder, not on every bind.
            AppUtils.applyRegularTypeface(context, label);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.new_member_options_item, parent, false);
        return new MenuViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder viewHolder = (MenuViewHolder) holder;
        // The spinner is hidden on each bind because a recycled holder may still show it from
        // earlier use.
        AppUtils.hideViews(viewHolder.spinner);

        ActionsDO action = items.get(position);
        AppUtils.loadImage(context, viewHolder.icon, action.getImg());
        viewHolder.label.setText(action.getName());
        // The click listener turns this tag back into an index into items, so it must match the
        // position bound here.
        viewHolder.container.setTag(position);
        viewHolder.container.setOnClickListener(new MenuClickListener(this));
    }

    @Override
    public int getItemCount() { return items.size(); }

}
