// Stands in for the R8-obfuscated class F.f_2 (material's PullRefreshIndicator.kt): `a(…)` the
// PullRefreshIndicator in its compiled form, and the indicator's private sizes that the app's copy
// of its arrow drawing reads (dp as floats): a IndicatorSize, c_3 ArcRadius, d StrokeWidth,
// e ArrowWidth, f ArrowHeight.
@file:OptIn(ExperimentalMaterialApi::class)

package F

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object f_2 {
    @JvmField val a: Float = 40f
    @JvmField val c_3: Float = 7.5f
    @JvmField val d: Float = 2.5f
    @JvmField val e: Float = 10f
    @JvmField val f: Float = 5f

    /** PullRefreshIndicator(refreshing, state, modifier, backgroundColor, contentColor, scale); bit i of defaults leaves parameter i at its default. */
    @JvmStatic
    fun a(
        refreshing: Boolean, state: PullRefreshState, modifier: Modifier?, backgroundColor: Long, contentColor: Long,
        scale: Boolean, composer: Composer, changed: Int, defaults: Int
    ) {
        val block: @Composable () -> Unit = {
            val background = if (defaults and 8 != 0) MaterialTheme.colors.surface else Color(backgroundColor.toULong())
            PullRefreshIndicator(
                refreshing, state,
                if (defaults and 4 != 0) Modifier else modifier ?: Modifier,
                background,
                if (defaults and 16 != 0) contentColorFor(background) else Color(contentColor.toULong()),
                if (defaults and 32 != 0) false else scale
            )
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
