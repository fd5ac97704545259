package o

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Featured

/** A lazy list item's content chosen by kind; kind 13 is the day's playlist header: the featured song and album. */
class e_2(private val kind: Int, private val arg: Any?) : E6.p_2<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val featured = arg as Featured
        val block: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                featured.song?.let { Text(listOfNotNull(it.artist, it.title).joinToString(" - ")) }
                featured.album?.let { Text(listOfNotNull(it.artist, it.title).joinToString(" - ")) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(p2 as Composer, 1)
        return Unit
    }
}
