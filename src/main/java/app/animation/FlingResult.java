/*
 * Immutable pair of distance and velocity coefficients with value-based equality and a readable
 * toString.
 */
package app.animation;

public final class FlingResult {

    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingResult(float distanceCoefficient, float velocityCoefficient) {
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FlingResult)) return false;
        FlingResult that = (FlingResult) other;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which is
        // consistent with the Float.hashCode used below.
        if (Float.compare(distanceCoefficient, that.distanceCoefficient) != 0) return false;
        return Float.compare(velocityCoefficient, that.velocityCoefficient) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(distanceCoefficient);
        // Combines the two hashes with multiplier 31: hashes 2 and 3, for example, give 2*31+3 =
        // 65.
        return (result * 31) + Float.hashCode(velocityCoefficient);
    }

    @Override
    public final String toString() {
        // The builder already holds the prefix and the distance. The helper receives the velocity
        // and the closing parenthesis.
        return app.lambdas.ComposerHelpers.appendAndClose(
                new StringBuilder("FlingResult(distanceCoefficient=").append(distanceCoefficient)
                        .append(", velocityCoefficient="),
                velocityCoefficient,
                ')');
    }
}
