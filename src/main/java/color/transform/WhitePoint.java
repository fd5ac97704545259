/*
 * Chromaticity pair x, y with value equality and an XYZ conversion normalised to Y = 1.
 */
package color.transform;

import app.lambdas.ComposerHelpers;

public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float f, float f2) {
        this.x = f;
        this.y = f2;
    }

    /**
     * X = x / y and Z = (1 - x - y) / y, so x = 0.3 and y = 0.3 give [1.0, 1.0, about 1.333]. y =
     * 0 yields infinite or NaN entries rather than an exception.
     */
    public final float[] toXyz() {
        float f = this.x;
        float f2 = this.y;
        return new float[]{f / f2, 1.0f, ((1.0f - f) - f2) / f2};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WhitePoint)) {
            return false;
        }
        WhitePoint whitePoint = (WhitePoint) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        return Float.compare(this.x, whitePoint.x) == 0 && Float.compare(this.y, whitePoint.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        return ComposerHelpers.appendAndToString(new StringBuilder("WhitePoint(x=").append(this.x).append(", y="), this.y, ')');
    }
}
