/*
 * Opens the zoom screen for a certificate image when its row is tapped, passing the image address
 * under the "url" extra.
 */
package app.fitnesscenter;

import android.content.Intent;
import android.view.View;

import com.zaldeto.arccustomerapp.view.dashboard.fitnesscenter.TrainerProfileActivity;
import com.zaldeto.arccustomerapp.view.dashboard.general.ZoomImageActivity;

public class PhotoClickListener implements View.OnClickListener {


    public final TrainerProfileActivity.TrainerCertAdapter holder;

    public PhotoClickListener(TrainerProfileActivity.TrainerCertAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The tag must hold the row's Integer position in certs. Rows whose image is an empty
        // string do nothing.
        int position = (int) view.getTag();
        if (!holder.certs.get(position).getImage().equals("")) {
            Intent i = new Intent(holder.context, ZoomImageActivity.class);
            i.putExtra("url", holder.certs.get(position).getImage());
            holder.context.startActivity(i);
        }
    }
}
