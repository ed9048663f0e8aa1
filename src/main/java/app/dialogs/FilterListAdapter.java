/*
 * Binds filter items to rows of the filter dialog's list, each row showing the title, an optional
 * header and description, and a tick icon when the item is selected. Tapping a title goes through
 * FilterItemClickListener, which reads the row position from the title view's tag and toggles that
 * item in this adapter's list.
 */
package app.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.zaldeto.arccustomerapp.model.generic.AppFilterDO;
import com.hnw.dancity.R;

import java.util.List;

public class FilterListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and reassignable; getItemCount and every bind read it directly, so changes show only
     * after a notify call.
     */
    public List<AppFilterDO> filters;
    public final AppFilterFragment owner;

    public FilterListAdapter(AppFilterFragment owner, List<AppFilterDO> filters) {
        this.owner = owner;
        this.filters = filters;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_filter_layout_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        filterViewHolder.nameText.setText(filters.get(position).getTitle());

        // The tick goes in the right-hand slot; passing 0 for all four slots removes it, which a
        // recycled row needs when its new item is not selected.
        if (filters.get(position).isSelected()) {
            filterViewHolder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick_icon, 0);
        } else {
            filterViewHolder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // Shown only for a non-null, non-empty header; otherwise it is hidden explicitly so a
        // recycled row does not keep another item's header.
        if (filters.get(position).getHeader() != null && !filters.get(position).getHeader().equals("")) {
            filterViewHolder.headerText.setText(filters.get(position).getHeader());
            AppUtils.showViews(filterViewHolder.headerText);
        } else {
            AppUtils.hideViews(filterViewHolder.headerText);
        }

        if (filters.get(position).getDesc() != null && !filters.get(position).getDesc().equals("")) {
            filterViewHolder.descText.setText(filters.get(position).getDesc());
            AppUtils.showViews(filterViewHolder.descText);
        } else {
            AppUtils.hideViews(filterViewHolder.descText);
        }

        // Stores the bind position for the click listener; a new listener is attached on every
        // bind.
        filterViewHolder.nameText.setTag(position);
        filterViewHolder.nameText.setOnClickListener(new FilterItemClickListener(this));
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    /**
     * An inner class, so it can use the owner's context to apply the semibold and regular
     * typefaces once per created row.
     */
    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView headerText;
        public TextView descText;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(butterknife.R.id.text);
            headerText = itemView.findViewById(R.id.txtTitle);
            descText = itemView.findViewById(R.id.txtDesc);
            AppUtils.applySemiboldTypeface(owner.getContext(),headerText);
            AppUtils.applyRegularTypeface(owner.getContext(),nameText,descText);
        }
    }
}
