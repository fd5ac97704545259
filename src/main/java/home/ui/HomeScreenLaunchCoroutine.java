/*
 * Coroutine body that records a HOMESCREEN screen view for the captured Context. invoke copies
 * this object onto the supplied continuation through e and runs h with Unit. h passes its argument
 * to o_2.b before logging and finishes without suspending.
 */
package home.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

import android.content.Context;

import app.screen.ScreenType;
import app.ui.dialog2.AboutScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q6.o_2;

import w6.i_2;

public final class HomeScreenLaunchCoroutine extends i_2 implements Function2<Object, Object, Object> {
    public final Context $context;

    public HomeScreenLaunchCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Object h(Object obj) {
        Object coroutineSingletons = v6.a_2.COROUTINE_SUSPENDED;
        o_2.b(obj);
        AboutScreenKt.logScreenView(ScreenType.HOMESCREEN, this.$context);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeScreenLaunchCoroutine) e((CoroutineScope) obj, (Continuation) obj2)).h(Unit.INSTANCE);
    }

    @Override
    public final Continuation e(Object obj, Continuation continuation) {
        // Only the context is carried over, so each start gets its own continuation.
        return new HomeScreenLaunchCoroutine(this.$context, continuation);
    }
}
