/*
 * Stores the full argument list of one ChartRenderer.mapChart call and replays it as a Function2
 * of a Composer and an int. Its inputs resemble ChartLambda's, but they start with a ChartConfig
 * instead of a string and add a Map before the Function1 callback. invoke ignores the int and
 * adjusts the two changed masks with ComposeRetain.updateChangedFlags. It forwards everything in
 * constructor order, with the composer placed ahead of the masks and defaults last.
 */
package app.radio.ui;

import app.base.LambdaBase;
import app.compose.ComposeRetain;
import app.runtime.Composer;
import app.text.ChartConfig;
import app.text.TextStyleHolder;
import app.ui.common.LetterSpacing;
import app.ui.common.TextIndent;
import app.typeface.FontStyles;
import app.typeface.ParagraphStyle;
import app.typeface.TextDecoration;
import app.ui.Modifier;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MapChartLambda extends LambdaBase implements Function2 {
    public final ChartConfig defaultFlags;
    public final Modifier kind;
    public final long header;
    public final long id;
    public final ParagraphStyle elevation;
    public final FontStyles enabled;
    public final TextDecoration footer;
    public final long changedFlags;
    public final LetterSpacing colors;
    public final TextIndent style;
    public final long lineSize;
    public final int content;
    public final boolean wrap;
    public final int modifier;
    public final int minLineLimit;
    public final Map type;
    public final Function1 callback;
    public final TextStyleHolder textStyle;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Order must stay aligned with the mapChart call in invoke. Many neighbours share a type (four
     * longs, and three ints plus three masks), so a swap would compile and still misroute values.
     */
    public MapChartLambda(ChartConfig defaultFlags, Modifier kind, long header, long id, ParagraphStyle elevation,
            FontStyles enabled, TextDecoration footer, long changedFlags, LetterSpacing colors, TextIndent style,
            long lineSize, int content, boolean wrap, int modifier, int minLineLimit, Map type, Function1 callback,
            TextStyleHolder textStyle, int changed, int changed1, int defaults) {
        super(2);
        this.defaultFlags = defaultFlags;
        this.kind = kind;
        this.header = header;
        this.id = id;
        this.elevation = elevation;
        this.enabled = enabled;
        this.footer = footer;
        this.changedFlags = changedFlags;
        this.colors = colors;
        this.style = style;
        this.lineSize = lineSize;
        this.content = content;
        this.wrap = wrap;
        this.modifier = modifier;
        this.minLineLimit = minLineLimit;
        this.type = type;
        this.callback = callback;
        this.textStyle = textStyle;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // Only the first mask gains bit 0: changed 0x2 goes in as 0x3. changed1 is passed through
        // as given, and defaults bypasses updateChangedFlags entirely.
        int updated = ComposeRetain.updateChangedFlags(changed | 1);
        int updated1 = ComposeRetain.updateChangedFlags(changed1);
        Function1 function = callback;
        TextStyleHolder holder = textStyle;
        ChartRenderer.mapChart(defaultFlags, kind, header, id, elevation, enabled, footer, changedFlags, colors, style,
                lineSize, content, wrap, modifier, minLineLimit, type, function, holder, composer, updated, updated1,
                defaults);
        return Unit.INSTANCE;
    }
}
