/*
 * Shows a list of Challenge banners in layout_images_list_raw cards, each of which opens its
 * challenge through ChallengeItemClickListener. That listener reads the adapter's challenges,
 * context and intent fields. When the list has more than one entry and padding is on, each card is
 * narrowed to about 85% of the given screen width and given margins.
 */
package app.challenge.board.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.home.Challenge;
import com.hnw.dancity.R;

import java.util.List;

import app.util.AppUtils;
import app.util.Logger;

public class ChallengeListAdapter extends RecyclerView.Adapter {

    public List<Challenge> challenges;
    public Context context;
    public Intent intent;
    /**
     * Used only to size cards in onBindViewHolder.
     */
    public int screenWidth;
    /**
     * When false, cards keep the layout's own size regardless of how many challenges there are.
     */
    public boolean showPadding = false;

    /**
     * Constructor based padding view
     *
     * @param context      - Context
     * @param challenges   - Challenge model list
     * @param screenWidth  - Screen width
     * @param showOrHidden - Padding flag
     */
    public ChallengeListAdapter(Context context, List<Challenge> challenges, int screenWidth, boolean showOrHidden) {
        this.context = context;
        this.challenges = challenges;
        this.screenWidth = screenWidth;
        this.showPadding = showOrHidden;
    }

    @Override
    public int getItemCount() {
        return challenges.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChallengeImageViewHolder viewHolder = (ChallengeImageViewHolder) holder;
        try {
            Challenge challenge = challenges.get(position);
            // Integer division drops the remainder first. For 1080, 1080 / 100 = 10, times 15 is
            // 150, giving 930 rather than 918.
            int screenW = screenWidth - ((screenWidth / 100) * 15);
            // With one challenge, or with padding off, the card keeps the size set by its layout.
            if (challenges.size() > 1 && showPadding) {
                FrameLayout.LayoutParams parms = new FrameLayout.LayoutParams(screenW, FrameLayout.LayoutParams
                        .WRAP_CONTENT);
                // These margins are raw pixel values, not converted from dp.
                parms.setMargins(16, 16, 16, 16);
                viewHolder.container.setLayoutParams(parms);
            }

            // Challenge Image
            if (challenge.getImage() != null && !challenge.getImage().trim().equalsIgnoreCase("") && !challenge
                    .getImage().trim().equalsIgnoreCase("https://www.appserver.example/static/")) {
                // The value is trimmed for the checks but passed untrimmed to loadImage. Blank
                // values and the exact static base URL show the placeholder.
                AppUtils.loadImage(context, viewHolder.bannerImage, challenge.getImage());
            } else {
                viewHolder.bannerImage.setImageResource(R.drawable.image_placeholder);
            }
            // ChallengeItemClickListener reads this tag as the index into challenges.
            viewHolder.container.setTag(position);
            viewHolder.container.setOnClickListener(new ChallengeItemClickListener(this));
        } catch (Exception e) {
            // A failed bind is only logged, and the card keeps the size, image and listener from
            // its previous use.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_images_list_raw, parent, false);
        return new ChallengeImageViewHolder(view);
    }

    /**
     * The casts require R.id.container to be a CardView and R.id.imgBanner an ImageView in this
     * layout.
     */
    public class ChallengeImageViewHolder extends RecyclerView.ViewHolder {

        public CardView container;
        public ImageView bannerImage;

        public ChallengeImageViewHolder(View itemView) {
            super(itemView);
            container = (CardView) itemView.findViewById(R.id.container);
            bannerImage = (ImageView) itemView.findViewById(R.id.imgBanner);

        }
    }

}
