/*
 * Composable content for the home screen queue section. renderQueue gets a
 * SegmentScreenQueueViewModel from the current ViewModelStoreOwner, passes SetQueueCoroutine for
 * the account to Y_2.d, registers an event effect and reads the queue state. If the queue has
 * items, it shows up to five of them in a list built by MainScreenLambda. Otherwise it shows
 * SegmentComposables.EmptyState with login and register prompts that log queue analytics events,
 * plus a retry action remembered across recompositions. invoke unpacks the composer and the change
 * flags and calls renderQueue.
 */
package app.player.ui;

import H.C_2;
import H.Y_2;
import H.l_2;

import P1.H_2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.a_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import android.content.Context;

import app.model.Account;
import app.model.Banner;
import app.radio.ui.MainScreenLambda;
import app.ui.pager.ProvideStateLambda;
import app.ui.dialog2.AboutScreenKt;
import segments.SegmentComposables;
import ui.layout.ChangeListener;
import uistate.UiState;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import pl.mirilix.R;
import pl.mirilix.player.ui.SegmentScreenQueueViewModel;
import pl.mirilix.player.viewmodels.MainViewModel;

public final class QueueScreenContent extends Lambda implements Function2 {
    public final Account queue;
    public final Function0 onRetry;
    public final Banner state;
    public final MainViewModel viewModel;
    public final ProvideStateLambda listener;
    public final Function2 onItemAction;
    public final Context context;
    public final Function0 onLogin;
    public final Function0 onRegister;

    public QueueScreenContent(Account queue, Function0 onRetry, Banner state, MainViewModel viewModel,
                              ProvideStateLambda listener, Function2 onItemAction, Context context,
                              Function0 onLogin, Function0 onRegister) {
        super(2);
        this.queue = queue;
        this.onRetry = onRetry;
        this.state = state;
        this.viewModel = viewModel;
        this.listener = listener;
        this.onItemAction = onItemAction;
        this.context = context;
        this.onLogin = onLogin;
        this.onRegister = onRegister;
    }

    private final void renderQueue(Composer composer, int i) {
        ComposerImpl skippingComposer;
        // When the change flags masked with 11 equal 2 and the composer is skipping, the group
        // ends early. Nothing below runs then, including the view model lookup.
        if ((i & 11) == 2 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
            return;
        }
        Composer.Companion composeMarker = C_2.a;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Two nested replaceable groups wrap the view model lookup. Both are closed right after
        // it, before any queue content is emitted.
        composerImpl.startReplaceableGroup(1890788296);
        ViewModelStoreOwner owner = n1.b_2.a(composerImpl);
        // Without a store owner in the composition there is nowhere to keep the view model, so
        // rendering fails here with IllegalStateException.
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        ViewModelProvider.Factory factory = J4.b_2.p0(owner, composerImpl);
        composerImpl.startReplaceableGroup(1729797275);
        // The creation extras come from the owner's defaults when the owner provides them, and
        // otherwise from the empty set.
        CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
        ViewModel createdViewModel = J4.b_2.M1(SegmentScreenQueueViewModel.class, owner, factory, extras, composerImpl);
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        SegmentScreenQueueViewModel segmentScreenQueueViewModel2 = (SegmentScreenQueueViewModel) createdViewModel;
        UiState queueState = (UiState) segmentScreenQueueViewModel2.getQueueState().getValue();
        Account account = this.queue;
        // SetQueueCoroutine stores the account in the view model and then reloads the queue. It is
        // passed to Y_2.d together with the account.
        Y_2.d(account, new SetQueueCoroutine(segmentScreenQueueViewModel2, account, null), composerImpl);
        AboutScreenKt.OnEventEffect(new ChangeListener(17, segmentScreenQueueViewModel2), composerImpl, 0);
        // queueState.data may be null, and is replaced by an empty list before any size check.
        List queueItems = (List) queueState.data;
        List items = queueItems == null ? EmptyList.INSTANCE : queueItems;
        // At most the first five queued items are shown
        List list = items.size() > 4 ? items.subList(0, 5) : items;
        // Example: seven items give subList(0, 5), indices 0 to 4, while four items are shown as
        // they are. The emptiness test uses the full list, so any non-empty queue takes the list
        // branch.
        if (!items.isEmpty()) {
            composerImpl.startReplaceableGroup(1186658463);
            PaddingValues contentPadding = a_2.b(20, 2);
            Function2 function2 = onItemAction;
            Context context = this.context;
            Banner banner = state;
            MainViewModel mainViewModel = viewModel;
            ProvideStateLambda listener = this.listener;
            // MainScreenLambda receives both the trimmed list of at most five items and the full
            // items list.
            MainScreenLambda lambda = new MainScreenLambda(list, banner, mainViewModel, items, listener, function2, context);

            H_2.j(null, null, contentPadding, false, null, null, null,
                    false, lambda, composerImpl, 384, 251);
        } else {
            composerImpl.startReplaceableGroup(1186659393);
            // Variants 3 and 4 make these prompts log HOMESCREEN_QUEUE_LOGIN and
            // HOMESCREEN_QUEUE_REGISTER before calling onLogin and onRegister.
            AuthPromptAction loginEvent = new AuthPromptAction(context, onLogin, 3);
            AuthPromptAction registrationEvent = new AuthPromptAction(context, onRegister, 4);
            composerImpl.startReplaceableGroup(1186659893);
            Function0 function0 = onRetry;
            // The retry wrapper is rebuilt only when onRetry has changed or the remembered slot
            // equals l_2.C. Otherwise recompositions reuse the same Function0 instance.
            boolean changed = composerImpl.changed(function0);
            Object rememberedValue = composerImpl.rememberedValue();
            if (changed || rememberedValue == l_2.C) {
                rememberedValue = new androidx.compose.runtime.GuardedFunctionLambda(function0, 22);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            Function0 retryAction = (Function0) rememberedValue;
            composerImpl.endReplaceableGroup();
            SegmentComposables.EmptyState(queue, R.drawable.playerui_ic_playlist_add, R.string.playerui_nothing_queued, loginEvent, registrationEvent, retryAction, false, composerImpl, 1572872, 0);
        }
        // Closes whichever branch group was opened, 1186658463 or 1186659393, so both paths leave
        // the group stack balanced.
        composerImpl.endReplaceableGroup();
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer p0 = (Composer) obj;
        renderQueue(p0, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
