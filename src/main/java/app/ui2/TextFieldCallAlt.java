package app.ui2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import E0.m_2;
import E0.n_2;


import p4.f_2;

import n4.a_2;

import t0.C_2;
import t0.e_2;

import app.typeface.D_2;
import app.typeface.s_2;
import app.typeface.z_2;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings("unused")
public final class TextFieldCallAlt extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final Modifier modifier;
    public final e_2 config;

    public final long color;
    public final long background;
    public final z_2 paragraphStyle;
    public final D_2 fontStyles;
    public final s_2 decoration;
    public final long fontSize;
    public final n_2 letterSpacing;
    public final m_2 textIndent;
    public final long lineHeight;
    public final int maxLines;
    public final boolean softWrap;
    public final int minLines;

    public final Map tags;
    public final Function1 onChange;
    public final C_2 styleHolder;

    public final int changed;
    public final int flags;
    public final int extraFlags;

    /**
     * Same as TextFieldCall, but takes one e_2 config in place of text, value and colors, and
     * calls f_2.j.
     */
    public TextFieldCallAlt(Modifier modifier, e_2 config, long color, long background, z_2 paragraphStyle, D_2 fontStyles, s_2 decoration, long fontSize, n_2 letterSpacing, m_2 textIndent, long lineHeight, int maxLines, boolean softWrap, int minLines, Map tags, Function1 onChange, C_2 styleHolder, int changed, int flags, int extraFlags) {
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

    /**
     * A null i throws on unboxing, and its value is unused.
     */
    @Override
    public Unit invoke(Composer composer, Integer i) {
        ((Number) i).intValue();
        // Argument order must match f_2.j exactly: the four long values share a type, so a swap
        // compiles but mixes them up. Only changed gets bit 0 set; flags only goes through a_2.e1,
        // and extraFlags is passed raw.
        f_2.j(modifier, config, color, background, paragraphStyle, fontStyles, decoration, fontSize, letterSpacing, textIndent, lineHeight, maxLines, softWrap, minLines, tags, onChange, styleHolder, composer, a_2.e1(changed | 0x1), a_2.e1(flags), extraFlags);
        return Unit.INSTANCE;
    }


}
