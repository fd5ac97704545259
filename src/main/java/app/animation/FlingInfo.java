/*
 * Immutable value that holds a fling's initial velocity, distance and duration, with value-based
 * equality, hashing and text form.
 */
package app.animation;

public final class FlingInfo {

    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FlingInfo)) return false;
        FlingInfo that = (FlingInfo) other;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f. This
        // matches Float.hashCode, so equal objects hash alike.
        if (Float.compare(initialVelocity, that.initialVelocity) != 0) return false;
        if (Float.compare(distance, that.distance) != 0) return false;
        return duration == that.duration;
    }

    @Override
    public final int hashCode() {
        // The velocity hash is multiplied by 31 and passed to floatHash together with distance.
        // The duration hash is then added to that result without another multiplication.
        int result = Float.hashCode(initialVelocity) * 31;
        int combined = app.lambdas.ComposerHelpers.floatHash(distance, result, 31);
        return Long.hashCode(duration) + combined;
    }

    @Override
    public final String toString() {
        return "FlingInfo(initialVelocity=" + initialVelocity
                + ", distance=" + distance
                + ", duration=" + duration
                + ')';
    }
}
