/*
 * Replays one ListItemFactory.toggle call as a Function2 of a Composer and an int, passing the
 * stored long, Function0 and boolean with the composer. The int argument is ignored. The mask sent
 * on is flags with bit 0 set, passed through ComposeRetain.updateChangedFlags.
 */
package app.radio.ui;

import app.base.LambdaBase;
import app.compose.ComposeRetain;
import app.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda extends LambdaBase implements Function2 {
    public final long colors;
    public final Function0 footer;
    public final boolean enabled;
    public final int flags;

    public ToggleLambda(long colors, Function0 footer, boolean enabled, int flags) {
        super(2);
        this.colors = colors;
        this.footer = footer;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // For example, flags 0x6 goes in as 0x7.
        int updated = ComposeRetain.updateChangedFlags(flags | 1);
        Function0 function = footer;
        boolean isEnabled = enabled;
        ListItemFactory.toggle(colors, function, isEnabled, composer, updated);
        return Unit.INSTANCE;
    }
}
