/*
 * Binds a list of ChallengeBoard posts to rows of layout_challenge_board_list_raw. Each row shows
 * the poster's picture and name, an optional image or video thumbnail, a description, an upload
 * date and a clap count. The owner-only delete button and status label appear only when the stored
 * user id matches the post's user id. Each clickable view gets a tag holding the row position and
 * a new listener from this package. Those listeners read the adapter's public boards, context,
 * intent and listener fields to open screens or to pass a post id to the host's
 * BoardActionListener.
 */
package app.challenge.board.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.challenges.ChallengeBoard;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.hnw.dancity.R;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.Logger;
import app.util.Preferences;

public class ChallengeBoardAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, read by position here and by every click listener; it is stored as given, not
     * copied, so the caller's list and this field are the same object.
     */
    public ArrayList<ChallengeBoard> boards;
    public Context context;
    /**
     * Shared slot: the video and profile listeners build each new Intent into it just before
     * starting the activity.
     */
    public Intent intent;
    /**
     * Receives clap and delete requests as post ids; the adapter carries out neither action
     * itself.
     */
    public BoardActionListener listener;
    /**
     * Compared with "0" in onBindViewHolder to hide the status label on every row.
     */
    public String userId;

    /**
     * Constructor
     *
     * @param context   - Context
     * @param boards    - Board list
     * @param listener  - BoardActionListener listener
     * @param userId    - User id
     */
    public ChallengeBoardAdapter(Context context, ArrayList<ChallengeBoard> boards, BoardActionListener listener, String
            userId) {
        this.context = context;
        this.boards = boards;
        this.listener = listener;
        this.userId = userId;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the constructor was given a null list.
        return boards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates BoardViewHolder instances.
        BoardViewHolder viewHolder = (BoardViewHolder) holder;
        try {
            ChallengeBoard challengeBoard = boards.get(position);

            // Profile url
            if (challengeBoard.getUserProfilePic() != null && !challengeBoard.getUserProfilePic().equalsIgnoreCase
                    ("")
                    && !challengeBoard.getUserProfilePic().equalsIgnoreCase("https://www.appserver.example/static/")) {
                // A null value, an empty value or exactly the fixed static base URL falls back to
                // the bundled user icon instead.
                AppUtils.loadImageWithCallback(context, viewHolder.profileImage, challengeBoard.getUserProfilePic());
            } else {
                viewHolder.profileImage.setImageResource(R.drawable.ic_user_color);
            }

            // User name
            if (challengeBoard.getUserName() != null && !challengeBoard.getUserName().equalsIgnoreCase("")) {
                viewHolder.userName.setText(challengeBoard.getUserName());
            } else {
                // The text is cleared rather than left alone, so a reused holder does not keep the
                // previous row's name.
                viewHolder.userName.setText("");
            }

            // Status tag
            if (challengeBoard.getStatus() != null && !challengeBoard.getStatus().equalsIgnoreCase("")) {
                // The stored id falls back to "0" when absent, and the comparison ignores case. A
                // null user id on the post compares as false and hides both controls.
                if (Preferences.getInstance().getString(Preferences.userId, "0").equalsIgnoreCase(challengeBoard
                        .getUserId())) {
                    // The delete button and status label show only on the user's own posts.
                    AppUtils.showViews(viewHolder.deleteButton, viewHolder.statusLabel);
                    // Any non-empty status other than "Active" (in any case) shows the red "In
                    // review" label, so only that one value counts as live.
                    if (challengeBoard.getStatus().equalsIgnoreCase("Active")) {
                        viewHolder.statusLabel.setBackgroundColor(ContextCompat.getColor(context, R.color.appGreen));
                        viewHolder.statusLabel.setText("Active");
                    } else {
                        viewHolder.statusLabel.setBackgroundColor(ContextCompat.getColor(context, R.color.meterRed));
                        viewHolder.statusLabel.setText("In review");
                    }
                } else {
                    AppUtils.hideViews(viewHolder.statusLabel, viewHolder.deleteButton);
                }
            } else {
                AppUtils.hideViews(viewHolder.statusLabel, viewHolder.deleteButton);
            }

            // Hide the status label when the user id is "0"
            if (userId != null && userId.equalsIgnoreCase("0")) {
                AppUtils.hideViews(viewHolder.statusLabel);
            }

            // Challenge Video or image
            if (challengeBoard.getVideo() != null && !challengeBoard.getVideo().equalsIgnoreCase("")) {
                // A non-empty video takes priority over the image. Its value is passed to
                // loadImage as the thumbnail source, the play icon is shown and the image field is
                // ignored.
                AppUtils.showViews(viewHolder.challengeImageLayout, viewHolder.playIcon, viewHolder.challengeImage);
                AppUtils.loadImage(context, viewHolder.challengeImage, challengeBoard.getVideo());
            } else {
                if (challengeBoard.getImage() != null && !challengeBoard.getImage().equalsIgnoreCase("")) {
                    // Visibility is set in both directions because holders are recycled. Without
                    // hiding the play icon here, a row that last showed a video would keep it.
                    AppUtils.showViews(viewHolder.challengeImageLayout, viewHolder.challengeImage);
                    AppUtils.hideViews(viewHolder.playIcon);
                    AppUtils.loadImage(context, viewHolder.challengeImage, challengeBoard.getImage());
                } else {
                    // With neither media value, the whole image block, including its click target,
                    // is hidden.
                    AppUtils.hideViews(viewHolder.challengeImageLayout);
                }
            }

            // Description
            if (challengeBoard.getDescription() != null && !challengeBoard.getDescription().equalsIgnoreCase("")) {
                AppUtils.showViews(viewHolder.description);
                viewHolder.description.setText(challengeBoard.getDescription());
            } else {
                AppUtils.hideViews(viewHolder.description);
            }

            // Date
            if (challengeBoard.getDate() != null && !challengeBoard.getDate().equalsIgnoreCase("")) {
                AppUtils.showViews(viewHolder.dateLabel);
                // The date string is shown as received with only a prefix added; no parsing or
                // formatting happens here.
                viewHolder.dateLabel.setText("Uploaded on " + challengeBoard.getDate());
            } else {
                AppUtils.hideViews(viewHolder.dateLabel);
            }

            // Claps
            if (challengeBoard.getClaps() != null && !challengeBoard.getClaps().equalsIgnoreCase("")) {
                AppUtils.showViews(viewHolder.clapCount);
                viewHolder.clapCount.setText(challengeBoard.getClaps());
            } else {
                // A null or empty clap value shows "0", so the count is visible on every row.
                AppUtils.showViews(viewHolder.clapCount);
                viewHolder.clapCount.setText("0");
            }

            // Profile When click
            viewHolder.profileImage.setTag(position);
            // Each click listener casts this tag back to int to pick the board, so the tag is
            // reset to the current position on every bind. A new listener object is created per
            // bind.
            viewHolder.profileImage.setOnClickListener(new CommunityProfileClickListener(this));

            // User name when click
            viewHolder.userName.setTag(position);
            viewHolder.userName.setOnClickListener(new CommunityUserNameClickListener(this));

            // Image when click
            viewHolder.challengeImageLayout.setTag(position);
            viewHolder.challengeImageLayout.setOnClickListener(new ChallengeVideoClickListener(this));

            // Clap when click
            viewHolder.clapCount.setTag(position);
            viewHolder.clapCount.setOnClickListener(new ChallengeClapClickListener(this));

            // Delete when click
            viewHolder.deleteButton.setTag(position);
            // The tap opens a confirmation dialog; only a positive answer there reaches
            // listener.onDeletePost.
            viewHolder.deleteButton.setOnClickListener(new ChallengeDeleteClickListener(this));

        } catch (Exception e) {
            // A failure while binding is only logged, so the fields and listeners after the
            // failing step keep what the recycled holder had before.
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the layout's own LayoutParams
        // apply while RecyclerView does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_challenge_board_list_raw, parent, false);
        return new BoardViewHolder(view);
    }

    /**
     * Looks up every row view once, when the holder is created. Each id must exist in the row
     * layout with a matching view type, or the cast fails.
     */
    public class BoardViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public ImageView profileImage, deleteButton, challengeImage, playIcon;
        public TextView userName, statusLabel, dateLabel, clapCount;
        public ReadMoreTextView description;
        public RelativeLayout challengeImageLayout;

        public BoardViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.container);
            profileImage = (ImageView) itemView.findViewById(R.id.imgProfile);
            userName = (TextView) itemView.findViewById(R.id.lblUserName);
            statusLabel = (TextView) itemView.findViewById(R.id.lblStatus);
            deleteButton = (ImageView) itemView.findViewById(R.id.imgDelete);
            challengeImageLayout = (RelativeLayout) itemView.findViewById(R.id.lytChallengeImg);
            challengeImage = (ImageView) itemView.findViewById(R.id.imgChallenge);
            playIcon = (ImageView) itemView.findViewById(R.id.imgPlay);
            description = (ReadMoreTextView) itemView.findViewById(R.id.lblDescription);
            clapCount = (TextView) itemView.findViewById(R.id.lblClap);
            dateLabel = (TextView) itemView.findViewById(R.id.lblDate);

        }
    }

    /**
     * Board Actions
     */
    public interface BoardActionListener {
        /**
         * Called with the tapped post's id when its clap count is tapped.
         */
        void onClapPost(String postId);
        /**
         * Called only after the user confirms the delete dialog.
         */
        void onDeletePost(String postId);
    }

}
