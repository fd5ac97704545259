package app.state

import androidx.compose.runtime.MutableState

/** Kind 8: an add to my list failed, so the button's state (set ahead of the request) goes back to not on the list. */
class StateErrorCallback(private val state: MutableState<Boolean>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = false
    }
}
