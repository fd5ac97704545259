/*
 * Stores the full argument list of one ChartRenderer.chart call and replays it when invoked as a
 * Function2 of a Composer and an int. The list includes a string, text-style values, line limits,
 * a Function1 callback and three int masks. invoke ignores the int argument and adjusts the two
 * changed masks through ComposeRetain.updateChangedFlags. It then calls chart with the captured
 * values in constructor order, placing the composer just before the masks. All fields are final,
 * so repeated invocations make identical calls.
 */
package app.radio.ui;

import app.base.LambdaBase;
import app.compose.ComposeRetain;
import app.runtime.Composer;
import app.text.TextStyleHolder;
import app.ui.common.LetterSpacing;
import app.ui.common.TextIndent;
import app.typeface.FontStyles;
import app.typeface.ParagraphStyle;
import app.typeface.TextDecoration;
import app.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChartLambda extends LambdaBase implements Function2 {
    public final String text;
    public final Modifier style;
    public final long bodyContent;
    public final long id;
    public final ParagraphStyle content;
    public final FontStyles enabled;
    public final TextDecoration header;
    public final long spacing;
    public final LetterSpacing colors;
    public final TextIndent type;
    public final long lineSize;
    public final int kind;
    public final boolean modifier;
    public final int lineLimit;
    public final int minLineLimit;
    public final Function1 callback;
    public final TextStyleHolder textStyle;
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    /**
     * Parameter order mirrors chart's own order, minus the composer. Reordering here without
     * matching the call in invoke would pass values into the wrong slots, and several neighbouring
     * slots share the types long or int, so the mistake would still compile.
     */
    public ChartLambda(String text, Modifier style, long bodyContent, long id, ParagraphStyle content, FontStyles enabled,
            TextDecoration header, long spacing, LetterSpacing colors, TextIndent type, long lineSize, int kind,
            boolean modifier, int lineLimit, int minLineLimit, Function1 callback, TextStyleHolder textStyle,
            int changed, int changed1, int defaultFlags) {
        super(2);
        this.text = text;
        this.style = style;
        this.bodyContent = bodyContent;
        this.id = id;
        this.content = content;
        this.enabled = enabled;
        this.header = header;
        this.spacing = spacing;
        this.colors = colors;
        this.type = type;
        this.lineSize = lineSize;
        this.kind = kind;
        this.modifier = modifier;
        this.lineLimit = lineLimit;
        this.minLineLimit = minLineLimit;
        this.callback = callback;
        this.textStyle = textStyle;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // Bit 0 is forced on the first mask only: changed 0x4 goes in as 0x5. changed1 on the next
        // line goes through without that bit being added.
        int updated = ComposeRetain.updateChangedFlags(changed | 1);
        int updated1 = ComposeRetain.updateChangedFlags(changed1);
        Function1 function = callback;
        TextStyleHolder holder = textStyle;
        ChartRenderer.chart(text, style, bodyContent, id, content, enabled, header, spacing, colors, type, lineSize, kind,
                modifier, lineLimit, minLineLimit, function, holder, composer, updated, updated1, defaultFlags);
        return Unit.INSTANCE;
    }
}
