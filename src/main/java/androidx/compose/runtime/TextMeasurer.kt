/*
 * Measures text with a given style, density and font resolver by laying out a paragraph. It
 * returns the rounded-up width and height packed into one Long. The sample variant measures a
 * fixed string of ten "H" characters.
 */
package androidx.compose.runtime

import collections.EmptyList
import effects.StateCollector
import font.FontResolver
import helpers.AnimationHelpers
import measure.Measures
import text.ParagraphResult
import text.TextStyleHolder
import unit.Density

object TextMeasurer {

    val sampleText: String = "H".repeat(10)

    fun measureTextSize(style: TextStyleHolder, density: Density, fontFamilyResolver: FontResolver, text: String, int: Int): Long {
        val placeholders = EmptyList.instance
        // The paragraph is laid out with no placeholders, and the int argument and 64 are passed
        // through unchanged to layoutParagraph.
        val paragraph: ParagraphResult = StateCollector.layoutParagraph(text, style, Measures.constraints(0, 0, 15), density, fontFamilyResolver, placeholders, int, 64)
        // Both dimensions are rounded up, for example a max intrinsic width of 120.3 and a height
        // of 18.0 pack as 121 and 18.
        return AnimationHelpers.packSize(Measures.ceilToInt(paragraph.intrinsics.maxWidth()), Measures.ceilToInt(paragraph.height()))
    }

    fun measureSampleSize(style: TextStyleHolder, density: Density, fontFamilyResolver: FontResolver): Long {
        // Passes 1 as the int argument when measuring the sample string.
        return measureTextSize(style, density, fontFamilyResolver, sampleText, 1)
    }
}
