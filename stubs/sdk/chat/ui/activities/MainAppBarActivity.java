// Stands in for Chat SDK v5's sdk.chat.ui.activities.MainAppBarActivity: the chat home screen
// (toolbar, tabs, and the signed-in user's conversations). Built in code: the conversation list
// shows each 1-to-1/group thread with its last message; tapping one opens ChatSDK's chat screen.
package sdk.chat.ui.activities;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import java.util.ArrayList;
import java.util.List;

import sdk.chat.core.dao.Message;
import sdk.chat.core.dao.Thread;
import sdk.chat.core.dao.User;
import sdk.chat.core.interfaces.ThreadType;
import sdk.chat.core.session.ChatSDK;

public class MainAppBarActivity extends BaseActivity {
    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public RelativeLayout content;
    public MaterialSearchView searchView;
    public FrameLayout root;
    public ListView threadList;

    private final List<Thread> shownThreads = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new FrameLayout(this);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        tabLayout = new TabLayout(this);
        // The view pager and search view are created but never added to the screen, the pager gets
        // no adapter and the tab layout gets no tabs, so only the thread list shows, unlike Chat
        // SDK's home screen, whose tabs page through its chat fragments.
        viewPager = new ViewPager(this);
        content = new RelativeLayout(this);
        searchView = new MaterialSearchView(this);
        threadList = new ListView(this);
        content.addView(threadList, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        column.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        column.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(column);
        setContentView(root);
        setSupportActionBar(toolbar);
        threadList.setOnItemClickListener((parent, view, position, id) ->
                ChatSDK.ui().startChatActivityForID(this, shownThreads.get(position).getEntityID()));
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadThreads();
    }

    /** Lists the signed-in user's conversations again. */
    public void reloadThreads() {
        shownThreads.clear();
        List<String> rows = new ArrayList<>();
        User me = ChatSDK.currentUser();
        for (Thread thread : ChatSDK.thread().getThreads(ThreadType.Private, false)) {
            StringBuilder title = new StringBuilder();
            for (User user : thread.getUsers()) {
                if (!user.equals(me)) {
                    if (title.length() > 0) title.append(", ");
                    title.append(user.getName() != null ? user.getName() : user.getEntityID());
                }
            }
            List<Message> messages = thread.getMessages();
            if (!messages.isEmpty()) {
                title.append(": ").append(messages.get(messages.size() - 1).getText());
            }
            shownThreads.add(thread);
            rows.add(title.toString());
        }
        threadList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
