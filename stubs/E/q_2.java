// Stands in for the R8-obfuscated class E.q_2 (material's Badge.kt): `a` BadgedBox(badge, modifier,
// content) in its compiled form, masks handed on as they are.
package E;

import androidx.compose.material.BadgeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class q_2 {
    private q_2() {
    }

    public static void a(Function3 badge, Modifier modifier, Function3 content, Composer composer, int changed, int defaults) {
        BadgeKt.BadgedBox(badge, modifier, content, composer, changed, defaults);
    }
}
