// Stands in for Chat SDK v5's sdk.chat.ui.fragments.ProfileFragment: shows a chat user's name,
// email and avatar URL.
package sdk.chat.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import sdk.chat.core.dao.User;

public class ProfileFragment extends Fragment {
    public User user;
    public TextView nameTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        nameTextView = new TextView(inflater.getContext());
        updateInterface();
        return nameTextView;
    }

    public void setUser(User user) {
        this.user = user;
        updateInterface();
    }

    /**
     * Shows only name and email as text, unlike Chat SDK's profile screen, which also shows the
     * avatar.
     */
    public void updateInterface() {
        if (nameTextView != null && user != null) {
            nameTextView.setText((user.getName() != null ? user.getName() : "") + "\n"
                    + (user.getEmail() != null ? user.getEmail() : ""));
        }
    }
}
