/*
 * Color transform on i_2 whose a packs four floats, together with the inherited field a, into a
 * long through a_2.b.
 */
package color.transform;

import Y.d_2;
import Y.i_2;

public final class FloatColorSpace extends i_2 {
    @Override
    public final long a(float f, float f2, float f3, float f4) {
        return androidx.compose.ui.graphics.a_2.b(f, f2, f3, f4, this.a);
    }

    public FloatColorSpace(d_2 source, d_2 destination, int i) {
        super(source, destination, i);
    }
}
