/*
 * Modifier element that carries one flag, isTarget. Two instances are equal exactly when their
 * flags match, and the hash is 1 or 0 to agree with that.
 */
package app.animation;

public final class ChildData implements ui.ModifierElement {

    public boolean isTarget;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChildData)) return false;
        return isTarget == ((ChildData) other).isTarget;
    }

    @Override
    public final int hashCode() {
        return isTarget ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "ChildData(isTarget=" + isTarget + ')';
    }
}
