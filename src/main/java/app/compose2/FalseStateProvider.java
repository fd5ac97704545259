/*
 * Each invoke creates a fresh MutableState holding false with structural equality, so setting an
 * equal value again is not reported as a change; INSTANCE is the one shared provider.
 */
package app.compose2;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class FalseStateProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public static final FalseStateProvider INSTANCE = new FalseStateProvider(0);

    public FalseStateProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }
}
