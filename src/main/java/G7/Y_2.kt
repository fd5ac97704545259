package G7

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.account.PodcastNavigator
import app.model.Schedule
import app.ui.dialog2.formatTime
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * The schedule screen's day page (kind 2), handed the pager's (day label, entries) pair: one row
 * per entry, its start time and title; a tap opens the entry's program ("podcastsSchedule"), except
 * for schedule-only programs.
 */
class Y_2(
    private val viewModel: MainViewModel,
    private val navController: NavController,
    private val kind: Int
) : E6.p_2<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(page: Any?, composer: Any?, changed: Any?): Any? {
        val entries = (page as Pair<*, *>).second as List<*>
        val block: @Composable () -> Unit = {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(entries) { item ->
                    val entry = item as Schedule
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .clickable { mylist.ui.ActionLambda(entry, 5, PodcastNavigator(navController, 3)).invoke() }
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                    ) {
                        Text(text = formatTime(entry.start_at), modifier = Modifier.width(64.dp))
                        Text(text = entry.program?.name ?: entry.name ?: "")
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer as Composer, 1)
        return Unit
    }
}
