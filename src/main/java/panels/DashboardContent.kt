package panels

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.model.Account
import app.model.Segments
import kotlin.jvm.internal.Lambda
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * The success content of the dashboard's state (DashboardScreen), given the loaded home view: its
 * sections in order. It takes the callbacks of app.ui.MainScreenContent, the segment list built on
 * MainScreenItems, which the code does not hold; until it does, each section shows its label.
 */
class DashboardContent(
    val mainViewModel: MainViewModel,
    val onStationSelected: (Any?) -> Unit,
    val onPlaylistSelected: (Any?) -> Unit,
    val onSearchQueryChanged: (Any?) -> Unit,
    val onPlayerAction: (Any?, Any?) -> Unit,
    val navigationState: Account?,
    val onBackClicked: () -> Unit,
    val onRetryClicked: () -> Unit,
    val onSettingsClicked: () -> Unit,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(payload: Any?, composer: Any?, changed: Any?): Any? {
        val block: @Composable () -> Unit = {
            for (segment in (payload as? Segments)?.segments.orEmpty()) {
                segment?.label?.let { Text(it) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer as Composer, 1)
        return Unit
    }
}
