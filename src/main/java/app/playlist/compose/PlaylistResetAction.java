/*
 * Replaces one of the view model's state holders with a new UiState: the featured state for kind
 * 0, or the schedule state for any other kind. invoke delegates to resetState.
 */
package app.playlist.compose;

import uistate.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.mirilix.content.playlist.PlaylistViewModel;

/**
 * Resets playlist state.
 */
public final class PlaylistResetAction extends Lambda implements Function0 {
    // Fields
    public final int kind;
    public final PlaylistViewModel viewModel;

    public PlaylistResetAction(PlaylistViewModel viewModel, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * Each call creates a fresh UiState with true as its second argument and null for the rest, so
     * repeated calls never share an instance.
     */
    public final void resetState() {
        switch (this.kind) {
            case 0: {
                UiState state = new UiState(null, true, null, null);
                this.viewModel.getFeaturedState().setValue(state);
                break;
            }
            default: {
                UiState state = new UiState(null, true, null, null);
                this.viewModel.getScheduleState().setValue(state);
                break;
            }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                resetState();
                return Unit.INSTANCE;
            default:
                resetState();
                return Unit.INSTANCE;
        }
    }
}
