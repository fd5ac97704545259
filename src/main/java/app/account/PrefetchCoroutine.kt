/*
 * Coroutine that calls b() on the object held in repository.b and finishes when that call returns.
 * invoke builds a fresh copy through e and starts it with Unit. label tracks whether the call has
 * been made.
 */
package app.account

import E.*
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
class PrefetchCoroutine(
    @JvmField val repository: E.f0_2,
    completion: kotlin.coroutines.Continuation<Any?>?
) : w6.i_2(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (e(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<*>) as PrefetchCoroutine).h(Unit)

    @Suppress("UNCHECKED_CAST")
    override fun e(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        PrefetchCoroutine(repository, completion as kotlin.coroutines.Continuation<Any?>)

    override fun h(result: Any?): Any? {
        val suspended = v6.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                q6.o_2.b(result)
                val state = repository.b
                label = 1
                // The suspend lambda is started with this object as its continuation. If b()
                // suspends, its completion resumes h with label already 1; if b() returns
                // directly, execution falls through to Unit.
                @Suppress("UNCHECKED_CAST")
                if (suspend { state.b() }.startCoroutineUninterceptedOrReturn(this as kotlin.coroutines.Continuation<Unit>) === suspended) {
                    return suspended
                }
            }

            // Resumed after b() suspended; nothing follows it.
            1 -> q6.o_2.b(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
