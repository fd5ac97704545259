/*
 * Acts as a composable Function2 with two variants chosen by bodyContent. Variant 0 calls the
 * captured Function3 with MaterialTheme.INSTANCE. Any other value obtains a ScheduleViewModel from
 * the current ViewModelStoreOwner and reads its UI state. It then renders scheduleScreen with two
 * callbacks on that model and a nested composable lambda built from the same state and the
 * Function3. Both variants skip their work when the changed mask and composer allow it.
 */
package app.radio.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import android.content.Context;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import kotlin.jvm.functions.Function3;
import uistate.UiState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.schedule.ScheduleCallback;
import app.screens.ScreenLambda;
import androidx.compose.material.MaterialTheme;
import app.ui.dialog2.AboutScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import pl.mirilix.schedule.ScheduleViewModel;

public final class ScheduleScreenLambda extends kotlin.jvm.internal.Lambda implements Function2 {
    public final int bodyContent;
    public final Function3 enabled;

    public ScheduleScreenLambda(Function3 enabled, int bodyContent) {
        super(2);
        this.bodyContent = bodyContent;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Both cases call render, where the variant is chosen.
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
        Function3 content = enabled;
        switch (variant) {
            case 0:
                {
                    // Skipping requires changed & 0xb to equal 2 and the composer to be skipping.
                    // For example, changed 6 may skip, while changed 3 cannot.
                    if ((changed & 0xb) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    Object marker = Composer.Companion.getEmpty();
                    // Variant 0 needs no view model and only forwards MaterialTheme.INSTANCE and
                    // the composer to the captured content.
                    content.invoke(MaterialTheme.INSTANCE, composer, 54);
                    return;
                }
            default:
                {
                    if ((changed & 0xb) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return;
                        }
                    }
                    Object marker = Composer.Companion.getEmpty();
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Two nested replaceable groups wrap the view-model lookup. The two endReplaceableGroup()
                    // calls further down close them in reverse order and must stay matched.
                    composerImpl.startReplaceableGroup(1890788296);
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 0);
                    // A missing owner fails fast with IllegalStateException, since no view model
                    // can be looked up without a store owner.
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                                .toString());
                    }
                    // The factory is built from the Context read through LocalContext, so it
                    // depends on the composition's Android context.
                    ViewModelProvider.Factory factory = HiltViewModelKt.appViewModelFactory((Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                    composerImpl.startReplaceableGroup(1729797275);
                    // Owners that supply default creation extras pass them on, and any other owner
                    // gets CreationExtras.Empty.
                    CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    ViewModel viewModel = HiltViewModelKt.appViewModel(ScheduleViewModel.class, owner, null, factory, extras);
                    composerImpl.endReplaceableGroup();
                    composerImpl.endReplaceableGroup();
                    ScheduleViewModel model = (ScheduleViewModel) viewModel;
                    // The state is read once, and the same UiState object goes both to
                    // scheduleScreen and into the ScreenLambda, so both parts render from one
                    // snapshot.
                    UiState value = (UiState) model.uiState.getValue();
                    // The two ScheduleCallback objects wrap the same model and differ only in
                    // their int argument, 0 or 1.
                    AboutScreenKt.scheduleScreen(null, value, new ScheduleCallback(model, 0), new ScheduleCallback(model, 1),
                            ComposableLambdaKt.composableLambda(composerImpl, 1475725427, true, new ScreenLambda(value, 18, content)),
                            composerImpl, 24640, 1);
                    return;
                }
        }
    }
}
