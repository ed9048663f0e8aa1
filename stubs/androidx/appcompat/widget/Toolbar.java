// Stand-in for androidx.appcompat.widget.Toolbar (AndroidX AppCompat): the platform Toolbar under the
// AndroidX name, so that AppCompatActivity.setSupportActionBar can make it the action bar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
