// Stands in for the R8-obfuscated class n4.a_2 (Compose runtime/ui-unit pieces): `e1` is
// updateChangedFlags, `A0` the sp TextUnit of an int and `z0` of a double (as packed longs), `S` androidx.core's bundleOf; `Z` is
// Google Play services' Preconditions.checkMainThread.
package n4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.unit.TextUnitKt;

public final class a_2 {
    private a_2() {
    }

    public static int e1(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static long A0(int value) {
        return TextUnitKt.getSp(value);
    }

    @SafeVarargs
    public static android.os.Bundle S(kotlin.Pair<String, ?>... pairs) {
        return androidx.core.os.BundleKt.bundleOf(pairs);
    }

    public static long z0(double value) {
        return TextUnitKt.getSp(value);
    }

    /** Google Play services' Preconditions.checkMainThread(message). */
    public static void Z(String message) {
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
