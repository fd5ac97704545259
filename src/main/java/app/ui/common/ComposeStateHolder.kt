package app.ui.common

import androidx.compose.runtime.State

/** A read of a state for snapshotFlow (kind 9: DelayedStartCoroutine's condition): its current value. */
class ComposeStateHolder(private val state: State<*>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
