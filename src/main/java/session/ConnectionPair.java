/*
 * Immutable pair of an okio Sink and a SessionState, each held in a final field.
 */
package session;

public final class ConnectionPair {
    public final okio.Sink connection;
    public final app.connectivity.SessionState handle;

    public ConnectionPair(okio.Sink sink, app.connectivity.SessionState alarmState) {
        this.connection = sink;
        this.handle = alarmState;
    }
}
