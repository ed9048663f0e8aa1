/*
 * Receives an active live session's token, name, id and external link so that it can be started.
 */
package app.dashboard.home.listeners.blog;

public interface LiveSessionCallback {
    void startSession(String token, String sessionName, String sessionId, String link);
}
