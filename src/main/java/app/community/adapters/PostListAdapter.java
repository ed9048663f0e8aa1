/*
 * Binds each CommunityPostListDO.AllPost to a PostViewHolder: author picture and name, date,
 * HTML-rendered text, either a video frame or a picture, link, like state and counts, and through
 * bindRecentComment the first recent comment and its first reply. hasMedia decides whether a url
 * counts as present. isOwnPost compares the post's user id with the stored signed-in id and is
 * used by the holder's menu. Click handlers are rebuilt on every bind with that row's position,
 * and the listener classes receive this adapter so they can read posts, context and listener
 * directly. An exception during binding is logged and leaves the row partly bound.
 */
package app.community.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.model.community.CommunityPostListDO;
import com.zaldeto.arccustomerapp.view.dashboard.community.PostImageDetailsActivity;
import com.hnw.dancity.R;

import java.util.ArrayList;

import app.util.AppUtils;
import app.util.Logger;
import app.util.Preferences;
import app.util.ViewActionListener;

/**
 * Lists community posts (feed or one member's timeline): author, date, text, picture or video,
 * link, like and comment counts and the latest comment. Like taps and the menu's delete/report are
 * reported to the listener as likePost, postLikeList, deletePost and reportPost with the row
 * position; everything else opens its screen from the click listeners, which reach the public
 * fields.
 */
public class PostListAdapter extends RecyclerView.Adapter<PostViewHolder> {
    /** A media url that is only the bare static host base counts as none. */
    public static final String EMPTY_MEDIA_URL = "https://www.media-host.example/static/";
    public Context context;
    public ArrayList<CommunityPostListDO.AllPost> posts;
    public ViewActionListener listener;
    /**
     * Overwritten on every open-post click with a fresh intent before it is started.
     */
    public Intent intent;
    /** "communityFragment" for the feed, "clientProfile" for a member's own posts. */
    public String screen;

