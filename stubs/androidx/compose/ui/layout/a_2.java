// Stands in for the R8-obfuscated class androidx.compose.ui.layout.a_2 (LayoutKt): `l` is
// materializerOf(modifier), the content lambda that materializes the modifier on the new node;
// `n` onSizeChanged(modifier, onSizeChanged).
// (Java: materializerOf is @PublishedApi internal for Kotlin callers.)
package androidx.compose.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class a_2 {
    private a_2() {
    }

    public static D6.c_2 l(Modifier modifier) {
        return new Materializer(LayoutKt.materializerOf(modifier));
    }

    public static Modifier n(Modifier modifier, kotlin.jvm.functions.Function1 onSizeChanged) {
        return OnRemeasuredModifierKt.onSizeChanged(modifier, onSizeChanged);
    }

    private static final class Materializer implements D6.c_2 {
        private final Function3 content;

        Materializer(Function3 content) {
            this.content = content;
        }

        @Override
        public Object J(Object updater, Object composer, Object changed) {
            return content.invoke(updater, (Composer) composer, changed);
        }

        @Override
        public Object invoke(Object updater, Object composer, Object changed) {
            return J(updater, composer, changed);
        }
    }
}
