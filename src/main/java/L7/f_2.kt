package L7

import androidx.compose.foundation.lazy.LazyListScope
import app.model.Author
import components.AuthorComposables

/**
 * The authors list's items (kind 0 the search results, 1 the full list): one AuthorItem row per
 * author, a tap handing the author to onClick.
 */
class f_2(
    @JvmField val items: List<*>,
    @JvmField val onClick: Function1<Any?, Any?>,
    @JvmField val kind: Int,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        scope.items(items.size) { index ->
            AuthorComposables.AuthorItem(items[index] as Author, onClick)
        }
    }
}
