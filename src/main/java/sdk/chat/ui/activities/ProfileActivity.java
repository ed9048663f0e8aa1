/*
 * Shows a user's profile: it reads a user entity id from the launching intent and fetches that
 * user asynchronously from the ChatSDK database. Results are moved to the main thread and passed
 * to displayUser, which gives the user to the ProfileFragment declared in the layout. If the user
 * is null, it shows a toast and closes the activity.
 */
package sdk.chat.ui.activities;

import android.os.Bundle;

import sdk.chat.core.dao.User;
import sdk.chat.core.session.ChatSDK;
import sdk.chat.ui.R;
import sdk.chat.ui.fragments.ProfileFragment;
import sdk.chat.ui.utils.ToastHelper;
import sdk.guru.common.RX;

import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.completable.CompletableFromSingle;

public class ProfileActivity extends BaseActivity {

    public User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String userEntityId = getIntent().getStringExtra("user-entity-id");
        // With a null or empty id, nothing is fetched and the activity stays open.
        if (userEntityId != null && !userEntityId.isEmpty()) {
            // observeOn comes before doOnSuccess so that displayUser, which touches the fragment
            // manager and shows a toast, runs on the main thread.
            Single<User> userSource = ChatSDK.db().fetchUserWithEntityIDAsync(userEntityId)
                    .observeOn(RX.main())
                    .doOnSuccess((Consumer<User>) this::displayUser);
            // Completion and errors are delivered to this activity as the observer
            new CompletableFromSingle<>(userSource).subscribe((CompletableObserver) this);
        }
    }

    /**
     * Declared to throw Exception so that the method reference fits the Consumer interface used in
     * doOnSuccess.
     */
    private void displayUser(User user) throws Exception {
        if (user != null) {
            // Assumes that the layout from getLayout contains a ProfileFragment with this id.
            // Otherwise the cast or the setUser call fails.
            ProfileFragment fragment = (ProfileFragment) getSupportFragmentManager().findFragmentById(R.id.profileFragment);
            fragment.setUser(user);
        } else {
            ToastHelper.show(this, R.string.user_entity_id_not_set);
            finish();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_profile;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
