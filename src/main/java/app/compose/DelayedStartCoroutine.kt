/*
 * Runs block in response to a Compose state. run builds a snapshotFlow from a ComposeStateHolder
 * over condition and collects it with a ValueChangeListener that wraps block. It stays suspended
 * for as long as collection continues.
 */
package app.compose

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import app.animation.ValueChangeListener
import androidx.compose.runtime.State
import app.ui.common.ComposeStateHolder

class DelayedStartCoroutine(
    val condition: State<Boolean>,
    val block: Function0<Unit>,
) {
    suspend fun run(scope: CoroutineScope) {
        val predicate = ComposeStateHolder(condition, 9)
        val flow = snapshotFlow(predicate)
        val collector = ValueChangeListener(6, block)
        flow.collect(collector)
    }
}
