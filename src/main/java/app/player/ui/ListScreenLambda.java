/*
 * Function2 that replays ComposeFunctions.listScreen with the arguments captured at construction.
 * invoke takes the Composer from its first argument and unboxes the second but does not use its
 * value. It passes a_2.e1(extraFlag1 | 1) as the changed flags, together with extraFlag2
 * unchanged. Every field is final, so each call redraws the same banner, podcast, items and
 * callbacks.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;

import app.model.Banner;
import app.model.Podcast;
import app.ui.compose.ComposeFunctions;
import app.ui.pager.ProvideStateLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import n4.a_2;

import pl.mirilix.player.viewmodels.MainViewModel;

public final class ListScreenLambda extends Lambda implements Function2 {

    public final Banner state;

    public final Podcast podcast;
    public final MainViewModel listener;
    public final List items;
    public final ProvideStateLambda viewModel;
    public final Function2 onPlay;
    public final boolean onSelect;
    public final Function0 onFavorite;

    public final int extraFlag1;
    public final int extraFlag2;

    /**
     * extraFlag1 is the change-flag int that is OR'ed with 1 on each call. extraFlag2 is passed
     * through untouched as the last argument of listScreen.
     */
    public ListScreenLambda(Banner state, MainViewModel listener, Podcast podcast, List items,
                            ProvideStateLambda viewModel, Function2 onPlay, boolean onSelect,
                            Function0 onFavorite, int extraFlag1, int extraFlag2) {
        super(2);
        this.state = state;
        this.listener = listener;
        this.podcast = podcast;
        this.items = items;
        this.viewModel = viewModel;
        this.onPlay = onPlay;
        this.onSelect = onSelect;
        this.onFavorite = onFavorite;
        this.extraFlag1 = extraFlag1;
        this.extraFlag2 = extraFlag2;
    }


    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        int changedFlags = a_2.e1(extraFlag1 | 1);
        boolean onSelect = this.onSelect;
        Function0 function02 = this.onFavorite;
        ComposeFunctions.listScreen(
                state,
                listener,
                podcast,
                items,
                viewModel,
                onPlay,
                onSelect,
                function02,
                composer,
                changedFlags,
                extraFlag2
        );
        return Unit.INSTANCE;
    }
}
