/*
 * Repeats ComposeFunctions.textTimer with stored text, start and end times and a completion
 * callback whenever it is invoked with a Composer and an int, returning Unit.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;
import app.ui.components.ComposeFunctions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextTimerLambda extends E6.p_2 implements Function2 {
    public final String text;
    public final long startTime;
    public final long endTime;
    public final Function0 onDone;
    public final int changedFlags;
    public final int changedFlags2;

    public TextTimerLambda(String str, long startTime, long endTime, Function0 onDone, int changedFlags, int changedFlags2) {
        super(2);
        this.text = str;
        this.startTime = startTime;
        this.endTime = endTime;
        this.onDone = onDone;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // changedFlags is OR-ed with 1 before n4.a_2.e1, so a stored 0 enters that call as 1,
        // while changedFlags2 reaches textTimer unchanged. startTime and endTime keep that same
        // order in the call.
        int changed = n4.a_2.e1(changedFlags | 1);
        long endTime = this.endTime;
        Function0 onDone = this.onDone;
        ComposeFunctions.textTimer(text, startTime, endTime, onDone, composer, changed, changedFlags2);
        return Unit.INSTANCE;
    }
}
