/*
 * Re-invokes DialogRenderer.renderSize with the values captured at construction each time the
 * composer calls back.
 */
package app.playlist.compose;

import androidx.compose.runtime.Composer;

import app.ui.dialog.DialogRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.animation.ComposeRetain;

/**
 * Composable wrapper with size param.
 */
public final class ComposeSizeWrapper extends Lambda implements Function2 {
    // Fields
    public final long duration;
    public final float startX;
    public final float startY;
    public final int count;
    public final int flags;

    public ComposeSizeWrapper(long duration, float startX, float startY, int count, int flags) {
        super(2);
        this.duration = duration;
        this.startX = startX;
        this.startY = startY;
        this.count = count;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer c = (Composer) composer;
        ((Number) changedFlags).intValue();
        // The composer's incoming flags are ignored. The stored count gets its lowest bit set
        // first, so a count of 6 goes on as 7.
        int changed = ComposeRetain.updateChangedFlags(this.count | 1);
        long size = this.duration;
        float sizePx = this.startX;
        float density = this.startY;
        // duration, startX and startY fill the first three arguments in that order, and flags
        // passes through unchanged.
        DialogRenderer.renderSize(size, sizePx, density, c, changed, this.flags);
        return Unit.INSTANCE;
    }
}
