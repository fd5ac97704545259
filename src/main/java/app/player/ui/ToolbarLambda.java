/*
 * Repeats SegmentComposables.EmptyState with a stored account, width, height, three no-argument
 * callbacks and a visibility flag each time it is invoked with a Composer and an int, returning
 * Unit.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;
import app.model.Account;
import segments.SegmentComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarLambda extends E6.p_2 implements Function2 {
    public final Account toolbar;
    public final int width;
    public final int height;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final boolean isVisible;
    public final int changedFlags;
    public final int changedFlags2;

    public ToolbarLambda(Account toolbar, int width, int height, Function0 onFirst, Function0 onSecond, Function0 onThird, boolean isVisible, int changedFlags, int changedFlags2) {
        super(2);
        this.toolbar = toolbar;
        this.width = width;
        this.height = height;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.isVisible = isVisible;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // onFirst, onSecond and onThird share one type, so their order here and in the constructor
        // decides which callback EmptyState gets in each slot. Only changedFlags is OR-ed with 1
        // and run through n4.a_2.e1; changedFlags2 is passed on unchanged.
        int changed = n4.a_2.e1(changedFlags | 1);
        Function0 onThird = this.onThird;
        boolean isVisible = this.isVisible;
        SegmentComposables.EmptyState(toolbar, width, height, onFirst, onSecond, onThird, isVisible, composer, changed, changedFlags2);
        return Unit.INSTANCE;
    }
}
