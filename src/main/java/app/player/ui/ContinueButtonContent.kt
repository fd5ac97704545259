/*
 * Draws a play icon followed by the continue-listening text, as a three-argument row content
 * lambda that runs its composable block on the composer it receives.
 */
package app.player.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import pl.mirilix.R

/**
 * The content of the continue-listening button (held once in ComposableCache.composableLambda): a
 * play icon and "continue listening".
 */
object ContinueButtonContent : E6.p_2<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val block: @Composable () -> Unit = {
            Icon(Icons.Default.PlayArrow, null)
            Text(stringResource(R.string.auto_continue_listening))
        }
        // The cast throws a ClassCastException unless the caller passes a RowScope.
        scope as RowScope
        // The incoming changed value is ignored; the block always runs with 1.
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer as Composer, 1)
        return Unit
    }
}
