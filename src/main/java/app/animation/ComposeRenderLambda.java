/*
 * Function2 that replays one of four captured composable calls when it is invoked with a composer:
 * AnimatedContent (kind 0), AnimatedVisibility (kind 1), a list edit header (kind 2) and
 * SwipeToDismiss (kind 3 and any other value). The constructors fill five Object slots and a typed
 * Function1 callback, and render casts them back per kind. The two typed constructors cover kinds
 * 1 and 3. Kinds 0 and 2 come through the general constructor, which stores two of its parameters
 * in a different slot order than it takes them.
 */
package app.animation;

import kotlin.Unit;

public final class ComposeRenderLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Passed to every target, but at a different argument position per kind: third for
     * AnimatedContent and the header, second for AnimatedVisibility, fourth for SwipeToDismiss.
     */
    public final kotlin.jvm.functions.Function1 callback;
    public final Object fourth;
    public final Object fifth;
    public final int flags;
    public final int extraFlags;

    /**
     * Unboxes changed, which must be a Number, and passes control to render. Every branch returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                render((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 1:
                render((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 2:
                render((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                render((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Copies the fields into locals and then casts them per kind. The incoming changed is ignored.
     * The changed mask passed on is the captured flags with bit 0 set, run through e1.
     */
    public final void render(androidx.compose.runtime.Composer composer, int changed) {
        final Object fifth = this.fifth;
        final Object fourth = this.fourth;
        final Object third = this.third;
        final Object second = this.second;
        final Object first = this.first;
        final int flags = this.flags;
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                final androidx.compose.animation.core.Transition transition = (androidx.compose.animation.core.Transition) first;
                final androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) second;
                // In kind 0, fourth holds the Alignment and third holds the transform, which is
                // how the general constructor stores arg1 and decorator.
                final androidx.compose.ui.Alignment alignment = (androidx.compose.ui.Alignment) fourth;
                final kotlin.jvm.functions.Function1 transform = (kotlin.jvm.functions.Function1) third;
                final kotlin.jvm.functions.Function4 invoker = (kotlin.jvm.functions.Function4) fifth;
                final androidx.compose.runtime.Composer c = composer;
                final int changed2 = n4.a_2.e1(flags | 1);
                final int n = extraFlags;
                androidx.compose.animation.AnimatedContentKt.AnimatedContent(transition, modifier, callback, alignment, transform, invoker, c, changed2, n);
                return;
            }
            case 1: {
                final androidx.compose.animation.core.Transition transition = (androidx.compose.animation.core.Transition) first;
                final androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) second;
                final androidx.compose.animation.EnterTransition enter = (androidx.compose.animation.EnterTransition) third;
                final androidx.compose.animation.ExitTransition exit = (androidx.compose.animation.ExitTransition) fourth;
                final kotlin.jvm.functions.Function3 renderer = (kotlin.jvm.functions.Function3) fifth;
                final androidx.compose.runtime.Composer c = composer;
                final int changed2 = n4.a_2.e1(flags | 1);
                final int n = extraFlags;
                androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(transition, callback, modifier, enter, exit, renderer, c, changed2, n);
                return;
            }
            case 2: {
                final kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) first;
                final Boolean editMode = (Boolean) second;
                // Kind 2 uses the same swapped layout: the Boolean removeDialog sits in fourth and
                // its change callback in third.
                final Boolean removeDialog = (Boolean) fourth;
                final kotlin.jvm.functions.Function1 onRemoveDialogChange = (kotlin.jvm.functions.Function1) third;
                final app.model.Account account = (app.model.Account) fifth;
                final androidx.compose.runtime.Composer c = composer;
                final int changed2 = n4.a_2.e1(flags | 1);
                final int n = extraFlags;
                app.ui.common.ConnectivityScreens.MyListEditHeader(onBack, editMode, callback, removeDialog, onRemoveDialogChange, account, c, changed2, n);
                return;
            }
            default: {
                final androidx.compose.material.DismissState swipeState = (androidx.compose.material.DismissState) first;
                final androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) second;
                final java.util.Set thresholds = (java.util.Set) third;
                final kotlin.jvm.functions.Function3 onSwipeRight = (kotlin.jvm.functions.Function3) fourth;
                final kotlin.jvm.functions.Function3 onSwipeLeft = (kotlin.jvm.functions.Function3) fifth;
                final androidx.compose.runtime.Composer c = composer;
                final int changed2 = n4.a_2.e1(flags | 1);
                final int n = extraFlags;
                androidx.compose.material.SwipeToDismissKt.SwipeToDismiss(
                        swipeState,
                        modifier,
                        thresholds,
                        callback,
                        onSwipeRight,
                        onSwipeLeft,
                        c,
                        changed2,
                        n
                );
                return;
            }
        }
    }

    /**
     * General constructor, usable for any kind. arg1 goes into fourth and decorator into third,
     * the reverse of their parameter order. For kind 0, for example, the Alignment passed as arg1
     * is read back from fourth and the transform passed as decorator from third.
     */
    public ComposeRenderLambda(
            Object state,
            Object arg0,
            kotlin.jvm.functions.Function1 callback,
            Object arg1,
            kotlin.jvm.functions.Function1 decorator,
            Object block,
            int flags,
            int extraFlags,
            int kind) {
        super(2);
        this.kind = kind;
        this.first = state;
        this.second = arg0;
        this.callback = callback;
        this.fourth = arg1;
        this.third = decorator;
        this.fifth = block;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Kind 1. callback is the second parameter here, which matches its second position in the
     * AnimatedVisibility call.
     */
    public ComposeRenderLambda(
            androidx.compose.animation.core.Transition transition,
            kotlin.jvm.functions.Function1 callback,
            androidx.compose.ui.Modifier modifier,
            androidx.compose.animation.EnterTransition enter,
            androidx.compose.animation.ExitTransition exit,
            kotlin.jvm.functions.Function3 renderer,
            int flags,
            int extraFlags) {
        super(2);
        this.kind = 1;
        this.first = transition;
        this.callback = callback;
        this.second = modifier;
        this.third = enter;
        this.fourth = exit;
        this.fifth = renderer;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Kind 3 fills the slots in parameter order, with onSwipeRight in fourth and onSwipeLeft in
     * fifth.
     */
    public ComposeRenderLambda(
            androidx.compose.material.DismissState swipeState,
            androidx.compose.ui.Modifier modifier,
            java.util.Set thresholds,
            kotlin.jvm.functions.Function1 callback,
            kotlin.jvm.functions.Function3 onSwipeRight,
            kotlin.jvm.functions.Function3 onSwipeLeft,
            int flags,
            int extraFlags) {
        super(2);
        this.kind = 3;
        this.first = swipeState;
        this.second = modifier;
        this.third = thresholds;
        this.callback = callback;
        this.fourth = onSwipeRight;
        this.fifth = onSwipeLeft;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
}
