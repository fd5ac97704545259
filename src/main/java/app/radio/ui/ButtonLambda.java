/*
 * Packs every argument of one ButtonRenderer.button call into final fields, so the call can run
 * later as a Function2 of a Composer and an int. invoke discards the int and sets bit 0 of the
 * stored changed mask before passing it through ComposeRetain.updateChangedFlags. It then forwards
 * all stored values to button in constructor order, with the composer inserted before the two
 * masks. No field changes after construction, so each invoke repeats the same call.
 */
package app.radio.ui;

import app.base.LambdaBase;
import app.compose.ComposeRetain;
import app.core.ColorScheme;
import androidx.compose.foundation.BorderStroke;
import app.interaction.InteractionSource;
import app.runtime.Composer;
import app.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda extends LambdaBase implements Function2 {
    public final Function0 colors;
    public final Modifier elevation;
    public final boolean content;
    public final ColorScheme type;
    public final long header;
    public final long footer;
    public final BorderStroke stroke;
    public final float changedFlags;
    public final InteractionSource border;
    public final Function2 tokens;
    public final int changed;
    public final int defaults;

    public ButtonLambda(Function0 colors, Modifier elevation, boolean content, ColorScheme type, long header, long footer,
            BorderStroke stroke, float changedFlags, InteractionSource border, Function2 tokens, int changed,
            int defaults) {
        super(2);
        this.colors = colors;
        this.elevation = elevation;
        this.content = content;
        this.type = type;
        this.header = header;
        this.footer = footer;
        this.stroke = stroke;
        this.changedFlags = changedFlags;
        this.border = border;
        this.tokens = tokens;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // Only changed gets bit 0 set, and defaults is forwarded untouched. For changed 0x30, the
        // value handed to updateChangedFlags is 0x31.
        int updated = ComposeRetain.updateChangedFlags(changed | 1);
        InteractionSource interactionSource = border;
        Function2 function = tokens;
        ButtonRenderer.button(colors, elevation, content, type, header, footer, stroke, changedFlags, interactionSource,
                function, composer, updated, defaults);
        return Unit.INSTANCE;
    }
}
