package helpers

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.ErrorEvent
import app.events.LoadResult
import app.events.LoadingEvent
import app.events.SuccessEvent
import app.sync.PagedResultDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import uistate.UiState

/**
 * A view model's loads: each collects a repository flow in the view model's scope. loadInto mirrors
 * the events into a UiState holder (loading, the data, or the error's message with what came with
 * it); both forms then call onLoading, onError (with what came with the error) or onSuccess (with
 * the data).
 */
object ComposeFunctions {
    @JvmStatic
    @JvmOverloads
    fun loadInto(
        viewModel: ViewModel,
        flow: Flow<LoadResult>,
        state: MutableState<UiState>?,
        onLoading: (() -> Any?)? = null,
        onError: ((Any?) -> Any?)? = null,
        onSuccess: ((Any?) -> Any?)? = null,
    ) {
        viewModel.viewModelScope.launch {
            flow.collect { result ->
                when (result) {
                    is LoadingEvent -> {
                        state?.value = UiState(isLoading = true)
                        onLoading?.invoke()
                    }
                    is SuccessEvent -> {
                        state?.value = UiState(result.data)
                        onSuccess?.invoke(result.data)
                    }
                    is ErrorEvent -> {
                        state?.value = UiState(error = result.message, payload = result.payload)
                        onError?.invoke(result.payload)
                    }
                }
            }
        }
    }

    @JvmStatic
    @JvmOverloads
    fun load(
        viewModel: ViewModel,
        flow: Flow<LoadResult>,
        onLoading: (() -> Any?)? = null,
        onError: (Any?) -> Any? = {},
        onResult: (Any?) -> Any? = {},
    ) = loadInto(viewModel, flow, null, onLoading, onError, onResult)

    /**
     * Loads the page at url with fetch and hands each result to a PagedResultDispatcher, which adds
     * the page's items under key to items and follows the next link, or gives items to callback.
     */
    @JvmStatic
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
}
