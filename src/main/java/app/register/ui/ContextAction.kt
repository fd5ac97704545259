package app.register.ui

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives each value the view model's channel emits, one at a time.
 */
class ContextAction(private val context: Context) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
    }
}
