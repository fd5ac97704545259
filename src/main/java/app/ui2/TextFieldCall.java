/*
 * Captures every argument of one String-based TextUtils.LinkifiedText call so that invoke can
 * repeat it with a given Composer. The fields are passed by position in constructor order, so each
 * field's type, not its name, decides which LinkifiedText parameter it fills. The Integer argument
 * of invoke is unboxed and dropped. changed goes through a_2.e1 with bit 0 set, flags goes through
 * a_2.e1 as it is, and extraFlags is passed unchanged.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;


import p4.TextUtils;

import n4.a_2;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.SpanStyle;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("unused")
public final class TextFieldCall extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final String text;
    public final SpanStyle value;

    public final Map colors;
    /**
     * color, background, fontSize and lineHeight are all long and sit at argument positions 5, 6,
     * 10 and 13 of the call, so swapping two of them still compiles.
     */
    public final long color;
    public final long background;
    /**
     * paragraphStyle holds a FontStyle, fontStyles a FontWeight, decoration a FontFamily,
     * letterSpacing a TextDecoration and textIndent a TextAlign; each goes to the parameter of
     * that type.
     */
    public final FontStyle paragraphStyle;
    public final FontWeight fontStyles;
    public final FontFamily decoration;
    public final long fontSize;
    public final TextDecoration letterSpacing;
    public final TextAlign textIndent;
    public final long lineHeight;
    /**
     * maxLines and minLines are both int and sit on either side of softWrap. They are passed as
     * stored, with no range check here.
     */
    public final int maxLines;
    public final boolean softWrap;
    public final int minLines;

    public final Map tags;
    public final Function1 onChange;
    public final TextStyle styleHolder;

    public final int changed;
    public final int flags;
    public final int extraFlags;

    public TextFieldCall(Modifier modifier, String text, SpanStyle value, Map colors, long color, long background, FontStyle paragraphStyle, FontWeight fontStyles, FontFamily decoration, long fontSize, TextDecoration letterSpacing, TextAlign textIndent, long lineHeight, int maxLines, boolean softWrap, int minLines, Map tags, Function1 onChange, TextStyle styleHolder, int changed, int flags, int extraFlags) {
        super(2);
        this.modifier = modifier;
        this.text = text;
        this.value = value;
        this.colors = colors;
        this.color = color;
        this.background = background;
        this.paragraphStyle = paragraphStyle;
        this.fontStyles = fontStyles;
        this.decoration = decoration;
        this.fontSize = fontSize;
        this.letterSpacing = letterSpacing;
        this.textIndent = textIndent;
        this.lineHeight = lineHeight;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.minLines = minLines;
        this.tags = tags;
        this.onChange = onChange;
        this.styleHolder = styleHolder;
        this.changed = changed;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer i) {
        ((Number) i).intValue();
        // With changed 6, the value handed to a_2.e1 is 7; with changed 7, it stays 7.
        TextUtils.LinkifiedText(modifier, text, value, colors, color, background, paragraphStyle, fontStyles, decoration, fontSize, letterSpacing, textIndent, lineHeight, maxLines, softWrap, minLines, tags, onChange, styleHolder, composer, a_2.e1(changed | 0x1), a_2.e1(flags), extraFlags);
        return Unit.INSTANCE;
    }
}
