/*
 * Zero-argument action over an AccountViewModel whose behaviour depends on index. Index 0 requests
 * the account through the repository, but only when the settings store reports a login. Any other
 * index clears the loading flag. invoke runs the chosen branch and returns Unit.
 */
package app.account;

import app.settings.SettingsStore;
import app.settings.SettingsStore;
import app.sync.ContentRepository;
import app.viewmodel.ComposeFunctions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import pl.mirilix.composable.ui.main.AccountViewModel;

public final class AccountRefreshAction extends Lambda implements Function0 {
    public final AccountViewModel viewModel;
    public final int index;

    public AccountRefreshAction(final AccountViewModel viewModel, final int index) {
        super(0);
        this.index = index;
        this.viewModel = viewModel;
    }

    public final void execute() {
        switch (index) {
            case 0:
                AccountViewModel model = viewModel;
                boolean hasSettings = false;
                {
                    SettingsStore manager = model.settingsManager;
                    SettingsStore store = (SettingsStore)manager;
                    hasSettings = store.isLoggedIn();
                }
                // When not logged in, nothing is requested and no state changes.
                if (hasSettings) {
                    // The account() result goes to launchRequest together with userState, with
                    // both trailing arguments null.
                    ComposeFunctions.launchRequest(model, ((ContentRepository) model.repository).account(), model.userState, null, null);
                }
                return;
            default:
                // Index 1 and any other nonzero index, negatives included, set loadingState to
                // false.
                viewModel.loadingState.setValue(Boolean.valueOf(false));
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                execute();
                return Unit.INSTANCE;
            default:
                execute();
                return Unit.INSTANCE;
        }
    }
}
