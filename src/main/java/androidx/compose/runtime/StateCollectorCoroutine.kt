/*
 * Runs StateCollector.detectDrag inside a pointer scope as a resumable coroutine, forwarding the
 * captured DragObserver. Each invocation first creates a fresh instance that holds the scope, then
 * starts it. Label 0 starts the drag detection, and label 1 resumes after a suspension and
 * finishes with Unit.
 */
package androidx.compose.runtime

import effects.StateCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import pointer.PointerScope
import results.ResultUtils

class StateCollectorCoroutine(
    val collector: DragObserver,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0
    var value: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Works on a new instance from create, so this object's own label and value are never
        // advanced by invoke.
        return (create(p1 as PointerScope, p2 as Continuation<*>) as StateCollectorCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val coroutine = StateCollectorCoroutine(collector, completion as Continuation<Any?>)
        coroutine.value = value
        return coroutine
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                // Any label other than 0 or 1 means the state machine was resumed without being
                // started.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultUtils.throwOnFailure(result)
        } else {
            ResultUtils.throwOnFailure(result)
            val scope = value as PointerScope
            // The label is set before the call so a later resume enters the label 1 path instead
            // of starting detection again.
            label = 1
            if (StateCollector.detectDrag(scope, collector, this) === coroutineSuspended) {
                return coroutineSuspended
            }
        }
        return Unit
    }
}
