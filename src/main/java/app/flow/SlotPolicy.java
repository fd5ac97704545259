package app.flow;

import kotlin.coroutines.Continuation;

/**
 * Contract for slot-based state.
 */
public abstract class SlotPolicy {
    /**
     * Get slots for the given state.
     *
     * @param state Current state
     * @return Array of slots
     */
    public abstract Continuation[] slotsFor(AlarmState state);

    /**
     * Check whether a slot can be acquired in the given state.
     *
     * @param state Current state
     * @return true if acquisition allowed, false otherwise
     */
    public abstract boolean canAcquire(AlarmState state);
}
