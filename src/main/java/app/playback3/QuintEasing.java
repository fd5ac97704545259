/*
 * Easing curves over a float fraction, shared as the IN and OUT instances. invoke turns any Number
 * into a float and hands it to ease, and both of its branches do the same.
 */
package app.playback3;

import E6.p_2;

import kotlin.jvm.functions.Function1;

public final class QuintEasing extends p_2 implements Function1 {
    public final int kind;

    public QuintEasing(int kind) {
        super(1);
        this.kind = kind;
    }

    // Kind 0 eases in with f^5, any other kind eases out with 1 - (1 - f)^4.
    public final Float ease(float f) {
        switch (kind) {
            case 0:
                // For example, f = 0.5 gives 0.03125.
                return Float.valueOf(f * f * f * f * f);
            default:
                // For f = 0.5, f2 = 0.5 and f3 = 0.25, so the result is 1 - 0.0625 = 0.9375; f = 0
                // gives 0 and f = 1 gives 1.
                float f2 = 1 - f;
                float f3 = f2 * f2;
                return Float.valueOf(1.0f - (f3 * f3));
        }
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return ease(((Number) obj).floatValue());
            default:
                return ease(((Number) obj).floatValue());
        }
    }

    public static final QuintEasing IN = new QuintEasing(0);
    public static final QuintEasing OUT = new QuintEasing(1);
}
