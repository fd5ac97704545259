// Stands in for androidx.compose.runtime.ComposableLambdas, the decompiler's name for the runtime's
// ComposableLambdaKt: instance(block, tracked, key) is composableLambdaInstance(key, tracked, block), typed as
// the composable function its caller expects; composableLambda(composer, key, block) is the runtime's tracked
// composableLambda(composer, key, true, block).
package androidx.compose.runtime

import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableLambdas {
    @Suppress("UNCHECKED_CAST")
    fun <T> instance(block: Any, tracked: Boolean, key: Int): T = composableLambdaInstance(key, tracked, block) as T

    @Suppress("UNCHECKED_CAST")
    fun <T> composableLambda(composer: Composer, key: Int, block: Any): T = composableLambda(composer, key, true, block) as T
}
