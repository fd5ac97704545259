package app.mylist

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import uistate.UiState

/**
 * The my-list screen's launched effect keyed on the loaded state: the shown items become the
 * state's list (an empty list while it holds none).
 */
class ItemsSyncEffect(
    private val items: MutableState<*>,
    private val state: UiState,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (items as MutableState<Any?>).value = state.data as List<*>? ?: emptyList<Any?>()
    }
}
