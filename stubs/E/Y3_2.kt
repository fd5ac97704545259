// Stands in for the R8-obfuscated class E.Y3_2 (material's Text.kt): material Text in its compiled
// form ($changed and $default masks, colours and text units as packed longs); `b` takes a String,
// `c` an AnnotatedString with inline content.
package E

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

object Y3_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        val args = TextArgs(
            modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
            lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, defaults, 0
        )
        val block: @Composable () -> Unit = {
            Text(
                text, args.modifier, args.color, args.fontSize, args.fontStyle, args.fontWeight, args.fontFamily,
                args.letterSpacing, args.textDecoration, args.textAlign, args.lineHeight, args.overflow, args.softWrap,
                args.maxLines, args.minLines, args.onTextLayout, args.style ?: LocalTextStyle.current
            )
        }
        // The changed and changed1 masks are never read here, so this stub passes every argument
        // on each call. Material's Text instead uses its $changed masks to skip recomposition when
        // its arguments are unchanged.
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    @JvmStatic
    fun c(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Map<*, *>?, onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int
    ) {
        // inlineContent sits at bit 15, so the later parameters' bits are one higher than in b.
        val args = TextArgs(
            modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
            lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, defaults, 1
        )
        @Suppress("UNCHECKED_CAST")
        val inline = if (defaults and (1 shl 15) != 0 || inlineContent == null) emptyMap()
        else inlineContent as Map<String, androidx.compose.foundation.text.InlineTextContent>
        val block: @Composable () -> Unit = {
            Text(
                text, args.modifier, args.color, args.fontSize, args.fontStyle, args.fontWeight, args.fontFamily,
                args.letterSpacing, args.textDecoration, args.textAlign, args.lineHeight, args.overflow, args.softWrap,
                args.maxLines, args.minLines, inline, args.onTextLayout, args.style ?: LocalTextStyle.current
            )
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** The arguments after the text, with Text's defaults put in where the mask asks for them. */
    private class TextArgs(
        modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?,
        style: TextStyle?, defaults: Int, shift: Int
    ) {
        private val mask = defaults
        private fun default(bit: Int) = mask and (1 shl bit) != 0
        val modifier: Modifier = if (default(1)) Modifier else modifier ?: Modifier
        val color: Color = if (default(2)) Color.Unspecified else Color(color.toULong())
        val fontSize: TextUnit = if (default(3)) TextUnit.Unspecified else textUnit(fontSize)
        val fontStyle: FontStyle? = if (default(4)) null else fontStyle
        val fontWeight: FontWeight? = if (default(5)) null else fontWeight
        val fontFamily: FontFamily? = if (default(6)) null else fontFamily
        val letterSpacing: TextUnit = if (default(7)) TextUnit.Unspecified else textUnit(letterSpacing)
        val textDecoration: TextDecoration? = if (default(8)) null else textDecoration
        val textAlign: TextAlign? = if (default(9)) null else textAlign
        val lineHeight: TextUnit = if (default(10)) TextUnit.Unspecified else textUnit(lineHeight)
        val overflow: TextOverflow = if (default(11)) TextOverflow.Clip else textOverflow(overflow)
        val softWrap: Boolean = if (default(12)) true else softWrap
        val maxLines: Int = if (default(13)) Int.MAX_VALUE else maxLines
        val minLines: Int = if (default(14)) 1 else minLines

        @Suppress("UNCHECKED_CAST")
        val onTextLayout: (TextLayoutResult) -> Unit =
            if (default(15 + shift) || onTextLayout == null) ({}) else onTextLayout as (TextLayoutResult) -> Unit
        val style: TextStyle? = if (default(16 + shift)) null else style
    }

    /** A packed TextUnit: the unit type in bits 32..39 (0 unspecified, 1 sp, 2 em), the float value below. */
    private fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits((packed and 0xffffffffL).toInt())
        return when ((packed ushr 32) and 0xff) {
            1L -> TextUnit(value, TextUnitType.Sp)
            2L -> TextUnit(value, TextUnitType.Em)
            else -> TextUnit.Unspecified
        }
    }

    /** TextOverflow by value: 1 Clip, 2 Ellipsis, 3 Visible. */
    private fun textOverflow(value: Int): TextOverflow = when (value) {
        // In this stub, any value other than 2 or 3 becomes Clip. Material's TextOverflow, by
        // contrast, wraps whatever Int it is given, so an unlisted value is not turned into Clip
        // there.
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
