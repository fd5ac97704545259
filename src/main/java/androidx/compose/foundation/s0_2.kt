package androidx.compose.foundation

import androidx.compose.runtime.MutableState

/** Writes each value it is given into the state (the web view's title setter, kind 3; the favourites search's query, kind 7). */
class s0_2(
    private val state: MutableState<Any?>,
    private val kind: Int
) : E6.p_2<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        state.value = value
    }
}
