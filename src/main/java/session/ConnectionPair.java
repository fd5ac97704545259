package session;

/**
 * Pairs a sink with its AlarmState. Neither field is null-checked.
 */
public final class ConnectionPair {
    public final stream.Sink connection;
    public final AlarmState handle;

    public ConnectionPair(stream.Sink sink, AlarmState alarmState) {
        this.connection = sink;
        this.handle = alarmState;
    }
}
