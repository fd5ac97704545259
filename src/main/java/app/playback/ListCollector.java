/*
 * Handles each LoadResult emitted to it as a Kotlin suspend lambda and answers a media browser
 * result with a list of items. On success the data is passed through callback, which must return a
 * List. The non-null entries of that list are sent, or null when none remain. When no callback is
 * given, the data goes to fallback instead and the result is not answered here. Errors send null
 * and loading emissions are ignored.
 */
package app.playback;

import androidx.media.MediaBrowserServiceCompat;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.events.ErrorEvent;
import app.events.LoadResult;
import app.events.LoadingEvent;
import app.events.SuccessEvent;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ListCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Answered with null for an error, for null success data, or for a mapped list that is null or
     * holds only null entries.
     */
    public final MediaBrowserServiceCompat.Result repository;
    public final Function1 callback;
    /**
     * Used only when callback is null; its return value is discarded.
     */
    public final Function1 fallback;
    public Object value;

    public ListCollector(MediaBrowserServiceCompat.Result servicePipeline, Function1 function1, Function1 function12, Continuation continuation) {
        super(2, continuation);
        this.repository = servicePipeline;
        this.callback = function1;
        this.fallback = function12;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Function1 callback = this.callback;
        Function1 fallback = this.fallback;
        ListCollector collector = new ListCollector(this.repository, callback, fallback, continuation);
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LoadResult loadResult = (LoadResult) this.value;
        if (loadResult instanceof ErrorEvent) {
            this.repository.sendResult(null);
        } else {
            if (!(loadResult instanceof LoadingEvent)) {
                if (loadResult instanceof SuccessEvent) {
                    Object item = loadResult.data;
                    if (item != null) {
                        Function1 mapper = this.callback;
                        if (mapper == null) {
                            if (this.fallback != null) {
                                this.fallback.invoke(item);
                            }
                        } else {
                            List batch = (List) mapper.invoke(item);
                            // Example: a mapped list [a, null, b] becomes [a, b]; [null] becomes
                            // an empty list, so null is sent below.
                            ArrayList items = (batch != null) ? new ArrayList(CollectionsKt.filterNotNull((Iterable) batch)) : null;
                            if (items == null || items.isEmpty()) {
                                this.repository.sendResult(null);
                            } else {
                                this.repository.sendResult(items);
                            }
                        }
                    } else {
                        // A success carrying null data still answers the result here, while
                        // FlowCollector stays silent in the same case.
                        this.repository.sendResult(null);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListCollector) create((LoadResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
