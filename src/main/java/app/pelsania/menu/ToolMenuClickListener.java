/*
 * Opens the calculator screen for a tapped entry in the tools menu. The row's title is looked up
 * by its position tag and mapped to a fixed index by getToolVariant. That index picks the target
 * activity and its extras. Most tools share ToolActivity and differ only in the tool type extra,
 * while calorie intake and the macros calculator open their own screens. ToolsAdapter holds the
 * same title-to-index table for icons, so the two copies must agree.
 */
package app.pelsania.menu;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.diet.CalorieGoalActivity;
import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.MacrosCalculatorActivity;
import com.zaldeto.arccustomerapp.view.dashboard.pelsaNia.ToolActivity;

public class ToolMenuClickListener implements View.OnClickListener {

    public final ToolsAdapter adapter;

    public ToolMenuClickListener(ToolsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();

        Intent menuIntent = null;

        // Titles must match exactly, including case and spacing; e.g. "Body Fat" gives 4, which
        // opens ToolActivity with TYPE_BODY_FAT.
        switch (getToolVariant(adapter.items.get(position))) {
            case 0: // BMR
                menuIntent = new Intent(adapter.context, ToolActivity.class);
                menuIntent.putExtra(ToolActivity.TOOL_TYPE_KEY, ToolActivity.TYPE_BMR);
                break;

            case 1: // BMI
                menuIntent = new Intent(adapter.context, ToolActivity.class);
                menuIntent.putExtra(ToolActivity.TOOL_TYPE_KEY, ToolActivity.TYPE_BMI);
                break;

            case 2: // calorie intake
                menuIntent = new Intent(adapter.context, CalorieGoalActivity.class);
                menuIntent.putExtra("saveApiCall", false);
                menuIntent.putExtra("screenType", "calculate");
                break;

            case 3: // ideal weight
                menuIntent = new Intent(adapter.context, ToolActivity.class);
                menuIntent.putExtra(ToolActivity.TOOL_TYPE_KEY, ToolActivity.TYPE_IDEAL_WEIGHT);
                break;

            case 4: // body fat
                menuIntent = new Intent(adapter.context, ToolActivity.class);
                menuIntent.putExtra(ToolActivity.TOOL_TYPE_KEY, ToolActivity.TYPE_BODY_FAT);
                break;

            case 5: // lean body mass
                menuIntent = new Intent(adapter.context, ToolActivity.class);
                menuIntent.putExtra(ToolActivity.TOOL_TYPE_KEY, ToolActivity.TYPE_LEAN_BODY_MASS);
                break;

            case 6: // macros calculator
                menuIntent = new Intent(adapter.context, MacrosCalculatorActivity.class);
                menuIntent.putExtra("screenType", "calculator");
                break;
        }

        adapter.context.startActivity(menuIntent);
    }

    /**
     * returns the relevant index for the tool title
     * @param toolTitle to be checked
     * @return index related to toolTitle, or -1 if unknown
     */
    private int getToolVariant(String toolTitle) {
        // The indices do not follow the order of the titles: BMR is 0 and BMI is 1, matching the
        // case labels in onClick.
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
