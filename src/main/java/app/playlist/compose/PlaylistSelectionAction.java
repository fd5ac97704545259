/*
 * Asks the view model to load the schedule for the position read from the captured state.
 */
package app.playlist.compose;

import androidx.compose.runtime.MutableState;

import app.ui.dialog.DialogRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pl.mirilix.content.playlist.PlaylistViewModel;

/**
 * Loads the schedule for the current position.
 */
public final class PlaylistSelectionAction extends Lambda implements Function0 {
    // Fields
    public final int kind;
    public final PlaylistViewModel viewModel;
    public final MutableState state;

    public PlaylistSelectionAction(PlaylistViewModel viewModel, MutableState state, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
    }

    /**
     * Every branch of both switches makes the same call, so the kind does not change the result.
     */
    @Override
    public final Object invoke() {
        MutableState state = this.state;
        PlaylistViewModel viewModel = this.viewModel;
        int kind = this.kind;
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        // The position is read when invoke runs, not when the action is built, so
                        // it follows the state's latest value.
                        viewModel.loadSchedule(DialogRenderer.readPosition(state));
                        break;
                    default:
                        viewModel.loadSchedule(DialogRenderer.readPosition(state));
                        break;
                }
                return Unit.INSTANCE;
            default:
                switch (kind) {
                    case 0:
                        viewModel.loadSchedule(DialogRenderer.readPosition(state));
                        break;
                    default:
                        viewModel.loadSchedule(DialogRenderer.readPosition(state));
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
