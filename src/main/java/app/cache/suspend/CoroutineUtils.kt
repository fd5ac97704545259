package app.cache.suspend

import dispatch.Dispatcher
import dispatched.DispatchedResumable
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import resumable.BaseResumable
import resumable.ContextResumable
import resume.Resumable

/**
 * Creates an unintercepted continuation that starts this suspend function with [receiver] and [completion].
 */
fun Function2<Any?, Resumable, Any?>.createCoroutineUnintercepted(
    receiver: Any?,
    completion: Resumable
): Resumable =
    if (this is BaseResumable)
        /**
         * A BaseResumable builds its own continuation from the receiver and completion.
         */
        create(receiver, completion)
    else {
        val context = completion.context
        // An empty context gets a lighter wrapper that has no context to carry.
        if (context === EmptyCoroutineContext)
            EmptyContextLambdaResumable(receiver, completion, this)
        else
            LambdaResumable(completion, context, this, receiver)
    }

/**
 * Wraps this continuation with the dispatcher of its context and caches the result.
 */
fun Resumable.intercepted(): Resumable {
    // Anything that is not a ContextResumable has no cached slot, so it is returned unchanged.
    val impl = this as? ContextResumable ?: return this
    var result = impl.intercepted
    if (result == null) {
        val interceptor = impl.context[ContinuationInterceptor]
        result = if (interceptor != null) {
            // Any interceptor found here must be a Dispatcher, or the cast throws
            // ClassCastException.
            DispatchedResumable(interceptor as Dispatcher, impl)
        } else {
            impl
        }
        // The wrapper is cached, so later calls return the same instance.
        impl.intercepted = result
    }
    return result
}
