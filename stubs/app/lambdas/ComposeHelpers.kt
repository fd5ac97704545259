// Stands in for app.lambdas.ComposeHelpers, a readable name app.animation.ComposeContentSlots gives Compose
// calls: invalidApplier (the runtime's, E6.o_2.I) and painterResource (ui's, in its compiled form).
package app.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object ComposeHelpers {
    @JvmStatic
    fun invalidApplier() = E6.o_2.I()

    @JvmStatic
    fun painterResource(id: Int, composer: Composer): Painter {
        var painter: Painter? = null
        val block: @Composable () -> Unit = { painter = androidx.compose.ui.res.painterResource(id) }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
        return painter!!
    }
}
