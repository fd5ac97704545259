/*
 * Renders content for a Coil SubcomposeAsyncImage by reading the painter's current state and
 * deciding whether to draw the image, nothing, or a LoadingPlaceholder. Two shared instances cover
 * the two variants.
 */
package app.compose2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.common.LoadingPlaceholder
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

class SubcomposeImageContent(private val variant: Int) {
    @Composable
    operator fun invoke(scope: SubcomposeAsyncImageScope) {
        val state = scope.painter.state
        val isLoading = state is AsyncImagePainter.State.Loading
        val hasError = state is AsyncImagePainter.State.Error
        // Every variant other than 0 takes the placeholder branch.
        when (variant) {
            // Shows the image only once it has loaded.
            0 -> if (!isLoading && !hasError) {
                // In variant 0 the slot stays empty while loading or after an error.
                scope.SubcomposeAsyncImageContent(modifier = Modifier.fillMaxSize())
            }
            // Shows a placeholder while loading or after an error.
            else -> if (!isLoading && !hasError) {
                // Unlike variant 0, this branch does not stretch the image to fill its parent.
                scope.SubcomposeAsyncImageContent(modifier = Modifier)
            } else {
                LoadingPlaceholder()
            }
        }
    }

    companion object {
        /**
         * ContentLambda uses variant 0 and PlaceholderLambda uses variant 1, so callers can reuse
         * these instances instead of creating a new renderer each time.
         */
        val ContentLambda: SubcomposeImageContent = SubcomposeImageContent(0)
        val PlaceholderLambda: SubcomposeImageContent = SubcomposeImageContent(1)
    }
}
