/*
 * Renders content for a Coil SubcomposeAsyncImage: it shows a LoadingPlaceholder while loading or
 * after an error and otherwise draws the image filling its bounds.
 */
package app.compose2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.common.LoadingPlaceholder
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

class SubcomposeImagePlaceholder(private val variant: Int, private val shouldRender: Boolean) {
    @Composable
    operator fun invoke(scope: SubcomposeAsyncImageScope) {
        val state = scope.painter.state
        // When shouldRender is false, the image content is drawn in every state, including Loading
        // and Error.
        if (shouldRender && (state is AsyncImagePainter.State.Loading || state is AsyncImagePainter.State.Error)) {
            LoadingPlaceholder()
        } else {
            scope.SubcomposeAsyncImageContent(modifier = Modifier.fillMaxSize())
        }
    }
}
