/*
 * Binds each post comment to a row and fills the row's nested LinearLayout with one freshly
 * inflated view per reply, rebuilding that layout on every bind. Rows and replies share bindUser
 * for avatar and name, and isOwn, which compares the author id with the user id in Preferences, to
 * choose between a delete and a report action. Clicks change no data here; they pass the row
 * index, a fixed action string and, for replies, the parent row to the listener.
 */
package app.core.shared.view.dashboard.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.community.PostCommentsListDO;
import com.hnw.dancity.R;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.Logger;
import app.util.Preferences;
import app.util.ViewActionListener;

/**
 * Lists a post's comments, each with its replies below it. The user's own comments and replies can
 * be deleted, anyone else's reported; every comment can be replied to. Comment actions reach the
 * listener as (row, replyMainComment|deleteMainComment|reportMainComment, 0), reply actions as
 * (reply index, deleteSubComment|reportSubComment, parent row).
 */
public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentViewHolder> {
    public Context context;
    /**
     * Held by reference, not copied, and getItemCount reads its size on each call.
     */
    public ArrayList<PostCommentsListDO.AllComment> comments;
    public ViewActionListener listener;

    public CommentsAdapter(Context context, ArrayList<PostCommentsListDO.AllComment> comments, ViewActionListener listener) {
        this.context = context;
        this.comments = comments;
        this.listener = listener;
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.community_comment_item, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, final int position) {
        // Any exception while binding is logged and leaves the row partly bound rather than ending
        // the bind with a crash.
        try {
            PostCommentsListDO.AllComment comment = comments.get(position);
            bindUser(holder.userImg, holder.userNameTxt, comment.getUserProfilePic(), comment.getUserName());
            holder.commentTxt.setText(comment.getComment() == null ? "" : comment.getComment());
            holder.dateTxt.setText(comment.getCreatedAt() == null ? "" : comment.getCreatedAt());
            // Label and action come from the same check. Worked case: stored user id "42" and
            // comment author " 42 " match after trimming, so the row shows Delete and a click
            // sends deleteMainComment; any other author shows Report.
            final String mainAction = isOwn(comment.getUserId()) ? "deleteMainComment" : "reportMainComment";
            holder.actionTxt.setText(isOwn(comment.getUserId()) ? "Delete" : "Report");
            holder.actionTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time; the trailing 0 fills the parent
                    // slot, which only reply actions fill with a real row.
                    listener.onItemAction(v, position, mainAction, 0);
                }
            });
            holder.replyTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemAction(v, position, "replyMainComment", 0);
                }
            });

            // A recycled holder still holds the previous comment's reply views, so they are
            // cleared first; without this, replies would pile up while scrolling.
            holder.subCommentsLayout.removeAllViews();
            if (comment.getSubComments() != null) {
                // Replies are added in list order, so reply i keeps index i for its delete or
                // report action.
                for (int i = 0; i < comment.getSubComments().size(); i++) {
                    holder.subCommentsLayout.addView(buildReply(holder.subCommentsLayout, comment.getSubComments().get(i), i, position));
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * One reply row under the comment at parentPosition.
     */
    public final View buildReply(ViewGroup parent, PostCommentsListDO.AllComment.SubComment reply, final int replyPosition, final int parentPosition) {
        View view = LayoutInflater.from(context).inflate(R.layout.community_reply_item, parent, false);
        ImageView userImg = view.findViewById(R.id.replyUserImg);
        TextView userNameTxt = view.findViewById(R.id.replyUserName);
        TextView replyTxt = view.findViewById(R.id.replyCommentTxt);
        TextView dateTxt = view.findViewById(R.id.replyDateTxt);
        TextView actionTxt = view.findViewById(R.id.replyActionTxt);
        bindUser(userImg, userNameTxt, reply.getUserProfilePic(), reply.getUserName());
        replyTxt.setText(reply.getComment() == null ? "" : reply.getComment());
        dateTxt.setText(reply.getCredatedAt() == null ? "" : reply.getCredatedAt());
        final String subAction = isOwn(reply.getUserId()) ? "deleteSubComment" : "reportSubComment";
        actionTxt.setText(isOwn(reply.getUserId()) ? "Delete" : "Report");
        actionTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply index goes first and the parent row last, so the listener can reach
                // the reply as comments.get(parentPosition).getSubComments().get(replyPosition).
                listener.onItemAction(v, replyPosition, subAction, parentPosition);
            }
        });
        // Reply views have no view holder, so their typefaces are set here on every build.
        AppUtils.applyBoldTypeface(context, userNameTxt);
        AppUtils.applyRegularTypeface(context, replyTxt, dateTxt, actionTxt);
        return view;
    }

    public final void bindUser(ImageView userImg, TextView userNameTxt, String pic, String name) {
        // A null, empty or blank URL such as "  " falls back to the bundled user icon; anything
        // else is loaded through AppUtils.
        if (pic != null && !pic.trim().equalsIgnoreCase("")) {
            AppUtils.loadImageWithCallback(context, userImg, pic);
        } else {
            userImg.setImageResource(R.drawable.ic_user_color);
        }
        userNameTxt.setText(name == null ? "" : name);
    }

    public final boolean isOwn(String userId) {
        // Trimmed, case-insensitive match against the stored user id, which defaults to "0" when
        // none is saved; a null author id never counts as own.
        return userId != null && userId.trim().equalsIgnoreCase(Preferences.getInstance().getString(Preferences.userId, "0"));
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        public ImageView userImg;
        public TextView userNameTxt, commentTxt, dateTxt, replyTxt, actionTxt;
        public LinearLayout subCommentsLayout;

        public CommentViewHolder(View view) {
            super(view);
            userImg = view.findViewById(R.id.commentUserImg);
            userNameTxt = view.findViewById(R.id.commentUserName);
            commentTxt = view.findViewById(R.id.commentTxt);
            dateTxt = view.findViewById(R.id.commentDateTxt);
            replyTxt = view.findViewById(R.id.commentReplyTxt);
            actionTxt = view.findViewById(R.id.commentActionTxt);
            subCommentsLayout = view.findViewById(R.id.subCommentsLayout);
            // context is the adapter's field, reachable because the holder is an inner class;
            // fonts are applied once per holder, not on every bind.
            AppUtils.applyBoldTypeface(context, userNameTxt);
            AppUtils.applyRegularTypeface(context, commentTxt, dateTxt, replyTxt, actionTxt);
        }
    }
}
