/*
 * Shows the comments of one post and loads more pages as the user scrolls. It also lets the user
 * add a comment, reply to one, or delete or report a comment or reply. Each user step sets the
 * shared action, position, subPosition and commentId fields, then calls performCommentAction,
 * which starts either a CommunityRequests call or a direct API call. Results arrive through the
 * @Subscribe handlers, and only while the activity is registered on the default EventBus between
 * onStart and onStop. Those handlers read the same fields to choose which row to change, so the
 * fields must stay as set until the reply comes back.
 */
package com.zaldeto.arccustomerapp.view.dashboard.community;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeto.arccustomerapp.application.AppApplication;
import com.zaldeto.arccustomerapp.model.community.AddPostCommentDO;
import com.zaldeto.arccustomerapp.model.community.PostCommentsListDO;
import com.zaldeto.arccustomerapp.model.community.ReportCommentDO;
import com.zaldeto.arccustomerapp.network.response.BaseResponseDO;
import com.zaldeto.arccustomerapp.network.response.ErrorResponse;
import com.github.ybq.android.spinkit.SpinKitView;
import com.hnw.dancity.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import app.common.view.helper.ViewHelper;
import app.community.callbacks.CommunityRequests;
import app.core.shared.network.community.request.DeleteCommentCallback;
import app.core.shared.network.community.request.ReportCommentCallback;
import app.util.Constants;
import app.util.Logger;
import app.util.Preferences;
import app.util.ViewActionListener;
import app.core.shared.view.dashboard.community.ReplyDialogFragment;
import app.core.shared.view.dashboard.community.adapter.CommentsAdapter;

import static app.util.AppUtils.applyBoldTypeface;
import static app.util.AppUtils.applyRegularTypeface;
import static app.util.AppUtils.dismissProgressDialog;
import static app.util.AppUtils.hideViews;
import static app.util.AppUtils.showProgressDialog;
import static app.util.AppUtils.showSnackbarAction;
import static app.util.AppUtils.showViews;

public class PostCommentsActivity extends AppCompatActivity implements View.OnClickListener, ReplyDialogFragment.ReplyListener {

    /**
     * Both values come from the launching intent's extras. postPosition is never parsed here; it
     * is only copied into AppApplication after a change.
     */
    public String postId = "", postPosition = "";
    /**
     * Page of comments to fetch next. It starts at 1 and only grows, by one per load-more. Page 1
     * gets a blocking progress dialog, and later pages get the small loadMoreProgress spinner.
     */
    public int page = 1;
    /**
     * Shared request state. The response handlers read action, position, subPosition and commentId
     * to find the row to update, so a new action started before the last reply arrives changes
     * which row the reply applies to.
     */
    public String action = "", commentText = "", commentId = "", position = "", replyText = "", subPosition = "";

    public RelativeLayout mainContainer, addCommentLayout;
    public TextView titleView;
    public TextView noCommentsLabel;
    public CommentsAdapter adapter;
    /**
     * Backing list the adapter shows. Pages are appended to it, new parent comments go in at index
     * 0, and deleted or reported rows are removed in place.
     */
    public ArrayList<PostCommentsListDO.AllComment> comments;
    public LinearLayoutManager layoutManager;
    /**
     * Total from the server, read again with each fetched page and then adjusted locally by adds,
     * deletes and reports. Load-more stops once the loaded item count reaches totalCommentCount -
     * 1.
     */
    public int totalCommentCount;

