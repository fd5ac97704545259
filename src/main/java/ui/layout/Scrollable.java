/*
 * Contract for applying a fling with a given velocity to a Modifier.
 */
package ui.layout;

import S.Modifier;

public interface Scrollable {
    Modifier performFling(Modifier modifier, float velocity, boolean reverseDirection);

    /**
     * This helper always passes reverseDirection as true.
     */
    static Modifier fling(Scrollable scrollable, Modifier modifier, float velocity) {
        return scrollable.performFling(modifier, velocity, true);
    }
}
