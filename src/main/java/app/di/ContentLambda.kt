package app.di

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ui.dialog2.PlayerScreen
import pl.mirilix.composable.Activity

// Nested content levels: 0 is the player screen, 1 wraps level 0 in a surface of the theme colour,
// any other index wraps level 1 in the material theme.
class ContentLambda(
    private val activity: Activity,
    private val index: Int
) {

    @Composable
    operator fun invoke() {
        // Any index other than 0 or 1, including negatives, gives the full stack: theme,
        // then surface, then player screen.
        when (index) {
            0 -> PlayerScreen(activity.playerVM, currentComposer, 0)

            1 -> Surface(
                color = MaterialTheme.colors.surface
            ) {
                ContentLambda(activity, 0)()
            }

            else -> MaterialTheme {
                ContentLambda(activity, 1)()
            }
        }
    }
}
