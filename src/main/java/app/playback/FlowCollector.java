/*
 * Handles each LoadResult emitted to it as a Kotlin suspend lambda, sending errors to a media
 * browser result and successful data to a callback. Each invoke call builds a fresh instance
 * through create, which carries over the captured result and callback and stores the emission in
 * value. That instance then runs invokeSuspend at once, with Unit as the resume value. Loading
 * emissions, and successes without data, produce no output.
 */
package app.playback;

import androidx.media.MediaBrowserServiceCompat;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.events.ErrorEvent;
import app.events.LoadResult;
import app.events.LoadingEvent;
import app.events.SuccessEvent;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Answered only with null, and only on an ErrorEvent; successful data goes to callback
     * instead.
     */
    public final MediaBrowserServiceCompat.Result repository;
    public final Function1 callback;

    public Object value;

    public FlowCollector(MediaBrowserServiceCompat.Result servicePipeline, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.repository = servicePipeline;
        this.callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FlowCollector collector = new FlowCollector(this.repository, this.callback, continuation);
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the emission is examined.
        ResultKt.throwOnFailure(obj);
        LoadResult loadResult = (LoadResult) this.value;
        if (loadResult instanceof ErrorEvent) {
            this.repository.sendResult(null);
        } else if (!(loadResult instanceof LoadingEvent) && (loadResult instanceof SuccessEvent)) {
            Object item = loadResult.data;
            Function1 callback = this.callback;
            // A null callback or null success data drops the emission without any output.
            if (callback != null) {
                if (item != null) {
                    callback.invoke(item);
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlowCollector) create((LoadResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
