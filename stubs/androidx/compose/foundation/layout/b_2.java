// Stands in for the R8-obfuscated holder of androidx.compose.foundation.layout.BoxScopeInstance (androidx.compose.foundation.layout.b_2).
// (Java: the instance is @PublishedApi internal for Kotlin callers.)
package androidx.compose.foundation.layout;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;

public final class b_2 {
    private b_2() {
    }

    public static final BoxScope a = BoxScopeInstance.INSTANCE;
}
