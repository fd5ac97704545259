/*
 * Suspending body that searches a scope's item list for the entry matching the target's pointer
 * id. create binds a fresh copy to the continuation and stores the scope argument in it, and
 * invoke runs that copy's body with Unit.
 */
package app.playback3;

import h0.Q_2;
import h0.x_2;
import h0.y_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q6.o_2;

import u6.Continuation;

import w6.h_2;

public final class FindMatchingItemCoroutine extends h_2 implements Function2 {
    public Object scope;
    public final PointerTarget target;

    public FindMatchingItemCoroutine(PointerTarget target, Continuation continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((FindMatchingItemCoroutine) create((Q_2) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FindMatchingItemCoroutine coroutine = new FindMatchingItemCoroutine(target, continuation);
        // scope is set only here, so a copy must come through create before invokeSuspend runs, or
        // reading the list from a null scope fails.
        coroutine.scope = obj;
        return coroutine;
    }

    // Returns the first change whose id matches the target's pointer id, or null.
    @Override
    public final Object invokeSuspend(Object obj) {
        o_2.b(obj);
        // The size is read once before the loop, so the scan covers only the items present when it
        // starts.
        List items = ((Q_2) scope).H.R.a;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            y_2 item = (y_2) items.get(i);
            if (x_2.a(item.a, target.pointerId)) {
                return item;
            }
        }
        return null;
    }
}
