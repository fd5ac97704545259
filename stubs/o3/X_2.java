// Stands in for the R8-obfuscated class o3.X_2 (navigation-compose's NavBackStackEntryProvider.kt):
// `s` LocalOwnersProvider(entry, saveableStateHolder, content) in its compiled form. Also `content`,
// DialogNavigator.Destination's internal content (the decompiled DialogHost pieces read it as `M`; Java
// reaches it by its JVM name), and `composeContent`, ComposeNavigator.Destination's internal content.
package o3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.DialogNavigator;
import androidx.navigation.compose.NavBackStackEntryProviderKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class X_2 {
    private X_2() {
    }

    public static void s(NavBackStackEntry entry, SaveableStateHolder holder, Function2 content,
                         Composer composer, int changed) {
        NavBackStackEntryProviderKt.LocalOwnersProvider(entry, holder, content, composer, changed);
    }

    public static Function3<NavBackStackEntry, Composer, Integer, Unit> content(DialogNavigator.Destination destination) {
        return destination.getContent$navigation_compose_release();
    }

    public static Function4 composeContent(ComposeNavigator.Destination destination) {
        return destination.getContent$navigation_compose_release();
    }
}