    public PostListAdapter(Context context, ArrayList<CommunityPostListDO.AllPost> posts, ViewActionListener listener, String screen) {
        this.context = context;
        this.posts = posts;
        this.listener = listener;
        this.screen = screen;
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.community_post_item, parent, false);
        return new PostViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(final PostViewHolder holder, final int position) {
        // Set before the try, so the holder's menu targets this row even if binding fails later.
        holder.position = position;
        try {
            final CommunityPostListDO.AllPost post = posts.get(position);

            if (hasMedia(post.getUserProfilePic())) {
                AppUtils.loadImageWithCallback(context, holder.userImg, post.getUserProfilePic());
            } else {
                holder.userImg.setImageResource(R.drawable.ic_user_color);
            }
            holder.userNameTxt.setText(post.getUserName() == null ? "" : post.getUserName());
            holder.postDateTxt.setText(post.getPostCreatedAt() == null ? "" : post.getPostCreatedAt());

            // Text that is only whitespace counts as no text and hides the view.
            if (post.getPostText() != null && !post.getPostText().trim().equalsIgnoreCase("")) {
                AppUtils.showViews(holder.postTextTxt);
                // The two-argument fromHtml with FROM_HTML_MODE_COMPACT needs API 24 (N); older
                // devices use the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.postTextTxt.setText(Html.fromHtml(post.getPostText().trim(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    holder.postTextTxt.setText(Html.fromHtml(post.getPostText().trim()));
                }
            } else {
                AppUtils.hideViews(holder.postTextTxt);
            }

            // A video shows its thumbnail (the post picture) in the video frame; either opens the
            // post full screen.
            if (hasMedia(post.getVideoUrl())) {
                // When both a video and a picture exist, postImg stays hidden and the picture
                // appears only inside the video frame.
                AppUtils.hideViews(holder.postImg);
                AppUtils.showViews(holder.videoLayout);
                if (hasMedia(post.getPost()))
                    AppUtils.loadImage(context, holder.videoThumbImg, post.getPost());
            } else if (hasMedia(post.getPost())) {
                AppUtils.hideViews(holder.videoLayout);
                AppUtils.showViews(holder.postImg);
                AppUtils.loadImage(context, holder.postImg, post.getPost());
            } else {
                AppUtils.hideViews(holder.postImg, holder.videoLayout);
            }
            // One handler serves both views. It reads posts.get(position) at click time and sends
            // that post plus the position as a string extra.
            View.OnClickListener openPost = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(context, PostImageDetailsActivity.class);
                    intent.putExtra("postData", posts.get(position));
                    intent.putExtra("postPosition", String.valueOf(position));
                    context.startActivity(intent);
                }
            };
            holder.postImg.setOnClickListener(openPost);
            holder.videoLayout.setOnClickListener(openPost);

            if (post.getLink() != null && !post.getLink().equalsIgnoreCase("")) {
                AppUtils.showViews(holder.linkTxt);
                holder.linkTxt.setOnClickListener(new WebLinkClickListener(this, position));
            } else {
                AppUtils.hideViews(holder.linkTxt);
            }

            // Only a trimmed value of "1" shows the liked heart. Null, "0" or any other value
            // shows the white heart.
            if ("1".equalsIgnoreCase(post.getLikedPost() == null ? "" : post.getLikedPost().trim())) {
                holder.likeImg.setImageResource(R.drawable.post_like);
            } else {
                holder.likeImg.setImageResource(R.drawable.ic_heart_white);
            }
            String likes = post.getLikesCount() == null ? "0" : post.getLikesCount();
            // Counts are strings, and only exactly "1" is singular. "1" gives "1 Like"; "0" or
            // "12" gives "0 Likes" or "12 Likes".
            holder.likeCountTxt.setText(likes + (likes.equalsIgnoreCase("1") ? " Like" : " Likes"));
            String comments = post.getCommentsCount() == null ? "0" : post.getCommentsCount();
            holder.commentCountTxt.setText(comments + (comments.equalsIgnoreCase("1") ? " Comment" : " Comments"));

            holder.likeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action name plus the position identifies the request. Whatever the like
                    // toggles is up to the listener.
                    listener.onItemAction(v, position, "likePost", 0);
                }
            });
            holder.likeCountTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemAction(v, position, "postLikeList", 0);
                }
            });

            holder.userImg.setOnClickListener(new ClientProfileClickListener(this, position));
            holder.userNameTxt.setOnClickListener(new PostProfileClickListener(this, position));

            // The tag stores the position as an Integer on the view itself, for code that reads
            // the view's tag rather than the listener's position.
            holder.commentsLayout.setTag(position);
            holder.commentsLayout.setOnClickListener(new PostCommentsClickListener(this, position));
            holder.recentCommentLayout.setTag(position);
            holder.recentCommentLayout.setOnClickListener(new PostCommentsPositionClickListener(this, position));

            // Called last, so an exception earlier in the bind skips the recent-comment block
            // entirely.
            bindRecentComment(holder, post);
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    /**
     * Shows the post's latest comment and its latest reply, when there are any.
     */
    public final void bindRecentComment(PostViewHolder holder, CommunityPostListDO.AllPost post) {
        // A null or empty list hides the whole block, and the reply goes with it.
        if (post.getRecentComment() == null || post.getRecentComment().size() == 0) {
            AppUtils.hideViews(holder.recentCommentLayout);
            return;
        }
        AppUtils.showViews(holder.recentCommentLayout);
        // Only the element at index 0 is shown; the same holds for replies below.
        CommunityPostListDO.AllPost.RecentComment comment = post.getRecentComment().get(0);
        if (hasMedia(comment.getUserProfilePic())) {
            AppUtils.loadImageWithCallback(context, holder.recentCommentUserImg, comment.getUserProfilePic());
        } else {
            holder.recentCommentUserImg.setImageResource(R.drawable.ic_user_color);
        }
        holder.recentCommentUserName.setText(comment.getUserName() == null ? "" : comment.getUserName());
        holder.recentCommentTxt.setText(comment.getComment() == null ? "" : comment.getComment());
        // With no replies, the reply block is hidden and the method stops before any reply views
        // are touched.
        if (comment.getSubComments() == null || comment.getSubComments().size() == 0) {
            AppUtils.hideViews(holder.recentReplyLayout);
            return;
        }
        AppUtils.showViews(holder.recentReplyLayout);
        CommunityPostListDO.AllPost.RecentComment.SubComment reply = comment.getSubComments().get(0);
        if (hasMedia(reply.getUserProfilePic())) {
            AppUtils.loadImageWithCallback(context, holder.recentReplyUserImg, reply.getUserProfilePic());
        } else {
            holder.recentReplyUserImg.setImageResource(R.drawable.ic_user_color);
        }
        holder.recentReplyUserName.setText(reply.getUserName() == null ? "" : reply.getUserName());
        holder.recentReplyTxt.setText(reply.getSubComment() == null ? "" : reply.getSubComment());
        // Uses holder.position, which onBindViewHolder set before calling this method.
        holder.recentReplyUserImg.setOnClickListener(new RecentCommentProfileClickListener(this, holder.position));
        holder.recentReplyUserName.setOnClickListener(new RecentCommentUserClickListener(this, holder.position));
    }

    /**
     * True when the post at the position was written by the signed-in user.
     */
    public final boolean isOwnPost(int position) {
        // With no stored id the default "0" is compared, so a post then counts as own only if its
        // user id is also "0".
        String userId = Preferences.getInstance().getString(Preferences.userId, "0");
        // The comparison trims and ignores case, and a null post user id never counts as own.
        return posts.get(position).getUserId() != null && posts.get(position).getUserId().trim().equalsIgnoreCase(userId);
    }

    public static boolean hasMedia(String url) {
        // Both checks trim first, so a url that is only blanks, or the base constant with
        // surrounding blanks, also counts as no media.
        return url != null && !url.trim().equalsIgnoreCase("") && !url.trim().equalsIgnoreCase(EMPTY_MEDIA_URL);
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }
}
