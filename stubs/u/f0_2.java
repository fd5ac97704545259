// Stands in for the R8-obfuscated holder of androidx.compose.foundation.layout.RowScopeInstance (u.f0_2).
// (Java: the instance is @PublishedApi internal for Kotlin callers.)
package u;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

public final class f0_2 {
    private f0_2() {
    }

    public static final RowScope a = RowScopeInstance.INSTANCE;
}
