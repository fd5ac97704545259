/*
 * Fills a lazy list with rows for a list of items, and also serves as the click handler for rows
 * given by index. For variants 0, 1 and 4, and for any variant above 4 or below 0, invoke treats
 * its argument as a LazyListScope. content then adds items.size rows drawn by an
 * AuthorItemsLambda. Variants 2 and 3 treat the argument as an index and pass items[index] to the
 * callback.
 */
package authors

import B.n0_2
import E6.p_2
import headers.AuthorsListHeader
import navigation.ItemClickHandler
import v.y_2
import androidx.compose.foundation.lazy.LazyListScope

/** Lambda arity: 1 */
class LazyListBuilderLambda : p_2<Any?>, Function1<Any?, Any?> {
    val variant: Int
    val callback: Function1<Any?, Any?>
    val items: List<*>

    /**
     * Both constructors fill the same three fields; this one takes an ItemClickHandler as the
     * callback.
     */
    constructor(handler: ItemClickHandler, items: List<*>, variant: Int) : super(1) {
        this.variant = variant
        callback = handler
        this.items = items
    }

    fun content(scope: LazyListScope) {
        when (variant) {
            0 -> {
                // Variants 0 and 1 map to AuthorItemsLambda variants 0 and 1 (author rows).
                // Variant 4 maps to variant 2 (message rows after a header), and every other
                // variant maps to variant 3 (content cards). Each gets its own number passed to
                // n0_2.u.
                y_2.b(scope, items.size, n0_2.u(AuthorItemsLambda(items, callback, 0), true, -1524123874))
                return
            }
            1 -> {
                y_2.b(scope, items.size, n0_2.u(AuthorItemsLambda(items, callback, 1), true, 1192915272))
                return
            }
            4 -> {
                // The header is added before the rows, so it comes first in the list.
                y_2.a(scope, AuthorsListHeader.content)
                y_2.b(scope, items.size, n0_2.u(AuthorItemsLambda(items, callback, 2), true, 1919512629))
                return
            }
            else -> {
                y_2.b(scope, items.size, n0_2.u(AuthorItemsLambda(items, callback, 3), true, -483125709))
                return
            }
        }
    }

    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                content(value as LazyListScope)
                return Unit
            }
            1 -> {
                content(value as LazyListScope)
                return Unit
            }
            2 -> {
                // value must be a Number within the bounds of items. Both inner branches make the
                // same call, and the callback's own result is returned rather than Unit.
                val index = (value as Number).toInt()
                val result: Any?
                when (variant) {
                    2 -> result = callback.invoke(items[index])
                    else -> result = callback.invoke(items[index])
                }
                return result
            }
            3 -> {
                val index = (value as Number).toInt()
                val result: Any?
                when (variant) {
                    2 -> result = callback.invoke(items[index])
                    else -> result = callback.invoke(items[index])
                }
                return result
            }
            4 -> {
                content(value as LazyListScope)
                return Unit
            }
            else -> {
                content(value as LazyListScope)
                return Unit
            }
        }
    }

    constructor(items: List<*>, callback: Function1<Any?, Any?>, variant: Int) : super(1) {
        this.variant = variant
        this.items = items
        this.callback = callback
    }
}
