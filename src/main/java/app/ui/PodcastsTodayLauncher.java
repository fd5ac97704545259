/*
 * Coroutine body that records a screen view of type PODCASTS_TODAY using the stored Context. K
 * builds a fresh instance through e, bound to the given continuation, and runs that instance's h
 * step with Unit. h passes the incoming result to o_2.b before logging, then completes with Unit
 * without suspending.
 */
package app.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import app.screen.ScreenType;
import app.ui.dialog2.AboutScreenKt;
import q6.o_2;
import w6.i_2;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PodcastsTodayLauncher extends i_2 implements Function2<Object, Object, Object> {
    public final Context appContext;

    public PodcastsTodayLauncher(Context context, Continuation continuation) {
        super(2, continuation);
        this.appContext = context;
    }

    @Override
    public final Object K(Object scope, Object continuation) {
        PodcastsTodayLauncher podcastsTodayLauncher = (PodcastsTodayLauncher) e((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        return podcastsTodayLauncher.h(unit);
    }

    @Override
    public final Continuation e(Object scope, Continuation continuation) {
        // Each run gets its own instance carrying the same Context, which is the only captured
        // state.
        return new PodcastsTodayLauncher(this.appContext, continuation);
    }

    @Override
    public final Object h(Object result) {
        Object coroutineSingletons = v6.a_2.COROUTINE_SUSPENDED;
        o_2.b(result);
        AboutScreenKt.logScreenView(ScreenType.PODCASTS_TODAY, this.appContext);
        return Unit.INSTANCE;
    }
}
