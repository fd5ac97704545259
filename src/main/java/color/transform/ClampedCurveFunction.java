/*
 * Function of one number that clamps to the curve's range [e, f]. Mode 0 clamps before applying
 * curve.n; other modes apply curve.k and then clamp the output.
 */
package color.transform;

import E6.p_2;

import Y.r_2;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class ClampedCurveFunction extends p_2 implements Function1 {

    public final int mode;
    public final r_2 curve;

    public ClampedCurveFunction(r_2 curve, int i) {
        super(1);
        this.mode = i;
        this.curve = curve;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return evaluateClamped(((Number) obj).doubleValue());
            default:
                return evaluateClamped(((Number) obj).doubleValue());
        }
    }

    public final Double evaluateClamped(double d) {
        switch (this.mode) {
            case 0:
                // Example with e = 0 and f = 1: input 1.5 becomes 1.0 before n.b sees it. coerceIn
                // throws if e is greater than f.
                return Double.valueOf(this.curve.n.b(RangesKt.coerceIn(d, this.curve.e, this.curve.f)));
            default:
                return Double.valueOf(RangesKt.coerceIn(this.curve.k.b(d), this.curve.e, this.curve.f));
        }
    }
}
