// Stands in for the Jitsi Meet SDK's org.jitsi.meet.sdk.JitsiMeetActivity, the conference screen.
// launch() starts it with the conference options (merged with the defaults) as the "options"
// extra; the video call itself (a Jitsi server and WebRTC media) can't be had here, so the screen
// is plain: it shows the room it would join.
package org.jitsi.meet.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class JitsiMeetActivity extends Activity {

    public static void launch(Context context, JitsiMeetConferenceOptions options) {
        Intent intent = new Intent(context, JitsiMeetActivity.class);
        intent.setAction("org.jitsi.meet.CONFERENCE");
        intent.putExtra("options", options.asBundle(JitsiMeet.getDefaultConferenceOptions()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle options = getIntent().getBundleExtra("options");
        TextView text = new TextView(this);
        String room = options != null ? options.getString("room") : null;
        text.setText(room != null ? "Conference: " + room : "No conference");
        setContentView(text);
    }
}
