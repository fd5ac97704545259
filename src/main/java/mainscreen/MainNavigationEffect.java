/*
 * A coroutine body that turns each PodcastType emitted on MainViewModel's queueChannel into a
 * navigation to a dialog route. invoke builds a fresh copy through create and starts invokeSuspend
 * with Unit. invokeSuspend subscribes an anonymous FlowCollector whose emit maps the value with
 * dialogRoute and navigates at once, without suspending. The label field records where a resumed
 * call picks up: 0 before collecting, 1 once collect has suspended.
 */
package mainscreen;

import android.content.Context;
import androidx.navigation.NavController;
import app.playback.PodcastType;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import pl.mirilix.player.viewmodels.MainViewModel;

/**
 * Launched once by the main screen: every access event MainViewModel sends on queueChannel (an item
 * needs an account or a patron) opens the matching dialog on the bottom NavController.
 */
public final class MainNavigationEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel mainViewModel;
    public final NavController navController;
    public final Context context;
    /**
     * Resume point of invokeSuspend: 0 on the first call, 1 after collect suspended; any other
     * value means the body was resumed without being started.
     */
    private int label;

    public MainNavigationEffect(final MainViewModel mainViewModel, final NavController navController, final Context context,
                                final Continuation continuation) {
        super(2, continuation);
        this.mainViewModel = mainViewModel;
        this.navController = navController;
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation runs on its own instance, so one run's label never leaks into another.
        return ((MainNavigationEffect) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return (Continuation) new MainNavigationEffect(this.mainViewModel, this.navController, this.context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object param) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(param);
                // Copied into a final local so the anonymous collector can capture it.
                final NavController navController = this.navController;
                FlowCollector collector = new FlowCollector() {
                    @Override
                    public Object emit(Object value, Continuation continuation) {
                        navController.navigate(dialogRoute((PodcastType) value));
                        return Unit.INSTANCE;
                    }
                };
                // Set before collect so that, when collect suspends and later resumes this
                // continuation, the call lands in case 1.
                this.label = 1;
                // A shared flow's collect never returns; the effect ends only when it is cancelled.
                if (this.mainViewModel.getQueueChannel().collect(collector, this) == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                // On resume, a failed result such as a cancellation is rethrown here, ending the
                // effect.
                ResultKt.throwOnFailure(param);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        throw new IllegalStateException("queueChannel completed");
    }

    /** The dialog route of the graph in MainScreenLambda that asks for what the item needs. */
    static String dialogRoute(PodcastType type) {
        // Every type other than the three login cases maps to dialog_patronite_screen; for
        // example, favouriteForLogged gives dialog_login_favourite_screen. A null type throws
        // NullPointerException at the switch, and a value that is not a PodcastType fails at the
        // cast in emit.
        switch (type) {
            case forLogged:
                return "dialog_login_screen";
            case favouriteForLogged:
                return "dialog_login_favourite_screen";
            case myListForLogged:
                return "dialog_login_queue_screen";
            default:
                return "dialog_patronite_screen";
        }
    }
}
