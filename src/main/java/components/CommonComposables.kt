package components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.components.VerticalGap
import common.BackHeader

/** Small shared composables in the compiled form the decompiled screens call (composer, $changed). */
object CommonComposables {
    /** A fixed vertical gap of [height] dp (VerticalGap). */
    @JvmStatic
    fun VerticalSpacer(height: Int, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { VerticalGap(height) }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** A screen's top bar: the back arrow (common.BackHeader) that runs onBack. */
    @JvmStatic
    fun TopBar(onBack: Function0<*>, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { BackHeader { onBack.invoke() } }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
