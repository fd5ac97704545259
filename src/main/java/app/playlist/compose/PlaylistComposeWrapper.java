/*
 * Holds the arguments of an item render so the composer can replay DialogRenderer.renderItem with
 * the same modifier, index, enabled flag and click handler.
 */
package app.playlist.compose;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import app.animation.ComposeRetain;
import app.ui.dialog.DialogRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Recomposition callback for the item composable.
 */
public final class PlaylistComposeWrapper extends Lambda implements Function2 {
    // Fields
    public final Modifier modifier;
    public final int index;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int changedOther;

    /**
     * changed and changedOther are stored separately, because only the first is adjusted when
     * replaying.
     */
    public PlaylistComposeWrapper(Modifier modifier, int index, boolean enabled, Function0 onClick, int changed, int changedOther) {
        super(2);
        this.modifier = modifier;
        this.index = index;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.changedOther = changedOther;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer c = (Composer) composer;
        ((Number) changedFlags).intValue();
        // The composer's incoming flags are not used. The stored changed value gets its lowest bit
        // set, so 4 becomes 5, while changedOther passes through unchanged.
        int changed = ComposeRetain.updateChangedFlags(this.changed | 1);
        boolean enabled = this.enabled;
        Function0 onClick = this.onClick;
        DialogRenderer.renderItem(this.modifier, this.index, enabled, onClick, c, changed, this.changedOther);
        return Unit.INSTANCE;
    }
}
