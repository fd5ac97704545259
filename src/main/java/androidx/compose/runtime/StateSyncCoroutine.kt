/*
 * Collects a snapshot flow over the given ValueState and passes each emission to an
 * InputSessionCollector built from the owner, IME config, offset map, text value and input
 * service. Label 0 starts the collection and label 1 resumes after it suspends. Whether collection
 * ends normally or with a failure, InputSessionHelper.endSession is called on the owner. A failure
 * is then rethrown, so the session is ended before the error propagates.
 */
package androidx.compose.runtime

import effects.StateCollector
import groups.ValueReader
import input.ImeConfig
import input.InputService
import input.OffsetMap
import input.TextValue
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import results.ResultUtils
import runtime.ValueState

class StateSyncCoroutine(
    val owner: FieldState,
    val source: ValueState,
    val dataSource: InputService,
    val config: TextValue,
    val interactor: ImeConfig,
    val sink: OffsetMap,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Runs the first step on a new instance from create; the coroutine scope argument is not
        // kept.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as StateSyncCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val imeConfig = interactor
        val offsetMap = sink
        @Suppress("UNCHECKED_CAST")
        return StateSyncCoroutine(owner, source, dataSource, config, imeConfig, offsetMap, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val state = label
        val fieldState = owner
        run {
            val failure: Throwable
            if (state != 0) {
                if (state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On resume, a failed result is caught instead of escaping directly, so the
                // session can be ended before it is rethrown.
                try {
                    ResultUtils.throwOnFailure(result)
                    return@run
                } catch (thrown: Throwable) {
                    failure = thrown
                }
            } else {
                // A failure arriving before the start is thrown here, outside the try, so in that
                // case endSession is not called.
                ResultUtils.throwOnFailure(result)
                try {
                    val stateSource = source
                    val flow = StateCollector.snapshotFlow(ValueReader(stateSource, 5))
                    val stateOwner = owner
                    val service = dataSource
                    val textValue = config
                    val imeConfig = interactor
                    val offsetMap = sink
                    val collector = InputSessionCollector(stateOwner, imeConfig, offsetMap, textValue, service)
                    // The label is set before collecting so that a resume lands in the label 1
                    // branch.
                    label = 1
                    if (flow.collect(collector, this) === coroutineSuspended) {
                        // While suspended, endSession is not run yet; it runs when the coroutine
                        // later resumes and finishes.
                        return coroutineSuspended
                    }
                    return@run
                } catch (thrown: Throwable) {
                    failure = thrown
                }
            }
            // Ends the session before rethrowing the failure caught in either branch.
            InputSessionHelper.endSession(fieldState)
            throw failure
        }
        // Reached after collection completes normally, whether without suspending or after being
        // resumed.
        InputSessionHelper.endSession(fieldState)
        return Unit
    }
}
