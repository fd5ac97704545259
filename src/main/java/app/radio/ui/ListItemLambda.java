/*
 * Replays one of two ListItemFactory calls as a Function2 of a Composer and an int: styledItem
 * when style is 0, and dataItem for any other style. Both paths send the same captured arguments
 * and the composer. Each also sends the footer mask with bit 0 set through
 * ComposeRetain.updateChangedFlags, and elevation as the defaults mask. The two paths differ only
 * in how item is cast.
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

public final class ListItemLambda extends LambdaBase implements Function2 {
    public final int style;
    public final ErrorReporter id;
    public final Modifier type;
    public final Object item;
    public final boolean selected;
    public final ColorScheme colors;
    public final float defaultFlags;
    public final long header;
    public final long bodyContent;
    public final long tokens;
    public final Function2 enabled;
    public final int footer;
    public final int elevation;

    /**
     * style comes last here but selects the branch in render. It is the only field not forwarded
     * to the factory.
     */
    public ListItemLambda(ErrorReporter id, Modifier type, Object item, boolean selected, ColorScheme colors,
            float defaultFlags, long header, long bodyContent, long tokens, Function2 enabled, int footer, int elevation,
            int style) {
        super(2);
        this.style = style;
        this.id = id;
        this.type = type;
        this.item = item;
        this.selected = selected;
        this.colors = colors;
        this.defaultFlags = defaultFlags;
        this.header = header;
        this.bodyContent = bodyContent;
        this.tokens = tokens;
        this.enabled = enabled;
        this.footer = footer;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Both branches call render, so the choice by style is made only inside render.
        switch (style) {
            case 0:
                render((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) o, ((Number) o1).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * item must match the branch chosen by style: a ListItemStyle for style 0 and a ListItemData
     * otherwise, or the cast throws ClassCastException. For example, style 2 with a ListItemStyle
     * item fails at the dataItem cast.
     */
    public final void render(Composer composer, int changed) {
        int variant = style;
        int flags = footer;
        Object value = item;
        switch (variant) {
            case 0:
                {
                    ListItemStyle itemStyle = (ListItemStyle) value;
                    // A footer of 0x10 is passed to updateChangedFlags as 0x11, and elevation is
                    // forwarded unchanged.
                    int updated = ComposeRetain.updateChangedFlags(flags | 1);
                    long second = bodyContent;
                    int defaults = elevation;
                    ListItemFactory.styledItem(id, type, itemStyle, selected, colors, defaultFlags, header, second, tokens,
                            enabled, composer, updated, defaults);
                    return;
                }
            default:
                {
                    ListItemData data = (ListItemData) value;
                    int updated = ComposeRetain.updateChangedFlags(flags | 1);
                    long second = bodyContent;
                    int defaults = elevation;
                    ListItemFactory.dataItem(id, type, data, selected, colors, defaultFlags, header, second, tokens,
                            enabled, composer, updated, defaults);
                    return;
                }
        }
    }
}
