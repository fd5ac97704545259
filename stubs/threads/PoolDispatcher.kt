// Stands in for threads.PoolDispatcher, the decompiler's name for the dispatcher Ktor's
// Dispatchers.clientDispatcher makes (client-core 1.6.8): a pool of threadCount threads.
@file:OptIn(io.ktor.util.InternalAPI::class)
package threads

import io.ktor.client.utils.clientDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

fun PoolDispatcher(threadCount: Int, dispatcherName: String): CoroutineDispatcher =
    Dispatchers.clientDispatcher(threadCount, dispatcherName)
