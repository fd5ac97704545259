package app.register.ui

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives each value the view model's channel emits, one at a time.
 */
class ContextAction(private val context: Context) : FlowCollector<Any?> {
    // PlayerScreen's sheet effect (InitCoroutine) collects the expanded sheet into kind 1.
    constructor(context: Context, kind: Int) : this(context)

    override suspend fun emit(value: Any?) {
    }
}
