package app.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.radio.ui.ButtonRenderer
import app.radio.ui.TextStylesKeys
import app.radio.ui.surfaceColor
import app.ui.common.ConnectivityScreens
import app.ui.dialog2.PlayerScreen
import pl.mirilix.composable.Activity

// Nested content levels: 0 is the player screen, 1 wraps level 0 in a colored container,
// any other index wraps level 1 in the screen container.
class ContentLambda(
    private val activity: Activity,
    private val index: Int
) {

    @Composable
    operator fun invoke() {
        // Any index other than 0 or 1, including negatives, gives the full stack: screen
        // container, then colored container, then player screen.
        when (index) {
            0 -> PlayerScreen(activity.playerVM, currentComposer, 0)

            1 -> ButtonRenderer.Container(
                color = TextStylesKeys.local.current.surfaceColor()
            ) {
                ContentLambda(activity, 0)()
            }

            else -> ConnectivityScreens.ScreenContainer {
                ContentLambda(activity, 1)()
            }
        }
    }
}
