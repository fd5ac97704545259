package flow

import app.events.LoadResult
import app.sync.SafeExecute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * One repository routine as the flow of its load events (Loading, then Success or Error), run anew
 * for each collector.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun ContentFlow(execute: SafeExecute<*>): Flow<LoadResult> = flow<Any> { with(execute) { invoke() } } as Flow<LoadResult>
