/*
 * Stores the arguments of ComposeFunctions.stationList and repeats that call whenever it is
 * invoked with a Composer and an int, returning Unit. The view model, station, item list, two
 * two-argument callbacks, banner, colour, back callback and enabled flag go through unchanged and
 * in constructor order.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import app.model.Banner;
import app.model.Podcast;
import app.ui.components.ComposeFunctions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import pl.mirilix.player.viewmodels.MainViewModel;

public final class StationListLambda extends E6.p_2 implements Function2 {
    public final MainViewModel viewModel;
    public final Podcast station;
    public final List items;
    public final Function2 onSelect;
    public final Banner header;
    public final Function2 onAction;
    public final Color scrollState;
    public final Function0 onBack;
    public final boolean isEnabled;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * The constructor's function2 becomes onSelect and function22 becomes onAction. Both have the
     * same type, so mixing them up still compiles but swaps the callbacks that stationList
     * receives.
     */
    public StationListLambda(MainViewModel viewModel, Podcast station, List items, Function2 function2, Banner banner, Function2 function22, Color scrollState, Function0 onBack, boolean isEnabled, int changedFlags, int changedFlags2) {
        super(2);
        this.viewModel = viewModel;
        this.station = station;
        this.items = items;
        this.onSelect = function2;
        this.header = banner;
        this.onAction = function22;
        this.scrollState = scrollState;
        this.onBack = onBack;
        this.isEnabled = isEnabled;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // Only changedFlags gets its lowest bit set and goes through n4.a_2.e1; changedFlags2 is
        // passed to stationList exactly as stored.
        int changed = n4.a_2.e1(changedFlags | 1);
        Function0 onBack = this.onBack;
        boolean isEnabled = this.isEnabled;
        ComposeFunctions.stationList(viewModel, station, items, onSelect, header, onAction, scrollState, onBack, isEnabled, composer, changed, changedFlags2);
        return Unit.INSTANCE;
    }
}
