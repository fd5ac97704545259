@file:JvmName("ComposeFunctions")

package app.viewmodel

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.ErrorEvent
import app.events.LoadResult
import app.events.LoadingEvent
import app.events.SuccessEvent
import app.sync.PagedResultDispatcher
import app.ui2.CollectFlow
import app.ui2.CollectFlowAlt
import app.ui2.EmptyLambda
import app.ui2.NoOpLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import uistate.UiState

/**
 * Collects one repository flow in the view model's scope. Loading, success and error each update
 * state (a UiState holder, or a Boolean holder that tracks loading) and call their callback: onError
 * gets what came with the error (the server's error body for an API error), onSuccess the data,
 * onLoading nothing. A UiState holder is kept by CollectFlow, no holder by CollectFlowAlt (which
 * hands a success without data to onError).
 * Java callers pass null for a callback they leave out, or leave out the trailing ones.
 */
@Suppress("UNCHECKED_CAST")
@JvmOverloads
fun <T> ViewModel.launchRequest(
    flow: Flow<LoadResult>,
    state: MutableState<*>? = null,
    onError: ((Any?) -> Unit)? = null,
    onSuccess: ((T) -> Unit)? = null,
    onLoading: (() -> Unit)? = null,
): Job {
    val loading = onLoading ?: EmptyLambda.KIND_0
    val error = onError ?: NoOpLambda.KIND_2
    val success = onSuccess ?: NoOpLambda.KIND_2
    val collect = when {
        state == null -> CollectFlowAlt(loading, error, success, null)
        state.value !is Boolean -> CollectFlow(state, loading, error, success, null)
        else -> return viewModelScope.launch {
            flow.collect { result ->
                when (result) {
                    is LoadingEvent -> {
                        state.show(UiState(data = (state.value as? UiState)?.data, isLoading = true), true)
                        onLoading?.invoke()
                    }
                    is SuccessEvent -> {
                        state.show(UiState(data = result.data), false)
                        onSuccess?.invoke(result.data as T)
                    }
                    is ErrorEvent -> {
                        state.show(UiState(error = result.message, payload = result.payload), false)
                        onError?.invoke(result.payload)
                    }
                }
            }
        }
    }
    return flow.onEach(collect as suspend (LoadResult) -> Unit).launchIn(viewModelScope)
}

@Suppress("UNCHECKED_CAST")
private fun MutableState<*>?.show(uiState: UiState, loading: Boolean) {
    when (this?.value) {
        is Boolean -> (this as MutableState<Boolean>).value = loading
        is UiState, null -> (this as MutableState<UiState>?)?.value = uiState
    }
}

/**
 * Loads the page at url with fetch and hands each result to a PagedResultDispatcher, which adds the
 * page's items under key to items and follows the next link, or gives items to callback.
 */
@Suppress("UNCHECKED_CAST")
fun loadNextPage(
    scope: CoroutineScope,
    fetch: (String) -> Flow<LoadResult>,
    url: String,
    key: String,
    items: MutableList<Any?>,
    callback: (Any?) -> Any?,
) {
    val dispatcher = PagedResultDispatcher(callback, items, key, scope, fetch, null)
    fetch(url).onEach(dispatcher as suspend (LoadResult) -> Unit).launchIn(scope)
}
