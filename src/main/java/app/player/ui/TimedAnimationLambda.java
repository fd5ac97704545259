/*
 * Repeats ComposeFunctions.timedAnimation with a stored mode, start and end times and a completion
 * callback whenever it is invoked with a Composer and an int, returning Unit.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;
import app.ui.components.ComposeFunctions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TimedAnimationLambda extends E6.p_2 implements Function2 {
    public final int mode;
    public final long startTime;
    public final long endTime;
    public final Function0 onDone;
    public final int changedFlags;
    public final int changedFlags2;

    public TimedAnimationLambda(int mode, long startTime, long endTime, Function0 onDone, int changedFlags, int changedFlags2) {
        super(2);
        this.mode = mode;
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
        // Only changedFlags gets bit 1 set and passes through n4.a_2.e1, so a stored 2 enters that
        // call as 3; changedFlags2 is forwarded as stored. mode is passed on without any check of
        // its value.
        int changed = n4.a_2.e1(changedFlags | 1);
        long endTime = this.endTime;
        Function0 onDone = this.onDone;
        ComposeFunctions.timedAnimation(mode, startTime, endTime, onDone, composer, changed, changedFlags2);
        return Unit.INSTANCE;
    }
}
