package home.ui;

import N6.E_2;

import android.content.Context;

import app.analytics.AnalyticsScreen;
import app.ui.dialog2.AboutScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import q6.o_2;

import w6.i_2;

/**
 * Runs in a single step without suspending: it logs one home screen view and completes.
 */
public final class HomeScreenLaunchCoroutine extends i_2 implements Function2 {
    public final Context $context;

    public HomeScreenLaunchCoroutine(Context context, u6.a_2 continuation) {
        super(2, continuation);
        this.$context = context;
    }

    @Override
    public final Object h(Object obj) {
        v6.a_2 coroutineSingletons = v6.a_2.COROUTINE_SUSPENDED;
        o_2.b(obj);
        AboutScreenKt.logScreenView(AnalyticsScreen.HOMESCREEN, this.$context);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance through e, then starts it with Unit as the result.
        return ((HomeScreenLaunchCoroutine) e((E_2) obj, (u6.a_2) obj2)).h(Unit.INSTANCE);
    }

    @Override
    public final u6.a_2 e(Object obj, u6.a_2 continuation) {
        // Each start gets its own instance with the same context and the new continuation.
        return new HomeScreenLaunchCoroutine(this.$context, continuation);
    }
}
