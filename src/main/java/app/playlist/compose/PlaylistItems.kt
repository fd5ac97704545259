package app.playlist.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Schedule

/**
 * One row per schedule of the day's playlist: the program's name and the songs played in it (play
 * hour, artist, title). kind tells which list it fills (0 logged out, 1 no patron, 2 full access);
 * the rows look alike.
 */
class PlaylistItems(private val kind: Int, private val items: List<*>) :
    E6.p_2<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val schedule = items[(p2 as Number).toInt()] as Schedule
        val block: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(schedule.name ?: "")
                for (song in schedule.playlist.orEmpty()) {
                    Text(listOfNotNull(song.playHour, song.artist, song.song).joinToString(" - "))
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(p3 as Composer, 1)
        return Unit
    }
}
