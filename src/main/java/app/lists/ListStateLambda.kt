package app.lists

import androidx.compose.foundation.lazy.LazyListState

/**
 * The derived value of a list's state (RadioContentLambda case 5, kind 1): the index of the first
 * visible item, the one the messages screen reports as viewed.
 */
class ListStateLambda(private val state: LazyListState, private val kind: Int) :
    E6.p_2<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = state.firstVisibleItemIndex
}
