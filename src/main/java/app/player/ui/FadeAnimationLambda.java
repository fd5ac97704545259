/*
 * Holds the arguments for AboutScreenKt.drawProgressBar and repeats that call each time it is
 * invoked with a Composer and an int, returning Unit.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;
import app.ui.dialog2.AboutScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FadeAnimationLambda extends E6.p_2 implements Function2 {
    public final float alpha;
    public final long duration;
    public final boolean visible;
    public final int changedFlags;

    public FadeAnimationLambda(float alpha, int changedFlags, long duration, boolean visible) {
        super(2);
        this.alpha = alpha;
        this.duration = duration;
        this.visible = visible;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        // The flags handed on are built from the stored changedFlags, with its lowest bit set and
        // then run through n4.a_2.e1, not from invoke's second argument. That argument must still
        // be a Number, or the cast throws.
        int changed = n4.a_2.e1(changedFlags | 1);
        long duration = this.duration;
        boolean visible = this.visible;
        AboutScreenKt.drawProgressBar(alpha, duration, visible, composer, changed);
        return Unit.INSTANCE;
    }
}
