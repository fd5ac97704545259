/*
 * Captures every argument of AboutScreenKt.PlayPauseButton and repeats the call with the Composer
 * it receives each time it is invoked, returning Unit. The fields are passed through unchanged, in
 * the order the constructor takes them. The exceptions are the two change-flag words, which are
 * rewritten before the call; extraFlags is passed as stored.
 */
package app.player.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import app.model.Author;
import app.model.Podcast;
import app.model.PodcastList;
import app.model.Program;
import app.ui.dialog2.AboutScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import pl.mirilix.player.viewmodels.MainViewModel;

public final class PlayerScreenLambda extends E6.p_2 implements Function2 {
    public final Modifier viewContext;
    public final int selectedIndex;
    public final int visibleCount;
    public final MainViewModel viewModel;
    public final Podcast station;
    public final PodcastList show;
    public final Program page;
    public final Author list;
    public final Color scrollState;
    public final boolean isPlaying;
    public final boolean isEnabled;
    public final int rowCount;
    public final int columnCount;
    public final int spacing;
    public final Function0 onClick;
    public final int changedFlags;
    public final int changedFlags2;
    public final int extraFlags;

    public PlayerScreenLambda(Modifier viewContext, int selectedIndex, int visibleCount, MainViewModel viewModel, Podcast station, PodcastList show, Program page, Author list, Color scrollState, boolean isPlaying, boolean isEnabled, int rowCount, int columnCount, int spacing, Function0 onClick, int changedFlags, int changedFlags2, int extraFlags) {
        super(2);
        this.viewContext = viewContext;
        this.selectedIndex = selectedIndex;
        this.visibleCount = visibleCount;
        this.viewModel = viewModel;
        this.station = station;
        this.show = show;
        this.page = page;
        this.list = list;
        this.scrollState = scrollState;
        this.isPlaying = isPlaying;
        this.isEnabled = isEnabled;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.spacing = spacing;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // changedFlags gets its lowest bit set before going through n4.a_2.e1, but changedFlags2
        // goes through n4.a_2.e1 without that OR. For example, a stored changedFlags of 4 reaches
        // e1 as 5, while a changedFlags2 of 4 reaches it as 4.
        int changed = n4.a_2.e1(changedFlags | 1);
        int changed2 = n4.a_2.e1(changedFlags2);
        int spacing = this.spacing;
        Function0 onClick = this.onClick;
        // The argument order must match PlayPauseButton's parameter list exactly. Several int and
        // boolean parameters sit side by side, so a swap would still compile but would send values
        // to the wrong parameters.
        AboutScreenKt.PlayPauseButton(viewContext, selectedIndex, visibleCount, viewModel, station, show, page, list, scrollState, isPlaying, isEnabled, rowCount, columnCount, spacing, onClick, composer, changed, changed2, extraFlags);
        return Unit.INSTANCE;
    }
}
