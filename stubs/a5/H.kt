// Stands in for kotlinx.coroutines' withContext under its R8-obfuscated name (a5.H).
@file:JvmName("WithContext")

package a5

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun <T> H(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
