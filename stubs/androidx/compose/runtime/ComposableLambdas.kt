// Stands in for androidx.compose.runtime.ComposableLambdas, the decompiler's name for the runtime's
// ComposableLambdaKt: instance(block, tracked, key) is composableLambdaInstance(key, tracked, block), typed as
// the composable function its caller expects.
package androidx.compose.runtime

import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableLambdas {
    @Suppress("UNCHECKED_CAST")
    fun <T> instance(block: Any, tracked: Boolean, key: Int): T = composableLambdaInstance(key, tracked, block) as T
}
