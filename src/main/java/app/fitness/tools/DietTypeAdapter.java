/*
 * Binds the diet-type list of a DietTypeSheet into rows of a RecyclerView. Each row shows one diet
 * name, stores its position as the row's tag, and gets a click listener that reads the tag to
 * report the choice through the sheet.
 */
package app.fitness.tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.Logger;

import com.zaldeto.arccustomerapp.model.pelsania.DietTypeDO;
import com.hnw.dancity.R;

import java.util.ArrayList;

public class DietTypeAdapter extends RecyclerView.Adapter<DietTypeAdapter.DietTypeViewHolder> {

    /**
     * The owning sheet, kept so row clicks can reach its listener and dismiss it.
     */
    public final DietTypeSheet sheet;

    public Context context;
    public ArrayList<DietTypeDO> dietTypes;

    public DietTypeAdapter(DietTypeSheet sheet, Context context, ArrayList<DietTypeDO> dietTypes) {
        this.sheet = sheet;
        this.context = context;
        this.dietTypes = dietTypes;
    }

    @Override
    public void onBindViewHolder(DietTypeViewHolder holder, int position) {
        try {
            DietTypeDO dt = dietTypes.get(position);

            holder.dietTypeText.setText(dt.getDietType());
            // The position stored here is the tag that DietTypeClickListener reads back as the
            // selected index.
            holder.container.setTag(position);
            // A new listener is made on every bind; the tag, not the listener, carries the
            // position.
            holder.container.setOnClickListener(new DietTypeClickListener(this));
        }
        catch (Exception ex) {
            Logger.logError(ex.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return dietTypes.size();
    }

    @Override
    public DietTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.diet_type_list_raw, parent, false);

        return new DietTypeViewHolder(v);
    }

    public class DietTypeViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView dietTypeText;

        public DietTypeViewHolder(View itemView) {
            super(itemView);

            // The container id comes from a different R class than the text id, so the row layout
            // must contain views with both ids.
            container = itemView.findViewById(sdk.chat.ui.R.id.container);
            dietTypeText = itemView.findViewById(R.id.txtDietType);
        }
    }
}
