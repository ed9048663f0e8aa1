/*
 * Shows the tools menu as rows, each with a tool title, an icon chosen from that title, and a
 * click listener that opens the tool. Titles arrive as plain strings. getToolVariant turns each
 * title into the same index ToolMenuClickListener uses, and that index picks the icon: BMR and BMI
 * have their own icons, and every other known tool shares the calorie calculator icon. Each row's
 * container is tagged with its position so the listener can read the title back.
 */
package app.pelsania.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;
import app.util.Logger;

public class ToolsAdapter extends RecyclerView.Adapter {

    /**
     * Tool titles in display order. They also serve as keys for choosing icons and screens, so
     * they must exactly match the strings in getToolVariant.
     */
    public List<String> items;

    public Context context;


    public ToolsAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public class ToolViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView image;
        public TextView title;


        public ToolViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(sdk.chat.ui.R.id.container);
            image = itemView.findViewById(R.id.pelsaNiaImg);
            title = itemView.findViewById(R.id.txtPelsaNiaTitle);
            // The holder is an inner class so it can use the adapter's context for the light
            // typeface.
            AppUtils.applyLightTypeface(context, title);

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        View itemView = LayoutInflater.from(context).inflate(R.layout.pelsania_list_raw, parent, false);
        return new ToolViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ToolViewHolder toolViewHolder = (ToolViewHolder) holder;
        try {
            toolViewHolder.title.setText(items.get(position));

            // An unknown title matches no case below, so no image is loaded for it.
            int picRes = 0;
            switch (getToolVariant(items.get(position))) {
                case 0: // BMR
                    picRes = R.drawable.bmr_icon;
                    AppUtils.loadImageResource(context, toolViewHolder.image, picRes);
                    break;

                case 1: // BMI
                    picRes = R.drawable.bmi_icon;
                    AppUtils.loadImageResource(context, toolViewHolder.image, picRes);
                    break;

                // These cases fall through, so all five remaining tools share one icon.
                case 2: // calorie intake
                case 3: // ideal weight
                case 4: // body fat
                case 5: // lean body mass
                case 6: // macros calculator
                    picRes = R.drawable.calorie_calculator;
                    AppUtils.loadImageResource(context, toolViewHolder.image, picRes);
                    break;
            }

            // The click listener uses this position tag to look up the row's title.
            toolViewHolder.container.setTag(position);
            toolViewHolder.container.setOnClickListener(new ToolMenuClickListener(this));
        } catch (Exception e) {
            // A bind failure is logged; if it happens before the tag is set, the row has no click
            // listener.
            Logger.logError(e.getLocalizedMessage());
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The same title-to-index table as ToolMenuClickListener.getToolVariant, returning -1 for any
     * other title.
     */
    private int getToolVariant(String toolTitle) {
        switch (toolTitle) {
            case "Body Mass Index (BMI)":
                return 1;

            case "Basal Metabolic Rate (BMR)":
                return 0;

            case "Calorie Intake":
                return 2;

            case "Macros Calculator":
                return 6;

            case "Ideal Weight":
                return 3;

            case "Body Fat":
                return 4;

            case "Lean Body Mass":
                return 5;
        }
        return -1;
    }
}
