/*
 * Holds the views of one post row, found once from the post layout, along with the adapter and the
 * position the adapter sets on every bind. The holder is also the menu icon's click listener. A
 * tap builds a PopupMenu, calls adapter.isOwnPost with the current position to decide whether
 * delete or report is visible, and hands the chosen item to PostMenuItemClickListener with this
 * holder and the tapped view.
 */
package app.community.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hnw.dancity.R;

/**
 * One post row of PostListAdapter; keeps its adapter and bound position so the post menu can
 * report the chosen action for this row.
 */
public class PostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public PostListAdapter adapter;
    /**
     * PostListAdapter.onBindViewHolder sets this before anything else, so it always names the post
     * last bound into this holder. The menu and the recent-reply listeners read it.
     */
    public int position;
    public ImageView userImg, menuImg, postImg, videoThumbImg, likeImg, commentImg, recentCommentUserImg, recentReplyUserImg;
    public TextView userNameTxt, postDateTxt, postTextTxt, linkTxt, likeCountTxt, commentCountTxt,
            recentCommentUserName, recentCommentTxt, recentReplyUserName, recentReplyTxt;
    public RelativeLayout videoLayout;
    public LinearLayout likeLayout, commentsLayout, recentCommentLayout, recentReplyLayout;

    public PostViewHolder(View view, PostListAdapter adapter) {
        super(view);
        this.adapter = adapter;
        userImg = view.findViewById(R.id.postUserImg);
        userNameTxt = view.findViewById(R.id.postUserName);
        postDateTxt = view.findViewById(R.id.postDateTxt);
        menuImg = view.findViewById(R.id.postMenuImg);
        postTextTxt = view.findViewById(R.id.postTextTxt);
        postImg = view.findViewById(R.id.postImg);
        videoLayout = view.findViewById(R.id.videoLayout);
        videoThumbImg = view.findViewById(R.id.videoThumbImg);
        linkTxt = view.findViewById(R.id.postLinkTxt);
        likeLayout = view.findViewById(R.id.linearLike);
        likeImg = view.findViewById(R.id.postLikeImg);
        likeCountTxt = view.findViewById(R.id.postLikeCountTxt);
        commentsLayout = view.findViewById(R.id.linearComments);
        commentImg = view.findViewById(R.id.postCommentImg);
        commentCountTxt = view.findViewById(R.id.postCommentCountTxt);
        recentCommentLayout = view.findViewById(R.id.recentCommentLayout);
        recentCommentUserImg = view.findViewById(R.id.recentCommentUserImg);
        recentCommentUserName = view.findViewById(R.id.recentCommentUserName);
        recentCommentTxt = view.findViewById(R.id.recentCommentTxt);
        recentReplyLayout = view.findViewById(R.id.recentReplyLayout);
        recentReplyUserImg = view.findViewById(R.id.recentReplyUserImg);
        recentReplyUserName = view.findViewById(R.id.recentReplyUserName);
        recentReplyTxt = view.findViewById(R.id.recentReplyTxt);
        // Registered once here rather than on each bind, because the position field already tracks
        // which row is bound.
        menuImg.setOnClickListener(this);
    }

    /**
     * The post menu: delete for the user's own post, report for anyone else's.
     */
    @Override
    public void onClick(View v) {
        // The popup is anchored to the tapped menu icon.
        PopupMenu popupMenu = new PopupMenu(adapter.context, v);
        popupMenu.inflate(R.menu.community_post_menu);
        // Ownership is checked at tap time against whatever user id is stored at that moment.
        boolean ownPost = adapter.isOwnPost(position);
        // The two flags are opposites, so exactly one of delete and report is visible.
        popupMenu.getMenu().findItem(R.id.delete).setVisible(ownPost);
        popupMenu.getMenu().findItem(R.id.report).setVisible(!ownPost);
        popupMenu.setOnMenuItemClickListener(new PostMenuItemClickListener(this, v));
        popupMenu.show();
    }
}
