// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda under its obfuscated name (a suspend
// lambda's base class): e is create, h is invokeSuspend, K is invoke with two arguments.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package w6

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

abstract class i_2(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion) {

    abstract fun e(value: Any?, completion: Continuation<*>): Continuation<Unit>

    abstract fun h(result: Any?): Any?

    open fun K(p1: Any?, p2: Any?): Any? = throw UnsupportedOperationException("K")

    open operator fun invoke(p1: Any?, p2: Any?): Any? = K(p1, p2)

    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = e(value, completion)

    final override fun invokeSuspend(result: Result<Any?>): Any? = h(result)
}
