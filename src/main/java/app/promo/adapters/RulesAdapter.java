package app.promo.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.CalorieCalculator;
import app.util.AppUtils;
import app.util.Logger;

import com.zaldeto.arccustomerapp.model.fitnesscenter.FCRulesDO;
import com.hnw.dancity.R;

import java.util.List;

/**
 * The type Rules adapter.
 */
public class RulesAdapter extends RecyclerView.Adapter {

    public List<FCRulesDO> rules;
    public Context context;

    /**
     * Instantiates a new Rules adapter.
     *
     * @param context the context
     * @param rules   the rules
     */
    public RulesAdapter(Context context, List<FCRulesDO> rules) {
        this.rules = rules;
        this.context = context;
    }

    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int)}. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares fc_rules_item with NoticesAdapter; this adapter leaves the date view of that
        // layout untouched.
        View view = CalorieCalculator.inflate(parent, R.layout.fc_rules_item, parent, false);
        return new RuleViewHolder(view);
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder} to reflect the item at the given
     * position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RuleViewHolder viewHolder = (RuleViewHolder) holder;
        // Errors are only logged, so a row that fails keeps whatever text its recycled holder had.
        try {
            FCRulesDO item = rules.get(position);
            viewHolder.title.setText(item.getRuleTitle());
            viewHolder.description.setText(item.getRuleDescription());
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public int getItemCount() {
        // The rules list must be non-null, or the item count throws.
        return rules.size();
    }

    public class RuleViewHolder extends RecyclerView.ViewHolder {

        /**
         * The Title.
         */
        public TextView title;
        /**
         * The Description.
         */
        public TextView description;

        /**
         * Instantiates a new Rule view holder.
         *
         * @param itemView the item view
         */
        public RuleViewHolder(View itemView) {
            super(itemView);
            description = itemView.findViewById(R.id.txtDescription);
            title = itemView.findViewById(R.id.txtTitle);
            // The typeface needs the adapter context, so it must be set before holders are
            // created.
            AppUtils.applyRegularTypeface(context, description);
            AppUtils.applyBoldTypeface(context, title);
        }
    }
}
