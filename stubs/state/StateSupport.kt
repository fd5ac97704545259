// Stands in for Compose runtime statics R8 merged under an invented readable name (state.StateSupport):
// collectAsState's compiled form (flow, initial, context, composer, changed; a null context is the
// empty one).
package state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow

object StateSupport {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun collectAsState(flow: Flow<*>, initial: Any?, context: CoroutineContext?, composer: Composer, changed: Int): State<*> {
        val block: @Composable () -> State<*> = { (flow as Flow<Any?>).collectAsState(initial, context ?: EmptyCoroutineContext) }
        return (block as (Composer, Int) -> State<*>)(composer, 1)
    }
}
