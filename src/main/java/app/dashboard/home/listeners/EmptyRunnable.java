package app.dashboard.home.listeners;

import com.zaldeto.arccustomerapp.view.dashboard.home.FCTrafficActivity$TrafficListener;

/**
 * A no-op runnable. The constructor argument is not kept.
 */
public class EmptyRunnable implements Runnable {
    
    @Override
    public void run() {
    
    }
    
    public EmptyRunnable(FCTrafficActivity$TrafficListener activity) {
    
    }
}
