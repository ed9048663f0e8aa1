// Stand-in for com.google.android.exoplayer2.ui.PlayerView (ExoPlayer 2.11): holds the player it shows. Video is not
// drawn; as in the library, an app layout named exo_player_control_view (or the older exo_playback_control_view)
// is used as the controller, so views in it (such as a fullscreen button) can be found.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {

    private Player player;
    private boolean useController = true;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int controllerLayout = context.getResources().getIdentifier("exo_player_control_view", "layout", context.getPackageName());
        if (controllerLayout == 0) {
            controllerLayout = context.getResources().getIdentifier("exo_playback_control_view", "layout", context.getPackageName());
        }
        if (controllerLayout != 0) {
            LayoutInflater.from(context).inflate(controllerLayout, this, true);
        }
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(useController ? VISIBLE : GONE);
        }
    }

    public boolean getUseController() {
        return useController;
    }
}
