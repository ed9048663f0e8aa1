/*
 * Runnable that does nothing when run and ignores its constructor argument.
 */
package app.dashboard.home.listeners;


public class EmptyRunnable implements Runnable {
    
    @Override
    public void run() {
    
    }
    
    public EmptyRunnable(Runnable activity) {
    
    }
}
