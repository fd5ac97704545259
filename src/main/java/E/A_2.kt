/*
 * Holds the event callback and changed flags so that OnEventEffect can be called again with them.
 */
package E

import androidx.compose.runtime.Composer
import app.ui.dialog2.OnEventEffect

/** Restart lambda of AboutScreenKt.OnEventEffect (kind 5). */
class A_2(
    private val onEvent: Function2<*, *, *>,
    private val changed: Int,
    private val kind: Int
) : kotlin.jvm.internal.Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // The passed Int is ignored, and the stored flags get their lowest bit set.
        OnEventEffect(onEvent, composer, changed or 1)
    }
}
