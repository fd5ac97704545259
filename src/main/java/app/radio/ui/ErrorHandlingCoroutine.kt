/*
 * Implements a three-argument suspend lambda whose work is chosen by kind: kind 0 runs a stored
 * block against the dragScope of an AnchoredHandler, kind 1 passes source.a() to the stored
 * T5.e_2, and every other kind builds a new N6.p0_2 job and completes it around a call to w.
 * invoke never runs the body on this instance; it builds a fresh one and starts it through
 * invokeSuspend with a successful Unit. label marks first entry (0) versus resumption after a
 * suspension (1). For kind 2, source starts as the first argument and is then replaced by the
 * created job, so a later resume can complete that same job.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.radio.ui

import H.*
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ErrorHandlingCoroutine : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Is 0 until the body starts and 1 once a suspending call has been made; any other value makes
     * invokeSuspend throw.
     */
    var label = 0
    /**
     * Fixed at construction; invoke, invokeSuspend and createAndRun each branch on it, and every
     * value other than 0 and 1 takes the kind-2 path.
     */
    val kind: Int
    var source: Any? = null
    val function: Any?

    constructor(
        handler: AnchoredHandler,
        block: Function2<*, *, *>,
        continuation: Continuation<Any?>?
    ) : super(3, continuation) {
        kind = 0
        source = handler
        function = block
    }

    constructor(function: Any?, continuation: Continuation<Any?>?, kind: Int) : super(3, continuation) {
        this.kind = kind
        this.function = function
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            // Kind 0 ignores p1 and p2 and reuses the handler and block held by this instance, so
            // each call starts a new instance at label 0 with p3 as its completion.
            0 -> ErrorHandlingCoroutine(
                source as AnchoredHandler,
                function as Function2<*, *, *>,
                p3 as Continuation<Any?>
            ).invokeSuspend(Result.success(Unit))

            // Kinds 1 and 2 both go through createAndRun, which copies this instance's kind to the
            // new instance.
            1 -> createAndRun(p1 as h6.e_2, p2, p3 as Continuation<Any?>)
            else -> createAndRun(p1 as h6.e_2, p2, p3 as Continuation<Any?>)
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val dragScope = (source as AnchoredHandler).dragScope
                    val block = function as Function2<Any?, Any?, Any?>
                    // Set before calling block so that a suspension resumes in the label-1 branch,
                    // which only rethrows a stored failure and returns Unit.
                    label = 1
                    if (block.invoke(dragScope, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }

            1 -> {
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                // Kind 1 never suspends and allows no resume: it finishes in one pass, and any
                // label other than 0 throws.
                val context = (source as h6.e_2).a()
                (function as T5.e_2).a.invoke(context)
                return Unit
            }

            else -> {
                val suspended = COROUTINE_SUSPENDED
                val job: N6.p_2
                var failure: Throwable? = null
                if (label == 0) {
                    result.getOrThrow()
                    val pipeline = source as h6.e_2
                    // The new job is built from the e field of pipeline.a(), and the job looked up
                    // from function is taken with !!, so a null lookup throws NullPointerException
                    // before anything is installed.
                    val parentJob = (pipeline.a() as X5.d_2).e
                    val requestJob = N6.p0_2(parentJob)
                    val clientJob = (function as O5.c_2).F.n(N6.B_2.D)!! as N6.m0_2
                    val handle = clientJob.u(T5.k_2(requestJob, 1))
                    requestJob.u(h0.S_2(19, handle))
                    job = requestJob
                    try {
                        val request = pipeline.a() as X5.d_2
                        // Written into the same object's e field before w runs, so code reached
                        // through w sees requestJob rather than the earlier value.
                        request.e = requestJob
                        // Stored in source so the label-1 branch can find and complete the same
                        // job after w resumes.
                        source = requestJob
                        label = 1
                        if (pipeline.w(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // Catches a synchronous throw from w, so it is handled the same way as a
                        // failure delivered on resume.
                        failure = e
                    }
                } else {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    job = source as N6.p_2
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    // Fails the request job with the error, then completes it before rethrowing.
                    try {
                        (job as N6.p0_2).c0(N6.r_2(failure, false))
                        throw failure
                    } finally {
                        (job as N6.p0_2).s0()
                    }
                }
                (job as N6.p0_2).s0()
                return Unit
            }
        }
    }

    /**
     * Builds a fresh instance with the caller's continuation, giving it kind 1 when this kind is 1
     * and kind 2 otherwise, sets its source to context and runs its body at once.
     */
    fun createAndRun(context: h6.e_2, subject: Any?, continuation: Continuation<Any?>): Any? {
        when (kind) {
            1 -> {
                val next = ErrorHandlingCoroutine(function as T5.e_2, continuation, 1)
                next.source = context
                return next.invokeSuspend(Result.success(Unit))
            }

            else -> {
                val next = ErrorHandlingCoroutine(function as O5.c_2, continuation, 2)
                next.source = context
                return next.invokeSuspend(Result.success(Unit))
            }
        }
    }
}
