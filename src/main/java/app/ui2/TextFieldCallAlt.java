/*
 * Captures the arguments of one AnnotatedString-based TextUtils.LinkifiedText call so that invoke
 * can replay it with the Composer it receives. The styled text arrives ready-made in config, so no
 * separate span style or color map is held. Each stored field is handed on once, in constructor
 * order. The Integer given to invoke is unboxed and then dropped.
 */
package app.ui2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;


import p4.TextUtils;

import n4.a_2;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.AnnotatedString;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("unused")
public final class TextFieldCallAlt extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    /**
     * The AnnotatedString itself; it is handed on as received, directly after modifier in the
     * call.
     */
    public final AnnotatedString config;

    public final long color;
    public final long background;
    /**
     * Holds a FontStyle. Likewise, fontStyles holds a FontWeight, decoration a FontFamily,
     * letterSpacing a TextDecoration and textIndent a TextAlign, and each reaches the parameter of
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
     * maxLines, softWrap and minLines are stored and passed on without any check here.
     */
    public final int maxLines;
    public final boolean softWrap;
    public final int minLines;

    /**
     * tags, onChange and styleHolder follow minLines in the call, just before the Composer.
     */
    public final Map tags;
    public final Function1 onChange;
    public final TextStyle styleHolder;

    /**
     * Worked example: changed 2 reaches a_2.e1 as 3, while flags 2 reaches it as 2.
     */
    public final int changed;
    public final int flags;
    public final int extraFlags;

    /**
     * Same as TextFieldCall, but takes one AnnotatedString config in place of text, value and colors, and
     * calls the AnnotatedString LinkifiedText (f_2.j).
     */
    public TextFieldCallAlt(Modifier modifier, AnnotatedString config, long color, long background, FontStyle paragraphStyle, FontWeight fontStyles, FontFamily decoration, long fontSize, TextDecoration letterSpacing, TextAlign textIndent, long lineHeight, int maxLines, boolean softWrap, int minLines, Map tags, Function1 onChange, TextStyle styleHolder, int changed, int flags, int extraFlags) {
        super(2);
        this.modifier = modifier;
        this.config = config;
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
        // Argument order must match LinkifiedText (f_2.j) exactly: the four long values share a type, so a swap
        // compiles but mixes them up. Only changed gets bit 0 set; flags only goes through a_2.e1,
        // and extraFlags is passed raw.
        TextUtils.LinkifiedText(modifier, config, color, background, paragraphStyle, fontStyles, decoration, fontSize, letterSpacing, textIndent, lineHeight, maxLines, softWrap, minLines, tags, onChange, styleHolder, composer, a_2.e1(changed | 0x1), a_2.e1(flags), extraFlags);
        return Unit.INSTANCE;
    }


}
