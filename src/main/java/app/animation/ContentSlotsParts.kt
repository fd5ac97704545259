package app.animation

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.model.Author
import app.model.Schedule

/**
 * The app's own names that ComposeContentSlots calls without an import, each written from its caller
 * there: BrandColors (app.ui.theme.AppColors), LocalContentTextStyles (a text style pair), Artist (the
 * bottom bar's tab whose icon kind 8 draws), ErrorReporterHelpers (Modifier.composed, and the author page's header: authors.SectionBodyLambda
 * variant 0), PodcastsDivider / Retry (kind 12's divider; what its Function0 over the downloads' view model
 * does is known nowhere, so it does nothing; nothing creates kind 12), Schedule's title and host (its name
 * and its team's first member).
 */
typealias BrandColors = app.ui.theme.AppColors

class ContentTextStyles(@JvmField val primary: TextStyle, @JvmField val secondary: TextStyle)

val LocalContentTextStyles = staticCompositionLocalOf { ContentTextStyles(TextStyle.Default, TextStyle.Default) }

typealias Artist = app.compose2.TabBase

val Artist.iconRes: Int get() = icon

object ErrorReporterHelpers {
    @JvmStatic
    fun withInspector(modifier: Modifier, inspectorInfo: Function1<*, *>, factory: Function3<*, *, *, *>): Modifier =
        E0.i_2.W(modifier, inspectorInfo, factory)

    @JvmStatic
    fun header(modifier: Modifier?, author: Author, onBack: Any?, color: Long, composer: Composer, changed: Int, defaults: Int) {
        authors.SectionBodyLambda(author, 0).content(composer, 0)
    }
}

class Retry(private val model: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {}
}

fun PodcastsDivider(onRetry: Function0<*>, composer: Composer, changed: Int) {
    val block: @Composable () -> Unit = { Divider() }
    @Suppress("UNCHECKED_CAST")
    (block as (Composer, Int) -> Unit)(composer, 1)
}

fun Schedule.title(): String = name ?: ""

val Schedule.host: Author? get() = team?.firstOrNull()

