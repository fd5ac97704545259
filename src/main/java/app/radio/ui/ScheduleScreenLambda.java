package app.radio.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import app.base.LambdaBase;
import app.errors.ErrorReporter;
import androidx.compose.runtime.ComposableLambdaFactory;
import app.lifecycle.LocalViewModelOwner;
import uistate.UiState;
import app.runtime.BoxLayoutDefaults;
import app.runtime.ComposeMarker;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.schedule.ScheduleCallback;
import app.screens.ScreenLambda;
import app.ui.MaterialTheme;
import app.ui.dialog2.AboutScreenKt;
import app.util.TypeUtils;
import app.viewmodel.ViewModelFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import pl.mirilix.schedule.ScheduleViewModel;

/**
 * Two composable bodies in one class, chosen by bodyContent. Variant 0 hands MaterialTheme to the
 * captured content; any other value builds the schedule screen.
 */
public final class ScheduleScreenLambda extends LambdaBase implements Function2 {
    public final int bodyContent;
    public final ErrorReporter enabled;

    public ScheduleScreenLambda(ErrorReporter enabled, int bodyContent) {
        super(2);
        this.bodyContent = bodyContent;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Both branches call render, which switches on bodyContent again.
        switch (bodyContent) {
            case 0:
                render((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void render(Composer composer, int changed) {
        int variant = bodyContent;
        ErrorReporter content = enabled;
        switch (variant) {
            case 0:
                {
                    // With no changed parameters and a skipping composer, the group is skipped.
                    if ((changed & 0xb) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    ComposeMarker marker = BoxLayoutDefaults.marker;
                    content.invoke(MaterialTheme.INSTANCE, composer, 54);
                    return;
                }
            default:
                {
                    if ((changed & 0xb) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.isSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    ComposeMarker marker = BoxLayoutDefaults.marker;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Two nested replaceable groups wrap the view-model lookup. The two end(false)
                    // calls further down close them in reverse order and must stay matched.
                    composerImpl.startReplaceableGroup(1890788296);
                    ViewModelStoreOwner owner = LocalViewModelOwner.current(composerImpl);
                    // A view model needs an owner to be stored in, so a missing owner throws
                    // IllegalStateException.
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                                .toString());
                    }
                    ViewModelFactory factory = TypeUtils.currentFactory(owner, composerImpl);
                    composerImpl.startReplaceableGroup(1729797275);
                    // Owners that provide default creation extras pass them on; any other owner
                    // gets CreationExtras.Empty.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    ViewModel viewModel = TypeUtils.getViewModel(ScheduleViewModel.class, owner, factory, extras,
                            composerImpl);
                    composerImpl.end(false);
                    composerImpl.end(false);
                    ScheduleViewModel model = (ScheduleViewModel) viewModel;
                    // The state is read once, so the screen and the inner ScreenLambda both render
                    // the same value.
                    UiState value = (UiState) model.uiState.getValue();
                    // The callbacks tagged 0 and 1 wrap the same model and are passed as separate
                    // handlers.
                    AboutScreenKt.scheduleScreen(null, value, new ScheduleCallback(model, 0), new ScheduleCallback(model, 1),
                            ComposableLambdaFactory.create(composerImpl, 1475725427, new ScreenLambda(value, 18, content)),
                            composerImpl, 24640, 1);
                    return;
                }
        }
    }
}
