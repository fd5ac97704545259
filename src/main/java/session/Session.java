/*
 * Contract exposing an active check and a shutdown call.
 */
package session;

public interface Session {
    boolean isActive();

    void shutdown();
}
