/*
 * Power curve used as a j_2: inputs below zero become zero, then gamma or its inverse is applied
 * according to the mode.
 */
package color.transform;

import Y.j_2;

public final class GammaCurve implements j_2 {
    // Mode 0 applies the inverse exponent, other modes the exponent itself
    public final int $r8$classId;
    public final double gamma;

    public GammaCurve(double d, int i) {
        this.$r8$classId = i;
        this.gamma = d;
    }

    @Override
    public final double b(double d) {
        switch (this.$r8$classId) {
            case 0:
                if (d < 0.0d) {
                    d = 0.0d;
                }
                // Example: gamma 2.2 and d 0.25 give about 0.533 here and about 0.047 in the other
                // branch.
                return Math.pow(d, 1.0d / this.gamma);
            default:
                if (d < 0.0d) {
                    d = 0.0d;
                }
                return Math.pow(d, this.gamma);
        }
    }
}
