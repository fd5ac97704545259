// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package ui.coroutines

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Suspend lambda that calls block with receiver inside a coroutine scope.
class LaunchBlock(val receiver: Any?, completion: Continuation<Any?>?, val block: (Any?, Any?) -> Any?) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * 0 means block has not started; 1 means it was started and the next resume carries its
     * outcome.
     */
    var label: Int = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // The scope p1 is ignored by create; the fresh copy completes into p2 and starts with a
        // Unit success.
        return ((create(p1, p2) as LaunchBlock).invokeSuspend(Result.success(Unit)))
    }

    /**
     * Copies receiver and block into a new instance whose label starts at 0; value is unused.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LaunchBlock(
            this.receiver,
            completion as Continuation<Any?>,
            this.block
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when (this.label) {
            0 -> {
                result.getOrThrow()
                // Set before calling block so that a resume after suspension reaches case 1.
                this.label = 1
                val invoke = block.invoke(this.receiver, this)
                // COROUTINE_SUSPENDED is passed up so the caller waits; any other value completes
                // the coroutine.
                if (invoke == suspended) suspended else invoke
            }
            1 -> {
                result.getOrThrow()
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
