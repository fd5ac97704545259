/*
 * One-shot coroutine body that branches on login state. When the user is logged in, it asks the
 * repository for a nonce and hands it to launchRequest with two UrlRedirectLambda callbacks built
 * from the same callback and key. When logged out, it calls the callback with the key straight
 * away. invoke copies the captured view model, callback and key into a fresh instance bound to the
 * given continuation and runs it once with Unit. The body has no suspension point.
 */
package app.account;

import app.settings.SettingsStore;
import app.settings.SettingsStore;
import app.sync.ContentRepository;
import app.viewmodel.ComposeFunctions;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import pl.mirilix.composable.ui.main.AccountViewModel;

public final class AccountRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountViewModel viewModel;
    public final Function1 callback;
    public final String key;

    public AccountRefreshCoroutine(final AccountViewModel viewModel, final Function1 callback, final String key, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AccountRefreshCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; only the captured fields carry over to the copy.
        return (Continuation)new AccountRefreshCoroutine(this.viewModel, this.callback, this.key, continuation);
    }

    @Override
    public final Object invokeSuspend(Object param) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failed Result it is rethrown here, before any work starts.
        ResultKt.throwOnFailure(param);

        AccountViewModel model = this.viewModel;
        Function1 callback = this.callback;
        String key = this.key;

        boolean hasSettings = false;
        {
            final SettingsStore manager = model.settingsManager;
            final SettingsStore store = (SettingsStore)manager;
            hasSettings = store.isLoggedIn();
        }

        if (hasSettings) {
            ComposeFunctions.launchRequest(
                    model,
                    ((ContentRepository) model.repository).nonce(),
                    null,
                    new UrlRedirectLambda(callback, key, 0),
                    new UrlRedirectLambda(callback, key, 1));
        } else {
            callback.invoke(key);
        }
        return Unit.INSTANCE;
    }
}
