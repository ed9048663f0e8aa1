/*
 * Opens the total check-ins screen for a tapped body part, but only when the adapter's analysis
 * type is "wtAnalysis"; in any other mode the tap does nothing. The row position comes from the
 * view tag set during binding, and the body part's id and display name go along as intent extras.
 */
package app.dashboard.home.listeners.blog;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.home.TotalCheckInsActivity;

public class BodyPartClickListener implements View.OnClickListener {

    public final BodyPartAdapter adapter;

    public BodyPartClickListener(BodyPartAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        int position = (int) view.getTag();
        if(adapter.analysisType.trim().equalsIgnoreCase("wtAnalysis")){
            Intent intent = new Intent(adapter.context, TotalCheckInsActivity.class);
            intent.putExtra("bodyPartId", adapter.bodyParts.get(position).getBodyPartId());
            intent.putExtra("displayName", adapter.bodyParts.get(position).getBodyPartName());
            adapter.context.startActivity(intent);
        }
    }
}
