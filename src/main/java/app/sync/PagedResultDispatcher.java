/*
 * Handles each LoadResult of a paged request, gathering the items a page embeds under one key into
 * a shared list. A success page adds its items. If the page links to a next page, the same list,
 * key and callback go to ComposeFunctions.loadNextPage; otherwise, and also on an error, the
 * callback receives the list gathered so far. Loading events are ignored. create copies every
 * final field by reference, so all instances it makes add to the same items list.
 */
package app.sync;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.model.Href;
import app.model.Links;
import app.model.Page;
import app.viewmodel.ComposeFunctions;
import app.events.ErrorEvent;
import app.events.LoadResult;
import app.events.LoadingEvent;
import app.events.SuccessEvent;

public final class PagedResultDispatcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    /**
     * Receives addAll for each success page, so it must be mutable. The callback gets this same
     * list, not a copy.
     */
    public final List items;
    /**
     * Name of the embedded list in each page. For example, a page whose embedded map holds 20
     * entries under this key adds those 20 items.
     */
    public final String key;
    public final CoroutineScope store;
    public final Function1 onEmpty;
    public Object value;

    public PagedResultDispatcher(Function1 callback, List items, String key, CoroutineScope store, Function1 onEmpty, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.items = items;
        this.key = key;
        this.store = store;
        this.onEmpty = onEmpty;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a LoadResult, or the cast throws.
        return ((PagedResultDispatcher) create((LoadResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CoroutineScope storeCopy = store;
        Function1 onEmptyCopy = onEmpty;
        PagedResultDispatcher pagedResultDispatcher = new PagedResultDispatcher(callback, items, key, storeCopy, onEmptyCopy, continuation);
        pagedResultDispatcher.value = obj;
        return pagedResultDispatcher;
    }

    // Collects the page's items and follows the next link, or hands the collected items on.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LoadResult result = (LoadResult) this.value;
        // On an error, the callback receives whatever items the list already holds.
        if (!(result instanceof ErrorEvent)) {
            // A loading event neither changes the list nor invokes anything. Result types other
            // than the three checked also fall through to Unit.
            if (result instanceof LoadingEvent) {
                return Unit.INSTANCE;
            }
            if (result instanceof SuccessEvent) {
                Object obj2 = result.data;
                String next = null;
                Page page = (Page) obj2;
                if (page != null) {
                    Map map = page.getEmbedded();
                    // A null page, a null embedded map or a missing key all add nothing, through
                    // the empty list.
                    Object obj3 = map != null ? (List) map.get(key) : null;
                    if (obj3 == null) {
                        obj3 = EmptyList.INSTANCE;
                    }
                    items.addAll((Collection) obj3);
                }
                Links links = page != null ? page.getLinks() : null;
                if (links != null) {
                    Href nextLink = links.getNext();
                    if (nextLink != null) {
                        next = nextLink.getHref();
                    } else {
                        next = null;
                    }
                }
                // An empty href counts as no next page. For example, if a page adds 5 items to a
                // list already holding 20 and has no next link, the callback receives all 25.
                if (next != null && next.length() > 0) {
                    // The callback is not invoked on this branch; the list and the callback go to
                    // loadNextPage together with store and onEmpty.
                    ComposeFunctions.loadNextPage(store, onEmpty, next, key, items, callback);
                } else {
                    callback.invoke(items);
                }
            }
        } else {
            callback.invoke(items);
        }
        return Unit.INSTANCE;
    }

}
