/*
 * Coroutine body that refreshes account-related state in one pass. It reads the current account
 * from userState and reads two stored message timestamps. It then requests the message list,
 * passing accountState and a PremiumStatusUpdater built from the login flag, the view model and
 * both timestamps. invoke makes a fresh copy bound to the given continuation and runs it with
 * Unit. Nothing in the body suspends.
 */
package app.account;

import app.model.Account;
import app.settings.SettingsStore;
import app.settings.SettingsStore;
import uistate.UiState;
import app.sync.ContentRepository;
import app.viewmodel.ComposeFunctions;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.l0_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import pl.mirilix.composable.ui.main.AccountViewModel;

public final class AccountSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;

    public AccountSyncCoroutine(final AccountViewModel viewModel, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AccountSyncCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return (Continuation)new AccountSyncCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object param) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(param);

        final AccountViewModel model = this.viewModel;
        // userState must hold a UiState, because a null value fails on the data read; null data
        // only means logged out.
        final UiState userState = (UiState)model.userState.getValue();
        final Account account = (Account)userState.data;
        // Logged-in state depends solely on whether data is non-null, and userId stays null in the
        // logged-out case.
        final boolean isLoggedIn = account != null;
        final String userId = account != null ? account.getId() : null;
        // Hands the account's id (or null) to the measurement client
        final h0_2 measurement = S4.a_2.a().a;
        measurement.c(new l0_2(measurement, userId, 0));

        final SettingsStore manager = model.settingsManager;
        final SettingsStore store = (SettingsStore)manager;
        // Both timestamps use 0 as the given default. They are read before the request and
        // captured by value in the updater.
        final long accountCreatedAt = store.getPreferences().getLong("account_messages_createdAt", 0L);
        final long publicCreatedAt = store.getPreferences().getLong("public_messages_createdAt", 0L);

        ComposeFunctions.launchRequest(
                model,
                ((ContentRepository) model.repository).messageList(),
                model.accountState,
                null,
                new PremiumStatusUpdater(isLoggedIn, model, accountCreatedAt, publicCreatedAt));

        return Unit.INSTANCE;
    }
}
