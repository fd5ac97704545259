/*
 * Captures the full argument list of one SettingsBlock.settingsBlock call and replays it as a
 * Function2 of a Composer and an int. The list includes a modifier, a SettingsState, several
 * content functions, colour values and three int masks. invoke ignores the int and adjusts the two
 * changed masks through ComposeRetain.updateChangedFlags. It forwards every value in constructor
 * order, inserting the composer before the masks, with colors as the last argument.
 */
package app.radio.ui;

import app.base.LambdaBase;
import app.compose.ComposeRetain;
import app.core.ColorScheme;
import app.errors.ErrorReporter;
import app.runtime.Composer;
import app.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsBlockLambda extends LambdaBase implements Function2 {
    public final Modifier id;
    public final SettingsState style;
    public final Function2 type;
    public final Function2 defaultFlags;
    public final ErrorReporter tokens;
    public final Function2 elevation;
    public final int kind;
    public final boolean enabled;
    public final ErrorReporter modifier;
    public final boolean checked;
    public final ColorScheme bodyContent;
    public final float content;
    public final long flags;
    public final long footer;
    public final long tint;
    public final long shade;
    public final long accent;
    public final ErrorReporter state;
    public final int changed;
    public final int changed1;
    public final int colors;

    /**
     * Order must match the settingsBlock call in invoke. Five adjacent longs and several
     * ErrorReporter and Function2 parameters share types, so a swap would compile and still
     * misroute values.
     */
    public SettingsBlockLambda(Modifier id, SettingsState style, Function2 type, Function2 defaultFlags,
            ErrorReporter tokens, Function2 elevation, int kind, boolean enabled, ErrorReporter modifier, boolean checked,
            ColorScheme bodyContent, float content, long flags, long footer, long tint, long shade, long accent,
            ErrorReporter state, int changed, int changed1, int colors) {
        super(2);
        this.id = id;
        this.style = style;
        this.type = type;
        this.defaultFlags = defaultFlags;
        this.tokens = tokens;
        this.elevation = elevation;
        this.kind = kind;
        this.enabled = enabled;
        this.modifier = modifier;
        this.checked = checked;
        this.bodyContent = bodyContent;
        this.content = content;
        this.flags = flags;
        this.footer = footer;
        this.tint = tint;
        this.shade = shade;
        this.accent = accent;
        this.state = state;
        this.changed = changed;
        this.changed1 = changed1;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // Only changed gets bit 0 forced, so 0x8 becomes 0x9. changed1 goes through as given, and
        // colors skips updateChangedFlags.
        int updated = ComposeRetain.updateChangedFlags(changed | 1);
        int updated1 = ComposeRetain.updateChangedFlags(changed1);
        long accentValue = accent;
        ErrorReporter stateContent = state;
        SettingsBlock.settingsBlock(id, style, type, defaultFlags, tokens, elevation, kind, enabled, modifier, checked,
                bodyContent, content, flags, footer, tint, shade, accentValue, stateContent, composer, updated, updated1,
                colors);
        return Unit.INSTANCE;
    }
}
