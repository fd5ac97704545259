/*
 * Coroutine body that asks DashboardViewModel to reload its home data for the captured account,
 * passing true as the first argument. invoke builds a fresh copy bound to the given continuation
 * through e, then runs h on it with Unit. h completes in one step without suspending and returns
 * Unit.
 */
package home.ui;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

import app.model.Account;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import pl.mirilix.dashboard.DashboardViewModel;

import q6.o_2;

import w6.i_2;

public final class DashboardRefreshCoroutine extends i_2 implements Function2<Object, Object, Object> {
    public final DashboardViewModel $viewModel;
    public final Account $request;

    public DashboardRefreshCoroutine(DashboardViewModel dashboardViewModel, Account account, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = dashboardViewModel;
        this.$request = account;
    }

    @Override
    public final Object h(Object obj) {
        Object coroutineSingletons = v6.a_2.INSTANCE.COROUTINE_SUSPENDED;
        o_2.b(obj);
        this.$viewModel.loadHome(true, this.$request);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DashboardRefreshCoroutine) e((CoroutineScope) obj, (Continuation) obj2)).h(Unit.INSTANCE);
    }

    @Override
    public final Continuation e(Object obj, Continuation continuation) {
        // Creating a new instance for each start keeps each run's continuation separate while
        // sharing the same view model and account.
        return new DashboardRefreshCoroutine(this.$viewModel, this.$request, continuation);
    }
}
