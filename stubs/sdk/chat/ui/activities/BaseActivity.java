// Stands in for Chat SDK v5's sdk.chat.ui.activities.BaseActivity: the base of the chat screens.
// It sets the layout a screen names with getLayout() and, as the observer of the screen's Rx work,
// shows an error as a toast.
package sdk.chat.ui.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public class BaseActivity extends AppCompatActivity implements CompletableObserver {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayout() != 0) {
            setContentView(getLayout());
        }
    }

    /** The layout resource of this screen; 0 when the screen builds its views itself. */
    public int getLayout() {
        return 0;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
    }
}
