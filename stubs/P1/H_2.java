// Stands in for the R8-obfuscated class P1.H_2, which R8 merged from several Compose pieces:
// `g0` is Updater.set, `w` the Updater constructor (no work), `o0` painterResource.
// Only the members the decompiled code calls are here.
package P1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import java.util.Objects;
import kotlin.jvm.functions.Function2;

public final class H_2 {
    private H_2() {
    }

    /** Updater.set(value, block): writes value through block when inserting or when it changed. */
    public static void g0(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Updater's constructor: the composer itself. */
    public static Composer w(Composer composer) {
        return composer;
    }

    /** painterResource(id) */
    public static Painter o0(int id, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }
}