    public ImageButton backButton;
    public EditText commentEditText;
    public ImageButton sendButton;
    public LinearLayout navBarLayout;
    public RecyclerView commentRecyclerView;
    public NestedScrollView scrollView;
    public SpinKitView loadMoreProgress;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and non-secure displays while the
        // application-wide switch is on.
        if (AppApplication.restrictScreenshot)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_post_comments);

        mainContainer = findViewById(R.id.mainContainer);
        navBarLayout = findViewById(R.id.navBarLayout);
        backButton = findViewById(R.id.backBtn);
        scrollView = findViewById(R.id.scrollView);
        titleView = findViewById(R.id.title);
        commentRecyclerView = findViewById(R.id.commentRecyclerView);
        noCommentsLabel = findViewById(R.id.noFoundLbl);
        addCommentLayout = findViewById(R.id.addCommentLayout);
        commentEditText = findViewById(R.id.etPostComment);
        sendButton = findViewById(R.id.sendBtn);
        loadMoreProgress = findViewById(R.id.loadMoreComment);

        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        // Everything but the title bar area stays hidden until the first page arrives in
        // onSuccessEvent(PostCommentsListDO).
        hideViews(navBarLayout, scrollView, addCommentLayout, loadMoreProgress);
        applyBoldTypeface(PostCommentsActivity.this, titleView);
        applyRegularTypeface(PostCommentsActivity.this, commentEditText);

        postId = getIntent().getStringExtra("postId");
        postPosition = getIntent().getStringExtra("postPosition");
        // The first fetch starts before the list and adapter exist. Its result is only handled
        // after onStart registers the activity on the EventBus, and by then both are built.
        action = "showComment";
        performCommentAction(action, postId, page, commentText, commentId, replyText);
        comments = new ArrayList<>();
        adapter = new CommentsAdapter(PostCommentsActivity.this, comments, new ViewActionListener() {
            @Override
            public void onItemAction(View view, int globalPosition, String globalAction, int innerPosition) {

                // The adapter's indexes are stored as strings and parsed again by the handlers.
                position = String.valueOf(globalPosition);
                action = globalAction;
                subPosition = String.valueOf(innerPosition);

                // For the main-comment actions, globalPosition indexes comments directly. For
                // sub-comment actions, innerPosition picks the parent and globalPosition picks the
                // reply inside it. For example, globalPosition 1 and innerPosition 4 read
                // comments.get(4).getSubComments().get(1).
                commentId = action.equalsIgnoreCase("replyMainComment") ||
                        action.equalsIgnoreCase("deleteMainComment") ||
                        action.equalsIgnoreCase("reportMainComment") ?
                        comments.get(Integer.parseInt(position)).getCommentId()
                        :
                        comments.get(Integer.parseInt(subPosition)).getSubComments().get(Integer.parseInt(position)).getCommentId();

                // A reply first needs text, so it opens the dialog and waits for onReplyEntered.
                // Every other action goes straight to the request with the commentId just chosen.
                if (globalAction.equalsIgnoreCase("replyMainComment")) {
                    ReplyDialogFragment replyDialogFragment = new ReplyDialogFragment();
                    replyDialogFragment.show(getSupportFragmentManager(), "");
                } else {
                    performCommentAction(action, postId, page, commentText, commentId, replyText);
                }
            }

            @Override
            public void onItemActionText(View view, String globalAction, String userId) {

            }
        });
        commentRecyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(PostCommentsActivity.this, RecyclerView.VERTICAL, false);
        commentRecyclerView.setLayoutManager(layoutManager);
        commentRecyclerView.setHasFixedSize(true);
        // Load-more trigger for the list inside the NestedScrollView. In the listener, i1 is the
        // new vertical scroll and i3 is the old one.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                View contentView = ViewHelper.findScrollableChild(nestedScrollView, -1);
                if (null != contentView) {
                    // Acts only when the scroll has reached the range from
                    // ViewHelper.getScrollRange minus the view's own measured height, which is the
                    // bottom of the content.
                    if (i1 >= ViewHelper.getScrollRange(nestedScrollView, -1) - nestedScrollView.getMeasuredHeight()) {
                        // Only scrolling downward counts, so bouncing back up at the bottom does
                        // not fetch again.
                        if (i1 > i3) {
                            int firstVisibleItem = layoutManager.getChildCount();
                            int lastVisibleItem = layoutManager.getItemCount();
                            int totalItem = layoutManager.findFirstVisibleItemPosition();
                            // The names are used as assigned: firstVisibleItem holds the attached
                            // child count, lastVisibleItem the adapter item count, and totalItem
                            // the first visible position. For example, with totalCommentCount 25,
                            // 10 loaded items, 10 children and first visible 0, the checks give 10
                            // < 24 and 10 + 0 >= 10, so page moves from 1 to 2.
                            if (lastVisibleItem < totalCommentCount - 1) {
                                if (firstVisibleItem + totalItem >= lastVisibleItem) {
                                    // Call LoadMore
                                    action = "showComment";
                                    page++;
                                    performCommentAction(action, postId, page, commentText, commentId, replyText);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onReplyEntered(String replyText) {
        // commentId still holds the parent picked in the adapter callback, and the reply goes to
        // that parent. This replyText is the dialog's parameter, not the field.
        action = "replyMainComment";
        performCommentAction(action, postId, page, commentText, commentId, replyText);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.sendBtn:
                // An empty box only sets an error on the field, and no request is sent.
                if (!ViewHelper.isEmpty(commentEditText, "")) {
                    commentText = ViewHelper.getText(commentEditText);
                    action = "addMainComment";
                    // A new comment goes without a parent; commentId is only used for replies.
                    performCommentAction(action, postId, page, commentText, commentId, replyText);
                } else {
                    commentEditText.setError("Enter Comments");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a progress dialog still showing if the screen goes away while a request is
        // pending.
        dismissProgressDialog(PostCommentsActivity.this);
    }

    /**
     * Routes by action, compared without regard to case. An action string that matches no branch
     * sends nothing. Any exception thrown while starting a request is logged at debug level and
     * swallowed, so the user gets no feedback.
     */
    public final void performCommentAction(String action, String postId, int page, String comment, String commentId, String replyText) {
        try {
            CommunityRequests communityRequests = new CommunityRequests(PostCommentsActivity.this);
            if (action.equalsIgnoreCase("showComment")) {
                // postId, page
                if (page == 1)
                    showProgressDialog(PostCommentsActivity.this, "Please wait...", true);
                else
                    showViews(loadMoreProgress);
                // fetchComments gets the current page. Its result is appended in
                // onSuccessEvent(PostCommentsListDO).
                communityRequests.fetchComments(postId, page);
            } else if (action.equalsIgnoreCase("addMainComment")) {
                // An empty parent id marks a top-level comment. A reply passes the parent's
                // commentId instead.
                communityRequests.addComment(postId, comment, "");
            } else if (action.equalsIgnoreCase("replyMainComment")) {
                communityRequests.addComment(postId, replyText, commentId);
            } else if (action.equalsIgnoreCase("deleteMainComment") || action.equalsIgnoreCase("deleteSubComment")) {
                // Delete and report skip the CommunityRequests helpers and call its static api
                // directly. They wrap communityRequests in the matching callback class.
                CommunityRequests.api.deletePostComment(Constants.appApiKey, Constants.formContentType, commentId)
                        .enqueue(new DeleteCommentCallback(communityRequests));
            } else if (action.equalsIgnoreCase("reportMainComment") || action.equalsIgnoreCase("reportSubComment")) {
                // userId, commentId
                Preferences preferences = Preferences.getInstance();
                // Falls back to "0" when no user id is stored in Preferences.
                String userId = preferences.getString(Preferences.userId, "0");
                CommunityRequests.api.reportPostComment(Constants.appApiKey, Constants.formContentType, userId, commentId)
                        .enqueue(new ReportCommentCallback(communityRequests));
            }

        } catch (Exception e) {
            Logger.logDebug(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(PostCommentsListDO postCommentsListDO) {
        // Clears both the page-1 dialog and the load-more spinner, whichever one was shown.
        dismissProgressDialog(PostCommentsActivity.this);
        hideViews(loadMoreProgress);
        try {
            showViews(navBarLayout, scrollView, addCommentLayout);
            // Only an empty first page shows the "no comments" label. An empty later page takes
            // the else branch, updates the total and appends nothing.
            if (postCommentsListDO.getAllComments().size() == 0 && page == 1) {
                hideViews(commentRecyclerView);
                showViews(noCommentsLabel);
                noCommentsLabel.setText("No Comment available.");
            } else {
                hideViews(noCommentsLabel);
                showViews(commentRecyclerView);
                // Throws NumberFormatException if the total is not a number. The catch below then
                // skips appending this page, but the spinner and dialog are already gone.
                totalCommentCount = Integer.parseInt(postCommentsListDO.getTotalCommentCount());
                for (int i = 0; i < postCommentsListDO.getAllComments().size(); i++) {
                    comments.add(postCommentsListDO.getAllComments().get(i));
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(ReportCommentDO reportCommentDO) {
        dismissProgressDialog(PostCommentsActivity.this);
        try {
            if (action.equalsIgnoreCase("reportMainComment")) {

                // The reply count must be read before the row is removed, because it decides how
                // much the total drops.
                String subCommentCount = comments.get(Integer.parseInt(position)).getSubCommentsCount();

                comments.remove(Integer.parseInt(position));
                adapter.notifyDataSetChanged();

                // A parent goes away together with its replies. With total 10 and subCommentCount
                // "3", the total becomes 10 - 4 = 6, and with "0" it becomes 9. Both branches give
                // the same result for "0".
                totalCommentCount =
                        subCommentCount.equalsIgnoreCase("0") ? totalCommentCount - 1 :
                                totalCommentCount - (Integer.parseInt(subCommentCount) + 1);

                if (comments.size() == 0) {
                    hideViews(commentRecyclerView);
                    showViews(noCommentsLabel);
                    noCommentsLabel.setText("No comment available");
                } else {
                    hideViews(noCommentsLabel);
                    showViews(commentRecyclerView);
                }
                // Records the change in AppApplication's static fields, keyed by postId and
                // postPosition, with the new total as a string.
                AppApplication.postAction = "reportMainComment";
                AppApplication.updatedPostId = postId;
                AppApplication.updatedCommentId = commentId;
                AppApplication.updatedPostPosition = postPosition;
                AppApplication.updatedCommentsCount = String.valueOf(totalCommentCount);

            } else if (action.equalsIgnoreCase("reportSubComment")) {

                // Here subPosition indexes the parent and position indexes the reply, matching how
                // the adapter callback chose commentId.
                String subCommentCount = comments.get(Integer.parseInt(subPosition)).getSubCommentsCount();

                PostCommentsListDO.AllComment.SubComment subComment =
                        comments.get(Integer.parseInt(subPosition)).getSubComments().get(Integer.parseInt(position));

                comments.get(Integer.parseInt(subPosition)).getSubComments().remove(subComment);
                adapter.notifyDataSetChanged();

                // The parent's stored reply count drops by one. For example, "3" becomes "2",
                // whatever size the loaded reply list has.
                int n1 = (Integer.parseInt(subCommentCount) - 1);
                comments.get(Integer.parseInt(subPosition)).setSubCommentsCount(String.valueOf(n1));

                if (comments.size() == 0) {
                    hideViews(commentRecyclerView);
                    showViews(noCommentsLabel);
                    noCommentsLabel.setText("No comment available");
                } else {
                    hideViews(noCommentsLabel);
                    showViews(commentRecyclerView);
                }
                AppApplication.postAction = "reportSubComment";
                AppApplication.updatedPostId = postId;
                AppApplication.updatedCommentId = commentId;
                AppApplication.updatedPostPosition = postPosition;
                // The published count is one less than totalCommentCount, but the field itself
                // keeps its value in this branch.
                AppApplication.updatedCommentsCount = String.valueOf(totalCommentCount - 1);


            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(BaseResponseDO baseResponseDO) {
        dismissProgressDialog(PostCommentsActivity.this);
        try {
            // This BaseResponseDO handler runs on any such event while registered, so it relies on
            // action to tell whether a delete was the last step. Any other action falls through
            // without changes.
            if (action.equalsIgnoreCase("deleteMainComment")) {

                String subCommentCount = comments.get(Integer.parseInt(position)).getSubCommentsCount();

                comments.remove(Integer.parseInt(position));
                adapter.notifyDataSetChanged();

                // The same count rule as reporting a parent: the parent plus its replies leave the
                // total.
                totalCommentCount =
                        subCommentCount.equalsIgnoreCase("0") ? totalCommentCount-1 :
                                totalCommentCount - (Integer.parseInt(subCommentCount) + 1);

                if (comments.size() == 0) {
                    hideViews(commentRecyclerView);
                    showViews(noCommentsLabel);
                    noCommentsLabel.setText("No comment available");
                } else {
                    hideViews(noCommentsLabel);
                    showViews(commentRecyclerView);
                }
                AppApplication.postAction = "deleteMainComment";
                AppApplication.updatedPostId = postId;
                AppApplication.updatedCommentId = commentId;
                AppApplication.updatedPostPosition = postPosition;
                AppApplication.updatedCommentsCount = String.valueOf(totalCommentCount);

            } else if (action.equalsIgnoreCase("deleteSubComment")) {

                // This mirrors the sub-comment report branch: remove the reply by object, then
                // drop the parent's reply count by one.
                String subCommentCount = comments.get(Integer.parseInt(subPosition)).getSubCommentsCount();

                PostCommentsListDO.AllComment.SubComment subComment =
                        comments.get(Integer.parseInt(subPosition)).getSubComments().get(Integer.parseInt(position));

                comments.get(Integer.parseInt(subPosition)).getSubComments().remove(subComment);
                adapter.notifyDataSetChanged();

                int n1 = (Integer.parseInt(subCommentCount) - 1);
                comments.get(Integer.parseInt(subPosition)).setSubCommentsCount(String.valueOf(n1));

                if (comments.size() == 0) {
                    hideViews(commentRecyclerView);
                    showViews(noCommentsLabel);
                    noCommentsLabel.setText("No comment available");
                } else {
                    hideViews(noCommentsLabel);
                    showViews(commentRecyclerView);
                }
                AppApplication.postAction = "deleteSubComment";
                AppApplication.updatedPostId = postId;
                AppApplication.updatedCommentId = commentId;
                AppApplication.updatedPostPosition = postPosition;
                // As with the reported reply, the published count is totalCommentCount - 1 while
                // the field is left unchanged.
                AppApplication.updatedCommentsCount = String.valueOf(totalCommentCount - 1);

            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onSuccessEvent(AddPostCommentDO addPostCommentDO) {
        dismissProgressDialog(PostCommentsActivity.this);
        try {
            // The input box is cleared for both new comments and replies, but only after the
            // server confirms.
            commentEditText.setText("");
            // The server's commentType decides the placement: ParentComment goes to the top of the
            // list, and SubComment goes under the parent whose id matches commentId.
            if (addPostCommentDO.getCommentType().equalsIgnoreCase("ParentComment")) {
                PostCommentsListDO.AllComment allComment = new PostCommentsListDO.AllComment();
                allComment.setCommentId(addPostCommentDO.getCommentId());
                allComment.setComment(addPostCommentDO.getComment());
                allComment.setUserId(addPostCommentDO.getUserId());
                allComment.setUserName(addPostCommentDO.getUserName());
                allComment.setUserProfilePic(addPostCommentDO.getUserProfilePic());
                allComment.setUserType(addPostCommentDO.getUserType());
                // A new parent goes in at index 0, so the newest comment appears first without
                // another fetch.
                comments.add(0, allComment);
                if (comments.size() == 0) {
                    hideViews(commentRecyclerView);
                    showViews(noCommentsLabel);
                    noCommentsLabel.setText("No comment available");
                } else {
                    hideViews(noCommentsLabel);
                    showViews(commentRecyclerView);
                }
                adapter.notifyDataSetChanged();
                totalCommentCount++;
                AppApplication.postAction = "addMainComment";
                AppApplication.updatedPostId = postId;
                AppApplication.updatedPostPosition = postPosition;
                AppApplication.updatedCommentsCount = String.valueOf(totalCommentCount);

            } else if (addPostCommentDO.getCommentType().equalsIgnoreCase("SubComment")) {
                // The loop finds the parent by comparing ids without regard to case, not by stored
                // position, so the reply still lands correctly if the list shifted since the
                // dialog opened.
                for (int i = 0; i < comments.size(); i++) {
                    if (comments.get(i).getCommentId().equalsIgnoreCase(commentId)) {
                        PostCommentsListDO.AllComment.SubComment allComment = new PostCommentsListDO.AllComment.SubComment();
                        allComment.setCommentId(addPostCommentDO.getCommentId());
                        allComment.setComment(addPostCommentDO.getComment());
                        allComment.setUserId(addPostCommentDO.getUserId());
                        allComment.setUserName(addPostCommentDO.getUserName());
                        allComment.setUserProfilePic(addPostCommentDO.getUserProfilePic());
                        allComment.setUserType(addPostCommentDO.getUserType());
                        allComment.setCredatedAt(addPostCommentDO.getCreatedAt());
                        comments.get(i).getSubComments().add(0, allComment);
                        adapter.notifyDataSetChanged();

                        // The reply count is set from the actual list size after the insert, not
                        // by adding one to the old string.
                        int n1 = comments.get(i).getSubComments().size();
                        comments.get(i).setSubCommentsCount(String.valueOf(n1));

                        if (comments.size() == 0) {
                            hideViews(commentRecyclerView);
                            showViews(noCommentsLabel);
                            noCommentsLabel.setText("No comment available");
                        } else {
                            hideViews(noCommentsLabel);
                            showViews(commentRecyclerView);
                        }
                        totalCommentCount++;
                        // Replies are recorded under the same addMainComment action as top-level
                        // comments, and both raise the total by one.
                        AppApplication.postAction = "addMainComment";
                        AppApplication.updatedPostId = postId;
                        AppApplication.updatedPostPosition = postPosition;
                        AppApplication.updatedCommentsCount = String.valueOf(totalCommentCount);
                    }
                }
            }
        } catch (Exception e) {
            Logger.logError(e.getLocalizedMessage());
        }
    }

    @Subscribe
    public void onErrorEvent(ErrorResponse errorResponse) {
        // Error events are filtered by class name, so errors meant for other screens are ignored
        // here.
        if (errorResponse.getClassName().equals(PostCommentsActivity.class.getName())) {
            dismissProgressDialog(PostCommentsActivity.this);
            showSnackbarAction(mainContainer, "Unable to load data", 0, "RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry button sends the current action again with the current shared
                    // fields. This repeats whichever request was started last.
                    performCommentAction(action, postId, page, commentText, commentId, replyText);
                }
            });

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The activity receives results only between onStart and onStop. While it is stopped, no
        // results are delivered to this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
