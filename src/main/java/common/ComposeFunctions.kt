package common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.asComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.model.Podcast

/** The author page's header, as telladex.PodcastsAuthorContent calls it. */
object ComposeFunctions {
    /**
     * An author's header (functions.ComposeFunctions.PageHeader): back (onBack), the photo, the
     * name, the action slot (actions), and under the "about" heading (aboutRes) the section about
     * (content, in a box: app.animation.ComposeContentSlots kind 11, the description as web content with the
     * bottom section), then the e-mail, on the page's colour. The description
     * and the item playing now are handed in as the page has them.
     */
    @Composable
    fun AuthorHeader(
        modifier: Modifier?, name: String?, description: String?, image: String?, current: Podcast?,
        onBack: () -> Unit, email: String?, content: Any, actions: (@Composable () -> Unit)?, color: Long, aboutRes: Int,
    ) {
        functions.ComposeFunctions.PageHeader(name, image, onBack, Color(color.toULong()), aboutRes, email, { actions?.invoke() }) {
            Box { content.asComposable<@Composable BoxScope.() -> Unit>()(this) }
        }
    }
}
