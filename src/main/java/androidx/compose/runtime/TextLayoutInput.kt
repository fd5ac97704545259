/*
 * Holds the inputs for laying out one text and caches a k_2 built from them with density,
 * fontFamilyResolver and a style resolved by B for the layout direction. resolveLayoutDirection
 * reuses the cached value when it exists, the direction matches and p.b() is false.
 */
package androidx.compose.runtime

import F0.*
import F0.b_2
import F0.j_2
import N6.B
import t0.C_2
import t0.e_2
import t0.k_2
import app.typeface.r_2

class TextLayoutInput(val text: e_2, val style: C_2, val maxLines: Int, val minLines: Int, val softWrap: Boolean, val overflow: Int, val density: b_2, val fontFamilyResolver: r_2, val placeholders: List<*>) {
    /**
     * Construction throws IllegalStateException unless 1 <= minLines <= maxLines; for example,
     * minLines 3 with maxLines 2 throws.
     */
    init {
        check(maxLines > 0)
        check(minLines > 0)
        check(minLines <= maxLines)
    }

    var paragraph: k_2? = null
    var resolvedLayoutDirection: j_2? = null

    // Rebuilds the paragraph when none exists, the direction changed or the current one is stale.
    fun resolveLayoutDirection(layoutDirection: j_2) {
        var p = paragraph
        if (p == null || layoutDirection != resolvedLayoutDirection || p.b()) {
            resolvedLayoutDirection = layoutDirection

            val resolve = B(style, layoutDirection)

            p = k_2(text, resolve, placeholders, density, fontFamilyResolver)
        }
        paragraph = p
    }
}
