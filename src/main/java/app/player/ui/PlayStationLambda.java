/*
 * Starts playback of a station's primary program from a no-argument callback. It first runs an
 * optional onClick hook and then hands the stored viewModel, station, program and show to
 * MainViewModel.playItem. invoke always returns Unit.
 */
package app.player.ui;

import app.model.Podcast;
import app.model.PodcastList;
import app.model.Program;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pl.mirilix.player.viewmodels.MainViewModel;

public final class PlayStationLambda extends E6.p_2 implements Function0 {
    public final int kind;
    public final Function0 onClick;
    public final MainViewModel viewModel;
    public final Podcast station;
    public final PodcastList show;

    public PlayStationLambda(Function0 function0, MainViewModel viewModel, Podcast station, PodcastList show, int i) {
        super(0);
        this.kind = i;
        this.onClick = function0;
        this.viewModel = viewModel;
        this.station = station;
        this.show = show;
    }

    public final void playStation() {
        int kind = this.kind;
        Podcast station = this.station;
        Function0 onClick = this.onClick;
        // Both cases of kind run the same steps. The onClick hook runs before playback is
        // requested and is skipped when it is null. Its result is cast to Unit, so a hook that
        // returns an object of another type throws ClassCastException.
        switch (kind) {
            case 0: {
                Unit unit = null;
                if (onClick != null) {
                    unit = (Unit) onClick.invoke();
                }
                // station must be non-null here, because getPrimaryProgram is called on it
                // directly.
                Program program = station.getPrimaryProgram();
                MainViewModel.playItem(viewModel, station, program, null, show, true);
                break;
            }
            default: {
                Unit unit2 = null;
                if (onClick != null) {
                    unit2 = (Unit) onClick.invoke();
                }
                Program program = station.getPrimaryProgram();
                MainViewModel.playItem(viewModel, station, program, null, show, true);
                break;
            }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                playStation();
                return Unit.INSTANCE;
            default:
                playStation();
                return Unit.INSTANCE;
        }
    }
}
