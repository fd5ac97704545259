/*
 * Wraps an n_2 node, which toString prints as Removed[node].
 */
package coroutines;

import S6.n_2;

public final class RemovedMarker {
    public final n_2 node;

    public RemovedMarker(n_2 node) {
        this.node = node;
    }

    public final String toString() {
        return "Removed[" + this.node + "]";
    }
}
