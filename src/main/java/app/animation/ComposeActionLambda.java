/*
 * Packs a restartable composable call into one Function2. A constructor captures a kind code, up
 * to five arguments and two int masks, and invoke later replays the matching call with the
 * composer it is given. By kind the targets are crossfade (0), transition crossfade (1), a
 * dispatch bar (2), a refreshable screen (3), content tabs (4), an account screen (5) and a
 * program dialog (any other value). The five Object fields are reused across kinds, so where a
 * value sits depends on kind, and render casts each slot back per case. No field changes after
 * construction.
 */
package app.animation;

import kotlin.Unit;

public final class ComposeActionLambda extends lambdas.LambdaBase implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in render. Values 0 to 5 each have their own case, and any other value
     * falls into the program-dialog default.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * flags and extraFlags are forwarded as the trailing int arguments of the target call. render
     * sets bit 0 on one of them first, and case 4 differs in which one.
     */
    public final int flags;
    public final int extraFlags;

    /**
     * Fixes kind 3 (refreshable screen). uiState goes to first and modifier to second, the reverse
     * of the parameter order, which is the layout case 3 of render reads.
     */
    public ComposeActionLambda(
            ui.Modifier modifier,
            uistate.UiState uiState,
            kotlin.jvm.functions.Function0 onRefresh,
            kotlin.jvm.functions.Function0 optionsCallback,
            kotlin.jvm.functions.Function2 contentCallback,
            int flags,
            int extraFlags) {
        super(2);
        this.kind = 3;
        this.second = modifier;
        this.first = uiState;
        this.third = onRefresh;
        this.fourth = optionsCallback;
        this.fifth = contentCallback;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Every branch does the same work: it casts the composer, unboxes changed to an int, calls
     * render and returns Unit. A changed value that is not a Number throws ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                render((runtime.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 1:
                render((runtime.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 2:
                render((runtime.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 3:
                render((runtime.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 4:
                render((runtime.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 5:
                render((runtime.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                render((runtime.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * The changed parameter is never read. The masks captured at construction are what reach the
     * target composable. A slot that holds the wrong type for its kind fails here with
     * ClassCastException, not at construction.
     */
    public final void render(runtime.Composer composer, int changed) {
        switch (kind) {
            case 0: {
                final ui.Modifier modifier = (ui.Modifier) second;
                final core.FiniteAnimationSpec animationSpec = (core.FiniteAnimationSpec) third;
                final String label = (String) fourth;
                final composable.ContentLambda renderer = (composable.ContentLambda) fifth;
                final runtime.Composer c = composer;
                // Bit 0 is OR-ed in before markChanged, so flags 4, for example, reaches
                // markChanged as 5.
                final int changed2 = retain.ComposeRetain.markChanged(flags | 1);
                final int n = extraFlags;
                // first is passed without a cast, so the crossfade target state can be any type.
                crossfade.CrossfadeComposables.crossfade(first, modifier, animationSpec, label, renderer, c, changed2, n);
                return;
            }
            case 1: {
                final core.Transition transition = (core.Transition) first;
                final ui.Modifier modifier = (ui.Modifier) second;
                final core.FiniteAnimationSpec animationSpec = (core.FiniteAnimationSpec) third;
                final kotlin.jvm.functions.Function1 contentKey = (kotlin.jvm.functions.Function1) fourth;
                final composable.ContentLambda renderer = (composable.ContentLambda) fifth;
                final runtime.Composer c = composer;
                final int changed2 = retain.ComposeRetain.markChanged(flags | 1);
                final int n = extraFlags;
                crossfade.CrossfadeComposables.transitionCrossfade(transition, modifier, animationSpec, contentKey, renderer, c, changed2, n);
                return;
            }
            case 2: {
                final kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) first;
                final ui.Modifier modifier = (ui.Modifier) second;
                final kotlin.jvm.functions.Function1 reporter = (kotlin.jvm.functions.Function1) third;
                final kotlin.jvm.functions.Function1 decorator = (kotlin.jvm.functions.Function1) fourth;
                final kotlin.jvm.functions.Function1 selector = (kotlin.jvm.functions.Function1) fifth;
                final runtime.Composer c = composer;
                final int changed2 = retain.ComposeRetain.markChanged(flags | 1);
                final int n = extraFlags;
                dispatch.DispatchComposables.dispatchBar(callback, modifier, reporter, decorator, selector, c, changed2, n);
                return;
            }
            case 3: {
                final ui.Modifier modifier = (ui.Modifier) second;
                final uistate.UiState uiState = (uistate.UiState) first;
                final kotlin.jvm.functions.Function0 onRefresh = (kotlin.jvm.functions.Function0) third;
                final kotlin.jvm.functions.Function0 optionsCallback = (kotlin.jvm.functions.Function0) fourth;
                final kotlin.jvm.functions.Function2 contentCallback = (kotlin.jvm.functions.Function2) fifth;
                final runtime.Composer c = composer;
                final int changed2 = retain.ComposeRetain.markChanged(flags | 1);
                final int n = extraFlags;
                app.ui.dialog2.AboutScreenKt.RefreshableScreen(modifier, uiState, onRefresh, optionsCallback, contentCallback, c, changed2, n);
                return;
            }
            case 4: {
                final kotlin.jvm.functions.Function2 tab1 = (kotlin.jvm.functions.Function2) first;
                final kotlin.jvm.functions.Function2 tab2 = (kotlin.jvm.functions.Function2) second;
                final kotlin.jvm.functions.Function2 tab3 = (kotlin.jvm.functions.Function2) third;
                final kotlin.jvm.functions.Function2 tab4 = (kotlin.jvm.functions.Function2) fourth;
                final kotlin.jvm.functions.Function2 tab5 = (kotlin.jvm.functions.Function2) fifth;
                final runtime.Composer c = composer;
                // Here extraFlags gets bit 0 and goes through markChanged. flags is passed as it
                // is and sits before the composer, not after the mask.
                final int changed2 = retain.ComposeRetain.markChanged(extraFlags | 1);
                final int n = flags;
                app.ui.dialog2.AboutScreenKt.contentTabs(tab1, tab2, tab3, tab4, tab5, n, c, changed2);
                return;
            }
            case 5: {
                // Case 5 and the default case use the same slot layout: view model, a model
                // object, a dismiss callback, an action and an account. Only the type of the
                // second slot and the target composable differ.
                final pl.mirilix.player.viewmodels.MainViewModel viewModel = (pl.mirilix.player.viewmodels.MainViewModel) first;
                final app.model.Author author = (app.model.Author) second;
                final kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) third;
                final kotlin.jvm.functions.Function2 action = (kotlin.jvm.functions.Function2) fourth;
                final app.model.Account account = (app.model.Account) fifth;
                final runtime.Composer c = composer;
                final int changed2 = retain.ComposeRetain.markChanged(flags | 1);
                final int n = extraFlags;
                screens.ComposeFunctions.accountScreen(viewModel, author, onDismiss, action, account, c, changed2, n);
                return;
            }
            default: {
                final pl.mirilix.player.viewmodels.MainViewModel viewModel = (pl.mirilix.player.viewmodels.MainViewModel) first;
                final app.model.Program program = (app.model.Program) second;
                final kotlin.jvm.functions.Function0 onDismiss = (kotlin.jvm.functions.Function0) third;
                final kotlin.jvm.functions.Function2 action = (kotlin.jvm.functions.Function2) fourth;
                final app.model.Account account = (app.model.Account) fifth;
                final runtime.Composer c = composer;
                final int changed2 = retain.ComposeRetain.markChanged(flags | 1);
                final int n = extraFlags;
                app.ui.dialog.DialogRenderer.programDialog(viewModel, program, onDismiss, action, account, c, changed2, n);
                return;
            }
        }
    }

    /**
     * General constructor for any kind. The parameters fill first to fifth in order with no
     * reordering, so the caller must already put each value in the slot that render reads for that
     * kind. kind is not range-checked, so an unknown value reaches the default branch.
     */
    public ComposeActionLambda(
            Object state,
            Object arg0,
            Object arg1,
            Object arg2,
            Object arg3,
            int flags,
            int extraFlags,
            int kind) {
        super(2);
        this.kind = kind;
        this.first = state;
        this.second = arg0;
        this.third = arg1;
        this.fourth = arg2;
        this.fifth = arg3;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
}
