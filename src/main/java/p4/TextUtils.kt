/*
 * Composable text helpers that turn web addresses into tappable links and join coloured string
 * resources. The String overload of LinkifiedText marks each address that Patterns.WEB_URL finds
 * with linkStyle and a "url" annotation. It then hands the result to the AnnotatedString overload,
 * which draws it with ClickableText and opens a tapped address through LocalUriHandler. Both
 * overloads run their body inside restartable with their own restart lambda, and the private sp
 * helper unpacks the packed size arguments.
 */
package p4

import android.util.Patterns
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.runtime.currentComposer
import app.compose2.restartable
import app.ui2.TextFieldCall
import app.ui2.TextFieldCallAlt
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text helpers in the compiled form N7.DetailsScreenContent calls. */
object TextUtils {
    /**
     * text with its web addresses in linkStyle, a tap on one opening it (colour, font size, text
     * align, line height and style as given; the other arguments are left at their defaults). Its
     * restart lambda is app.ui2.TextFieldCall.
     */
    @JvmStatic
    @JvmName("LinkifiedText")
    fun LinkifiedText(
        modifier: Modifier, text: String?, linkStyle: SpanStyle, links: Map<*, *>?, color: Long, fontSize: Long,
        fontStyle: FontStyle?, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, inlineContent: Map<*, *>?,
        onTextLayout: Function1<*, *>?, style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = restartable(
        composer, -1232118720,
        TextFieldCall(
            modifier, text, linkStyle, links, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
            textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, inlineContent, onTextLayout, style,
            changed, changed1, defaults
        )
    ) {
        // A null text renders as empty, with no links.
        val source = text.orEmpty()
        val annotated = buildAnnotatedString {
            append(source)
            val matcher = Patterns.WEB_URL.matcher(source)
            while (matcher.find()) {
                addStyle(linkStyle, matcher.start(), matcher.end())
                addStringAnnotation("url", matcher.group(), matcher.start(), matcher.end())
            }
        }
        // linkStyle is already applied and links is not passed on, so the inner call sees only the
        // annotated string.
        LinkifiedText(
            modifier, annotated, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
            textAlign, lineHeight, overflow, softWrap, maxLines, inlineContent, onTextLayout, style, currentComposer, 0, 0, 0
        )
    }

    /**
     * The annotated text, a tap on a "url" part opening its address (colour, font size, text align,
     * line height and style as given). Its restart lambda is app.ui2.TextFieldCallAlt.
     */
    @JvmStatic
    @JvmName("LinkifiedText")
    fun LinkifiedText(
        modifier: Modifier, text: AnnotatedString, color: Long, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, inlineContent: Map<*, *>?,
        onTextLayout: Function1<*, *>?, style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = restartable(
        composer, 1651440279,
        TextFieldCallAlt(
            modifier, text, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
            lineHeight, overflow, softWrap, maxLines, inlineContent, onTextLayout, style, changed, changed1, defaults
        )
    ) {
        // Read during composition, because the tap callback runs outside it and cannot read
        // CompositionLocals.
        val uriHandler = LocalUriHandler.current
        // color is read as a Color's packed ULong value, and fontSize and lineHeight are unpacked
        // through sp. A null textAlign becomes Unspecified, and the merge lets these values
        // override style.
        ClickableText(
            text, modifier,
            style.merge(TextStyle(Color(color.toULong()), sp(fontSize), textAlign = textAlign ?: TextAlign.Unspecified,
                lineHeight = sp(lineHeight))),
            onClick = { offset ->
                text.getStringAnnotations("url", offset, offset).firstOrNull()?.let {
                    val url = it.item
                    uriHandler.openUri(if (url.startsWith("http")) url else "https://$url")
                }
            },
        )
    }

    /** A packed sp size (as n4.a_2.A0 gives it) as a TextUnit. */
    private fun sp(packed: Long): TextUnit = Float.fromBits((packed and 0xffffffffL).toInt()).sp

    /** Each pair's string resource (second) in its colour (first), joined into one text. */
    @JvmStatic
    fun annotatedString(parts: Array<Pair<Color, Int>>, composer: Composer): AnnotatedString {
        // Assigned inside the composable block, which runs synchronously below, so it holds the
        // built text by the return.
        var result = AnnotatedString("")
        val block: @Composable () -> Unit = {
            result = buildAnnotatedString {
                // stringResource needs a composition, so the text is built inside a composable
                // block. Parts are appended in array order, each in its own colour span, and an
                // empty array yields an empty text.
                for ((color, resId) in parts) withStyle(SpanStyle(color = color)) { append(stringResource(resId)) }
            }
        }
        // The block is called as a plain function of composer and changed so it runs within the
        // caller's composition.
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
        return result
    }
}
