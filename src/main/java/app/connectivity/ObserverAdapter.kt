/*
 * Adapts a PlaybackEventHandler into a LiveData Observer that passes each value to the handler. It
 * exposes the handler as its function delegate, and equality and hash code follow from that
 * delegate.
 */
package app.connectivity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(function: PlaybackEventHandler) : Observer<Any?>, FunctionAdapter {
    private val function: (Any?) -> Unit = function

    // kotlin.jvm.internal.FunctionAdapter
    override fun getFunctionDelegate(): Function<*> = function

    // androidx.lifecycle.Observer
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two adapters are equal only when they wrap the same handler instance, because
     * PlaybackEventHandler keeps Object identity equality.
     */
    override fun equals(other: Any?): Boolean {
        val isObserver = other is Observer<*>
        val delegate: Any?
        if (isObserver && other is FunctionAdapter) {
            delegate = other.getFunctionDelegate()
        } else {
            delegate = null
        }
        return function == delegate
    }

    override fun hashCode() = function.hashCode()
}
