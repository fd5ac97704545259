/*
 * Runs a two-argument suspend lambda that collects the a flow of stateHolder into an
 * InteractionCollector built from pageHolder. invoke makes a fresh copy through create and starts
 * it. On first entry, label is set to 1 before Q6.S_2.l is called with this as its continuation. A
 * later resume only rethrows a failure or returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.radio.ui

import t.*
import H.*
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class StateCollectorLambda(
    val stateHolder: t.l_2,
    val pageHolder: Q.u_2,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The copy built by create starts at label 0 whatever this instance's label is, so each
        // invoke runs the collection from the beginning.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as StateCollectorLambda)
            .invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return StateCollectorLambda(stateHolder, pageHolder, completion as Continuation<Any?>)
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
            return Unit
        }
        result.getOrThrow()
        // stateHolder must be a t.m_2 at run time, or this cast throws ClassCastException.
        val flow = (stateHolder as t.m_2).a
        // InteractionCollector receives pageHolder with mode 2.
        val collector = InteractionCollector(pageHolder, 2)
        // Set before the call so that a resume lands in the label-1 branch instead of starting a
        // second collection.
        label = 1
        // The collection never completes normally, so this coroutine always suspends here.
        Q6.S_2.l(flow, collector, this)
        return coroutineSuspended
    }
}
