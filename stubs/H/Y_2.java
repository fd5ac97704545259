// Stands in for the R8-obfuscated class H.Y_2 (Compose runtime's Effects.kt): `d` LaunchedEffect(key,
// block), `b` DisposableEffect(key, effect) in their compiled form, `f` the composition's coroutine
// scope that rememberCoroutineScope keeps. (Java: that scope function is @PublishedApi internal.)
package H;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class Y_2 {
    private Y_2() {
    }

    public static void d(Object key, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void b(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    public static CoroutineScope f(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }
}
