/*
 * Repeats AboutScreenKt.playerProgress with a stored modifier, view model, station, delay and
 * enabled flag each time it is invoked with a Composer and an int, returning Unit.
 */
package app.player.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.model.Podcast;
import app.ui.dialog2.AboutScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import pl.mirilix.player.viewmodels.MainViewModel;

public final class StationLoaderLambda extends E6.p_2 implements Function2 {
    public final Modifier viewContext;
    public final MainViewModel viewModel;
    public final Podcast station;
    public final long delay;
    public final boolean enabled;
    public final int changedFlags;
    public final int changedFlags2;

    public StationLoaderLambda(Modifier viewContext, MainViewModel viewModel, Podcast station, long delay, boolean enabled, int changedFlags, int changedFlags2) {
        super(2);
        this.viewContext = viewContext;
        this.viewModel = viewModel;
        this.station = station;
        this.delay = delay;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // The first flag word is changedFlags with bit 1 set, run through n4.a_2.e1; a stored 6
        // becomes 7 before that call. The second word, changedFlags2, is passed on untouched.
        // invoke's second argument must be a Number, or the cast throws.
        int changed = n4.a_2.e1(changedFlags | 1);
        long delay = this.delay;
        boolean enabled = this.enabled;
        AboutScreenKt.playerProgress(viewContext, viewModel, station, delay, enabled, composer, changed, changedFlags2);
        return Unit.INSTANCE;
    }
}
