package common

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.asComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.BoxScope
import app.model.Author
import app.model.Podcast
import authors.SectionBodyLambda

/** The author page's header, as telladex.PodcastsAuthorContent calls it. */
object ComposeFunctions {
    /**
     * An author's header (functions.ComposeFunctions.PageHeader): back (onBack), the photo, the
     * name, the action slot (content, in a box), the "about" heading (aboutRes) over the section
     * about (null: the description as web content with the bottom section, authors.SectionBodyLambda
     * variant 0), and the e-mail, on the page's colour. The item playing now is handed in as the page
     * has it.
     */
    @Composable
    fun AuthorHeader(
        modifier: Modifier?, name: String?, description: String?, image: String?, current: Podcast?,
        onBack: () -> Unit, email: String?, content: Any, about: (@Composable () -> Unit)?, color: Long, aboutRes: Int,
    ) {
        functions.ComposeFunctions.PageHeader(name, image, onBack, Color(color.toULong()), aboutRes, email, {
            Box { content.asComposable<@Composable BoxScope.() -> Unit>()(this) }
        }) {
            if (about != null) about() else SectionBodyLambda(Author(name = name, description = description), 0).content(currentComposer, 0)
        }
    }
}
