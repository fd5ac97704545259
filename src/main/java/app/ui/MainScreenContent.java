/*
 * Composable content lambda for a main screen: it holds the UI state, the view model and a set of
 * callbacks, and when the composer runs it, it pulls the segment list out of the state and passes
 * it, with every callback, to H_2.f inside a MainScreenItems block. It does this work only when
 * the composer is not skipping or the masked change bits differ from 2. Otherwise it jumps to the
 * end of its group. The callbacks are stored as given and passed through unchanged.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import E6.p_2;
import H.C_2;
import P1.H_2;
import app.model.Account;
import app.model.Segments;
import uistate.UiState;
import r6.I_2;
import pl.mirilix.player.viewmodels.MainViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MainScreenContent extends p_2 implements Function2 {
    public final UiState uiState;
    public final MainViewModel viewModel;

    public MainScreenContent(UiState uiState, MainViewModel mainViewModel, Function1 onPlay, Function1 onPause, Function1 onOpen, Function2 onSearch, Account drawerState, Function0 onSettings, Function0 onAbout, Function0 onExit) {
        super(2);
        this.uiState = uiState;
        this.viewModel = mainViewModel;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onOpen = onOpen;
        this.onSearch = onSearch;
        this.drawerState = drawerState;
        this.onSettings = onSettings;
        this.onAbout = onAbout;
        this.onExit = onExit;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) changed).intValue() & 11) != 2 || !((Composer) composer).getSkipping()) {
            Composer.Companion composeMarker = C_2.a;
            // uiState.data is cast to Segments, so a non-null value of any other type throws
            // ClassCastException here.
            Segments segments = (Segments) this.uiState.data;
            List list = segments != null ? segments.getSegments() : null;
            // A missing state and a null list both end up as I_2.C, so the items block always gets
            // a non-null list.
            if (list == null) {
                list = I_2.C;
            }
            Modifier modifier = androidx.compose.foundation.layout.d_2.c(S.m_2.c);
            H_2.f(modifier, null, null, false, null, null, null, false, new MainScreenItems(list, viewModel, onPlay, onPause, onOpen, onSearch, drawerState, onSettings, onAbout, onExit), composer, 6, 254);
        } else {
            ((Composer) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    
    public final Function1 onPlay;
    public final Function1 onPause;
    public final Function1 onOpen;
    public final Function2 onSearch;
    public final Account drawerState;
    public final Function0 onSettings;
    public final Function0 onAbout;
    public final Function0 onExit;
}
