// Stands in for the R8-obfuscated class u.q_2 (foundation-layout BoxKt): `c` is
// rememberBoxMeasurePolicy(alignment, propagateMinConstraints) and `a` the empty Box(modifier).
// (Java: the policy function is @PublishedApi internal for Kotlin callers.)
package u;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class q_2 {
    private q_2() {
    }

    public static MeasurePolicy c(Alignment alignment, boolean propagateMinConstraints, Composer composer) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, 0);
    }

    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
