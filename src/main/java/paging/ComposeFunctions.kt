package paging

import app.events.LoadResult
import app.events.LoadingEvent
import app.events.SuccessEvent
import app.model.Page
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

object ComposeFunctions {

    /**
     * Loads a paged list from its first page on, following each page's next link, and hands the
     * items embedded under key on all pages to onLoaded. A page that fails to load ends the list
     * there.
     */
    @JvmStatic
    fun fetchPaginated(
        scope: CoroutineScope,
        fetch: (Any?) -> Any?,
        firstUrl: String,
        key: String,
        onLoaded: (Any?) -> Any?,
    ): Job = scope.launch {
        val items = ArrayList<Any?>()
        var url: String? = firstUrl
        while (url != null) {
            @Suppress("UNCHECKED_CAST")
            val loaded = (fetch(url) as Flow<LoadResult>).first { it !is LoadingEvent }
            val page = (loaded as? SuccessEvent)?.data as? Page<*> ?: break
            page.embedded?.get(key)?.let { items.addAll(it) }
            url = page.links?.next?.href?.takeIf { it.isNotEmpty() && it != url }
        }
        onLoaded(items)
    }
}
