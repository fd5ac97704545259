/*
 * Replays one of three composables on demand. Kind 0 animates the visibility of content in a
 * column, kind 1 renders a lazy-list item and kind 2 renders a playback list item. Each kind has
 * its own constructor, which sets kind and spreads its arguments over shared fields, and render
 * reads them back by kind. The other slots are plain Objects, but state always holds a Modifier
 * and flag a boolean, so those two need no cast.
 */
package app.animation;

import kotlin.Unit;

public final class ComposeContentLambda extends lambdas.LambdaBase implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Holds the Modifier for every kind and is passed as the modifier argument to all three
     * targets.
     */
    public final ui.Modifier state;
    public final Object value;
    /**
     * Carries visible for kind 0 and lastItem for kinds 1 and 2.
     */
    public final boolean flag;
    /**
     * Declared as ComposableBlock but read back as ContentLambda for kind 0 and as
     * ComposeLambdaInvoker for kinds 1 and 2, so each renderer type given to a constructor must be
     * assignable to ComposableBlock.
     */
    public final functions.ComposableBlock block;
    public final int flags;
    public final int extraFlags;

    /**
     * All branches behave the same: they unbox changed, delegate to render and return Unit.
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
            default:
                render((runtime.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Fields are copied into locals first. The changed parameter is not used, and the masks
     * captured at construction are forwarded in its place.
     */
    public final void render(runtime.Composer composer, int changed) {
        final Object value = this.value;
        final int kind = this.kind;
        final Object second = this.second;
        final Object block = this.block;
        final int flags = this.flags;
        final Object first = this.first;
        final Object third = this.third;
        switch (kind) {
            case 0: {
                final ui.layout.ColumnScope columnScope = (ui.layout.ColumnScope) first;
                final EnterTransition enter = (EnterTransition) second;
                final ExitTransition exit = (ExitTransition) third;
                final String text = (String) value;
                final composable.ContentLambda renderer = (composable.ContentLambda) block;
                final ui.Modifier modifier = state;
                final runtime.Composer c = composer;
                // In kind 0 the mask passes through markChanged after bit 0 is set. Kinds 1 and 2
                // forward flags with bit 0 set and nothing more.
                final int changed2 = retain.ComposeRetain.markChanged(flags | 1);
                final int n = extraFlags;
                visibility.VisibilityComposables.animatedColumn(columnScope, flag, modifier, enter, exit, text, renderer, c, changed2, n);
                return;
            }
            case 1: {
                final androidx.compose.foundation.lazy.a_2 scope = (androidx.compose.foundation.lazy.a_2) first;
                final playback.PlaybackItem item = (playback.PlaybackItem) second;
                final Integer integer = (Integer) value;
                final composable.ComposeLambdaInvoker invoker = (composable.ComposeLambdaInvoker) block;
                final runtime.Composer c = composer;
                final int changed2 = flags | 1;
                final int n = extraFlags;
                // third is forwarded without a cast as the item's stable key, and flag is
                // forwarded as the last-item marker.
                screens.ComposeFunctions.lazyListItem(scope, item, third, state, integer, flag, invoker, c, changed2, n);
                return;
            }
            default: {
                final playback.PlaybackItem item = (playback.PlaybackItem) first;
                final Object bannerListener = second;
                final ui.Modifier modifier = state;
                final ui.Modifier modifier2 = (ui.Modifier) third;
                final boolean flag = this.flag;
                // value holds an Integer orientation for kinds 1 and 2 but a String label for kind
                // 0.
                final Integer orientation = (Integer) value;
                final composable.ComposeLambdaInvoker iconRenderer = (composable.ComposeLambdaInvoker) block;
                final int changed2 = flags | 1;
                final int n = extraFlags;
                screens.ComposeFunctions.playbackListItem(
                        item,
                        bannerListener,
                        modifier,
                        modifier2,
                        flag,
                        orientation,
                        iconRenderer,
                        composer,
                        changed2,
                        n
                );
                return;
            }
        }
    }

    /**
     * Kind 0 puts enter in second, exit in third and text in value, so the type held in value
     * depends on kind.
     */
    public ComposeContentLambda(
            ui.layout.ColumnScope columnScope,
            boolean visible,
            ui.Modifier modifier,
            EnterTransition enter,
            ExitTransition exit,
            String text,
            composable.ContentLambda renderer,
            int flags,
            int extraFlags) {
        super(2);
        this.kind = 0;
        this.first = columnScope;
        this.flag = visible;
        this.state = modifier;
        this.second = enter;
        this.third = exit;
        this.value = text;
        this.block = renderer;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Kind 1 fills first to third with scope, item and key, in parameter order.
     */
    public ComposeContentLambda(
            androidx.compose.foundation.lazy.a_2 scope,
            playback.PlaybackItem item,
            Object stableKey,
            ui.Modifier modifier,
            Integer orientation,
            boolean lastItem,
            composable.ComposeLambdaInvoker iconRenderer,
            int flags,
            int extraFlags) {
        super(2);
        this.kind = 1;
        this.first = scope;
        this.second = item;
        this.third = stableKey;
        this.state = modifier;
        this.value = orientation;
        this.flag = lastItem;
        this.block = iconRenderer;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Kind 2 stores the second Modifier in third, not in state, so the default case of render must
     * read it from there.
     */
    public ComposeContentLambda(
            playback.PlaybackItem item,
            Object bannerListener,
            ui.Modifier modifier,
            ui.Modifier modifier2,
            boolean lastItem,
            Integer orientation,
            composable.ComposeLambdaInvoker iconRenderer,
            int flags,
            int extraFlags) {
        super(2);
        this.kind = 2;
        this.first = item;
        this.second = bannerListener;
        this.state = modifier;
        this.third = modifier2;
        this.flag = lastItem;
        this.value = orientation;
        this.block = iconRenderer;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }
}
