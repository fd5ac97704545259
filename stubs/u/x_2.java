// Stands in for the R8-obfuscated holder of androidx.compose.foundation.layout.ColumnScopeInstance (u.x_2).
// (Java: the instance is @PublishedApi internal for Kotlin callers.)
package u;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

public final class x_2 {
    private x_2() {
    }

    public static final ColumnScope a = ColumnScopeInstance.INSTANCE;
}
