/*
 * Function2 that renders the main screen content into a composer. Variant 0 calls
 * ComposeFunctions.screenContent and any other value calls screenContentAlt. Both receive the same
 * view model, banner and two Function1 callbacks captured at construction. invoke sends every
 * variant through renderScreen and returns Unit.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;

import app.model.Banner;
import app.ui.compose.ComposeFunctions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import n4.a_2;

import pl.mirilix.player.viewmodels.MainViewModel;

public final class ScreenContentLambda extends Lambda implements Function2 {

    public final int variant;
    public final Banner state;

    public final MainViewModel viewModel;
    public final Function1 onPlay;

    public final Function1 onSelect;

    public final int $changed;

    /**
     * Argument i is stored as $changed and i2 as the variant, which is the reverse of the field
     * declaration order.
     */
    public ScreenContentLambda(MainViewModel mainViewModel, Banner banner, Function1 function1, Function1 function12, int i, int i2) {
        super(2);
        this.variant = i2;
        this.viewModel = mainViewModel;
        this.state = banner;
        this.onPlay = function1;
        this.onSelect = function12;
        this.$changed = i;
    }

    /**
     * The changed parameter is not used. The flags passed on are a_2.e1($changed | 1), computed
     * the same way in both branches.
     */
    public final void renderScreen(Composer composer, int changed) {
        int i = variant;
        int changedFlags;
        switch (i) {
            case 0:
                changedFlags = a_2.e1($changed | 1);
                ComposeFunctions.screenContent(viewModel, state, onPlay, onSelect, composer, changedFlags);
                break;
            default:
                changedFlags = a_2.e1($changed | 1);
                ComposeFunctions.screenContentAlt(viewModel, state, onPlay, onSelect, composer, changedFlags);
                break;
        }
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                renderScreen((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                renderScreen((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
