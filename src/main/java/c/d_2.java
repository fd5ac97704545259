package c;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.DialogNavigator;
import kotlin.jvm.functions.Function1;

/**
 * Navigation-compose's DialogHost effect for one dialog entry (kind 17, R8 merged it into the app's
 * lambdas): the entry is added to the dialogs to dispose, and on dispose the navigator marks its
 * transition complete and the entry is removed again. (DialogNavigator's onTransitionComplete is
 * internal to the library: it is called by its JVM name.)
 */
public final class d_2 implements Function1<DisposableEffectScope, DisposableEffectResult> {
    public final SnapshotStateList<Object> dialogsToDispose;
    public final NavBackStackEntry entry;
    public final DialogNavigator navigator;
    public final int kind;

    public d_2(SnapshotStateList<Object> dialogsToDispose, NavBackStackEntry entry, DialogNavigator navigator, int kind) {
        this.dialogsToDispose = dialogsToDispose;
        this.entry = entry;
        this.navigator = navigator;
        this.kind = kind;
    }

    @Override
    public DisposableEffectResult invoke(DisposableEffectScope scope) {
        dialogsToDispose.add(entry);
        return () -> {
            navigator.onTransitionComplete$navigation_compose_release(entry);
            dialogsToDispose.remove(entry);
        };
    }
}
