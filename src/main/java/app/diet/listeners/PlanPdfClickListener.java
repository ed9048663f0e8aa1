package app.diet.listeners;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.diet.DietDaysActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ArcWebViewActivity;

/**
 * Opens the plan's PDF in the web view screen. The label is shown only when the loaded plan has
 * a PDF link.
 */
public class PlanPdfClickListener implements View.OnClickListener {

    public final DietDaysActivity activity;

    public PlanPdfClickListener(DietDaysActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.dietPlanDays != null && activity.dietPlanDays.getPdfUrl() != null
                && !activity.dietPlanDays.getPdfUrl().equalsIgnoreCase("")) {
            Intent intent = new Intent(activity, ArcWebViewActivity.class);
            intent.putExtra("url", activity.dietPlanDays.getPdfUrl());
            intent.putExtra("contentType", "application/pdf");
            activity.startActivity(intent);
        }
    }
}
