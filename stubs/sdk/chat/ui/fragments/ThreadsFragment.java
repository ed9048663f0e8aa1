// Stands in for Chat SDK v5's sdk.chat.ui.fragments.ThreadsFragment: the conversation list tab.
// Plain: it holds the views its (tree-held) view binding fills in.
package sdk.chat.ui.fragments;

import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.stfalcon.chatkit.dialogs.DialogsList;

public class ThreadsFragment extends Fragment {
    public DialogsList dialogsList;
    public RelativeLayout root;
}
