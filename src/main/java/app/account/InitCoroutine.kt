/*
 * Coroutine body that builds a collector from repository and hands it a ContextAction bound to
 * appContext, then completes once collection returns. invoke makes a fresh copy through e and
 * starts it with Unit. h is a two-state machine keyed by label.
 */
package app.account

import E.*
import android.content.Context
import app.register.ui.ContextAction

class InitCoroutine(
    @JvmField val repository: E.f0_2,
    @JvmField val appContext: Context,
    completion: kotlin.coroutines.Continuation<Any?>?
) : w6.i_2(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (e(p1 as kotlinx.coroutines.CoroutineScope, p2 as kotlin.coroutines.Continuation<*>) as InitCoroutine).h(Unit)

    @Suppress("UNCHECKED_CAST")
    override fun e(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> =
        InitCoroutine(repository, appContext, completion as kotlin.coroutines.Continuation<Any?>)

    override fun h(result: Any?): Any? {
        val suspended = v6.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                q6.o_2.b(result)
                val stateFlow = P1.H_2.D(Y3.e_2.l0(E.P_2(repository, 1)))
                val collector = E.f3_2(stateFlow, 5)
                val dispatcher = ContextAction(appContext, 1)
                // label is set before the call, so a later resume lands in branch 1 instead of
                // repeating the setup.
                label = 1
                if (collector.a(dispatcher, this) === suspended) {
                    return suspended
                }
            }

            // Resumed after collector.a suspended; nothing more remains to do.
            1 -> q6.o_2.b(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
